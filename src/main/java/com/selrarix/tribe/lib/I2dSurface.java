/*
 * Connects the engine to the screen: surface callbacks publish whether a surface exists and its
 * size into AnI2dActivity's static fields under I2dThreadLock, and the first surface starts the
 * engine's own thread. Touches are forwarded one call per pointer to the activity, and sensor
 * readings go straight to onNativeAccel. The EGL half must run in order: initEGL picks a config
 * and context and then calls createEGLSurface, after which flipEGL presents each frame. EGL binds
 * a context to the calling thread, so the thread that calls initEGL or createEGLSurface is the one
 * whose GL calls draw here.
 */
package com.selrarix.tribe.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.IntBuffer;

/**
 * The engine's drawing surface. It owns the EGL context that the engine's thread renders into,
 * reports the surface's state and size under I2dThreadLock, and queues touches and sensor readings
 * for the engine.
 */
public class I2dSurface extends SurfaceView implements SurfaceHolder.Callback, SensorEventListener {

	/**
	 * Set on the first surfaceCreated and never cleared, so a surface that is destroyed and made
	 * again does not start a second engine thread.
	 */
	private Thread mEngineThread;
	private SensorManager mSensorManager;

	private EGLDisplay mEGLDisplay;
	private EGLConfig mEGLConfig;
	private EGLContext mEGLContext;
	private EGLSurface mEGLSurface;
	/**
	 * Set by initEGL; saveImage reads it to swap the red and blue bytes of each captured pixel.
	 */
	private boolean mReverseEndian;

