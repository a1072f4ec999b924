// Stand-in for the OPPO (NearMe) game center SDK's result callback (com.nearme.gamecenter.open.api).
package com.nearme.gamecenter.open.api;

public interface ApiCallback {
	void onSuccess(String resultMsg, int code);

	void onFailure(String resultMsg, int code);
}
