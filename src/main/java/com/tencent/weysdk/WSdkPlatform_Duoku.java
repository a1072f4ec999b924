/*
 * Connects the DkPlatform SDK to the WSdkPlatform_Comm interface. init configures the singleton,
 * creates the charge-center listener that recharge reuses, and forwards SDK logout events to
 * WSdkPlatformObserver.onLogout. login turns the SDK's numeric login result into 0, 1 or 2 for
 * WSdkPlatformObserver.onLogin. The uid, name and session are not cached; each getter asks the SDK
 * for fresh user info.
 */
package com.tencent.weysdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.DkProCallbackListener;
import com.duoku.platform.entry.DkBaseUserInfo;

import java.util.UUID;

public class WSdkPlatform_Duoku extends WSdkPlatform_Comm{
	
	@Override
	public void init(Activity activity, Context context, String appId,
			String appKey, String appSecret, int orient, boolean bDebug ) {
		
		m_activity = activity;
		m_context = context;
		
		DkPlatformSettings appInfo = new DkPlatformSettings();  
		appInfo.setGameCategory(DkPlatformSettings.GameCategory.ONLINE_Game);  
		appInfo.setmAppid(appId);
		appInfo.setmAppkey(appKey);
		appInfo.setmApp_secret(appSecret);
		 
		// The settings object carries the game category, id, key and secret into the SDK's init,
		// and orientation is set only after that.
		DkPlatform.getInstance().init(m_context, appInfo);
		
		// orient goes to the SDK unchanged.
		DkPlatform.getInstance().dkSetScreenOrientation(orient);
		
		// recharge needs init to have run first, because this is the only place the field is
		// assigned.
		mOnExitChargeCenterListener = new DkProCallbackListener.OnExitChargeCenterListener(){
			@Override
			public void doOrderCheck(boolean needcheck, String orderid) {
				// needcheck is ignored. Each time the charge center exits, result 0 is reported
				// with the SDK's order id.
				WSdkPlatformObserver.onExitCharge(0, orderid);
			}};

		// Logouts the SDK reports are passed on as WSdkPlatformObserver.onLogout with no other
		// handling.
		DkPlatform.getInstance().dkSetOnUserLogoutListener(new DkProCallbackListener.OnUserLogoutLister(){
	            @Override
	            public void onUserLogout() {
	            	
	            	Log.d("weysdk", "logout!");
	            	
	            	WSdkPlatformObserver.onLogout();
	            }
	         });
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
		DkPlatform.getInstance().dkLogin(m_activity, new DkProCallbackListener.OnLoginProcessListener(){
	            @Override
	            public void onLoginProcess(int paramInt) {
	            	
	            	// Code 1021 maps to 0 and sends the user's details. Code 1106 maps to 2. Any
	            	// other code maps to 1. Both failure cases send empty strings.
	            	int loginRet = 0;	//0--success 1--failed 2--cancel
	            	if (paramInt == 1021){
	            		loginRet = 0;
	            		// The user info is fetched again at the moment of success, so the observer
	            		// gets the SDK's current uid, name and session.
	            		DkBaseUserInfo uInfo = DkPlatform.getInstance().dkGetMyBaseInfo(m_activity);
	            		WSdkPlatformObserver.onLogin(loginRet, uInfo.getUid(), uInfo.getUserName(), uInfo.getSessionId(), new byte[0]);
	            	}
	            	else
	            	{
	            		if (paramInt==1106)
	            		{
	            			loginRet = 2;
	            			WSdkPlatformObserver.onLogin(loginRet, "", "", "", new byte[0]);
	            		}
	            		else
	            		{
	            			loginRet = 1;
	            			WSdkPlatformObserver.onLogin(loginRet, "", "", "", new byte[0]);
	            		}
	            	}
	            	
	            }

	        });
	}

	@Override
	public void logout() {
		DkPlatform.getInstance().dkLogout(m_activity);
	}
	

	@Override
	public boolean isLogin() {
		boolean ret = DkPlatform.getInstance().dkIsLogined();
		Log.d("weysdk", "isLogin:" + ret);
		
		return ret;
	}

	@Override
	public String getUid() {
		// When the SDK returns no user info, the getters return an empty string rather than null.
		DkBaseUserInfo uInfo = DkPlatform.getInstance().dkGetMyBaseInfo(m_activity);
		if (uInfo != null){
			return uInfo.getUid();
		}

		return "";
	}

	@Override
	public String getNickName() {
		DkBaseUserInfo uInfo = DkPlatform.getInstance().dkGetMyBaseInfo(m_activity);
		if (uInfo != null){
			return uInfo.getUserName();
		}
			
		return "";
	}

	@Override
	public String getSession() {
		DkBaseUserInfo uInfo = DkPlatform.getInstance().dkGetMyBaseInfo(m_activity);
		if (uInfo != null){
			return uInfo.getSessionId();
		}

		return "";
	}
	
	private DkProCallbackListener.OnExitChargeCenterListener mOnExitChargeCenterListener;
	@Override
	public void recharge(String amount, String desc) {
		//不区分大小写的(0-9)(a-z)(A-Z)，不包含"-"和"_"， 不能以"-"和"_"结束
		
		int amountInt = Integer.valueOf(amount);
		// The ratio of 10 and the currency label go to the SDK, while amountInt is passed
		// unscaled.
		int exchangeRatio = 10;
		
		UUID guid = UUID.randomUUID();
		String orderid = guid.toString();
		// Removing the hyphens leaves a 32-character hex id, following the rule in the comment
		// above.
		orderid = orderid.replace("-", "");
		
		DkPlatform.getInstance().dkUniPayForCoin(m_activity,exchangeRatio, "元宝", orderid, amountInt, desc, mOnExitChargeCenterListener);
	}
	
	@Override
	public void accountMgr(){
		DkPlatform.getInstance().dkAccountManager(m_activity);
	}
	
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
