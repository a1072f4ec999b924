/*
 * Passes adapter callbacks to native code: each static on* method is the Java entry point the
 * adapters call and hands its arguments unchanged to a matching native method.
 */
package com.tencent.weysdk;

public class WSdkPlatformObserver 
{
	public static native void OnLoginNotify(int nResult, String sUid, String sNickName, String sSession, byte[] bChargeKey);
	public static native void OnLogoutNotify();
	public static native void OnChargeNotify(int nResult, String sOrderId);
	
	public static native void WSdkPlatformInit();
	
	public static void onLogin(int nResult, String sUid, String sNickName, String sSession, byte[] bChargeKey)
	{
		OnLoginNotify(nResult, sUid, sNickName, sSession, bChargeKey);
	}
	
	public static void onLogout()
	{
		OnLogoutNotify();
	}
	
	public static void onExitCharge(int result, String orderId)
	{
		OnChargeNotify(result, orderId);
	}
}
