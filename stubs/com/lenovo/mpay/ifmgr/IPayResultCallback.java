/* Stand-in for the Lenovo pay SDK (com.lenovo.mpay): the pay result callback. */
package com.lenovo.mpay.ifmgr;

public interface IPayResultCallback {
	void onPayResult(int resultCode, String signValue, String resultInfo);
}
