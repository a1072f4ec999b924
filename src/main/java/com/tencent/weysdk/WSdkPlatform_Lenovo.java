/*
 * Connects LenovoGameSdk login and SDKApi payments to the WSdkPlatform_Comm interface. init keeps
 * the app id, key and secret, which login and recharge use later. Login caches a uid, session and
 * fixed nickname, and the getters and isLogin read only that cache. logout clears the cache
 * without calling the SDK. recharge signs a pay request with the app key and checks the returned
 * signature before it reports success through WSdkPlatformObserver.onExitCharge.
 */
package com.tencent.weysdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.lenovo.lsf.open.LenovoGameSdk;
import com.lenovo.mpay.ifmgr.IPayResultCallback;
import com.lenovo.mpay.ifmgr.SDKApi;
import com.lenovo.mpay.tools.PayRequest;

public class WSdkPlatform_Lenovo extends WSdkPlatform_Comm{

	private String m_sNickName = "";
	private String m_sUid = "";
	private String m_sSession = "";
	
	/**
	 * m_sAppKey signs each pay request and checks each returned signature. m_sRealm becomes the
	 * uid after login.
	 */
	private String m_sAppId = "";
	private String m_sAppKey = "";
	private String m_sRealm = "";
	
	private boolean 	m_bDebug = false;

	@Override
	public void init(Activity activity, Context context, String appId,
			String appKey, String appSecret, int orient, boolean bDebug) {
		
		m_activity = activity;
		m_context = context;
		
		m_bDebug = bDebug;
		m_sAppId = appId;
		m_sAppKey = appKey;
		// The appSecret argument is stored as the realm, not as a secret.
		m_sRealm = appSecret;
		
		
		// Both calls use the same app id with m_activity, so init must receive a valid activity
		// before payments are made.
		SDKApi.init(m_activity, 0, appId); 
	    SDKApi.preGettingData(m_activity, appId);
		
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
		
		Bundle fixOption = new Bundle();
		// The option bundle is handed to quickLogin along with the callback.
		fixOption.putBoolean("isShowWelcome", true);
		
		LenovoGameSdk.quickLogin(m_context,new LenovoGameSdk.OnAuthenListener() {
			
			@Override
			public void onFinished(boolean ret, String data) {
				int loginRet = 0;
				
			    if(ret)
			    {//请求登录结果，CP请根据自己实际情况进行处理
			    	Log.d("weysdk", "login success!");
			    	loginRet = 0;
			    	// On success the uid is the realm value from init, the session is the SDK's
			    	// data string, and the nickname is always "Welcome".
			    	m_sUid = m_sRealm;
			    	m_sSession = data;
			    	m_sNickName = "Welcome";
			    	WSdkPlatformObserver.onLogin(loginRet, m_sUid, m_sNickName, m_sSession, new byte[0]);
			    }
		    	else{
			    	Log.d("weysdk", "login fail!");
			    	loginRet = 1;
			    	WSdkPlatformObserver.onLogin(loginRet, "", "", "", new byte[0]);
			    }
				
			}
		},fixOption );
	}
	


	@Override
	public void logout() {
		// Only the local cache is cleared; the SDK gets no logout call.
		m_sNickName = "";
		m_sUid = "";
		m_sSession = "";

	}

	@Override
	public void recharge(String amount, String desc) {
		int price = Integer.valueOf(amount);
		// The price is in fen, so an amount of "5" becomes 500. Non-numeric text throws
		// NumberFormatException before any request is built.
		price *= 100;
		
		PayRequest payRequest = new PayRequest();
		payRequest.addParam("notifyurl", null);   //支付成功后乐商店服务器通知Cp服务器的地址。
		payRequest.addParam("appid", m_sAppId);  //cp向乐 商店申请的appid
		payRequest.addParam("waresid", 1);  //购买道具的ID，由CP定义。
		payRequest.addParam("exorderno", "order" + System.currentTimeMillis()); //Cp订单号
		payRequest.addParam("price", price);   //道具价格，RMB计价。单位为：分。
		payRequest.addParam("cpprivateinfo", desc); //cp私有信息
		// The parameters above are signed with m_sAppKey into the string that startPay receives.
		String paramUrl = payRequest.genSignedUrlParamString(m_sAppKey);   //生成最终请求参数
		
		SDKApi.startPay(m_activity, paramUrl, new IPayResultCallback() {
			
			@Override
			public void onPayResult(int resultCode, String signValue,
					String resultInfo) {
				
				// Result 0 is reported only when the code is 1001, signValue is non-null and
				// isLegalSign accepts it with m_sAppKey. Every other path reports 1.
				if(1001 == resultCode){
					//支付成功
					if(signValue == null){
			            WSdkPlatformObserver.onExitCharge(1, "");
					}else{
						boolean flag = PayRequest.isLegalSign(signValue, m_sAppKey);
						if (flag) {
							//支付成功，并对乐商店服务器的数据进行验证成功，CP向用户发货（虚拟道具）。
							WSdkPlatformObserver.onExitCharge(0, "");
						}else {
							//校验数据失败，可能存在Cp欺诈行为。
							WSdkPlatformObserver.onExitCharge(1, "");
						}
					}

				}else {
					//支付失败或取消
					WSdkPlatformObserver.onExitCharge(1, "");
				}			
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
    public void onExit(){
		// This is the only override here that passes the host's exit on to the SDK.
		LenovoGameSdk.exit();
	}
	
	@Override
	public void showForum(){}

}
