package com.tencent.weysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.item.UserInfo;
import com.bodong.dpaysdk.DPayManager;
import com.duoku.platform.DkPlatform;
import com.duoku.platform.entry.DkBaseUserInfo;
import com.lenovo.lsf.open.LenovoGameSdk;
import com.lenovo.mpay.ifmgr.SDKApi;
import com.mappn.sdk.pay.GfanPay;
import com.mappn.sdk.uc.GfanUCenter;
import com.mappn.sdk.uc.User;
import com.selrarix.tribe.lib.Game;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The Anzhi, DJ, Duoku, GFan and Lenovo adapters, driven through WSdkPlatform as the engine drives them. */
@RunWith(RobolectricTestRunner.class)
public class WSdkPlatformStoresTest {

	@After
	public void unpaidAgain() {
		AnzhiUserCenter.testUser = null;
		AnzhiUserCenter.testPaid = false;
		DPayManager.testUserName = null;
		DPayManager.testPaid = false;
		DkPlatform.testUser = null;
		DkPlatform.testPaid = false;
		GfanUCenter.testUser = null;
		GfanPay.testPaid = false;
		LenovoGameSdk.testToken = null;
		SDKApi.testPaid = false;
	}

	private static WSdkPlatform start(int platform) {
		Game.start();
		WSdkPlatform.getInstance().WSdkPlatformInit(platform, "appid", "key", "secret", 0, false);
		ShadowLooper.idleMainLooper();
		Game.clearEngine();
		return WSdkPlatform.getInstance();
	}

	/** What reached the engine since the last call, after the posted calls ran. */
	private static List<String> engine() {
		ShadowLooper.idleMainLooper();
		List<String> lines = Game.engine();
		Game.clearEngine();
		return lines;
	}

