// Stand-in for the OPPO (NearMe) game center SDK's fixed-price payment (com.nearme.gamecenter.open.api).
package com.nearme.gamecenter.open.api;

public class FixedPayInfo {
	private String m_orderId;
	private String m_attach;
	private int m_amount;
	private String m_productName;
	private String m_callbackUrl;
	private int m_goodsCount;

	public FixedPayInfo(String orderId, String attach, int amount) {
		m_orderId = orderId;
		m_attach = attach;
		m_amount = amount;
	}

	public void setProductName(String productName) {
		m_productName = productName;
	}

	public void setCallbackUrl(String callbackUrl) {
		m_callbackUrl = callbackUrl;
	}

	public void setGoodsCount(int goodsCount) {
		m_goodsCount = goodsCount;
	}

	@Override
	public String toString() {
		return "amount=" + m_amount + " goodsCount=" + m_goodsCount + " attach=" + m_attach + " orderId=" + m_orderId
				+ " product=" + m_productName + " callback=" + m_callbackUrl;
	}
}
