/* Stand-in for the Duoku platform SDK (com.duoku.platform): a signed-in user. */
package com.duoku.platform.entry;

public class DkBaseUserInfo {
	private final String mUid;
	private final String mUserName;
	private final String mSessionId;

	public DkBaseUserInfo(String uid, String userName, String sessionId) {
		mUid = uid;
		mUserName = userName;
		mSessionId = sessionId;
	}

	public String getUid() {
		return mUid;
	}

	public String getUserName() {
		return mUserName;
	}

	public String getSessionId() {
		return mSessionId;
	}
}
