/*
 * Runs an account-and-password login through WtloginHelper and relays each asynchronous listener
 * result to WSdkPlatformObserver.onLogin. init parses the app id and creates the helper with
 * mListener attached. loginUin then starts the password login, and refreshPicData and checkCode
 * continue it when a picture check is needed. Listener callbacks that report a result clear m_sUid
 * and m_sSession first and set them only when ret is 0. Code 0 carries the account and sKey bytes,
 * 3 a PNG of the check picture, 4 a check-code step returning 2, and 1 a failure.
 */
package com.tencent.weysdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;

import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.request.WtloginListener;

public class WSdkPlatform_QQ extends WSdkPlatform_Comm{
	private String m_sUid;
	private String m_sSession;
	/**
	 * Parsed from the init appId string and sent with each password login.
	 */
	private long mAppId;
	/**
	 * Stays null until init runs; loginUin needs init to have run first.
	 */
	private WtloginHelper mLoginHelper;
	public WSdkPlatform_QQ(){
		m_sUid = "";
		m_sSession = "";
		mAppId = 0;
		mLoginHelper = null;
	}
	 /**
	  * Every login outcome arrives here on the helper's schedule, not as return values of the
	  * request methods.
	  */
	 WtloginListener mListener = new WtloginListener(){
		 @Override
		 public void OnCheckPictureAndGetSt(String userAccount, byte[] userInput, WUserSigInfo userSigInfo, int ret){
				m_sUid = "";
				m_sSession = "";				 
				 // 2: 需要输入验证码, 0: 成功
				 if(ret == 2)
					 WSdkPlatformObserver.onLogin(4, "", "", "",new byte[0]);
				 else if(ret == 0){
					 m_sUid = userAccount;
					 // The session string is the sKey decoded with the platform default charset,
					 // while the observer receives the raw sKey bytes.
					 m_sSession = new String(userSigInfo._sKey);
					 WSdkPlatformObserver.onLogin(0, userAccount, "",
							 "", userSigInfo._sKey);			 
				 }else{
					 				 
					 // Any other ret reports code 1 with the helper's last error message in the
					 // session slot.
					 WSdkPlatformObserver.onLogin(1, "", "", 
							 mLoginHelper.GetLastErrMsg().getMessage() ,new byte[0]);
				 }
		            return;
		        }
	        @Override
	        public void OnRefreshPictureData(String userAccount, byte[] pictureData, int ret){
	        	if (ret == 0) {	            
	        		// The picture is fetched again from the helper by account instead of using the
	        		// pictureData argument. It is decoded to a Bitmap and re-encoded as PNG before
	        		// going out as code 3.
	        		byte[] image_buf = mLoginHelper.GetPictureData(userAccount);
		            if (image_buf == null) {
		            	 WSdkPlatformObserver.onLogin(1, "", "", "" ,new byte[0]);
		            } 
		            else{
		                Bitmap bm = BitmapFactory.decodeByteArray(image_buf, 0, image_buf.length); 
		                ByteArrayOutputStream os = new ByteArrayOutputStream();    
		                bm.compress( Bitmap.CompressFormat.PNG, 100, os );		               
		                WSdkPlatformObserver.onLogin(3, userAccount, "",
						 "", os.toByteArray());
		            }
	         }
		 else
			 WSdkPlatformObserver.onLogin(1, "", "", 
					 mLoginHelper.GetLastErrMsg().getMessage() ,new byte[0]);
		 return;
	        }
	        @Override
	        public void OnGetStWithPasswd(String userAccount, long dwSrcAppid, int dwMainSigMap, long dwSubDstAppid, 
		            String userPasswd, WUserSigInfo userSigInfo, int ret){		    
		    	m_sUid = "";
				m_sSession = "";         
		         // ret 2 makes the password step send the check picture as code 3, so the caller
		         // can show it and answer through checkCode.
		         if (ret == 2) {
		            	byte[] image_buf = mLoginHelper.GetPictureData(userAccount);
			            if (image_buf == null) {
			            	 WSdkPlatformObserver.onLogin(1, "", "", "" ,new byte[0]);
			            } 
			            else{
			                Bitmap bm = BitmapFactory.decodeByteArray(image_buf, 0, image_buf.length); 
			                ByteArrayOutputStream os = new ByteArrayOutputStream();    
			                bm.compress( Bitmap.CompressFormat.PNG, 100, os );		               
			                WSdkPlatformObserver.onLogin(3, userAccount, "",
							 "", os.toByteArray());
			            }
		         }
		         else if (ret == 0) {
		        	 m_sUid = userAccount;
					 m_sSession = new String(userSigInfo._sKey);
					 WSdkPlatformObserver.onLogin(0, userAccount, "",
							 "", userSigInfo._sKey);			 
				 }
		         else
		        	 WSdkPlatformObserver.onLogin(1, "", "", 
							 mLoginHelper.GetLastErrMsg().getMessage() ,new byte[0]);		         
		         return;
		        }

	        @Override
	        public void OnGetStWithoutPasswd(String userAccount, long dwSrcAppid, long dwDstAppid, int dwMainSigMap, long dwSubDstAppid, 
		            WUserSigInfo userSigInfo, int ret){
		    	// Only the session is cleared here and no observer call is made; a non-numeric
		    	// account just prints its parse error.
		    	m_sSession = "";
		            if (ret == 0) {
		            	try{
		                Long.parseLong(userAccount);
		            	}
		            	catch(NumberFormatException e)
		            	{
		            		e.printStackTrace();
		            	}
		            }
		        }
	        @Override
	        public void OnException(Exception e, int cmd){
	        	Log.d("xxxx","OnException:"+e.getMessage());
	        	// Any exception clears the identity and reports a plain failure with no message.
	        	m_sUid = "";
	        	m_sSession = "";
	        	WSdkPlatformObserver.onLogin(1, "", "", "" ,new byte[0]);
	        }
	    };

