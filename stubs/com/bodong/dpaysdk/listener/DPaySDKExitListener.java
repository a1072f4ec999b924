/* Stand-in for the DPay SDK (com.bodong.dpaysdk): the listener called when the SDK's screen closes. */
package com.bodong.dpaysdk.listener;

public interface DPaySDKExitListener {
	void onExit();
}
