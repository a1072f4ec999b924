/*
 * Drives the Mi, Oppo, UC and QQ adapters, plus the analytics, ad-tracker and inter-call hooks,
 * through WSdkPlatform as the engine would: a public call, then, where work is posted, an idle of
 * the main looper. Static test fields on the SDK classes pick each answer. Game.calls() gives the
 * engine callbacks since the previous read, and logged() gives the text each SDK wrote under its
 * tag. adapter() reads the private field where the singleton keeps its current adapter, so tests
 * can see which class an init chose.
 */
package com.tencent.weysdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.selrarix.tribe.lib.AnI2dActivity;
import com.selrarix.tribe.lib.Game;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import cn.uc.gamesdk.UCGameSDK;
import oicq.wlogin_sdk.request.WtloginHelper;

/** The store SDKs behind WSdkPlatform, driven as the engine drives them: public calls, then the main looper. */
@RunWith(RobolectricTestRunner.class)
public class WSdkPlatformTest {

	/**
	 * The SDK answers are static and survive between tests, so each is reset. The defaults are no
	 * account, unpaid, no sid or order, and a WtloginHelper return of -1 with an empty key and
	 * account.
	 */
	@After
	public void resetAnswers() {
		MiCommplatform.testAccount = null;
		MiCommplatform.testPaid = false;
		GameCenterSDK.testUser = null;
		GameCenterSDK.testToken = "";
		UCGameSDK.testSid = null;
		UCGameSDK.testOrderId = null;
		WtloginHelper.testRet = -1;
		WtloginHelper.testKey = new byte[0];
		WtloginHelper.testAccount = "";
	}



	/**
	 * Joins every message under the tag, each followed by a newline, so a test can match an exact
	 * sequence of calls. It gives an empty string when nothing was logged.
	 */
	private static String logged(String tag) {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			sb.append(item.msg).append('\n');
		return sb.toString();
	}

	/**
	 * Reads m_WSdkPlatform from the WSdkPlatform singleton by reflection; setAccessible is needed
	 * because the field is private. The value is null until an init picks an adapter.
	 */
	private static Object adapter() throws Exception {
		Field f = WSdkPlatform.class.getDeclaredField("m_WSdkPlatform");
		f.setAccessible(true);
		return f.get(WSdkPlatform.getInstance());
	}

	@Test
	public void initLoadsTheAdapterOfEachKnownId() throws Exception {
		WSdkPlatform p = Game.platform(42);
		// Id 42 names no store, so no adapter is loaded and a login sends no callback.
		assertNull(adapter());
		p.WSdkLogin();
		assertEquals(asList(), Game.calls());
		String[] names = {"Duoku", "Mi", "Uc", "QQ", "DJ", "Anzhi", "Oppo", "GFan", "Lenovo"};
		for (int id = 1; id <= 9; id++) {
			p.WSdkPlatformInit(id, "1001", "2002", "3003", 1, false);
			// The adapter is read only after the main looper runs its pending work. Ids 1 to 9 map
			// in order to the names above; for example, id 5 gives WSdkPlatform_DJ.
			ShadowLooper.idleMainLooper();
			assertEquals("WSdkPlatform_" + names[id - 1], adapter().getClass().getSimpleName());
		}
	}

	@Test
	public void miLoginFailsOrSignsInAndLogoutClearsTheUser() {
		WSdkPlatform p = Game.platform(WSdkPlatform.ePlatform_Mi);
		p.WSdkLogin();
		assertEquals(asList("OnLoginNotify(1, , , , 0 bytes)"), Game.calls());
		assertFalse(p.WSdkIsLogin());
		// The long uid 12345L comes back from WSdkGetUid as "12345".
		MiCommplatform.testAccount = new MiAccountInfo(12345L, "Mia", "sess");
		p.WSdkLogin();
		assertEquals(asList("OnLoginNotify(0, 12345, Mia, sess, 0 bytes)"), Game.calls());
		assertTrue(p.WSdkIsLogin());
		assertEquals(asList("12345", "Mia", "sess"), asList(p.WSdkGetUid(), p.WSdkGetNickName(), p.WSdkGetSession()));
		p.WSdkLogout();
		assertEquals(asList("OnLogoutNotify()"), Game.calls());
		assertFalse(p.WSdkIsLogin());
		assertEquals(asList("", "", ""), asList(p.WSdkGetUid(), p.WSdkGetNickName(), p.WSdkGetSession()));
	}

