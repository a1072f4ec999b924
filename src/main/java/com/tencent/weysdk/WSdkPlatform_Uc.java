/*
 * Binds the shared operations to UCGameSDK. init passes numeric ids, orientation and log level to
 * initSDK and creates the float button once initialisation reports status 0. login stores the SDK
 * session id on success and clears it when the SDK reports a logout. recharge starts a payment
 * whose status goes to onExitCharge. Only the session is tracked, so getUid and getNickName return
 * empty strings, and a caught UCCallbackListenerNullException never reaches the observer.
 */
package com.tencent.weysdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

public class WSdkPlatform_Uc extends WSdkPlatform_Comm{
	private String m_sSession;
	public WSdkPlatform_Uc(){
		m_sSession = "";
	}
	@Override
	public void init(Activity activity,Context context,String appId, 
			String appKey,String appSecret,int orient,boolean bDebug) {
			
		m_activity = activity;
		m_context = context;
		GameParamInfo gpi = new GameParamInfo(); 

		// CPID，必须是数值类型 
		gpi.setCpId( Integer.parseInt(appId) ); 
		// appKey and appSecret are read as the game id and server id, so all three strings must
		// parse as ints or Integer.parseInt throws before the SDK is called.
		gpi.setGameId( Integer.parseInt(appKey) );      
		gpi.setServerId( Integer.parseInt(appSecret) ); 
		try {
			// orient 0 selects portrait; any other value selects landscape.
			UCGameSDK.defaultSDK().setOrientation(orient == 0 ? UCOrientation.PORTRAIT : UCOrientation.LANDSCAPE);
			// bDebug picks DEBUG logging and is also passed as the SDK debug flag; otherwise only
			// errors are logged.
			UCLogLevel logLevel = bDebug ? UCLogLevel.DEBUG: UCLogLevel.ERROR;
			UCGameSDK.defaultSDK().initSDK(m_context,logLevel,bDebug,gpi,
																	new UCCallbackListener<String>(){
						            @Override 
						            public void callback(int statusCode, String data){ 
						            	// Only status 0 creates the float button; other statuses
						            	// leave it uncreated and tell no one.
						            	switch (statusCode) { 
					                     case 0: 
					                    	 createFloatButton();
					                         break; 
					                     default:
					                    	 break;
					                     } 
						            	return;
						            }  
								}
						);
		} catch (UCCallbackListenerNullException e) {
		}
		
	}

	@Override
	public void login() {
		try {
			UCGameSDK.defaultSDK().login(m_activity, new UCCallbackListener<String>() {
				@Override
				public void callback(int code, String msg) {					
					Log.d("ucsdk","code:"+code+" msg:"+msg);
					if(code == 0){	
						// The session is the SDK's sid. No uid or nickname is supplied, so those
						// observer arguments are empty.
						m_sSession = UCGameSDK.defaultSDK().getSid();
						WSdkPlatformObserver.onLogin(0, "", "", m_sSession,new byte[0]);
						return;
					}
					// -600: 用户退出登录
					if(code == -600){						
						m_sSession = "";
						WSdkPlatformObserver.onLogout();
						return;
					}
					// Any code other than 0 or -600 is reported as failure code 1 without the SDK
					// message.
					WSdkPlatformObserver.onLogin(1, "", "", "",new byte[0]);
					return;
				}
			});
		} catch (UCCallbackListenerNullException e) {
		}
	}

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
	public void recharge(String amount, String desc){
		UUID guid = UUID.randomUUID();
		String orderid = guid.toString();
		orderid.replace("-", "");
		PaymentInfo pInfo = new PaymentInfo();  
		pInfo.setAllowContinuousPay(true);  
		pInfo.setCustomInfo(desc);  
		// amount is parsed as a float, e.g. "6" gives 6.0; non-numeric text throws
		// NumberFormatException.
		pInfo.setAmount(Float.valueOf(amount));  
		try {
			UCGameSDK.defaultSDK().pay(m_context, pInfo,new UCCallbackListener<OrderInfo>(){
				@Override
				public void callback(int statusCode, OrderInfo orderInfo) {
					// Status 0 reports code 0 with the SDK order id, -500 reports code 2 and any
					// other status code 1; only the success branch reads orderInfo.
					if(statusCode == 0)
						WSdkPlatformObserver.onExitCharge(0, orderInfo.getOrderId());
					else if(statusCode == -500)
						WSdkPlatformObserver.onExitCharge(2, "");
					else
						WSdkPlatformObserver.onExitCharge(1, "");					
				}
				}
			);
		} catch (UCCallbackListenerNullException e) {
		}
	}
	@Override
	public boolean isLogin() {
		// Logged in means a non-empty sid; the -600 logout path resets it.
		return !"".equals(m_sSession);
	}

	@Override
	public String getUid() {
		return "";
	}

	@Override
	public String getNickName() {
		return "";
	}

	@Override
	public String getSession() {
		return m_sSession;
	}

	@Override
	public void accountMgr() {
		try {
			// The user-centre result is ignored, so no observer call follows.
			UCGameSDK.defaultSDK().enterUserCenter(m_context, new UCCallbackListener<String>() {
				@Override
				public void callback(int statusCode, String data) {					
				}
			});
		} catch (UCCallbackListenerNullException e) {
			
		}
	}

	@Override
	public void createFloatButton() {
		try {
			UCGameSDK.defaultSDK().createFloatButton(m_activity, new UCCallbackListener<String>(){
				@Override
				public void callback(int statuscode, String data) {
					// The float-button result is only logged.
					Log.d("weysdk","uc floatbutton statusCode == "+statuscode+"  data == "+data);
				}});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (UCFloatButtonCreateException e) {
			e.printStackTrace();
		}
		
	}
	@Override
	public void showFloatButton(int x,int y,boolean bShow){
		try {
			Log.d("weysdk","showFloatButton:"+x+":"+y+":"+bShow);			
			// x, y and bShow are passed straight to the SDK.
			UCGameSDK.defaultSDK().showFloatButton(m_activity,x,y,bShow);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void destroyFloatButton() {
		UCGameSDK.defaultSDK().destoryFloatButton(m_activity); 
	}

	@Override
	public void onExit() {
		// Shuts the SDK down without notifying the observer or clearing the session.
		UCGameSDK.defaultSDK().exitSDK();		
	}

	@Override
	public void showForum() {
		
	}

}
