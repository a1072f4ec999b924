/*
 * Tests how AnI2dActivity connects the Android side to the native engine: the frame loop and when
 * it waits, touch and accelerometer input, screenshots, editor actions, downloads, the in-game web
 * view, asset copying and letterbox geometry. ready() brings a started game to a drawable state by
 * firing the surface callbacks and creating the GL context. What reaches the engine is read back
 * as "name(args)" lines from Game.engine(). The activity's static fields are shared state that
 * some tests set directly.
 */
package com.selrarix.tribe.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import com.selrarix.tribe.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class EngineBridgeTest {

	/** The game started, its surface created and sized, and the engine's GL context made. */
	private static MainActivity ready() {
		MainActivity activity = Game.start();
		SurfaceHolder holder = AnI2dActivity.mSurface.getHolder();
		// Each callback registered on the fake holder is invoked by hand, first created and then
		// changed to 1080x720. This gives the activity the sized surface that needToWait requires.
		for (SurfaceHolder.Callback cb : shadowOf(AnI2dActivity.mSurface).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(holder);
			cb.surfaceChanged(holder, 0, 1080, 720);
		}
		// The false passed here comes back as nativeSetShaderSupport(false), which the first test
		// checks.
		AnI2dActivity.createGLContext(32, false);
		return activity;
	}


	@Test
	public void frameLoopWaitsWhilePausedAndSwitchesFromTheSplash() throws Exception {
		MainActivity activity = ready();
		Game.awaitEngine("nativeInit()");
		assertTrue(Game.engine().contains("onNativeResize(1080, 720, 1.0, 1.0)"));
		assertTrue(Game.engine().contains("nativeSetShaderSupport(false)"));
		// Once the game is resumed with a sized surface, startLoop and endLoop both return 1.
		assertEquals(1, AnI2dActivity.startLoop());
		AnI2dActivity.flipBuffers();
		assertEquals(1, AnI2dActivity.endLoop());

		activity.onPause();
		// startLoop runs on its own thread because it is expected to block while paused; the 300
		// ms join must time out with the thread still alive.
		Thread loop = new Thread(new Runnable() {
			public void run() {
				AnI2dActivity.startLoop();
			}
		});
		loop.start();
		loop.join(300);
		assertTrue("startLoop waits while paused", loop.isAlive());
		// Resuming must release the blocked loop within 2 seconds. The engine log must show pause,
		// focus 0, resume and focus 1 in that exact order.
		activity.onResume();
		loop.join(2000);
		assertFalse(loop.isAlive());
		String calls = Game.engine().toString();
		assertTrue(calls, calls.contains("nativePause(), nativeSendFocusEvent(0), nativeResume(), nativeSendFocusEvent(1)"));

		RelativeLayout layout = AnI2dActivity.m_UIKit.getLayoutView();
		View splash = AnI2dActivity.m_UIKit.m_Splash;
		// Once the posted switch has run, the splash must be gone from the layout and the kit's
		// reference cleared.
		AnI2dActivity.swtichContentView();
		ShadowLooper.idleMainLooper();
		assertEquals(-1, layout.indexOfChild(splash));
		assertNull(AnI2dActivity.m_UIKit.m_Splash);
	}

	@Test
	public void needToWaitUntilResumedWithASizedSurface() {
		// Starting from a state where drawing can go ahead, each step flips one field. A pause, a
		// missing surface, or a zero width or height each makes needToWait return true.
		AnI2dActivity.mPause = false;
		AnI2dActivity.mHasSurface = true;
		AnI2dActivity.mWidth = 1;
		AnI2dActivity.mHeight = 1;
		assertFalse(AnI2dActivity.needToWait());
		AnI2dActivity.mHeight = 0;
		assertTrue(AnI2dActivity.needToWait());
		AnI2dActivity.mHeight = 1;
		AnI2dActivity.mWidth = 0;
		assertTrue(AnI2dActivity.needToWait());
		AnI2dActivity.mWidth = 1;
		AnI2dActivity.mHasSurface = false;
		assertTrue(AnI2dActivity.needToWait());
		AnI2dActivity.mHasSurface = true;
		AnI2dActivity.mPause = true;
		assertTrue(AnI2dActivity.needToWait());
	}

	@Test
	public void touchesReachTheEngineOnTheNextFrame() {
		ready();
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120f, 80f, 0);
		// Dispatching the touch only queues it. The engine sees it during the next startLoop, not
		// at dispatch time.
		AnI2dActivity.mSurface.dispatchTouchEvent(down);
		assertFalse(Game.engine().toString().contains("onNativeTouch"));
		AnI2dActivity.startLoop();
		assertTrue(Game.engine().toString(), Game.engine().contains("onNativeTouch(0, 0, 120.0, 80.0, 1.0)"));
	}

	@Test
	public void accelerometerTurnsOnAndOff() {
		MainActivity activity = Game.start();
		SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadow = shadowOf(manager);
		Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadow.addSensor(accel);
		// initAccel must register the surface as the sensor listener, and readings must pass to
		// the engine unchanged.
		AnI2dActivity.initAccel();
		assertTrue(shadow.hasListener(AnI2dActivity.mSurface));
		shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[] { 1f, 2f, 9.5f }).build());
		assertTrue(Game.engine().contains("onNativeAccel(1.0, 2.0, 9.5)"));
		AnI2dActivity.closeAccel();
		assertFalse(shadow.hasListener(AnI2dActivity.mSurface));
	}

	/**
	 * Reads the first two bytes, enough to tell the PNG signature (0x89) from the JPEG one (0xFF
	 * 0xD8).
	 */
	private static byte[] head(File file) throws IOException {
		byte[] head = new byte[2];
		FileInputStream in = new FileInputStream(file);
		in.read(head);
		in.close();
		return head;
	}

	@Test
	public void screenImageIsWrittenAtTheNextFlip() throws Exception {
		MainActivity activity = ready();
		File png = new File(activity.getCacheDir(), "shot.png");
		File jpg = new File(activity.getCacheDir(), "shot.jpg");
		// This call only records the request, so no file exists yet. The next flipBuffers writes
		// it at the requested 48x32 and sets saveImageState back to 0.
		AnI2dActivity.saveScreenImage(png.getPath(), true, 48, 32);
		assertFalse(png.exists());
		AnI2dActivity.flipBuffers();
		assertEquals(0, AnI2dActivity.saveImageState);
		BitmapFactory.Options size = new BitmapFactory.Options();
		// inJustDecodeBounds reads the stored width and height without decoding pixels.
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(png.getPath(), size);
		assertEquals(48 + "x" + 32, size.outWidth + "x" + size.outHeight);
		assertEquals((byte) 0x89, head(png)[0]);

		// false as the second argument gives a JPEG, where true above gave a PNG.
		AnI2dActivity.saveScreenImage(jpg.getPath(), false, 20, 10);
		AnI2dActivity.flipBuffers();
		assertEquals((byte) 0xFF, head(jpg)[0]);
		assertEquals((byte) 0xD8, head(jpg)[1]);
	}

	@Test
	public void editorDoneReachesTheEngineThroughTheTaskThread() throws Exception {
		Game.start();
		// The done action reaches the engine from the task thread, so the test polls for it
		// instead of checking at once.
		AnI2dActivity.m_UIKit.m_EditText[3].onEditorAction(EditorInfo.IME_ACTION_DONE);
		Game.awaitEngine("nativeOnKeyboardDone(3)");
	}

	@Test
	public void downloadLinkIsViewed() throws Exception {
		MainActivity activity = Game.start();
		// The download listener is expected to start a VIEW intent for the file's URL. That can
		// happen off the test thread, so the test polls up to 200 times at 10 ms.
		shadowOf(AnI2dActivity.m_UIKit.m_WebView).getDownloadListener()
				.onDownloadStart("http://localhost/tribe.apk", "agent", "", "application/octet-stream", 10);
		Intent view = null;
		for (int i = 0; i < 200 && view == null; i++) {
			Thread.sleep(10);
			view = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://localhost/tribe.apk"), view.getData());
	}

	@Test
	public void inGameWebViewOpensWithItsTitleAndClosesWithItsButton() {
		Game.start();
		AnI2dUIKit kit = AnI2dActivity.m_UIKit;
		// true opens the page inside the game. The view, its title and its close button become
		// visible, and one click on the button hides all three.
		kit.openURL("Tribe news", "http://localhost/news", true);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, kit.m_WebView.getVisibility());
		assertEquals(View.VISIBLE, kit.m_WebButton.getVisibility());
		assertEquals(View.VISIBLE, kit.m_WebTitle.getVisibility());
		assertEquals("Tribe news", kit.m_WebTitle.getText().toString());
		assertEquals("http://localhost/news", kit.m_WebView.getUrl());
		kit.m_WebButton.performClick();
		assertEquals(View.INVISIBLE, kit.m_WebView.getVisibility());
		assertEquals(View.INVISIBLE, kit.m_WebTitle.getVisibility());
		assertEquals(View.INVISIBLE, kit.m_WebButton.getVisibility());
	}

	@Test
	public void assetCopyMarksItselfDone() {
		// Each test has new storage, where the copy is not yet done.
		Game.start();
		// Start-up is expected to create the EndFile marker in cachesPath, after which
		// checkCopiedFiles returns false.
		assertTrue(new File(AnI2dActivity.cachesPath, AnI2dActivity.EndFile).exists());
		assertFalse(AnI2dActivity.checkCopiedFiles());
	}

	@Test
	public void letterboxGeometryFollowsTheScreensShape() {
		MainActivity activity = Game.start();
		// A separate kit is built here so that its layout can be checked for a chosen screen size
		// without touching the activity's own kit.
		AnI2dUIKit kit = new AnI2dUIKit();
		// 1024x768 is taller than 3:2: the game is 1024x682 with 43-pixel bars above and below.
		kit.init(activity, new I2dSurface(activity), 1024, 768, 0, com.selrarix.tribe.R.string.back);
		ViewGroup layout = kit.getLayoutView();
		RelativeLayout.LayoutParams surface = (RelativeLayout.LayoutParams) layout.getChildAt(0).getLayoutParams();
		// Traced: 1024/768 is about 1.33, below 3:2. The height becomes 1024 * 2 / 3 = 682.67,
		// kept as 682, and (768 - 682) / 2 = 43 for each bar.
		assertEquals("1024x682 top 43", surface.width + "x" + surface.height + " top " + surface.topMargin);
		// Children 2 and 3 are the bars above and below, each 43 pixels high.
		assertEquals(43, layout.getChildAt(2).getLayoutParams().height);
		assertEquals(43, layout.getChildAt(3).getLayoutParams().height);
		// The horizontal scale is the screen width over 960.
		assertEquals(1024 / 960f, AnI2dUIKit.mScaleX, 0.0001f);

		// Unfixed, the surface fills the screen and each axis scales on its own.
		kit = new AnI2dUIKit();
		// mScaleX and mScaleY are static, so this second init overwrites the values from the first
		// one. Traced: 1200/960 = 1.25 and 960/640 = 1.5.
		kit.FIX_SURFACE_SIZE = false;
		kit.init(activity, new I2dSurface(activity), 1200, 960, 0, com.selrarix.tribe.R.string.back);
		surface = (RelativeLayout.LayoutParams) kit.getLayoutView().getChildAt(0).getLayoutParams();
		assertEquals("1200x960", surface.width + "x" + surface.height);
		assertEquals(1.25f, AnI2dUIKit.mScaleX, 0.0001f);
		assertEquals(1.5f, AnI2dUIKit.mScaleY, 0.0001f);
	}
}
