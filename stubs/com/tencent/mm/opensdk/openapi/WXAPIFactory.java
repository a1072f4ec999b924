// Stand-in for the WeChat open SDK's WXAPIFactory (the SDK ships only as an AAR): makes the
// API object that WeiXinApi shares through.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI(appId);
	}
}
