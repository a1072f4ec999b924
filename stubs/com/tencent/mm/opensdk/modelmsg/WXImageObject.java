// Stand-in for the WeChat open SDK's image object: the shared picture's encoded bytes.
package com.tencent.mm.opensdk.modelmsg;

public class WXImageObject {

	public byte[] imageData;
}