	public I2dSurface(Context context) {
		super(context);
		getHolder().addCallback(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// The flag is set and notifyAll is called while holding the lock, so any thread waiting on
		// I2dThreadLock wakes and sees the new value.
		synchronized (AnI2dActivity.I2dThreadLock) {
			AnI2dActivity.mHasSurface = true;
			AnI2dActivity.I2dThreadLock.notifyAll();
		}
		// The engine's loop runs on its own thread from the first surface on.
		if (mEngineThread == null) {
			mEngineThread = new Thread(new Runnable() {
				public void run() {
					// nativeInit runs on the new thread, not on the UI thread that delivers the
					// callbacks.
					AnI2dActivity.nativeInit();
				}
			}, "i2d engine");
			mEngineThread.start();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Width, height and mSizeChange are written together under the lock, so a reader holding
		// the lock never sees a new width with an old height.
		synchronized (AnI2dActivity.I2dThreadLock) {
			AnI2dActivity.mWidth = width;
			AnI2dActivity.mHeight = height;
			AnI2dActivity.mSizeChange = true;
			AnI2dActivity.I2dThreadLock.notifyAll();
		}
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The resize, with density and font scale, is sent after the lock is released.
		AnI2dActivity.onNativeResize(width, height, dm.density, getResources().getConfiguration().fontScale);
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		synchronized (AnI2dActivity.I2dThreadLock) {
			AnI2dActivity.mHasSurface = false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The masked action drops the pointer index, and every pointer gets the same action: a
		// two-finger ACTION_MOVE gives two addTouchEvent calls, one per pointer id.
		int action = event.getActionMasked();
		for (int i = 0; i < event.getPointerCount(); i++) {
			AnI2dActivity.i2dActivity.addTouchEvent(action, event.getPointerId(i), event.getX(i), event.getY(i),
					event.getPressure(i));
		}
		return true;
	}

	public void enableSensor(int sensortype, boolean enabled) {
		Sensor sensor = mSensorManager.getDefaultSensor(sensortype);
		if (enabled) {
			mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		} else {
			mSensorManager.unregisterListener(this, sensor);
		}
	}

	public void onSensorChanged(SensorEvent event) {
		// The first three values are sent as x, y and z whatever sensor type was enabled.
		AnI2dActivity.onNativeAccel(event.values[0], event.values[1], event.values[2]);
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * matchingCode is the engine's colour depth in bits (16 or 32). The context is GLES 1 when
	 * usingGLES1, else GLES 2.
	 */
	public void initEGL(int matchingCode, boolean reverseEndian) {
		mReverseEndian = reverseEndian;
		int version = AnI2dActivity.usingGLES1 ? 1 : 2;

		mEGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
		int[] versions = new int[2];
		EGL14.eglInitialize(mEGLDisplay, versions, 0, versions, 1);

		// A depth of 16 asks for 5/6/5 red, green and blue bits; any other value asks for 8/8/8.
		// Both ask for a 16-bit depth buffer.
		int bits = matchingCode == 16 ? 5 : 8;
		int[] attribs = { EGL14.EGL_RED_SIZE, bits, EGL14.EGL_GREEN_SIZE, matchingCode == 16 ? 6 : 8,
				EGL14.EGL_BLUE_SIZE, bits, EGL14.EGL_DEPTH_SIZE, 16, EGL14.EGL_RENDERABLE_TYPE,
				version == 1 ? EGL14.EGL_OPENGL_ES_BIT : EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE };
		EGLConfig[] configs = new EGLConfig[1];
		int[] count = new int[1];
		// At most one config is returned; configs[0] is the match EGL ranks first.
		EGL14.eglChooseConfig(mEGLDisplay, attribs, 0, configs, 0, 1, count, 0);
		mEGLConfig = configs[0];

		int[] contextAttribs = { EGL14.EGL_CONTEXT_CLIENT_VERSION, version, EGL14.EGL_NONE };
		// The context shares nothing, and its client version matches the renderable bit requested
		// above.
		mEGLContext = EGL14.eglCreateContext(mEGLDisplay, mEGLConfig, EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
		// Shaders are reported as available only for a GLES 2 context.
		AnI2dActivity.nativeSetShaderSupport(version == 2);

		createEGLSurface();
	}

	/**
	 * (Re)makes the window surface for the holder and makes it current.
	 */
	public void createEGLSurface() {
		if (mEGLSurface != null) {
			// The old surface is unbound before it is destroyed, so it is never current while
			// being torn down.
			EGL14.eglMakeCurrent(mEGLDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
			EGL14.eglDestroySurface(mEGLDisplay, mEGLSurface);
		}
		mEGLSurface = EGL14.eglCreateWindowSurface(mEGLDisplay, mEGLConfig, getHolder(),
				new int[] { EGL14.EGL_NONE }, 0);
		EGL14.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface, mEGLContext);
	}

	public void flipEGL() {
		// The capture is taken before the swap, because the back buffer's contents are undefined
		// after eglSwapBuffers. Resetting the state to 0 gives one capture per request.
		if (AnI2dActivity.saveImageState != 0) {
			saveImage();
			AnI2dActivity.saveImageState = 0;
		}
		EGL14.eglSwapBuffers(mEGLDisplay, mEGLSurface);
	}

	/**
	 * Writes the frame's pixels to saveImagePath: PNG for state 2, JPEG for state 1.
	 */
	private void saveImage() {
		int w = AnI2dActivity.saveImageWidth;
		int h = AnI2dActivity.saveImageHeight;
		// The read starts at the lower-left corner and covers saveImageWidth by saveImageHeight
		// pixels.
		IntBuffer buffer = IntBuffer.allocate(w * h);
		GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
		int[] read = buffer.array();
		int[] pixels = new int[w * h];
		// GL rows run bottom-up.
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Rows are flipped: with h = 4, output row 0 takes GL row 3.
				int p = read[(h - 1 - y) * w + x];
				if (mReverseEndian) {
					// Bytes 0 and 2 are swapped and alpha and green are kept: 0xFF0000FF becomes
					// 0xFF000000 | 0x00FF0000 | 0x00 = 0xFFFF0000.
					p = (p & 0xff00ff00) | ((p & 0xff) << 16) | ((p >> 16) & 0xff);
				}
				pixels[y * w + x] = p;
			}
		}
		Bitmap bmp = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
		// State 2 gives PNG; state 1, or any other nonzero state, gives JPEG.
		Bitmap.CompressFormat format = AnI2dActivity.saveImageState == 2 ? Bitmap.CompressFormat.PNG
				: Bitmap.CompressFormat.JPEG;
		try {
			OutputStream out = new FileOutputStream(AnI2dActivity.saveImagePath);
			try {
				bmp.compress(format, 100, out);
			} finally {
				// The stream is closed even when compress throws.
				out.close();
			}
		} catch (IOException e) {
			// A failed save is only logged; flipEGL still clears the request and swaps.
			Log.e("i2d", "an error when saving the screen image");
		}
		// The bitmap's pixels are freed at once instead of waiting for the garbage collector.
		bmp.recycle();
	}
}
