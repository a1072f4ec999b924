/*
 * Hosts a native game engine: static fields and native methods form a bridge that the engine's own
 * thread calls into, while UI-thread lifecycle callbacks change shared flags under I2dThreadLock.
 * Each frame the engine calls startLoop, which blocks until the activity is resumed, has a surface
 * and a positive size. It then rebuilds the EGL surface after a resize and drains queued touch
 * events into onNativeTouch. onCreate does one-time setup while mInit is false: library load,
 * paths, asset copy, a Handler for UI-thread work and login helpers. The sound, music, screenshot,
 * quit and QQ-game methods are thin wrappers the engine invokes.
 */
package com.selrarix.tribe.lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;

import com.tencent.qqgame.QQGameHall;
import com.tencent.weysdk.WSdkPlatform;

import java.io.IOException;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.request.WtloginListener;

public class AnI2dActivity extends Activity {

	public static AnI2dActivity i2dActivity;

	protected static boolean isDebug = true;
	protected static boolean usingGLES1 = false;


	protected static I2dSurface mSurface;

	public static AnI2dUIKit m_UIKit;

	protected static String appPath = "i2d_demo";
	protected static String savePath = "Save";
	protected static String cachesPath = "Caches";
	protected static String appName = "i2dTest";
	protected static String i2dAppLibName = "i2dApp";

	/**
	 * Zero-length arrays used only as monitors: I2dThreadLock guards the pause, surface and size
	 * flags and the wait in startLoop; I2dEventLock guards queueEvent.
	 */
	public static byte I2dThreadLock[] = new byte[0];
	public static byte I2dEventLock[] = new byte[0];
	public static I2dTaskThread m_TaskThread;

	/**
	 * Starts at 0; saveScreenImage stores 1 when its format argument is false and 2 when it is
	 * true, together with the path and size below.
	 */
	public static int saveImageState = 0;
	public static int saveImageWidth = 0;
	public static int saveImageHeight = 0;
	public static String saveImagePath;

	public static int mWidth;
	public static int mHeight;
	public static boolean mPause;
	public static boolean mSizeChange;
	public static boolean mHasSurface;
	public static boolean mInit;

	/**
	 * addTouchEvent fills queueEvent; queueEventCopy is used only inside handleMotionEvents, so
	 * I2dEventLock is held just while events move from one queue to the other.
	 */
	public static Queue<TouchEvent> queueEvent = new LinkedList<TouchEvent>();
	private static Queue<TouchEvent> queueEventCopy = new LinkedList<TouchEvent>();

	private static AnI2dMovingAsset movingAsset;

	private static ProgressDialog m_AlertDialog;
	
	private static Bitmap lastBmp;

	/**
	 * Marker created in the caches directory after the asset copy; while it exists,
	 * checkCopiedFiles returns false and the copy is skipped.
	 */
	protected static final String EndFile = "end.dat";


