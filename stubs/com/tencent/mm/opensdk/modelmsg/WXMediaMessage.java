// Stand-in for the WeChat open SDK's media message: a shared object with its title,
// description and thumbnail.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

	public Object mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(Object mediaObject) {
		this.mediaObject = mediaObject;
	}
}
