// Stand-in for the WeChat open SDK's web page object: the shared page's address.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject {

	public String webpageUrl;
}
