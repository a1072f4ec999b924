/* Stand-in for the Gfan SDK (com.mappn.sdk): the user centre callback (serializable, as the SDK hands it on). */
package com.mappn.sdk.uc;

import java.io.Serializable;

public interface GfanUCCallback extends Serializable {
	void onSuccess(User user, int tag);
	void onError(int tag);
}
