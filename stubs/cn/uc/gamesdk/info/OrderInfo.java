// Stand-in for the UC game SDK's paid order (cn.uc.gamesdk.info).
package cn.uc.gamesdk.info;

public class OrderInfo {
	private String m_orderId;

	public OrderInfo(String orderId) {
		m_orderId = orderId;
	}

	public String getOrderId() {
		return m_orderId;
	}
}
