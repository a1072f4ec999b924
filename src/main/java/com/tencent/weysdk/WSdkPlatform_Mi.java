/*
 * Connects MiCommplatform to the WSdkPlatform_Comm interface. The class registers itself as the
 * SDK's login and pay listener, so results arrive in finishLoginProcess and finishPayProcess.
 * Login caches the uid, nickname and session, and isLogin and the getters read that cache. A
 * logout result clears the cache and calls WSdkPlatformObserver.onLogout. Pay codes map to results
 * 0, 1 or 2 for onExitCharge.
 */
package com.tencent.weysdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;
import com.xiaomi.gamecenter.sdk.entry.PayMode;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import java.util.UUID;

/**
 * Because this object is both listeners, login, logout and recharge all pass this as the callback.
 */
public class WSdkPlatform_Mi extends WSdkPlatform_Comm implements OnLoginProcessListener, OnPayProcessListener {

	private String m_sNickName = "";
	private String m_sUid = "";
	private String m_sSession = "";
	
	@Override
	public void init(Activity activity, Context context, String appId,
			String appKey, String appSecret, int orient, boolean bDebug ) {
		
		m_activity = activity;
		m_context = context;

		Log.d("misdk", "appid:" + appId);
		MiAppInfo appInfo = new MiAppInfo();
		// Integer.parseInt throws NumberFormatException on a non-numeric appId before Init is
		// reached.
		appInfo.setAppId(Integer.parseInt(appId));
		appInfo.setAppKey(appKey);
		appInfo.setAppType(MiGameType.online);    //游戏类型,单机游戏或者网络游戏。
		appInfo.setPayMode(PayMode.custom);
		// An orient of 0 maps to vertical here and any other value maps to horizontal.
		appInfo.setOrientation((orient==0)?(ScreenOrientation.vertical):(ScreenOrientation.horizontal)); //旋转方向
		
		MiCommplatform.Init(m_context, appInfo);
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
		//异步登录
		MiCommplatform.getInstance().miLogin(m_activity, this);
	}

	@Override
	public void logout() {
		// Per the code's own comment, the logout result returns through finishLoginProcess with
		// code -104.
		MiCommplatform.getInstance().miLogout(this);
	}
	

	@Override
	public void recharge(String amount, String desc) {
		// The amount goes to setMiBi unscaled, so "5" is sent as 5.
		int money = Integer.parseInt(amount);
		MiBuyInfoOnline online = new MiBuyInfoOnline();  

		
		// The full UUID string keeps its hyphens, since this SDK gets no stripped form.
		online.setCpOrderId(UUID.randomUUID().toString());  //订单号，唯一
		online.setCpUserInfo(desc);
		online.setMiBi(money);


		try{
			//异步支付
			MiCommplatform.getInstance().miUniPayOnline(m_activity, online, this);
		}catch(Exception e){
			// A payment that can't start is reported as failed.
			e.printStackTrace();
			// Reporting 1 here tells the observer the payment ended even though no SDK callback
			// will arrive.
			WSdkPlatformObserver.onExitCharge(1, "");
		};
	}
	
	public void finishLoginProcess(int resultCode, MiAccountInfo accountInfo) {
		//登录回调接口，获取到登录结果
		//登录状态码，0：登录（授权）成功，-104：已登出，其它均当做登录失败处理。
		
		Log.d("weysdk", "finishLoginProcess:" + resultCode + " Info:" + accountInfo);
		
		int loginRet = 0;
		// Code -104 clears the cache and reports onLogout instead of onLogin.
		if (-104 == resultCode){
	        //退出登录回调
			m_sNickName = "";
    		m_sUid = "";
    		m_sSession = "";
    		
    		WSdkPlatformObserver.onLogout();
		}
		else {
			if (resultCode == 0) {
				loginRet = 0;
	    		// Code 0 fills the cache from accountInfo before reporting, so the getters match
	    		// what the observer receives.
	    		m_sUid = Long.toString(accountInfo.getUid());
	    		m_sNickName = accountInfo.getNikename();
	    		m_sSession = accountInfo.getSessionId();
	    		
	    		WSdkPlatformObserver.onLogin(loginRet, m_sUid, m_sNickName, m_sSession, new byte[0]);
			}
			else {
				loginRet = 1;
				WSdkPlatformObserver.onLogin(loginRet, "", "", "", new byte[0]);
			}
		}
	}
	
	public void finishPayProcess(int code) {
		
		// Code 0 maps to 0. Code -12 or -18004 maps to 2, a result separate from success and
		// failure. Any other code maps to 1.
		if (code == 0) {
			WSdkPlatformObserver.onExitCharge(0, "");
		}
		else if (code == -12 || code == -18004){
			WSdkPlatformObserver.onExitCharge(2, "");
		}
		else {
			WSdkPlatformObserver.onExitCharge(1, "");
		}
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
