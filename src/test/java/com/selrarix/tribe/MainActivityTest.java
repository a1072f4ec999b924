/*
 * Starts the game under Robolectric on a 1280x720 screen and checks the root layout's 22 children
 * in order. They are the surface, an overlay with a background over the same area, the two side
 * bars, 15 hidden editors, a hidden WebView, a hidden TextView and a hidden "Back" button. It also
 * checks that start-up passed the assets to the engine.
 */
package com.selrarix.tribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrarix.tribe.lib.AnI2dActivity;
import com.selrarix.tribe.lib.Game;
import com.selrarix.tribe.lib.I2dSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Position and size are compared as one string, so a failure shows all four numbers at once.
	 */
	private static void assertView(View v, Class<?> type, int left, int top, int width, int height) {
		assertTrue(type.isInstance(v));
		assertEquals(left + "," + top + " " + width + "x" + height,
				v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight());
	}

	@Test
	public void startShowsTheLetterboxedSurfaceSplashAndHiddenViews() {
		MainActivity activity = Game.start();
		RelativeLayout content = AnI2dActivity.m_UIKit.getLayoutView();
		assertEquals(content, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		// 1280x720 scales the 960x640 game by 1.125 to 1080x720, with 100-pixel bars left and right.
		assertView(content.getChildAt(0), I2dSurface.class, 100, 0, 1080, 720);
		// The overlay covers the surface exactly.
		assertView(content.getChildAt(1), RelativeLayout.class, 100, 0, 1080, 720);
		assertTrue(content.getChildAt(1).getBackground() != null);
		// Each bar is (1280 - 1080) / 2 = 100 wide; the right one starts at 100 + 1080 = 1180.
		assertView(content.getChildAt(2), RelativeLayout.class, 0, 0, 100, 720);
		assertView(content.getChildAt(3), RelativeLayout.class, 1180, 0, 100, 720);
		// Children 4 to 18 are the 15 editors.
		for (int i = 4; i < 19; i++) {
			assertTrue(content.getChildAt(i) instanceof EditText);
			assertEquals(View.INVISIBLE, content.getChildAt(i).getVisibility());
		}
		assertTrue(content.getChildAt(19) instanceof WebView);
		assertTrue(content.getChildAt(20) instanceof TextView);
		assertEquals("Back", ((Button) content.getChildAt(21)).getText().toString());
		for (int i = 19; i < 22; i++) {
			assertEquals(View.INVISIBLE, content.getChildAt(i).getVisibility());
		}
		// The count check makes sure no child comes after the Back button.
		assertEquals(22, content.getChildCount());
		// Game.engine() records each engine call as a string.
		assertTrue(Game.engine().contains("nativeSetAssetManager(assets)"));
	}
}
