package com.tencent.mtt.common.utils;

import android.content.Context;

/**
 * Finds the SDK's resources by name in the host app's package, which holds them.
 */
public class MttResources {

	private static Context sContext;

	/** MttApi gives the context before the SDK's windows look anything up. */
	public static void init(Context context) {
		sContext = context;
	}

	private static int getIdentifier(String name, String type) {
		return sContext.getResources().getIdentifier(name, type, sContext.getPackageName());
	}

	public static int getLayoutId(String name) {
		return getIdentifier(name, "layout");
	}

	public static int getId(String name) {
		return getIdentifier(name, "id");
	}

	public static int getColorId(String name) {
		return getIdentifier(name, "color");
	}

	public static int getDimensId(String name) {
		return getIdentifier(name, "dimen");
	}

	public static int getDrawableId(String name) {
		return getIdentifier(name, "drawable");
	}

	public static int getStringId(String name) {
		return getIdentifier(name, "string");
	}

	public static int getStyleId(String name) {
		return getIdentifier(name, "style");
	}
}
