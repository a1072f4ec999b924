/* Stand-in for the Gfan SDK (com.mappn.sdk): a pay order, kept as given. */
package com.mappn.sdk.pay.model;

public class Order {
	private final String mPayName;
	private final String mDesc;
	private final int mMoney;
	private final String mOrderId;

	public Order(String payName, String desc, int money, String orderId) {
		mPayName = payName;
		mDesc = desc;
		mMoney = money;
		mOrderId = orderId;
	}

	@Override
	public String toString() {
		return mMoney + " " + mPayName + ", order " + mOrderId + " (" + mDesc + ")";
	}
}
