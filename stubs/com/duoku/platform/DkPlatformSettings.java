/* Stand-in for the Duoku platform SDK (com.duoku.platform): the game's settings, kept as given. */
package com.duoku.platform;

public class DkPlatformSettings {
	public enum GameCategory {
		ONLINE_Game
	}

	private GameCategory mGameCategory;
	private String mAppid;
	private String mAppkey;
	private String mApp_secret;

	public void setGameCategory(GameCategory category) {
		mGameCategory = category;
	}

	public void setmAppid(String appid) {
		mAppid = appid;
	}

	public void setmAppkey(String appkey) {
		mAppkey = appkey;
	}

	public void setmApp_secret(String secret) {
		mApp_secret = secret;
	}
}
