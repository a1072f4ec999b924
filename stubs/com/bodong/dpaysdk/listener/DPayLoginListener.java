/* Stand-in for the DPay SDK (com.bodong.dpaysdk): the login listener, called on a sign-in. */
package com.bodong.dpaysdk.listener;

public interface DPayLoginListener {
	void onLogin();
}
