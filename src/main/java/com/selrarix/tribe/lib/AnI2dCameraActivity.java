package com.selrarix.tribe.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

/**
 * Asks the system's camera for a picture and hands the returned bitmap to the engine as PNG.
 */
public class AnI2dCameraActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated activity is already waiting for the camera.
		if (savedInstanceState == null) {
			Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(i, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Without EXTRA_OUTPUT the camera returns a small bitmap in the "data" extra.
			Bitmap bmp = (Bitmap) data.getExtras().get("data");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			AnI2dActivity.nativeGamePostImage(out.toByteArray());
		}
		finish();
	}
}
