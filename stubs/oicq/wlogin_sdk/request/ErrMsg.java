// Stand-in for Tencent's wtlogin SDK error record (oicq.wlogin_sdk.request), given by
// WtloginHelper.GetLastErrMsg.
package oicq.wlogin_sdk.request;

public class ErrMsg {
	private String m_message;

	public ErrMsg(String message) {
		m_message = message;
	}

	public String getMessage() {
		return m_message;
	}
}
