/*
 * Drives five store adapters through the WSdkPlatform returned by Game.platform. Static test
 * fields on the SDK classes decide whether a sign-in or payment succeeds. Each test makes a public
 * WSdk call, then checks the engine callbacks that Game.calls() hands back, the uid, nickname and
 * session getters, and, for a recharge, the amount the SDK logged. Each Game.calls() is expected
 * to hold only the callbacks since the previous read, so a one-line list means exactly one notify
 * per call. The SDK answers are static, so unpaidAgain restores them after every test.
 */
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The Anzhi, DJ, Duoku, GFan and Lenovo adapters, driven through WSdkPlatform as the engine drives them. */
@RunWith(RobolectricTestRunner.class)
public class WSdkPlatformStoresTest {

	/**
	 * These SDK fields are static and outlive a test, so each goes back to its default: null means
	 * no user or token, and false means unpaid. Without this, a sign-in set by one test would
	 * reach the next.
	 */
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



	/**
	 * True when any message logged under the tag contains the text, and false when the tag has
	 * nothing logged. It checks the amount an adapter handed the SDK, which no callback reports.
	 */
	private static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.contains(text))
				return true;
		return false;
	}

	/**
	 * Signed out means empty strings, not null, from all three getters.
	 */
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
		// With no user, the Anzhi SDK answers code 400 with code_desc "no account". The notify
		// carries failure code 1 and that description in the slot that holds the session on
		// success.
		WSdkPlatform sdk = Game.platform(WSdkPlatform.ePlatform_AZ);
		sdk.WSdkLogin();
		assertEquals(Arrays.asList("OnLoginNotify(1, , , no account, 0 bytes)"), Game.calls());
		assertSignedOut(sdk);

		AnzhiUserCenter.testUser = new UserInfo("7", "ann");
		sdk.WSdkLogin();
		List<String> lines = Game.calls();
		assertSignedIn(sdk, "7", "ann");
		// The session is a random UUID made at each Anzhi login, so the expected notify is built
		// from the getter rather than from a fixed value.
		assertFalse(sdk.WSdkGetSession().isEmpty());
		assertEquals(Arrays.asList("OnLoginNotify(0, 7, ann, " + sdk.WSdkGetSession() + ", 0 bytes)"), lines);

		sdk.WSdkLogout();
		assertEquals(Arrays.asList("OnLogoutNotify()"), Game.calls());
		assertSignedOut(sdk);
	}

	@Test
	public void anzhiPaysTheAmountAndReportsTheOrderOnlyWhenPaid() {
		WSdkPlatform sdk = Game.platform(WSdkPlatform.ePlatform_AZ);
		sdk.WSdkRecharge("6", "o1");
		assertEquals(Arrays.asList("OnChargeNotify(1, )"), Game.calls());
		// The amount goes to the Anzhi SDK as given, so "6" is logged as pay 6.
		assertTrue(logged("anzhi", "pay 6 "));

		AnzhiUserCenter.testPaid = true;
		sdk.WSdkRecharge("6", "o1");
		// Only a paid answer carries the order id. An unpaid one sends an empty order_id, which
		// gives OnChargeNotify(1, ).
		assertEquals(Arrays.asList("OnChargeNotify(0, o1)"), Game.calls());
	}

	@Test
	public void djReportsOnlyASignedInUser() {
		WSdkPlatform sdk = Game.platform(WSdkPlatform.ePlatform_DJ);
		sdk.WSdkLogin();
		// With no user, the DPay SDK calls its exit listener instead of the login listener, and
		// the adapter sends no callback at all.
		assertEquals(Collections.emptyList(), Game.calls());
		assertFalse(sdk.WSdkIsLogin());
		assertEquals("", sdk.WSdkGetSession());

		// The user id is a long in the SDK and comes back as the string "12345".
		DPayManager.testUserId = 12345;
		DPayManager.testUserName = "bob";
		sdk.WSdkLogin();
		List<String> lines = Game.calls();
		assertSignedIn(sdk, "12345", "bob");
		assertEquals(Arrays.asList("OnLoginNotify(0, 12345, bob, " + sdk.WSdkGetSession() + ", 0 bytes)"), lines);
	}

	@Test
	public void djRechargesTenTimesTheAmount() {
		WSdkPlatform sdk = Game.platform(WSdkPlatform.ePlatform_DJ);
		sdk.WSdkRecharge("6", "gems");
		assertEquals(Arrays.asList("OnChargeNotify(1, )"), Game.calls());
		// "6" reaches the DPay recharge as 60, ten times the amount.
		assertTrue(logged("dpay", "recharge 60, order "));

		DPayManager.testPaid = true;
		sdk.WSdkRecharge("6", "gems");
		// A paid recharge calls both onRechargeSubmitted and onRechargeFinished, yet exactly one
		// notify comes back, and its order is empty.
		assertEquals(Arrays.asList("OnChargeNotify(0, )"), Game.calls());
	}

	@Test
	public void duokuLoginFailsUntilAUserSignsInThenLogsOut() {
		WSdkPlatform sdk = Game.platform(WSdkPlatform.ePlatform_Duoku);
		sdk.WSdkLogin();
		// Unlike Anzhi, a failed Duoku login leaves the fourth slot empty.
		assertEquals(Arrays.asList("OnLoginNotify(1, , , , 0 bytes)"), Game.calls());
		assertSignedOut(sdk);

		DkPlatform.testUser = new DkBaseUserInfo("9", "cat", "s9");
		sdk.WSdkLogin();
		assertEquals(Arrays.asList("OnLoginNotify(0, 9, cat, s9, 0 bytes)"), Game.calls());
		assertSignedIn(sdk, "9", "cat");
		assertEquals("s9", sdk.WSdkGetSession());

		sdk.WSdkLogout();
		assertEquals(Arrays.asList("OnLogoutNotify()"), Game.calls());
		assertSignedOut(sdk);
	}

	@Test
	public void duokuChargeCentreExitReportsItsOrderEvenUnpaid() {
		WSdkPlatform sdk = Game.platform(WSdkPlatform.ePlatform_Duoku);
		sdk.WSdkRecharge("6", "gems");
		List<String> lines = Game.calls();
		assertEquals(1, lines.size());
		// Only the order's shape is checked: 32 lowercase hex characters. Code 0 comes back
		// although no test field marks the payment paid.
		assertTrue(lines.get(0), lines.get(0).matches("OnChargeNotify\\(0, [0-9a-f]{32}\\)"));
		assertTrue(logged("duoku", "pay 6 at 10 "));
	}

	@Test
	public void gfanLoginFailsUntilAUserSignsInAndLogoutForgetsIt() {
		WSdkPlatform sdk = Game.platform(WSdkPlatform.ePlatform_GFAN);
		sdk.WSdkLogin();
		assertEquals(Arrays.asList("OnLoginNotify(1, , , , 0 bytes)"), Game.calls());
		assertSignedOut(sdk);

		GfanUCenter.testUser = new User(42, "dan", "t42");
		sdk.WSdkLogin();
		assertEquals(Arrays.asList("OnLoginNotify(0, 42, dan, t42, 0 bytes)"), Game.calls());
		assertSignedIn(sdk, "42", "dan");
		assertEquals("t42", sdk.WSdkGetSession());

		sdk.WSdkLogout();
		// A GFan logout sends no OnLogoutNotify, yet the getters still read as signed out.
		assertEquals(Collections.emptyList(), Game.calls());
		assertSignedOut(sdk);
	}

	@Test
	public void gfanPaysTenTimesTheAmount() {
		WSdkPlatform sdk = Game.platform(WSdkPlatform.ePlatform_GFAN);
		sdk.WSdkRecharge("6", "gems");
		assertEquals(Arrays.asList("OnChargeNotify(1, )"), Game.calls());
		assertTrue(logged("gfan", "pay 60 "));

		GfanPay.testPaid = true;
		sdk.WSdkRecharge("6", "gems");
		assertEquals(Arrays.asList("OnChargeNotify(0, )"), Game.calls());
	}

	@Test
	public void lenovoLoginFailsUntilATokenComesThenLogoutForgetsIt() {
		WSdkPlatform sdk = Game.platform(WSdkPlatform.ePlatform_Lenovo);
		sdk.WSdkLogin();
		assertEquals(Arrays.asList("OnLoginNotify(1, , , , 0 bytes)"), Game.calls());
		assertSignedOut(sdk);

		LenovoGameSdk.testToken = "tok";
		sdk.WSdkLogin();
		// Only the session repeats the token set here; the uid 3003 and the nickname Welcome are
		// what this login is expected to report.
		assertEquals(Arrays.asList("OnLoginNotify(0, 3003, Welcome, tok, 0 bytes)"), Game.calls());
		assertSignedIn(sdk, "3003", "Welcome");
		assertEquals("tok", sdk.WSdkGetSession());

		sdk.WSdkLogout();
		assertEquals(Collections.emptyList(), Game.calls());
		assertSignedOut(sdk);
	}

	@Test
	public void lenovoPaysAHundredTimesTheAmountAndChecksTheSign() {
		WSdkPlatform sdk = Game.platform(WSdkPlatform.ePlatform_Lenovo);
		sdk.WSdkRecharge("6", "gems");
		assertEquals(Arrays.asList("OnChargeNotify(1, )"), Game.calls());
		// "6" becomes price=600, a hundred times the amount. The order text gems travels as
		// cpprivateinfo in the logged query, ahead of its sign field.
		assertTrue(logged("lenovo", "&price=600&cpprivateinfo=gems&sign="));

		SDKApi.testPaid = true;
		sdk.WSdkRecharge("6", "gems");
		assertEquals(Arrays.asList("OnChargeNotify(0, )"), Game.calls());
	}
}
