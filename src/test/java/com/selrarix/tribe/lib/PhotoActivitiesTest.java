/*
 * Tests the gallery and camera activities from launch to result. open() starts a game, has the UI
 * kit launch the photo activity, builds that activity from the captured intent, clears the engine
 * log and checks which system request the activity then made. answer() feeds a result back for
 * that request and returns only the nativeGamePostImage lines. Each test therefore sees just the
 * posts caused by its own answer.
 */
package com.selrarix.tribe.lib;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.selrarix.tribe.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The gallery and camera as AnI2dUIKit opens them, each answered as the system would. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivitiesTest {

	/** Opens the photo activity through the UI kit; gives it with the system request it made. */
	private static Activity open(Class<? extends Activity> photo, String action) {
		MainActivity main = Game.start();
		if (photo == AnI2dGalleryActivity.class)
			AnI2dActivity.m_UIKit.openGallery();
		else
			AnI2dActivity.m_UIKit.openCamera();
		// The kit is expected to launch with startActivityForResult, so the intent is taken from
		// the result queue.
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(photo.getName(), intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(photo, intent).setup().get();
		// The log is cleared after setup so that start-up calls do not mix with the posts under
		// test.
		Game.clearEngine();
		// peek leaves the request queued, so answer() can still take it and reply.
		assertEquals(action, shadowOf(activity).peekNextStartedActivityForResult().intent.getAction());
		return activity;
	}

	/** Answers the activity's request and gives the pictures that reached the engine. */
	private static List<String> answer(Activity activity, int result, Intent data) {
		// receiveResult delivers the reply to the activity as the system would, and the activity
		// must finish whether or not a picture came back.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, result, data);
		assertTrue(activity.isFinishing());
		List<String> posts = new ArrayList<String>();
		for (String line : Game.engine())
			if (line.startsWith("nativeGamePostImage"))
				posts.add(line);
		return posts;
	}

	@Test
	public void galleryPostsThePickedFile() {
		Activity activity = open(AnI2dGalleryActivity.class, Intent.ACTION_PICK);
		Uri uri = Uri.parse("content://media/external/images/media/7");
		// The picked URI resolves to 10000 zero bytes, and the post must report all 10000, so the
		// file is read whole.
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[10000]));
		assertEquals(asList("nativeGamePostImage(10000 bytes)"),
				answer(activity, Activity.RESULT_OK, new Intent().setData(uri)));
	}

	@Test
	public void cameraPostsTheShotAsPng() {
		Activity activity = open(AnI2dCameraActivity.class, MediaStore.ACTION_IMAGE_CAPTURE);
		Bitmap shot = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		shot.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The expected size is that of the same bitmap compressed to PNG at quality 100, so the
		// camera's bitmap must be re-encoded as PNG before it is posted.
		assertEquals(asList("nativeGamePostImage(" + png.size() + " bytes)"),
				answer(activity, Activity.RESULT_OK, new Intent().putExtra("data", shot)));
	}

	@Test
	public void cancelledPicksPostNothing() {
		// Each open() starts a fresh game. A cancelled gallery pick or camera shot must post
		// nothing and still finish the activity.
		assertEquals(asList(), answer(open(AnI2dGalleryActivity.class, Intent.ACTION_PICK), Activity.RESULT_CANCELED, null));
		assertEquals(asList(), answer(open(AnI2dCameraActivity.class, MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_CANCELED, null));
	}
}
