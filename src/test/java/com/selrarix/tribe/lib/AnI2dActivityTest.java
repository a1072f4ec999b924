/*
 * Drives AnI2dActivity's static entry points under Robolectric. The tests cover loading music and
 * sound from assets and files, pause, resume and destroy reaching the engine and the platform's
 * float button, the back key and GameQuit dialogs, and a second or recreated activity taking over.
 * Another test reads the qqgame_ values from the starting intent's extras. Platform and share
 * calls are checked through ShadowLog tags, engine calls through Game.engine(), and hall
 * broadcasts through the shadow application.
 */
package com.selrarix.tribe.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.selrarix.tribe.MainActivity;
import com.tencent.weysdk.WSdkPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnI2dActivityTest {

	/** The game as the engine sets it up on the UC platform, whose stand-in logs its float button and exit. */
	private static MainActivity startOnUc() {
		MainActivity a = Game.start();
		WSdkPlatform.getInstance().WSdkPlatformInit(WSdkPlatform.ePlatform_Uc, "1", "2", "3", 1, false);
		// The looper is idled so posted start-up work finishes; then logs and the engine record
		// are cleared, so each test sees only its own calls.
		ShadowLooper.idleMainLooper();
		ShadowLog.clear();
		Game.clearEngine();
		return a;
	}

	private static List<String> logs(String tag) {
		// Messages are returned in the order they were logged.
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	@Test
	public void musicAndSoundLoadFromAssetAndFileAndMissingOnesFail() throws Exception {
		MainActivity a = Game.start();
		String asset = "sounds/beep.wav";
		File file = new File(a.getCacheDir(), "beep.wav");
		Files.copy(a.getAssets().open(asset), file.toPath());
		// Each file descriptor maps to "fd@offset", so an asset-backed source becomes a comparable
		// key. Only the two sources registered with addMediaInfo can be prepared.
		DataSource.setFileDescriptorTransform((fd, offset) -> "fd@" + offset);
		AssetFileDescriptor afd = a.getAssets().openFd(asset);
		DataSource fromAsset = DataSource.toDataSource("fd@" + afd.getStartOffset());
		ShadowMediaPlayer.addMediaInfo(fromAsset, new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo());

		MediaPlayer m = new MediaPlayer();
		// The boolean picks an asset path (true) or a file path (false).
		assertTrue(AnI2dActivity.setMediaPlayerDataSource(m, asset, true));
		assertEquals(fromAsset, shadowOf(m).getDataSource());
		m = new MediaPlayer();
		assertTrue(AnI2dActivity.setMediaPlayerDataSource(m, file.getPath(), false));
		assertEquals(DataSource.toDataSource(file.getPath()), shadowOf(m).getDataSource());
		// A missing asset and a missing file both answer false.
		assertFalse(AnI2dActivity.setMediaPlayerDataSource(new MediaPlayer(), "sounds/none.wav", true));
		assertFalse(AnI2dActivity.setMediaPlayerDataSource(new MediaPlayer(), file.getPath() + ".none", false));

		// SoundPool decodes natively, which Robolectric lacks: this one answers the length it was handed.
		SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0) {
			@Override
			public int load(AssetFileDescriptor fd, int priority) {
				return (int) fd.getLength();
			}
		};
		// The overridden load returns the descriptor's length, so the asset's id equals the copied
		// file's length.
		assertEquals(file.length(), AnI2dActivity.loadSound(pool, asset, true));
		assertNotEquals(0, AnI2dActivity.loadSound(pool, file.getPath(), false));
		// Zero marks a sound that could not be loaded.
		assertEquals(0, AnI2dActivity.loadSound(pool, "sounds/none.wav", true));
	}

	@Test
	public void pauseResumeAndDestroyReachEngineAndFloatButton() {
		MainActivity a = startOnUc();
		Instrumentation in = ShadowInstrumentation.getInstrumentation();
		in.callActivityOnPause(a);
		ShadowLooper.idleMainLooper();
		// Pause sets mPause and resume clears it; both act only after the main looper is idled.
		assertTrue(AnI2dActivity.mPause);
		in.callActivityOnResume(a);
		ShadowLooper.idleMainLooper();
		assertFalse(AnI2dActivity.mPause);
		assertEquals(List.of("nativePause()", "nativeResume()"), Game.engine());
		in.callActivityOnPause(a);
		ShadowLooper.idleMainLooper();
		in.callActivityOnStop(a);
		in.callActivityOnDestroy(a);
		ShadowLooper.idleMainLooper();
		// Destroy empties the shared layout.
		assertEquals(0, AnI2dActivity.m_UIKit.getLayoutView().getChildCount());
		// The float button is hidden on pause, shown on resume, hidden on the second pause and
		// then destroyed; "destoryFloatButton" is the text as logged.
		assertEquals(List.of("showFloatButton 0,0 false", "showFloatButton 0,0 true", "showFloatButton 0,0 false",
				"destoryFloatButton"), logs("UCGameSDK"));
	}

	@Test
	public void backKeyAndGameQuitAskBeforeQuitting() throws Exception {
		MainActivity a = startOnUc();
		// Back is consumed and shows a dialog; its negative button closes it without finishing the
		// activity.
		assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());

		// GameQuit builds a new dialog, not the one already closed.
		AnI2dActivity.GameQuit();
		ShadowLooper.idleMainLooper();
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(d, quit);
		assertTrue(quit.isShowing());
		// "yes" from another thread, so exit2 posts its runnable (which ends the process) instead of running it.
		Message yes = ReflectionHelpers.getField(ReflectionHelpers.getField(quit, "mAlert"), "mButtonPositiveMessage");
		Thread t = new Thread(() -> ((DialogInterface.OnClickListener) yes.obj).onClick(quit, DialogInterface.BUTTON_POSITIVE));
		t.start();
		t.join();
		assertEquals(List.of("exitSDK"), logs("UCGameSDK"));
		// After the SDK exit, the share API is unregistered.
		assertTrue(logs("WXAPI").get(0).startsWith("unregisterApp"));
		boolean exitPosted = false;
		// The main queue's message list is walked to find the runnable posted from exit2. It is
		// removed so that idling the looper does not run it and end the test process.
		for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null && !exitPosted; m = ReflectionHelpers.getField(m, "next")) {
			Runnable r = m.getCallback();
			exitPosted = r != null && String.valueOf(r.getClass().getEnclosingMethod()).endsWith("AnI2dActivity.exit2()");
			if (exitPosted)
				m.getTarget().removeCallbacks(r);
		}
		assertTrue(exitPosted);
		ShadowLooper.idleMainLooper();
		// Idling the looper still closes the dialog.
		assertFalse(quit.isShowing());
	}

	@Test
	public void aSecondOrRecreatedActivityTakesOverTheScreenAndTheQuitDialog() {
		Game.start();
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		// The second activity puts the same surface into the same shared layout.
		assertSame(AnI2dActivity.m_UIKit.getLayoutView(), AnI2dActivity.mSurface.getParent());
		// Once the engine has its GL context, a recreated activity skips the start-up block.
		AnI2dActivity.mInit = true;
		c.recreate();
		assertSame(c.get(), AnI2dActivity.i2dActivity);
		AnI2dActivity.GameQuit();
		ShadowLooper.idleMainLooper();
		// The dialog's context wraps the activity, so its base context is compared.
		assertSame(c.get(), ((ContextWrapper) ShadowAlertDialog.getLatestAlertDialog().getContext()).getBaseContext());
	}

	private static List<Intent> hallBroadcasts() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.tencent.qqgame.gamenotification".equals(i.getAction())).collect(Collectors.toList());
	}

	@Test
	public void qqHallValuesComeFromTheStartingIntent() {
		Intent hall = new Intent().putExtra("KEY_START_FROM_HALL", true).putExtra("KEY_CURACCOUNT", 123456789L)
				.putExtra("a2_a2key", new byte[] {7, 8, 9}).putExtra("KEY_REPORT_CHID", "c10")
				.putExtra("KEY_REPORT_STATCHANNEL", "s20");
		Game.start(hall);
		assertTrue(AnI2dActivity.qqgame_isEnable());
		// The account comes back as its decimal digits: 123456789L gives the bytes of "123456789".
		assertArrayEquals("123456789".getBytes(), AnI2dActivity.qqgame_getAccount());
		assertArrayEquals(new byte[] {7, 8, 9}, AnI2dActivity.qqgame_getA2a2key());
		assertArrayEquals("c10".getBytes(), AnI2dActivity.qqgame_getChid());
		assertArrayEquals("s20".getBytes(), AnI2dActivity.qqgame_getStatChannel());
		// With no password extra, an empty array is returned.
		assertArrayEquals(new byte[0], AnI2dActivity.qqgame_getPwd());
		AnI2dActivity.qqgame_setAccount(42L);
		AnI2dActivity.qqgame_setPwd(new byte[] {1, 2});
		// The setters replace the values taken from the intent.
		assertArrayEquals("42".getBytes(), AnI2dActivity.qqgame_getAccount());
		assertArrayEquals(new byte[] {1, 2}, AnI2dActivity.qqgame_getPwd());
		AnI2dActivity.qqgamehall.launch();
		List<Intent> sent = hallBroadcasts();
		assertEquals(1, sent.size());
		assertEquals(3, sent.get(0).getIntExtra("KEY_ID", 0));
		assertEquals(10059, sent.get(0).getIntExtra("KEY_GAME_ID", 0));

		Game.start();
		// A start with no hall extras turns the feature off: the account reads "0" and the other
		// values read as empty arrays.
		assertFalse(AnI2dActivity.qqgame_isEnable());
		assertArrayEquals("0".getBytes(), AnI2dActivity.qqgame_getAccount());
		assertArrayEquals(new byte[0], AnI2dActivity.qqgame_getA2a2key());
		assertArrayEquals(new byte[0], AnI2dActivity.qqgame_getChid());
		assertArrayEquals(new byte[0], AnI2dActivity.qqgame_getStatChannel());
		AnI2dActivity.qqgamehall.launch();
		// The broadcast list is cumulative, so a count still at 1 means the disabled launch sent
		// nothing.
		assertEquals(1, hallBroadcasts().size());
	}
}