	@Test
	public void oppoLoginFailsAtEitherStepOrReadsTheUser() {
		WSdkPlatform p = Game.platform(WSdkPlatform.ePlatform_OPPO);
		p.WSdkLogin();
		assertEquals(asList("OnLoginNotify(1, , , no account, 0 bytes)"), Game.calls());
		// The Oppo user arrives as a JSON string. Its id and nickname fields fill the uid and
		// nickname, and the token fills the session.
		GameCenterSDK.testUser = "{\"id\":\"777\",\"nickname\":\"Oppa\"}";
		GameCenterSDK.testToken = "tok";
		p.WSdkLogin();
		assertEquals(asList("OnLoginNotify(0, 777, Oppa, tok, 0 bytes)"), Game.calls());
		assertTrue(p.WSdkIsLogin());
		assertEquals(asList("777", "Oppa", "tok"), asList(p.WSdkGetUid(), p.WSdkGetNickName(), p.WSdkGetSession()));
		p.WSdkLogout();
		assertEquals(asList(), Game.calls());
		// An Oppo logout sends no callback, and the adapter still reports itself signed in.
		assertTrue(p.WSdkIsLogin());
	}

	@Test
	public void ucInitMakesTheFloatButtonAndLoginGivesTheSid() {
		WSdkPlatform p = Game.platform(WSdkPlatform.ePlatform_Uc);
		// The UC init log holds the ids 1001, 2002 and 3003 in GameParamInfo's text, portrait
		// orientation and the debug log level, with createFloatButton logged right after.
		assertTrue(logged("UCGameSDK").contains("initSDK cpId=1001 gameId=2002 serverId=3003 PORTRAIT DEBUG\ncreateFloatButton\n"));
		p.WSdkLogin();
		// The UC SDK answers this login with code -10 and "no account", yet the notify leaves the
		// fourth slot empty.
		assertEquals(asList("OnLoginNotify(1, , , , 0 bytes)"), Game.calls());
		assertFalse(p.WSdkIsLogin());
		UCGameSDK.testSid = "sid9";
		p.WSdkLogin();
		// UC gives only a sid, so the uid and nickname stay empty while the login still counts.
		assertEquals(asList("OnLoginNotify(0, , , sid9, 0 bytes)"), Game.calls());
		assertEquals(asList("", "", "sid9"), asList(p.WSdkGetUid(), p.WSdkGetNickName(), p.WSdkGetSession()));
		assertTrue(p.WSdkIsLogin());
	}

	@Test
	public void rechargeSendsEachAdaptersAmountAndComesBackUnpaid() {
		Game.platform(WSdkPlatform.ePlatform_Mi).WSdkRecharge("6", "gems");
		assertEquals(asList("OnChargeNotify(1, )"), Game.calls());
		// Mi gets the amount unchanged, as miBi=6.
		assertTrue(logged("MiCommplatform").contains("miUniPayOnline miBi=6 cpUserInfo=gems cpOrderId="));
		Game.platform(WSdkPlatform.ePlatform_OPPO).WSdkRecharge("6", "gems");
		assertEquals(asList("OnChargeNotify(1, )"), Game.calls());
		// Oppo gets amount=600 and goodsCount=60, a hundred and ten times the amount "6".
		assertTrue(logged("GameCenterSDK").contains("doFixedKebiPayment amount=600 goodsCount=60 attach=gems"));
		WSdkPlatform uc = Game.platform(WSdkPlatform.ePlatform_Uc);
		uc.WSdkRecharge("6", "gems");
		assertEquals(asList("OnChargeNotify(1, )"), Game.calls());
		// UC gets the amount as a float, shown as 6.0, with continuous payment allowed.
		assertTrue(logged("UCGameSDK").contains("pay amount=6.0 customInfo=gems continuous=true"));
		UCGameSDK.testOrderId = "uc-1";
		uc.WSdkRecharge("6", "gems");
		// With testOrderId set, the UC SDK answers code 0 with an OrderInfo, and its order id
		// reaches the notify. Unpaid, it answers -10 with a null order.
		assertEquals(asList("OnChargeNotify(0, uc-1)"), Game.calls());
	}

