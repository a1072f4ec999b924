/* Stand-in for the Anzhi user centre SDK (com.anzhi.usercenter.sdk): the callback that gets every result as JSON. */
package com.anzhi.usercenter.sdk;

import com.anzhi.usercenter.sdk.item.CPInfo;

public interface AnzhiCallback {
	void onCallback(CPInfo cpInfo, String result);
}
