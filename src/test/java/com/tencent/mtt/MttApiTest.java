/*
 * Tests where openURL sends a page. If a package named MTT is installed, the page goes to it as a
 * VIEW intent. Otherwise BrowserWindowSp opens the page, shows its title, and offers a more-menu
 * whose items act on the page. The helpers chain together: install registers a package on the
 * shadow PackageManager, openURL returns the activity the kit started, window builds
 * BrowserWindowSp from that intent, and more, labels and click drive the menu dialog.
 * PackageCheckUtils lookups and signature hashing are tested at the end.
 */
package com.tencent.mtt;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrarix.tribe.MainActivity;
import com.selrarix.tribe.R;
import com.selrarix.tribe.lib.AnI2dUIKit;
import com.selrarix.tribe.lib.Game;
import com.tencent.mtt.common.utils.PackageCheckUtils;
import com.tencent.mtt.spcialcall.BrowserWindowSp;
import com.tencent.mtt.spcialcall.IWebViewClientSp;
import com.tencent.mtt.spcialcall.MoreDialogPopMenu;
import com.tencent.mtt.spcialcall.sdk.ExtendItem;
import com.tencent.mtt.spcialcall.sdk.MttApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Pages the game opens: in QQ Browser when installed, else in the SDK's window and its more-menu. */
@RunWith(RobolectricTestRunner.class)
public class MttApiTest {

	private static final String MTT = "com.tencent.mtt";

	private MainActivity game;

	@Before
	public void start() {
		game = Game.start();
	}

	private void install(PackageInfo pi) {
		// The name is forced to MTT, so whatever PackageInfo the test builds counts as the browser
		// once installed.
		pi.packageName = MTT;
		shadowOf(game.getPackageManager()).installPackage(pi);
	}

	/** Opens url as the engine does and gives the activity it started. */
	private Intent openURL(String url) {
		// false keeps the page out of the in-game web view, unlike the true used in
		// EngineBridgeTest.
		AnI2dUIKit.getInstance().openURL("Tribe news", url, false);
		ShadowLooper.idleMainLooper();
		return shadowOf(game).getNextStartedActivity();
	}

	private static BrowserWindowSp window(Intent started) {
		assertEquals(BrowserWindowSp.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(BrowserWindowSp.class, started).setup().get();
	}

	private static MoreDialogPopMenu more(BrowserWindowSp w) {
		w.findViewById(R.id.thrdcall_more_btn).performClick();
		// The more button is expected to show a MoreDialogPopMenu, taken here as the latest
		// dialog.
		MoreDialogPopMenu menu = (MoreDialogPopMenu) ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		return menu;
	}

	private static ListView list(MoreDialogPopMenu menu) {
		return (ListView) menu.findViewById(R.id.list);
	}

	private static List<String> labels(MoreDialogPopMenu menu) {
		List<String> out = new ArrayList<String>();
		ListAdapter a = list(menu).getAdapter();
		for (int i = 0; i < a.getCount(); i++)
			out.add(((ExtendItem) a.getItem(i)).getLabel().toString());
		return out;
	}

	private static void click(MoreDialogPopMenu menu, int item) {
		// getView builds the row afresh, and clicking it must both run the item and dismiss the
		// menu.
		list(menu).getAdapter().getView(item, null, list(menu)).performClick();
		assertFalse(menu.isShowing());
	}

	@Test
	public void withQQBrowserThePageGoesToIt() {
		install(new PackageInfo());
		Intent started = openURL("http://example.com/tribe");
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(MTT, started.getPackage());
		assertEquals("http://example.com/tribe", started.getDataString());
	}

	@Test
	public void withoutItTheWindowShowsThePageAndItsMoreMenuBelowTheBar() {
		BrowserWindowSp w = window(openURL("http://example.com/news"));
		WebView web = (WebView) w.findViewById(R.id.thrdcall_webview);
		assertEquals("http://example.com/news", web.getUrl());
		// The window's title is expected to follow the title reported through the chrome client.
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, "News");
		assertEquals("News", ((TextView) w.findViewById(R.id.thrdcall_title)).getText().toString());

		MoreDialogPopMenu menu = more(w);
		// With no extra items passed, only the two built-in entries appear.
		assertEquals(asList("Refresh", "Open in browser"), labels(menu));
		TextView item = (TextView) list(menu).getAdapter().getView(0, null, list(menu));
		assertEquals(w.getResources().getColor(R.color.thrdcall_more_text_color), item.getCurrentTextColor());
		// The menu window's y offset equals the title bar height, placing it just below the bar.
		assertEquals(w.getResources().getDimensionPixelSize(R.dimen.thrdcall_titlebar_height),
				menu.getWindow().getAttributes().y);
	}

	@Test
	public void menuItemsRunOnThePageAndCloseTheMenu() {
		final List<String> shared = new ArrayList<String>();
		ArrayList<ExtendItem> items = new ArrayList<ExtendItem>();
		// The custom item receives the page through IWebViewClientSp and records its URL, which
		// shows the item was run against that page.
		items.add(new ExtendItem("Share") {
			public void onClick(IWebViewClientSp page) {
				shared.add(page.getUrl());
			}
		});
		MttApi.loadUrlInLiteMbWnd(game, "http://example.com/score", items);
		BrowserWindowSp w = window(shadowOf(game).getNextStartedActivity());
		// Items passed to loadUrlInLiteMbWnd are expected to come before the built-in ones.
		assertEquals(asList("Share", "Refresh", "Open in browser"), labels(more(w)));

		// Each click dismisses the menu, so it is reopened before every click. Index 1 must reload
		// the page once, and index 2 must start a VIEW intent with no package set.
		click(more(w), 0);
		assertEquals(asList("http://example.com/score"), shared);
		click(more(w), 1);
		assertEquals(1, shadowOf((WebView) w.findViewById(R.id.thrdcall_webview)).getReloadInvocations());
		click(more(w), 2);
		Intent browser = shadowOf(w).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://example.com/score", browser.getDataString());
		assertNull(browser.getPackage());
	}

	@Test
	public void packageCheckFindsInstalledPackagesAndHashesTheFirstSignature() {
		PackageInfo pi = new PackageInfo();
		// Two signatures are installed, and the digest is compared as a 32-character lowercase hex
		// string.
		pi.signatures = new Signature[] { new Signature(new byte[] { 1, 2, 3 }), new Signature(new byte[] { 4 }) };
		install(pi);
		PackageInfo found = PackageCheckUtils.getInstalledPKGInfo(MTT, game, PackageManager.GET_SIGNATURES);
		assertEquals(MTT, found.packageName);
		assertEquals("5289df737df57326fcdd22597afb1fac", PackageCheckUtils.getHainaSignMd5(found));
		// A package with no signatures gives an empty string instead of failing.
		assertEquals("", PackageCheckUtils.getHainaSignMd5(new PackageInfo()));

		// A missing package, and an empty name, both give null instead of an exception.
		assertNull(PackageCheckUtils.getInstalledPKGInfo("com.example.missing", game));
		assertNull(PackageCheckUtils.getInstalledPKGInfo("", game));
	}
}