	@Override
	public void init(Activity activity,Context context,String appId, 
			String appKey,String appSecret,int orient,boolean bDebug) {
		m_activity = activity;
		m_context = context;
		// appId must be a decimal number, or NumberFormatException is thrown before the helper
		// exists.
		mAppId = Long.parseLong(appId);
		mLoginHelper = new WtloginHelper(m_context);
        // The listener is attached before any request, since all results are delivered through it.
        mLoginHelper.SetListener(mListener);
   	    mLoginHelper.SetTkTimeOut(0L);
		
	}

	@Override
	public void login() {	
		
	}

	@Override
	public void loginUin(String uin, String pwd) {
		// Only the password length is logged, never its text.
		Log.d("weysdk","loginUin len:"+pwd.length());
		WUserSigInfo sigInfo = new WUserSigInfo();
        int ret = mLoginHelper.GetStWithPasswdMd5(uin,mAppId, pwd,sigInfo,0);
        // -1001: 请求已发出, 结果由监听器回调
        if(ret == -1001) {            
        }
        else{
        	// Any other return means no result will come through the listener, so failure code 1
        	// is reported at once.
        	WSdkPlatformObserver.onLogin(1, "", "", "" ,new byte[0]);
        }
	}

	@Override
	public void refreshPicData(String sUin) {
		// Does nothing before init; the new picture arrives in OnRefreshPictureData.
		if(mLoginHelper!=null){
			mLoginHelper.RefreshPictureData(sUin, 0);
		}
	}

	@Override
	public void checkCode(String sUin, byte[] bCheckCode) {
		if(mLoginHelper!=null){
			WUserSigInfo sigInfo = new WUserSigInfo();
			// The outcome of the answered check arrives in OnCheckPictureAndGetSt, not from this
			// call.
			mLoginHelper.CheckPictureAndGetSt(sUin, bCheckCode, sigInfo, 0);
		}
	}

	@Override
	public void logout() {
		
	}
	@Override	
	public void recharge(String amount, String desc){
		
	}
	@Override
	public boolean isLogin() {
		return !"".equals(m_sSession);
	}

	@Override
	public String getUid() {
		return m_sUid;
	}

	@Override
	public String getNickName() {
		// No nickname is kept for this login.
		return "";
	}

	@Override
	public String getSession() {
		return m_sSession;
	}

	@Override
	public void accountMgr() {
	
	}

	@Override
	public void createFloatButton() {
		

	}
	@Override
	public void showFloatButton(int x,int y,boolean bShow){
		
	}
	@Override
	public void destroyFloatButton() {
		
	}

	@Override
	public void onExit() {
	
	}

	@Override
	public void showForum() {
		
	}



}