	@Test
	public void qqPasswordLoginFailsOrSignsInWithTheKey() throws Exception {
		WSdkPlatform p = Game.platform(WSdkPlatform.ePlatform_QQ);
		// With the default return of -1, a password login fails with "no account".
		p.WSdkLoginUin("12345", "md5");
		assertEquals(asList("OnLoginNotify(1, , , no account, 0 bytes)"), Game.calls());
		assertFalse(p.WSdkIsLogin());
		// A return of 2 still fails, but with an empty description.
		WtloginHelper.testRet = 2;
		p.WSdkLoginUin("12345", "md5");
		assertEquals(asList("OnLoginNotify(1, , , , 0 bytes)"), Game.calls());
		WtloginHelper.testRet = 0;
		// The key bytes become the session: "sk1" shows as 3 bytes in the notify and as sk1 from
		// WSdkGetSession. The uid is the account passed in.
		WtloginHelper.testKey = "sk1".getBytes();
		p.WSdkLoginUin("12345", "md5");
		assertEquals(asList("OnLoginNotify(0, 12345, , , 3 bytes)"), Game.calls());
		assertTrue(p.WSdkIsLogin());
		assertEquals(asList("12345", "", "sk1"), asList(p.WSdkGetUid(), p.WSdkGetNickName(), p.WSdkGetSession()));
		// A network failure comes with no message.
		((WSdkPlatform_QQ) adapter()).mListener.OnException(new java.io.IOException(), 0);
		assertEquals(asList("OnLoginNotify(1, , , , 0 bytes)"), Game.calls());
		assertFalse(p.WSdkIsLogin());
	}

	@Test
	public void qqPictureRefreshAndCodeCheckReportTheirResults() {
		WSdkPlatform p = Game.platform(WSdkPlatform.ePlatform_QQ);
		// Both calls fail with "no account" under the default return of -1. The check sends the 4
		// bytes of abcd for account 12345.
		p.WSdkRefreshPicData("12345");
		p.WSdkCheckCode("12345", "abcd".getBytes());
		assertEquals(asList("OnLoginNotify(1, , , no account, 0 bytes)", "OnLoginNotify(1, , , no account, 0 bytes)"), Game.calls());
		assertTrue(logged("WtloginHelper").contains("CheckPictureAndGetSt 12345 4 bytes"));
		WtloginHelper.testRet = 0;
		p.WSdkRefreshPicData("12345");
		// A return of 0 on a picture refresh still gives failure code 1.
		assertEquals(asList("OnLoginNotify(1, , , , 0 bytes)"), Game.calls());
		WtloginHelper.testRet = 2;
		p.WSdkCheckCode("12345", "abcd".getBytes());
		// A return of 2 on a code check gives code 4.
		assertEquals(asList("OnLoginNotify(4, , , , 0 bytes)"), Game.calls());
	}

	@Test
	public void analyticsAdTrackerAndInterCallGetWhatTheEngineSent() {
		WSdkPlatform p = Game.platform(WSdkPlatform.ePlatform_None);
		p.WSdkStartMTA("chan", "key");
		p.WSdkReportQQ("12345");
		p.WSdkReportGameUser("world", "acc", "7");
		p.WSdkStartInMobi("im-1");
		p.WSdkInitInnerCall("tribe");
		p.WSdkICShowList("tribe", "12345");
		// These hooks post their work, so the looper runs before the logs are read. Each SDK's log
		// must then match exactly and in order.
		ShadowLooper.idleMainLooper();
		assertEquals("trackCustomEvent onCreate key=key channel=chan strategy=APP_LAUNCH exceptions=true\n"
				+ "reportQQ 12345\nreportGameUser world=world account=acc level=7\n", logged("StatService"));
		assertEquals("init im-1\nreportAppDownloadGoal im-1\n", logged("IMAdTracker"));
		assertEquals("prepareList tribe\nshowList tribe 12345\n", logged("InterCallAgent"));
		assertEquals("Demo ignoreAction triggered!\n", logged("ICDebug"));
	}

	@Test
	public void wtLoginGetVKeyGivesTheEngineKeysOnlyForASignedInAccountAbove10000() {
		Game.platform(WSdkPlatform.ePlatform_None);
		// With qqgamehall null and the default answers (return -1, empty key and account), both
		// keys handed to nativeWtloginCallback are empty.
		AnI2dActivity.qqgamehall = null;
		AnI2dActivity.WtLogin_GetVKey();
		assertEquals(asList("nativeWtloginCallback(0 bytes, 0 bytes)"), Game.calls());
		WtloginHelper.testRet = 0;
		WtloginHelper.testKey = new byte[] {5, 5, 5, 5};
		WtloginHelper.testAccount = "987654321";
		AnI2dActivity.WtLogin_GetVKey();
		assertEquals(asList("nativeWtloginCallback(4 bytes, 4 bytes)"), Game.calls());
		// The bound is strict: account 987654321 gets both 4-byte keys, while 10000 itself gets
		// none.
		WtloginHelper.testAccount = "10000";
		AnI2dActivity.WtLogin_GetVKey();
		assertEquals(asList("nativeWtloginCallback(0 bytes, 0 bytes)"), Game.calls());
	}
}
