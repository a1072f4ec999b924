/* Stand-in for the Anzhi user centre SDK (com.anzhi.usercenter.sdk): the login-back listener. */
package com.anzhi.usercenter.sdk;

public interface AnzhiLoginback {
	void loginback(String st);
}
