/* Stand-in for the DPay SDK (com.bodong.dpaysdk): the account switch listener. */
package com.bodong.dpaysdk.listener;

public interface DPaySwitchAccountListener {
	void onSwitchAccount();
}
