package com.selrarix.tribe.lib;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.selrarix.tribe.MainActivity;
import com.tencent.weysdk.WSdkPlatform;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Starts the game as Android does, and reads what reached the native engine stand-in. */
public class Game {

	/** A new MainActivity created, started and resumed, with the engine's statics as at launch. */
	public static MainActivity start() {
		return start(null);
	}

	/** As start(), the activity started by this intent (null: none). */
	public static MainActivity start(Intent intent) {
		AnI2dActivity.mInit = false;
		AnI2dActivity.mSurface = null;
		WSdkPlatform.s_instance = null;
		try {
			Field uikit = AnI2dUIKit.class.getDeclaredField("instance");
			uikit.setAccessible(true);
			uikit.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		clearEngine();
		// A device with mounted external storage, so that the game's files go to Robolectric's
		// temporary folders.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	private static File log() {
		return new File(System.getenv("NMRQ_LOG"));
	}

	public static void clearEngine() {
		log().delete();
	}

	/** The calls that reached the engine since the last clear, one "name(args)" a line. */
	public static List<String> engine() {
		try {
			return log().exists() ? Files.readAllLines(log().toPath()) : new ArrayList<String>();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for a call that another thread makes to reach the engine. */
	public static void awaitEngine(String call) throws InterruptedException {
		for (int i = 0; i < 200 && !engine().contains(call); i++) {
			Thread.sleep(10);
		}
		assertTrue(call + " in " + engine(), engine().contains(call));
	}

	/** A started game with the store adapter of this id loaded, and the engine's log cleared. */
	public static WSdkPlatform platform(int id) {
		start();
		WSdkPlatform.getInstance().WSdkPlatformInit(id, "1001", "2002", "3003", 0, true);
		ShadowLooper.idleMainLooper();
		clearEngine();
		return WSdkPlatform.getInstance();
	}

	/** What reached the engine once the posted calls have run; the log is cleared for the next step. */
	public static List<String> calls() {
		ShadowLooper.idleMainLooper();
		List<String> lines = engine();
		clearEngine();
		return lines;
	}
}
