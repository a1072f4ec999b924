package com.tencent.mtt.spcialcall.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mtt.common.utils.MttResources;
import com.tencent.mtt.common.utils.PackageCheckUtils;
import com.tencent.mtt.spcialcall.BrowserWindowSp;

import java.util.ArrayList;

/**
 * Opens a page in QQ Browser, or in the SDK's own browser window.
 */
public class MttApi {

	private static final String MTT_PACKAGE = "com.tencent.mtt";

	/**
	 * Hands url to the installed QQ Browser and answers true; false when it is not installed. The
	 * app cannot show the caller's items, so extendItems goes unused here.
	 */
	public static boolean loadUrlInMbWnd(Activity activity, String url, ArrayList<ExtendItem> extendItems) {
		if (PackageCheckUtils.getInstalledPKGInfo(MTT_PACKAGE, activity) == null) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.setPackage(MTT_PACKAGE);
		activity.startActivity(intent);
		return true;
	}

	/**
	 * Opens url in BrowserWindowSp, whose more-menu lists extendItems (may be null) before its own.
	 */
	public static void loadUrlInLiteMbWnd(Activity activity, String url, ArrayList<ExtendItem> extendItems) {
		MttResources.init(activity.getApplicationContext());
		BrowserWindowSp.sExtendItems = extendItems;
		Intent intent = new Intent(activity, BrowserWindowSp.class);
		intent.setData(Uri.parse(url));
		activity.startActivity(intent);
	}
}
