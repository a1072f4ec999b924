// Stand-in for Tencent's wtlogin SDK (oicq.wlogin_sdk.request), which is not available. No accounts:
// a request answers -1001 and then, on the main looper, its listener callback with a failure (or,
// with no listener set, a failure code at once); there is no picture to check. A login without a
// password answers with the signed-in account, which only tests set (empty: none).
package oicq.wlogin_sdk.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class WtloginHelper {

	/** Set only by tests: the ret a request answers (0 signed in, 2 picture needed), and the signed-in user's key. */
	public static int testRet = -1;
	public static byte[] testKey = new byte[0];
	public static String testAccount = "";

	private WtloginListener m_listener;
	private long m_tkTimeOut;
	private ErrMsg m_lastErr = new ErrMsg("");
	private Handler m_handler = new Handler(Looper.getMainLooper());

	public WtloginHelper(Context context) {
	}

	public void SetListener(WtloginListener listener) {
		m_listener = listener;
	}

	public void SetTkTimeOut(long timeOut) {
		m_tkTimeOut = timeOut;
	}

	public int GetStWithPasswdMd5(final String uin, final long appid, final String pwdMd5, final WUserSigInfo sig,
			final int mainSigMap) {
		Log.d("WtloginHelper", "GetStWithPasswdMd5 " + uin + " " + appid);
		final int ret = answer(sig);
		return request(ret, new Runnable() {
			public void run() {
				m_listener.OnGetStWithPasswd(uin, appid, mainSigMap, 0, pwdMd5, sig, ret);
			}
		});
	}

	public int GetStWithoutPasswd(byte[] a2, final long appid, final WUserSigInfo sig, final int mainSigMap) {
		Log.d("WtloginHelper", "GetStWithoutPasswd " + appid);
		final int ret = answer(sig);
		return request(ret, new Runnable() {
			public void run() {
				m_listener.OnGetStWithoutPasswd(testAccount, appid, appid, mainSigMap, 0, sig, ret);
			}
		});
	}

	public int RefreshPictureData(final String uin, int flags) {
		Log.d("WtloginHelper", "RefreshPictureData " + uin);
		final int ret = answer(null);
		return request(ret, new Runnable() {
			public void run() {
				m_listener.OnRefreshPictureData(uin, null, ret);
			}
		});
	}

	public int CheckPictureAndGetSt(final String uin, final byte[] code, final WUserSigInfo sig, int flags) {
		Log.d("WtloginHelper", "CheckPictureAndGetSt " + uin + " " + code.length + " bytes");
		final int ret = answer(sig);
		return request(ret, new Runnable() {
			public void run() {
				m_listener.OnCheckPictureAndGetSt(uin, code, sig, ret);
			}
		});
	}

	public byte[] GetPictureData(String uin) {
		return null;
	}

	public ErrMsg GetLastErrMsg() {
		return m_lastErr;
	}

	private int answer(WUserSigInfo sig) {
		if (testRet == 0 && sig != null) {
			sig._vkey = testKey;
			sig._sKey = testKey;
		}
		m_lastErr = new ErrMsg(testRet == 0 ? "" : "no account");
		return testRet;
	}

	private int request(int ret, Runnable callback) {
		if (m_listener == null)
			return ret;
		m_handler.post(callback);
		return -1001;
	}
}
