/* Stand-in for the Gfan SDK (com.mappn.sdk): the pay result callback. */
package com.mappn.sdk.pay;

import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.uc.User;

public interface GfanPayCallback {
	void onSuccess(User user, Order order);
	void onError(User user);
}
