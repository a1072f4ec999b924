/* Stand-in for the DPay SDK (com.bodong.dpaysdk): a recharge order as the SDK reports it. */
package com.bodong.dpaysdk.entity;

public class DPayRechargeOrder {
	/** 1: paid; 0: failed. */
	public int status;
	public String rechargeId = "";
	public String uRechargeId;
	public String extra;
	public float money;
	public int amount;
}
