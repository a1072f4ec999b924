/* Stand-in for the Gfan SDK (com.mappn.sdk): a signed-in user. */
package com.mappn.sdk.uc;

public class User {
	private final long mUid;
	private final String mUserName;
	private final String mToken;

	public User(long uid, String userName, String token) {
		mUid = uid;
		mUserName = userName;
		mToken = token;
	}

	public long getUid() {
		return mUid;
	}

	public String getUserName() {
		return mUserName;
	}

	public String getToken() {
		return mToken;
	}
}
