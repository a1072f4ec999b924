/*
 * Connects the GfanUCenter login and GfanPay payment SDKs to the WSdkPlatform_Comm interface. The
 * uid, nickname and token from a successful login are cached in three fields. isLogin and the
 * getters read only that cache. logout clears the cache and the login error callback resets it.
 * recharge builds an Order and maps the pay callback to result 0 or 1 for
 * WSdkPlatformObserver.onExitCharge.
 */
package com.tencent.weysdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mappn.sdk.pay.GfanPay;
import com.mappn.sdk.pay.GfanPayCallback;
import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.uc.GfanUCCallback;
import com.mappn.sdk.uc.GfanUCenter;
import com.mappn.sdk.uc.User;

public class WSdkPlatform_GFan extends WSdkPlatform_Comm{

	/**
	 * These three fields hold the empty string until a successful login with tag 0 fills them.
	 * isLogin checks m_sSession.
	 */
	private String m_sNickName = "";
	private String m_sUid = "";
	private String m_sSession = "";
	@Override
	public void init(Activity activity, Context context, String appId,
			String appKey, String appSecret, int orient, boolean bDebug) {
		
		m_activity = activity;
		m_context = context;
		
		GfanPay.getInstance(m_context).init();
		
	}
	
	@Override
	public void loginUin(String uin, String pwd){
		
	}
	
	@Override
	public void refreshPicData(String uin){
		
	}
	
	@Override
	public void checkCode(String uin, byte[] code){
		
	}
	
	@Override
	public void login() {
		//异步调用
		GfanUCenter.login(m_activity, new GfanUCCallback() {
            private static final long serialVersionUID = 8082863654145655537L;

            @Override
            public void onSuccess(User user, int tag) {
                // Only tag 0 caches and reports. A success with any other tag leaves the cache as
                // it is and tells the observer nothing.
                if (tag == 0) {
                    //登录成功，缓存信息
                	m_sUid = "" + user.getUid();
            		m_sNickName = user.getUserName();
            		m_sSession = user.getToken();
            		
            		WSdkPlatformObserver.onLogin(0, m_sUid, m_sNickName, m_sSession, new byte[0]);
                    
                }
            }

            @Override
            public void onError(int tag) {
        		m_sNickName = "";
        		m_sUid = "";
        		m_sSession = "";
                
        		WSdkPlatformObserver.onLogin(1, "", "", "", new byte[0]);
            }
        });
	}

	@Override
	public void logout() {
		// The cache is cleared before the SDK logout call, so isLogin and the getters reflect the
		// logout at once.
		m_sNickName = "";
		m_sUid = "";
		m_sSession = "";
		
		GfanUCenter.logout(m_activity);
	}

	@Override
	public void recharge(String amount, String desc) {

		int payValue = Integer.valueOf(amount);
		// The amount is multiplied by 10, so "3" becomes a payValue of 30. Non-numeric text throws
		// NumberFormatException before any order is made.
		payValue *= 10;
		
		// The order id is the current time in milliseconds followed by "|" and desc, so the same
		// desc gives different ids at different milliseconds.
		String orderid = "" + System.currentTimeMillis();
		orderid +="|" + desc;
		
		Log.d("weysdk", "orderid:" + orderid);
		Order order = new Order("元宝", desc, payValue, orderid);
		GfanPay.getInstance(m_context).pay(order, new GfanPayCallback() {
            @Override
            public void onSuccess(User user, Order order) {
            	WSdkPlatformObserver.onExitCharge(0, "");
            }

            @Override
            public void onError(User user) {
            	WSdkPlatformObserver.onExitCharge(1, "");
            }
        });
		
	}
	
	
	@Override
	public boolean isLogin() {
		return m_sSession != "";
	}

	@Override
	public String getUid() {
		return m_sUid;
	}

	@Override
	public String getNickName() {
		return m_sNickName;
	}

	@Override
	public String getSession() {
		return m_sSession;
	}
	
	@Override
	public void accountMgr(){}
	
	@Override
    public void createFloatButton(){}
	
	@Override
    public void showFloatButton( int x, int y, boolean show){}
	
	@Override
	public void destroyFloatButton(){}
	
	@Override
    public void onExit(){}
	
	@Override
	public void showForum(){}

}
