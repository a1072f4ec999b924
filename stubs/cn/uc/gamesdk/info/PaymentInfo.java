// Stand-in for the UC game SDK's payment request (cn.uc.gamesdk.info).
package cn.uc.gamesdk.info;

/**
 * Its toString gives the payment text that tests match in logs.
 */
public class PaymentInfo {
	private boolean m_allowContinuousPay;
	private String m_customInfo;
	private float m_amount;

	public void setAllowContinuousPay(boolean allow) {
		m_allowContinuousPay = allow;
	}

	public void setCustomInfo(String customInfo) {
		m_customInfo = customInfo;
	}

	public void setAmount(float amount) {
		m_amount = amount;
	}

	@Override
	public String toString() {
		return "amount=" + m_amount + " customInfo=" + m_customInfo + " continuous=" + m_allowContinuousPay;
	}
}
