package com.selrarix.tribe.lib;

import android.content.Context;

/**
 * Hands the APK's assets to the engine, which reads the game's data from them.
 */
public class AnI2dAPKFileHelper {

	private static AnI2dAPKFileHelper instance = null;
	private Context mContext;

	public static AnI2dAPKFileHelper getInstance() {
		if (instance == null)
			instance = new AnI2dAPKFileHelper();
		return instance;
	}

	public void setContext(Context context) {
		mContext = context;
		AnI2dActivity.nativeSetAssetManager(mContext.getAssets());
	}
}
