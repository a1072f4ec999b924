/*
 * Connects the shared WSdkPlatform_Comm operations to GameCenterSDK. init configures and starts
 * the SDK. login chains a login request into a user-info request, and recharge starts a
 * fixed-price payment. The nickname, uid and session fields hold the signed-in identity: they are
 * filled only when the user info parses, and cleared on every login failure and on a forced
 * re-login. Results reach the caller asynchronously through WSdkPlatformObserver.onLogin and
 * onExitCharge, and init must run first because login, recharge and the UI methods use the
 * activity it stores.
 */
package com.tencent.weysdk;

import android.app.Activity;
import android.content.Context;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.FixedPayInfo;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.GameCenterSettings;
import com.nearme.oauth.model.UserInfo;

import java.util.UUID;

public  class WSdkPlatform_Oppo extends WSdkPlatform_Comm{
	private String m_sNickName;
	private String m_sUid;
	private String m_sSession;
	/**
	 * Kept from init so recharge can choose the test or live callback address.
	 */
	private boolean m_bDebug;
	/**
	 * Empty strings, not null, so isLogin is false and the getters return "" before any login.
	 */
	public  WSdkPlatform_Oppo(){
		m_sNickName = "";
		m_sUid = "";
		m_sSession = "";
		m_bDebug = false;
	}
	@Override
	public void init(Activity activity,Context context,String appId, 
			String appKey,String appSecret,int orient,boolean bDebug) {
		m_activity = activity;
		m_context = context;
		// The settings subclass supplies the SDK's forced re-login hook, which clears the stored
		// identity and reports code 1 so isLogin turns false.
		GameCenterSettings gameCenterSettings = new GameCenterSettings(appKey,appSecret) {  
		    @Override  
		    public void onForceReLogin() {
		    	m_sUid = "";
		    	m_sNickName = "";
		    	m_sSession = "";
		    	WSdkPlatformObserver.onLogin(1, "", "", "",new byte[0]);
		    }  
		    @Override  
		    public void onForceUpgradeCancel() {  		          
		    }  
		}; 
		m_bDebug = bDebug;
		GameCenterSettings.isDebugModel =  bDebug;//  测试环境
		// orient 0 sets the portrait flag; any other value clears it.
		GameCenterSettings.isOritationPort = orient == 0;//   控制台是横屏还是竖屏  
		GameCenterSDK.init(gameCenterSettings, m_context);  
		GameCenterSDK.setmCurrentContext(m_context);
	}

	@Override
	public void login() {
		// Login runs in two steps: success here only starts doGetUserInfo. The observer gets code
		// 0 only after that user info arrives and parses. A failure in either step gives code 1
		// with the SDK message passed in the session slot.
		GameCenterSDK.getInstance().doLogin(new ApiCallback(){
			@Override
			public void onSuccess(String resultMsg,int code){
				GameCenterSDK.getInstance().doGetUserInfo(new ApiCallback(){
					@Override
					public void onSuccess(String resultMsg,int code){
						// If UserInfo parsing or the token read throws, the identity is cleared
						// and the login reported as failed.
						try {
							UserInfo userInfo = new UserInfo(resultMsg);
							m_sNickName = userInfo.nickname;
							m_sUid = userInfo.id;						
							// The access token becomes the session, and isLogin depends on it
							// being non-empty.
							m_sSession = GameCenterSDK.getInstance().doGetAccessToken();
							WSdkPlatformObserver.onLogin(0, m_sUid,m_sNickName, m_sSession,new byte[0]);
						} catch (Exception e) {
							e.printStackTrace();
							m_sUid = "";
							m_sNickName = "";
							m_sSession = "";
							WSdkPlatformObserver.onLogin(1, "", "", "",new byte[0]);
						}
					}
					@Override
					public void onFailure(String resultMsg,int code){
						m_sUid = "";
				    	m_sNickName = "";
				    	m_sSession = "";
				    	WSdkPlatformObserver.onLogin(1, "", "", resultMsg,new byte[0]);						
					}
				}, m_activity);
			}
			@Override
			public void onFailure(String resultMsg,int code){
				m_sUid = "";
		    	m_sNickName = "";
		    	m_sSession = "";
		    	WSdkPlatformObserver.onLogin(1, "", "", resultMsg,new byte[0]);

			}
		},m_activity);		
	}

	/**
	 * Account and password login, picture refresh, check codes and logout have no Oppo behaviour,
	 * so these calls do nothing.
	 */
	@Override
	public void loginUin(String uin, String pwd) {

	}

	@Override
	public void refreshPicData(String sUin) {

	}

	@Override
	public void checkCode(String sUin, byte[] bCheckCode) {
		
	}

	@Override
	public void logout() {
		
	}

	@Override
	public boolean isLogin() {
		// Logged in means a non-empty session; every failure path above resets it to "".
		return !"".equals(m_sSession);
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
	public void recharge(String amount, String desc){
		// A random UUID with its four dashes removed gives a 32-character hex order id.
		UUID guid = UUID.randomUUID();
		String orderid = guid.toString();
		orderid = orderid.replace("-", "");
		// amount must parse as an int, or NumberFormatException is thrown before payment starts.
		// The payment is amount*100 and the goods count is amount*10; for "6" that gives 600 and
		// 60.
		FixedPayInfo fixedPayInfo = new FixedPayInfo(orderid, desc , 
				Integer.valueOf(amount) * 100);
		fixedPayInfo.setProductName("元宝"); 
		// 设置此次支付的游戏回调地址。    		
		fixedPayInfo.setCallbackUrl(m_bDebug ? 
				"http://test-callback.example/m/oppo":
				"http://callback.example/m/oppo");   		
		// 设置游戏币数量
		fixedPayInfo.setGoodsCount(Integer.valueOf(amount) * 10);   	
		// The payment result goes to onExitCharge as 0 for success or 1 for failure, with an empty
		// order id either way.
		GameCenterSDK.getInstance().doFixedKebiPayment(new ApiCallback()
	        {   
	            @Override  
	            public void onSuccess(String content, int code) {                
	            	WSdkPlatformObserver.onExitCharge(0, "");
	            }   
	            @Override      
	            public void onFailure(String content, int code) {                
	            	WSdkPlatformObserver.onExitCharge(1, "");      
	            }   
	        },fixedPayInfo,m_activity); 
	}
	
	@Override
	public void accountMgr() {
		GameCenterSDK.getInstance().doShowGameCenter(m_activity);
	}

	@Override
	public void createFloatButton() {
		

	}
	@Override
	public void showFloatButton(int x,int y,boolean bShow){
		// bShow only toggles the SDK sprite; x and y are not used.
		if(bShow)
			GameCenterSDK.getInstance().doShowSprite(m_activity);
		else
			GameCenterSDK.getInstance().doDismissSprite(m_activity);
	}

	@Override
	public void destroyFloatButton() {
		GameCenterSDK.getInstance().doDismissSprite(m_activity);

	}

	@Override
	public void onExit() {
	
	}

	@Override
	public void showForum() {
		GameCenterSDK.getInstance().doShowForum(m_activity);	
	}
}
