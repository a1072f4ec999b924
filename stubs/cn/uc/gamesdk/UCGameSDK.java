// Stand-in for the UC game SDK (cn.uc.gamesdk), which is not available. No accounts and nothing
// paid: initSDK answers 0, a login and a payment answer a failure at once, and the user centre and
// float button only log.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK {

	/** Set only by tests: the sid a login answers with, and the order id of a paid payment. */
	public static String testSid = null;
	public static String testOrderId = null;

	private static UCGameSDK s_instance = new UCGameSDK();
	private UCOrientation m_orientation;
	private GameParamInfo m_gameParams;
	private String m_sid = "";

	public static UCGameSDK defaultSDK() {
		return s_instance;
	}

	public void setOrientation(UCOrientation orientation) {
		m_orientation = orientation;
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debug, GameParamInfo gameParams,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
		m_gameParams = gameParams;
		Log.d("UCGameSDK", "initSDK " + gameParams + " " + m_orientation + " " + logLevel);
		listener.callback(0, "");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
		Log.d("UCGameSDK", "login");
		m_sid = testSid != null ? testSid : "";
		if (testSid != null)
			listener.callback(0, "");
		else
			listener.callback(-10, "no account");
	}

	public String getSid() {
		return m_sid;
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
		Log.d("UCGameSDK", "pay " + info);
		if (testOrderId != null)
			listener.callback(0, new OrderInfo(testOrderId));
		else
			listener.callback(-10, null);
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
		Log.d("UCGameSDK", "enterUserCenter");
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
		Log.d("UCGameSDK", "createFloatButton");
	}

	public void showFloatButton(Activity activity, int x, int y, boolean show) throws UCCallbackListenerNullException {
		Log.d("UCGameSDK", "showFloatButton " + x + "," + y + " " + show);
	}

	public void destoryFloatButton(Activity activity) {
		Log.d("UCGameSDK", "destoryFloatButton");
	}

	public void exitSDK() {
		Log.d("UCGameSDK", "exitSDK");
	}
}
