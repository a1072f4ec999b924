package com.selrarix.tribe.lib;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * The game's share bridge to WeChat. Pictures come from the engine as width, height and ARGB
 * pixels and go to WeChat as PNG bytes.
 */
public class WeiXinApi {

	// Placeholder: the game's WeChat app id is not part of this source.
	public static final String APP_ID = "YOUR_WEIXIN_APP_ID";

	private IWXAPI api;

	public WeiXinApi(Context context) {
		api = WXAPIFactory.createWXAPI(context, APP_ID, true);
		api.registerApp(APP_ID);
	}

	/** Shares a web page; the picture is its thumbnail. timeline picks the friends' timeline over a chat. */
	public void SendMessage(String url, String title, String description, Boolean timeline,
			int width, int height, int[] pixels) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;
		msg.thumbData = toPng(width, height, pixels);
		send(msg, timeline);
	}

	public void SendImage(String title, String description, Boolean timeline,
			int width, int height, int[] pixels) {
		WXImageObject image = new WXImageObject();
		image.imageData = toPng(width, height, pixels);
		WXMediaMessage msg = new WXMediaMessage(image);
		msg.title = title;
		msg.description = description;
		send(msg, timeline);
	}

	public void onDestroy() {
		api.unregisterApp();
	}

	private void send(WXMediaMessage msg, Boolean timeline) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.message = msg;
		req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}

	private static byte[] toPng(int width, int height, int[] pixels) {
		Bitmap bmp = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		bmp.recycle();
		return out.toByteArray();
	}
}
