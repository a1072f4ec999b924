/* Stand-in for the Anzhi user centre SDK (com.anzhi.usercenter.sdk): a signed-in user. */
package com.anzhi.usercenter.sdk.item;

public class UserInfo {
	private final String mUid;
	private final String mNickname;

	public UserInfo(String uid, String nickname) {
		mUid = uid;
		mNickname = nickname;
	}

	public String getUid() {
		return mUid;
	}

	public String getNickname() {
		return mNickname;
	}
}
