/*
 * Tests AnI2dUIKit through the kit held in AnI2dActivity.m_UIKit after a normal game start. The
 * kit posts its editor changes to the main thread, so each test drains the looper before it reads
 * views, and it uses Game.awaitEngine for engine calls that arrive from another thread. Editors
 * are opened, shown, hidden, filled and focused by id, and the tests check their layout, input
 * type, length filter, gravity and focus. A typed colour-code filter and the map and MAC-address
 * helpers are covered as well.
 */
package com.selrarix.tribe.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.selrarix.tribe.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class AnI2dUIKitTest {


	@Test
	public void editorsOpenShowHoldTextAndTakeTheKeyboard() throws Exception {
		Game.start();
		AnI2dUIKit ui = AnI2dActivity.m_UIKit;
		// 1280x720 letterboxed to 1080x720: scale 1.125, 100 pixels on the left.
		ui.openEdittext("", 3, AnI2dUIKit.EDITOR_TYPE_PASSWORD, 100, 200, 400, 40, 1, 0, -1, 0, 0x02 | 0x08, 12);
		// Editor 4 passes 0 where editor 3 passed 1 and is expected to open invisible. Its 5
		// becomes the length limit, and its flags 0x20|0x10 give centred text.
		ui.openEdittext("", 4, AnI2dUIKit.EDITOR_TYPE_NUMBER, 0, 0, 80, 20, 0, 0, 5, 0, 0x20 | 0x10, 12);
		// Editor 5 is expected to be multi-line and top-aligned, even though the same 0x08 flag
		// gave editor 3 bottom alignment.
		ui.openEdittext("", 5, AnI2dUIKit.EDITOR_TYPE_NORMAL, 0, 0, 80, 20, 1, 1, 9, 0, 0x08, 12);
		ShadowLooper.idleMainLooper();
		// Editors are indexed by the id given to openEdittext, not by the order they were opened.
		EditText e3 = ui.m_EditText[3], e4 = ui.m_EditText[4];
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) e3.getLayoutParams();
		// Traced: x 100 * 1.125 = 112.5 plus the 100-pixel bar gives 212; y 200 * 1.125 = 225;
		// width 400 * 1.125 = 450; height 40 * 1.125 = 45.
		assertArrayEquals(new int[] {212, 225, 450, 45}, new int[] {p.leftMargin, p.topMargin, p.width, p.height});
		assertEquals(View.VISIBLE, e3.getVisibility());
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, e3.getInputType());
		// A maximum length of -1 is expected to become a 200-character LengthFilter in the first
		// filter slot.
		assertEquals(200, ((InputFilter.LengthFilter) e3.getFilters()[0]).getMax());
		assertEquals(Gravity.LEFT | Gravity.BOTTOM, e3.getGravity());
		assertEquals(View.INVISIBLE, e4.getVisibility());
		assertEquals(InputType.TYPE_CLASS_NUMBER, e4.getInputType());
		assertEquals(5, ((InputFilter.LengthFilter) e4.getFilters()[0]).getMax());
		assertEquals(Gravity.CENTER, e4.getGravity());
		assertEquals(Gravity.TOP, ui.m_EditText[5].getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		assertEquals(InputType.TYPE_TEXT_FLAG_MULTI_LINE, ui.m_EditText[5].getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE);

		ui.showEdittext(4);
		ui.hideEdittext(3);
		ui.setEdittextValue(4, "123");
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, e4.getVisibility());
		assertEquals(View.INVISIBLE, e3.getVisibility());
		assertEquals("123", ui.getEdittextValue(4));
		// EDITOR_NUMBER and -1 both lie outside the valid ids, and a kit that was never
		// initialised also returns null instead of failing.
		assertNull(ui.getEdittextValue(AnI2dUIKit.EDITOR_NUMBER));
		assertNull(ui.getEdittextValue(-1));
		assertNull(new AnI2dUIKit().getEdittextValue(4));
		assertFalse(ui.m_MD5pwd);
		// The test expects this particular value, set on password editor 3, to switch m_MD5pwd on.
		ui.setEdittextValue(3, "**mD5**kEy**");
		ShadowLooper.idleMainLooper();
		assertTrue(ui.m_MD5pwd);

		// No editor has focus yet, so this press must not reach the engine; the count at the end
		// allows exactly one nativeOnKeyPressed.
		ui.OnKeyboardPressed();
		ui.showKeyboard(4);
		ShadowLooper.idleMainLooper();
		assertTrue(e4.isFocused());
		Game.awaitEngine("nativeOnFocusEditor(4, true)");
		ui.OnKeyboardPressed();
		ui.resignKeyboard();
		ShadowLooper.idleMainLooper();
		// Resigning is expected to hand focus back to the game surface and to tell the engine that
		// editor 4 lost focus.
		assertTrue(AnI2dActivity.mSurface.isFocused());
		Game.awaitEngine("nativeOnFocusEditor(4, false)");
		ui.OnKeyboardPressed();
		assertEquals(1, Game.engine().stream().filter(l -> l.startsWith("nativeOnKeyPressed")).count());
		assertTrue(Game.engine().contains("nativeOnKeyPressed(4)"));
	}

	@Test
	public void typedColourCodeIsCutWithAllAfterIt() throws Exception {
		Game.start();
		AnI2dUIKit ui = AnI2dActivity.m_UIKit;
		EditText e = ui.m_EditText[2];
		// Before the editor is opened, no filter is attached, so the colour code stays in the
		// text.
		e.setText("free#ffffff");
		assertEquals("free#ffffff", e.getText().toString());
		ui.openEdittext("", 2, AnI2dUIKit.EDITOR_TYPE_NORMAL, 0, 0, 200, 30, 1, 0, -1, 0, 0, 12);
		ui.showKeyboard(2);
		ShadowLooper.idleMainLooper();
		Game.awaitEngine("nativeOnFocusEditor(2, true)");
		// Each pair is typed text and expected result. A '#' followed by six characters, each a
		// hex digit or x/X, is cut along with everything after it. Five such characters, or a
		// seventh letter such as g, leave the text as typed.
		String[][] cases = {
			{"red#ff00AAtail", "red"}, {"#xxxxxx", ""}, {"hi#XXXXXX", "hi"}, {"a#zz#abcdef", "a#zz"},
			{"a#12345g", "a#12345g"}, {"x#12345", "x#12345"}, {"#", "#"}};
		for (String[] c : cases) {
			e.setText(c[0]);
			assertEquals(c[0], c[1], e.getText().toString());
			// When text was cut, the cursor is expected at the end of what remains.
			if (!c[0].equals(c[1]))
				assertEquals(c[1].length(), e.getSelectionStart());
		}
	}

	@Test
	public void openMapWithoutMapsLibraryToastsAndMacAddressComesFromWifi() {
		MainActivity a = Game.start();
		AnI2dActivity.m_UIKit.openMap(31.2, 121.5, "here");
		ShadowLooper.idleMainLooper();
		// With no maps library present, openMap is expected to show a toast whose text begins with
		// the prefix checked here.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Google"));

		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("02:1a:2b:3c:4d:5e");
		shadowOf((WifiManager) a.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		// The MAC address is expected to come from the WifiManager connection info set on the
		// shadow just above.
		assertEquals("02:1a:2b:3c:4d:5e", AnI2dActivity.m_UIKit.getMacAddress());
	}
}
