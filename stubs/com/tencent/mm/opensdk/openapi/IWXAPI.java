// Stand-in for the WeChat open SDK's API object: no WeChat is on the device, so sending
// answers false; it logs what it was handed.
package com.tencent.mm.opensdk.openapi;

import android.graphics.BitmapFactory;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class IWXAPI {

	private static final String TAG = "WXAPI";

	private final String appId;

	IWXAPI(String appId) {
		this.appId = appId;
	}

	public boolean registerApp(String appId) {
		Log.i(TAG, "registerApp " + appId);
		return true;
	}

	public void unregisterApp() {
		Log.i(TAG, "unregisterApp " + appId);
	}

	public boolean sendReq(SendMessageToWX.Req req) {
		WXMediaMessage msg = req.message;
		String what;
		if (msg.mediaObject instanceof WXWebpageObject) {
			what = "webpage " + ((WXWebpageObject) msg.mediaObject).webpageUrl
					+ " thumb " + size(msg.thumbData);
		} else {
			what = "image " + size(((WXImageObject) msg.mediaObject).imageData);
		}
		Log.i(TAG, "sendReq scene=" + (req.scene == SendMessageToWX.Req.WXSceneTimeline ? "timeline" : "session")
				+ " title=" + msg.title + " description=" + msg.description + " " + what
				+ ": no WeChat, not sent");
		return false;
	}

	/** The picture's width x height, read from its encoded bytes. */
	private static String size(byte[] data) {
		if (data == null)
			return "none";
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		return opts.outWidth + "x" + opts.outHeight;
	}
}
