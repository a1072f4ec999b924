package com.tencent.weysdk;

import android.app.Activity;
import android.content.Context;

/**
 * Contract every platform adapter fulfils. WSdkPlatform builds one subclass by class name with
 * newInstance, so each subclass needs an accessible no-argument constructor, and it calls init
 * right after construction. Subclasses are expected to fill m_activity and m_context in init; this
 * base class assigns neither.
 */
public abstract class WSdkPlatform_Comm {
	
	protected Activity m_activity;
	protected Context m_context;

	public abstract void init(Activity activity, Context context, String appid, String appKey, String appsecret, int orient, boolean bDebug);
	public abstract void login();
	public abstract void loginUin(String uin, String pwd);
	public abstract void refreshPicData(String uin);
	public abstract void checkCode(String uin, byte[] code);
	public abstract void logout();
	public abstract boolean isLogin();
	public abstract String getUid();
	public abstract String getNickName();
	public abstract String getSession();
	public abstract void recharge(String num, String orderid);
	public abstract void accountMgr();
	public abstract void createFloatButton();
	public abstract void showFloatButton(int height, int fullheight, boolean bLand);
	public abstract void destroyFloatButton();
	public abstract void onExit();
	public abstract void showForum();
}
