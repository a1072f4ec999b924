// Stand-in for the WeChat open SDK's send-message request: a media message and the scene it
// goes to (a chat or the friends' timeline).
package com.tencent.mm.opensdk.modelmsg;

public class SendMessageToWX {

	public static class Req {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;
	}
}
