package com.tencent.weysdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anzhi.usercenter.sdk.AnzhiCallback;
import com.anzhi.usercenter.sdk.AnzhiLoginback;
import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.item.CPInfo;
import com.anzhi.usercenter.sdk.item.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the Anzhi user center SDK. init registers the key and secret, plus one callback that
 * parses the SDK's JSON result, branches on callback_key, and reports login, logout and payment
 * outcomes to WSdkPlatformObserver. m_bLogin follows those callbacks, and the uid, nickname and
 * session getters query the SDK only while it is true. Methods the SDK has no counterpart for are
 * empty.
 */
public class WSdkPlatform_Anzhi extends WSdkPlatform_Comm {

	/**
	 * Set true by a login callback with code 200 and false by a logout callback; isLogin and the
	 * getters rely on it.
	 */
	private boolean m_bLogin = false;
	
	@Override
	public void init(Activity activity, Context context, String appid,
			String appkey, String appsecret, int orient, boolean bDebug) {
		
		m_activity = activity;
		m_context = context;
		
		CPInfo info = new CPInfo();
		
		info.setAppKey(appkey);
		info.setSecret(appsecret);
		
		AnzhiUserCenter.getInstance().setCPInfo(info);
		AnzhiUserCenter.getInstance().setCallback(new AnzhiCallback() {

			@Override
			public void onCallback(CPInfo cpInfo, String result) {
				 // Code 200 means success. Example:
				 // {"callback_key":"key_pay","code":200,"order_id":"A1"} leads to onExitCharge(0,
				 // "A1"), while any other code gives onExitCharge(1, "").
				 try {
					JSONObject json = new JSONObject(result);
					String key = json.optString("callback_key");
					Log.d("weysdk", "2222_callback_key:" + key);
					if("key_login".equals(key)){
						
						int code = json.optInt("code");
						if (code == 200) 
						{
							m_bLogin = true;
							
							UserInfo userinfo = AnzhiUserCenter.getInstance().getUserInfo();
							String sUid = userinfo.getUid();
							String sNickName = userinfo.getNickname();
							String sSession = AnzhiUserCenter.getInstance().getSessionToken();
							Log.d("weysdk", "sUid:" + sUid + "||sNickName:" + sNickName);
							
							WSdkPlatformObserver.onLogin(0, sUid, sNickName, sSession, new byte[0]);
						}
						else
						{
							String code_desc = json.optString("code_desc");
							// On failure uid and nickname are empty and code_desc is passed in the
							// session position, with result 1.
							WSdkPlatformObserver.onLogin(1, "", "", code_desc, new byte[0]);
						}
				   }
				   else if("key_logout".equals(key))
				   {
					   	m_bLogin = false;
					   	WSdkPlatformObserver.onLogout();
				   }
				   else if("key_pay".equals(key))
				   {
					   	int code = json.optInt("code");
						if (code == 200) 
						{
							String orderId = json.optString("order_id"); 
							WSdkPlatformObserver.onExitCharge(0, orderId);
						}
						else
						{
							WSdkPlatformObserver.onExitCharge(1, "");
						}
					    
				   }
			  } catch (JSONException e) {
				   // Malformed JSON is only logged, so no result reaches WSdkPlatformObserver for
				   // that callback.
				   e.printStackTrace();
			  }
		   }
		});
		
		AnzhiUserCenter.getInstance().setAnzhiLoginback(new AnzhiLoginback() {
			
			@Override
			public void loginback(String st) {

			}
		});
		
	}

	@Override
	public void login() {
		AnzhiUserCenter.getInstance().login(m_context);
	}

	/**
	 * loginUin, refreshPicData and checkCode do nothing on this platform.
	 */
	@Override
	public void loginUin(String uin, String pwd) {
		
	}

	@Override
	public void refreshPicData(String uin) {
		
	}

	@Override
	public void checkCode(String uin, byte[] code) {
		
	}

	@Override
	public void logout() {
		AnzhiUserCenter.getInstance().logout(m_context);
	}

	@Override
	public boolean isLogin() {
		return m_bLogin;
	}

	@Override
	public String getUid() {
		String uid = "";
		if (m_bLogin)
		{
			UserInfo info = AnzhiUserCenter.getInstance().getUserInfo();
			uid = info.getUid();
		}
		
		return uid;
	}

	@Override
	public String getNickName() {
		String sNickName = "";
		if (m_bLogin)
		{
			UserInfo info = AnzhiUserCenter.getInstance().getUserInfo();
			sNickName = info.getNickname();
		}
		
		return sNickName;
	}

	@Override
	public String getSession() {
		String sSession = "";
		if (m_bLogin)
		{
			sSession = AnzhiUserCenter.getInstance().getSessionToken();
		}
		
		return sSession;
	}

	@Override
	public void recharge(String num, String orderid) {
		
		// Casting the long milliseconds to int keeps only the low 32 bits, so the id can be
		// negative and repeats over time.
		int nosId = (int)System.currentTimeMillis();
		// num must be a whole decimal number such as "60"; text like "6.0" or "" makes
		// Integer.valueOf throw NumberFormatException.
		int nAmount = Integer.valueOf(num);
		AnzhiUserCenter.getInstance().pay(m_context, nosId, nAmount, "元宝", orderid);
	}

	@Override
	public void accountMgr() {
		AnzhiUserCenter.getInstance().viewUserInfo(m_context);
	}

	/**
	 * The float button, exit and forum hooks do nothing on this platform.
	 */
	@Override
	public void createFloatButton() {
		
	}

	@Override
	public void showFloatButton(int top, int bottom, boolean bLand) {
		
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
