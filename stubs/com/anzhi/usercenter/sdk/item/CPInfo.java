/* Stand-in for the Anzhi user centre SDK (com.anzhi.usercenter.sdk): the game's keys, kept as given. */
package com.anzhi.usercenter.sdk.item;

public class CPInfo {
	private String mAppKey;
	private String mSecret;

	public void setAppKey(String appKey) {
		mAppKey = appKey;
	}

	public void setSecret(String secret) {
		mSecret = secret;
	}
}