	public static QQGameHall qqgamehall = null;
	public static WeiXinApi m_WeiXinApi = null;
	public static Handler m_Handler;
	/**
	 * Message.what codes for m_Handler. Only 1, 2 and 3 have cases; any other code reaches default
	 * and is ignored.
	 */
	public static final int Handler_send_weixin_Message = 1;
	public static final int Handler_send_weixin_Image = 2;
	public static final int Handler_Quit_App = 3;
	public static final int Handler_send_Dimensional_Message = 34;
	public static WtloginHelper mLoginHelper = null;
	// Wtlogin app id
	public static long mAppid = 0L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every new instance takes over the static reference, so dialogs and UI posts reach the live
		// window.
		i2dActivity = this;
		// mInit becomes true only in createGLContext, so an instance created after the GL context
		// exists skips library loading and SDK setup and keeps the existing statics.
		if (!mInit) {
			KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
			KeyguardManager.KeyguardLock kl = km.newKeyguardLock("MainActivity");
			kl.disableKeyguard();
			
			// With the debug flag the library name gets a trailing d, e.g. nmrq becomes nmrqd.
			if (isDebug)
				System.loadLibrary(i2dAppLibName + "d");
			else
				System.loadLibrary(i2dAppLibName);

			mWidth = 0;
			mHeight = 0;
			mPause = false;
			mHasSurface = false;
			mSizeChange = false;
			mInit = false;

			qqgamehall = new QQGameHall(this, getIntent());

			nativeSetMainAppPath(appPath, savePath, cachesPath);
			
			AnI2dAPKFileHelper.getInstance().setContext(this);
			movingAsset = new AnI2dMovingAsset(getAssets(), cachesPath);
			// Copies only while the end marker is missing. If copyDirectory throws, createFile is
			// never reached, so the next launch copies again.
			if (checkCopiedFiles()) {
				try {
					movingAsset.copyDirectory("");
					movingAsset.createFile(EndFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			AnI2dLocationManager.getInstance();
			AnI2dLocationManager.init(this);

			m_TaskThread = new I2dTaskThread();
			
			// The no-argument Handler binds to the looper of the thread running onCreate, so
			// messages posted from the engine thread run there. The casts fix the payload order:
			// objs holds the strings, the Boolean, then the int array, and arg1 and arg2 are
			// passed as ints.
			m_Handler = new Handler() {
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case Handler_send_weixin_Message:
						Object[] objs = (Object[]) msg.obj;
						m_WeiXinApi.SendMessage((String) objs[0], (String) objs[1], (String) objs[2],
								(Boolean) objs[3], msg.arg1, msg.arg2, (int[]) objs[4]);
						break;
					case Handler_send_weixin_Image:
						Object[] objs1 = (Object[]) msg.obj;
						m_WeiXinApi.SendImage((String) objs1[0], (String) objs1[1], (Boolean) objs1[2],
								msg.arg1, msg.arg2, (int[]) objs1[3]);
						break;
					case Handler_Quit_App:
						i2dActivity.dialog();
						break;
					default:
						break;
					}
				}
			};

			mLoginHelper = new WtloginHelper(this);
			mLoginHelper.SetListener(mListener);
			mLoginHelper.SetTkTimeOut(0);

			Log.d("weysdk", "-------------init_wsdk-----------");
			WSdkPlatform.getInstance().init_wsdk(this, this);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Both accelerometer methods only toggle the sensor on the shared surface and always return
	 * true.
	 */
	public static boolean initAccel() {
		mSurface.enableSensor(Sensor.TYPE_ACCELEROMETER, true);
		return true;
	}

	public static boolean closeAccel() {
		mSurface.enableSensor(Sensor.TYPE_ACCELEROMETER, false);
		return true;
	}
	/**
	 * True when isExistedFile reports the caches root itself as missing.
	 */
	protected static boolean checkUpdating() {
		return !movingAsset.isExistedFile("");
	}

	protected static boolean checkCopiedFiles() {
		return !movingAsset.isExistedFile(EndFile);
	}

	public static native void nativeInit();

	public static native void nativePause();

	public static native void nativeResume();

	public static native void nativeSendFocusEvent(int value);

	public static native void nativeQuit();

	public static native void nativeSetAssetManager(AssetManager amg);

	public static native void nativeSetMainAppPath(String appPath,
			String savePath, String cachesPath);

	public static native void nativeSetShaderSupport(boolean supported);
	
	protected void onPause() {
		// Setting mPause under the lock makes the next startLoop block in needToWait.
		synchronized (I2dThreadLock) {
			mPause = true;
			nativePause();
		}
		super.onPause();
		WSdkPlatform.getInstance().WSdkShowFloatButton(0, 0, false);
	}

	protected void onResume() {
		synchronized (I2dThreadLock) {
			mPause = false;
			// Wakes the engine thread waiting in startLoop so it re-checks needToWait with the
			// cleared pause flag.
			I2dThreadLock.notifyAll();
			mLoginHelper.SetListener(mListener);
			nativeResume();
		}
		super.onResume();
		WSdkPlatform.getInstance().WSdkShowFloatButton(0, 0, true);
	}

	protected void onDestroy() {
		Log.d("XXXX", "On Destroy!!");
		if (m_UIKit != null){
			m_UIKit.m_RelativeLayout.removeAllViews();
		}

		super.onDestroy();
		WSdkPlatform.getInstance().WSdkDestroyFloatButton();
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
	}


	/**
	 * Setting mInit here enables the focus events, EGL surface rebuild and touch handling in
	 * startLoop, and stops onCreate's setup from running again.
	 */
	public static void createGLContext(int matchingCode, boolean reverseEndian) {
		mSurface.initEGL(matchingCode, reverseEndian);
		mInit = true;
	}

	public static int startLoop() {
		synchronized (I2dThreadLock) {
			// isPause records the state on entry. For example, paused and initialised:
			// nativeSendFocusEvent(0), wait until resumed with surface and size, then
			// nativeSendFocusEvent(1).
			boolean isPause = mPause;
			if (mPause && mInit) {
				nativeSendFocusEvent(0);
			}
			// The loop re-tests after every wake-up, so a notifyAll that leaves the activity
			// paused or without size just waits again.
			while (needToWait()) {
				try {
					I2dThreadLock.wait();
				} catch (InterruptedException e) {
					Log.e("I2d Demo", "thread lock error");
					e.printStackTrace();
				}
			}
			// A pending size change rebuilds the EGL surface on this thread while the lock is
			// still held, then clears the flag.
			if (mSizeChange && mInit) {
				mSurface.createEGLSurface();
				mSizeChange = false;
			}
			if (isPause && mInit) {
				nativeSendFocusEvent(1);
			}
		}

		// Touches are delivered outside I2dThreadLock, so lifecycle callbacks are not held up
		// while native code handles them.
		if (mInit && !mPause) {
			handleMotionEvents();
		}
		return 1;
	}

	public static boolean needToWait() {
		// For example, a surface that exists but has width 0 still keeps the engine thread
		// waiting.
		return mPause || !mHasSurface || mWidth <= 0 || mHeight <= 0;
	}

	public static int endLoop() {
		return 1;
	}

	public static void flipBuffers() {
		mSurface.flipEGL();
	}

	/**
	 * Removes the splash view on the UI thread, where view changes must happen, then drops the
	 * reference.
	 */
	public static void swtichContentView() {
		i2dActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_UIKit.m_RelativeLayout.removeView(m_UIKit.m_Splash);
				m_UIKit.m_Splash = null;
			}
		});
	}

	/**
	 * Only records the request and returns true; no file is written here.
	 */
	public static boolean saveScreenImage(String filePath, boolean format,
			int width, int height) {
		saveImagePath = filePath;
		saveImageState = format ? 2 : 1;
		saveImageWidth = width;
		saveImageHeight = height;
		return true;
	}

	public static boolean setMediaPlayerDataSource(MediaPlayer media,
			String path, boolean isAssets) {
		// Assets are opened as a descriptor range inside the APK and closed in finally after
		// setDataSource. Each caught exception is logged and yields false.
		try {
			if (isAssets) {
				AssetFileDescriptor afd = i2dActivity.getAssets().openFd(path);
				long offset = afd.getStartOffset();
				long length = afd.getLength();
				try {
					media.setDataSource(afd.getFileDescriptor(), offset, length);
				} finally {
					afd.close();
				}
			} else
				media.setDataSource(path);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Log.e("i2d", "an error when loading music");
			return false;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			Log.e("i2d", "an error when loading music");
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("i2d", "an error when loading music");
			return false;
		}
		return true;
	}

	/**
	 * Returns the SoundPool sample id, or 0 when the asset or file cannot be opened; the priority
	 * argument is 1.
	 */
	public static int loadSound(SoundPool sndPool, String path, boolean isAssets) {
		try {
			if (isAssets) {
				AssetFileDescriptor afd = i2dActivity.getAssets().openFd(path);
				try {
					return sndPool.load(afd, 1);
				} finally {
					afd.close();
				}
			} else
				return sndPool.load(path, 1);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("i2d", "an error when loading sound");
			return 0;
		}
	}

	public static native void onNativeKeyDown(int keyCode);

	public static native void onNativeKeyUp(int keyCode);

	public static native void nativeOnKeyPressed(int key);

	public static native void onNativeTouch(int action, int id, float x, float y, float p);

	public static native void onNativeAccel(float x, float y, float z);

	/**
	 * Non-static inner class, so it is built through an activity instance, which addTouchEvent
	 * provides.
	 */
	public class TouchEvent {
		public int action;
		public int id;
		public float x;
		public float y;
		public float pressure;

		TouchEvent(int _action, int _id, float _x, float _y, float _pressure) {
			action = _action;
			id = _id;
			x = _x;
			y = _y;
			pressure = _pressure;
		}
	}

	public static void handleMotionEvents() {
		try {
			// Cleared first so events left over from a pass that ended in an exception are
			// discarded.
			queueEventCopy.clear();
			// Moving everything to the private copy under the lock lets onNativeTouch run without
			// the lock, so addTouchEvent is not blocked during native processing.
			synchronized (I2dEventLock) {
				if (queueEvent.size() > 0) {
					TouchEvent event = queueEvent.peek();
					for (; event != null; event = queueEvent.peek()) {
						queueEvent.remove();
						queueEventCopy.offer(event);
					}
				}
			}
			if (queueEventCopy.size() > 0) {
				TouchEvent event1 = queueEventCopy.peek();
				for (; event1 != null; event1 = queueEventCopy.peek()) {
					queueEventCopy.remove();
					onNativeTouch(event1.action, event1.id, event1.x, event1.y, event1.pressure);
				}
			}
		} catch (NoSuchElementException e) {
			synchronized (I2dEventLock) {
				queueEvent.clear();
			}
		}
	}

	public void addTouchEvent(int _action, int _id, float _x, float _y, float _pressure) {
		synchronized (I2dEventLock) {
			queueEvent.offer(new TouchEvent(_action, _id, _x, _y, _pressure));
		}
	}

	public static native void onNativeResize(int x, int y, float density, float fontScale);

	public static native void nativeSetScreenSize(int x, int y);

	public static native Object[] nativeExitMessage();

	/**
	 * Finishes the activity and then ends the whole process from the UI thread, so no static state
	 * survives.
	 */
	public static void exit2() {
		i2dActivity.runOnUiThread(new Runnable() {
			public void run() {
				i2dActivity.finish();
				Process.killProcess(Process.myPid());
				System.exit(0);
			}
		});
	}

	public static native void nativeOnFocusEditor(int editorId, boolean haseFocus);

	public static native void nativeOnKeyboardDone(int editorId);

	public static native void nativeSetLocation(double lantitude, double longtitude);

	public static native void nativeGamePostImage(byte[] bytes);


	/**
	 * Each qqgame_ method forwards to qqgamehall when it exists. When it is absent, the account,
	 * password and key getters return empty arrays, while chid and stat channel return null.
	 */
	public static void qqgame_login() {
		if (qqgamehall != null)
			qqgamehall.login();
	}

	public static void qqgame_setAccount(long account) {
		if (qqgamehall != null) {
			qqgamehall.setAccount(account);
		}
	}

	public static void qqgame_setPwd(byte[] password) {
		if (qqgamehall != null) {
			qqgamehall.setPassword(password);
		}
	}

	public static byte[] qqgame_getAccount() {

		if (qqgamehall != null) {
			return qqgamehall.getAccount();
		} else {
			return new byte[0];
		}
	}

	public static byte[] qqgame_getPwd() {

		if (qqgamehall != null) {
			return qqgamehall.getPassword();
		} else {
			return new byte[0];
		}
	}

	public static byte[] qqgame_getChid() {
		if (qqgamehall != null) {
			return qqgamehall.getChid();
		} else {
			return null;
		}
	}

	public static byte[] qqgame_getStatChannel() {
		if (qqgamehall != null) {
			return qqgamehall.getstatChannel();
		} else {
			return null;
		}
	}

	public static byte[] qqgame_getA2a2key() {
		if (qqgamehall != null) {
			return qqgamehall.getA2A2Key();
		} else {
			return new byte[0];
		}
	}

	public static boolean qqgame_isEnable() {
		if (qqgamehall != null) {
			return qqgamehall.isEnable();
		}else
			return false;
	}

	private ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			Log.i("i2dservice", "bind ok!");
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			Log.i("i2dservice", "unbind ok!");
		}
	};

	public static native void nativeWtloginCallback(byte[] vkey, byte[] sKey);

	/**
	 * Each callback path makes exactly one nativeWtloginCallback, passing keys only when ret is 0
	 * and uin parses above 10000. For example, "12345" passes the keys, while "abc" stays at -1
	 * and sends empty arrays.
	 */
	WtloginListener mListener = new WtloginListener() {
		@Override
		public void OnGetStWithoutPasswd(String uin, long dwSrcAppid, long dwDstAppid, int dwMainSigMap,
				long dwSubDstAppid, WUserSigInfo userSigInfo, int ret) {
			if (ret == 0) {
				long tmp = -1;
				try {
					tmp = Long.parseLong(uin);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				if (tmp > 10000) {
					nativeWtloginCallback(userSigInfo._vkey, userSigInfo._sKey);
				} else {
					byte[] data_t = new byte[0];
					nativeWtloginCallback(data_t, data_t);
				}
			} else {
				byte[] data_t = new byte[0];
				nativeWtloginCallback(data_t, data_t);
			}
		}

		@Override
		public void OnException(Exception e, int cmd) {
			Log.d("xxxx", "OnException:" + e.getMessage());
			byte[] data = new byte[0];
			nativeWtloginCallback(data, data);
		}
	};

	public static void WtLogin_GetVKey() {
		if (mLoginHelper != null) {
			WUserSigInfo sigInfo = new WUserSigInfo();
			int ret = mLoginHelper.GetStWithoutPasswd(qqgame_getA2a2key(), mAppid, sigInfo, 0);
			// Any return other than -1001 reports empty keys at once; on -1001 nothing is sent
			// from this method.
			if (ret == -1001) {

			} else {
				byte[] data = new byte[0];
				nativeWtloginCallback(data, data);
			}
		}
		return;
	}
	
	/**
	 * Posts to m_Handler instead of showing the dialog directly, so the engine thread can call it
	 * and the dialog is built on the Handler's thread.
	 */
	public static void GameQuit() {
		Message ms = new Message();
		ms.what = Handler_Quit_App;
		m_Handler.sendMessage(ms);
	}

	/**
	 * Formats the system's available memory as a human-readable size string.
	 */
	private String getAvailMemory() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		MemoryInfo mi = new MemoryInfo();
		am.getMemoryInfo(mi);
		return Formatter.formatFileSize(i2dActivity, mi.availMem);
	}

	protected void dialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("\nQuit the game?");
		builder.setTitle("Tower Tribes");
		// "yes" shuts down the WSdk and the WeiXin wrapper, then ends the process through exit2;
		// "no" only dismisses.
		builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				WSdkPlatform.getInstance().WSdkExit();
				m_WeiXinApi.onDestroy();
				dialog.dismiss();
				exit2();
			}
		});
		builder.setNegativeButton("no", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back always opens the quit dialog and is consumed, so it never reaches the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog();
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
		}

		return super.onKeyDown(keyCode, event);

	}

}