	private static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.contains(text))
				return true;
		return false;
	}

	private static void assertSignedOut(WSdkPlatform sdk) {
		assertFalse(sdk.WSdkIsLogin());
		assertEquals("", sdk.WSdkGetUid());
		assertEquals("", sdk.WSdkGetNickName());
		assertEquals("", sdk.WSdkGetSession());
	}

	private static void assertSignedIn(WSdkPlatform sdk, String uid, String nick) {
		assertTrue(sdk.WSdkIsLogin());
		assertEquals(uid, sdk.WSdkGetUid());
		assertEquals(nick, sdk.WSdkGetNickName());
	}

	@Test
	public void anzhiLoginFailsWithTheCodeDescUntilAUserSignsInThenLogsOut() {
		WSdkPlatform sdk = start(WSdkPlatform.ePlatform_AZ);
		sdk.WSdkLogin();
		assertEquals(Arrays.asList("OnLoginNotify(1, , , no account, 0 bytes)"), engine());
		assertSignedOut(sdk);

		AnzhiUserCenter.testUser = new UserInfo("7", "ann");
		sdk.WSdkLogin();
		List<String> lines = engine();
		assertSignedIn(sdk, "7", "ann");
		assertFalse(sdk.WSdkGetSession().isEmpty());
		assertEquals(Arrays.asList("OnLoginNotify(0, 7, ann, " + sdk.WSdkGetSession() + ", 0 bytes)"), lines);

		sdk.WSdkLogout();
		assertEquals(Arrays.asList("OnLogoutNotify()"), engine());
		assertSignedOut(sdk);
	}

	@Test
	public void anzhiPaysTheAmountAndReportsTheOrderOnlyWhenPaid() {
		WSdkPlatform sdk = start(WSdkPlatform.ePlatform_AZ);
		sdk.WSdkRecharge("6", "o1");
		assertEquals(Arrays.asList("OnChargeNotify(1, )"), engine());
		assertTrue(logged("anzhi", "pay 6 "));

		AnzhiUserCenter.testPaid = true;
		sdk.WSdkRecharge("6", "o1");
		assertEquals(Arrays.asList("OnChargeNotify(0, o1)"), engine());
	}

	@Test
	public void djReportsOnlyASignedInUser() {
		WSdkPlatform sdk = start(WSdkPlatform.ePlatform_DJ);
		sdk.WSdkLogin();
		assertEquals(Collections.emptyList(), engine());
		assertFalse(sdk.WSdkIsLogin());
		assertEquals("", sdk.WSdkGetSession());

		DPayManager.testUserId = 12345;
		DPayManager.testUserName = "bob";
		sdk.WSdkLogin();
		List<String> lines = engine();
		assertSignedIn(sdk, "12345", "bob");
		assertEquals(Arrays.asList("OnLoginNotify(0, 12345, bob, " + sdk.WSdkGetSession() + ", 0 bytes)"), lines);
	}

	@Test
	public void djRechargesTenTimesTheAmount() {
		WSdkPlatform sdk = start(WSdkPlatform.ePlatform_DJ);
		sdk.WSdkRecharge("6", "gems");
		assertEquals(Arrays.asList("OnChargeNotify(1, )"), engine());
		assertTrue(logged("dpay", "recharge 60, order "));

		DPayManager.testPaid = true;
		sdk.WSdkRecharge("6", "gems");
		assertEquals(Arrays.asList("OnChargeNotify(0, )"), engine());
	}

	@Test
	public void duokuLoginFailsUntilAUserSignsInThenLogsOut() {
		WSdkPlatform sdk = start(WSdkPlatform.ePlatform_Duoku);
		sdk.WSdkLogin();
		assertEquals(Arrays.asList("OnLoginNotify(1, , , , 0 bytes)"), engine());
		assertSignedOut(sdk);

		DkPlatform.testUser = new DkBaseUserInfo("9", "cat", "s9");
		sdk.WSdkLogin();
		assertEquals(Arrays.asList("OnLoginNotify(0, 9, cat, s9, 0 bytes)"), engine());
		assertSignedIn(sdk, "9", "cat");
		assertEquals("s9", sdk.WSdkGetSession());

		sdk.WSdkLogout();
		assertEquals(Arrays.asList("OnLogoutNotify()"), engine());
		assertSignedOut(sdk);
	}

	@Test
	public void duokuChargeCentreExitReportsItsOrderEvenUnpaid() {
		WSdkPlatform sdk = start(WSdkPlatform.ePlatform_Duoku);
		sdk.WSdkRecharge("6", "gems");
		List<String> lines = engine();
		assertEquals(1, lines.size());
		assertTrue(lines.get(0), lines.get(0).matches("OnChargeNotify\\(0, [0-9a-f]{32}\\)"));
		assertTrue(logged("duoku", "pay 6 at 10 "));
	}

	@Test
	public void gfanLoginFailsUntilAUserSignsInAndLogoutForgetsIt() {
		WSdkPlatform sdk = start(WSdkPlatform.ePlatform_GFAN);
		sdk.WSdkLogin();
		assertEquals(Arrays.asList("OnLoginNotify(1, , , , 0 bytes)"), engine());
		assertSignedOut(sdk);

		GfanUCenter.testUser = new User(42, "dan", "t42");
		sdk.WSdkLogin();
		assertEquals(Arrays.asList("OnLoginNotify(0, 42, dan, t42, 0 bytes)"), engine());
		assertSignedIn(sdk, "42", "dan");
		assertEquals("t42", sdk.WSdkGetSession());

		sdk.WSdkLogout();
		assertEquals(Collections.emptyList(), engine());
		assertSignedOut(sdk);
	}

	@Test
	public void gfanPaysTenTimesTheAmount() {
		WSdkPlatform sdk = start(WSdkPlatform.ePlatform_GFAN);
		sdk.WSdkRecharge("6", "gems");
		assertEquals(Arrays.asList("OnChargeNotify(1, )"), engine());
		assertTrue(logged("gfan", "pay 60 "));

		GfanPay.testPaid = true;
		sdk.WSdkRecharge("6", "gems");
		assertEquals(Arrays.asList("OnChargeNotify(0, )"), engine());
	}

	@Test
	public void lenovoLoginFailsUntilATokenComesThenLogoutForgetsIt() {
		WSdkPlatform sdk = start(WSdkPlatform.ePlatform_Lenovo);
		sdk.WSdkLogin();
		assertEquals(Arrays.asList("OnLoginNotify(1, , , , 0 bytes)"), engine());
		assertSignedOut(sdk);

		LenovoGameSdk.testToken = "tok";
		sdk.WSdkLogin();
		assertEquals(Arrays.asList("OnLoginNotify(0, secret, Welcome, tok, 0 bytes)"), engine());
		assertSignedIn(sdk, "secret", "Welcome");
		assertEquals("tok", sdk.WSdkGetSession());

		sdk.WSdkLogout();
		assertEquals(Collections.emptyList(), engine());
		assertSignedOut(sdk);
	}

	@Test
	public void lenovoPaysAHundredTimesTheAmountAndChecksTheSign() {
		WSdkPlatform sdk = start(WSdkPlatform.ePlatform_Lenovo);
		sdk.WSdkRecharge("6", "gems");
		assertEquals(Arrays.asList("OnChargeNotify(1, )"), engine());
		assertTrue(logged("lenovo", "&price=600&cpprivateinfo=gems&sign="));

		SDKApi.testPaid = true;
		sdk.WSdkRecharge("6", "gems");
		assertEquals(Arrays.asList("OnChargeNotify(0, )"), engine());
	}
}
