/*
 * Fills the static configuration fields inherited from AnI2dActivity (debug flag, GLES1 flag,
 * storage paths, app name and native library name) before calling the base onCreate, which reads
 * them. It then builds the rendering surface and the UI kit, installs the UI kit's layout as the
 * content view, creates the WeiXin wrapper and starts Adjust tracking with one event.
 */
package com.selrarix.tribe;

import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.selrarix.tribe.lib.AnI2dActivity;
import com.selrarix.tribe.lib.AnI2dUIKit;
import com.selrarix.tribe.lib.I2dSurface;
import com.selrarix.tribe.lib.WeiXinApi;

public class MainActivity extends AnI2dActivity
{
	public static MainActivity g_MainActivityInstance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		isDebug = false;
		usingGLES1 = true;
		appPath = "";
		// External storage is used when it reports mounted; otherwise both paths fall back under
		// the data directory. Both forms end in a trailing slash.
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			savePath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.selrarix.tribe/Save/";
			cachesPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.selrarix.tribe/Caches/";
		} else {
			savePath = Environment.getDataDirectory().getPath() + "/data/com.selrarix.tribe/Save/";
			cachesPath = Environment.getDataDirectory().getPath() + "/data/com.selrarix.tribe/Caches/";
		}
		appName = "TowerTribe";
		i2dAppLibName = "nmrq";
		
		// Must come after the assignments above, because the base onCreate loads the native
		// library named by i2dAppLibName and passes these three paths to nativeSetMainAppPath.
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// mSurface is static, so a surface left by an earlier instance is reused rather than
		// replaced.
		if (mSurface == null)
			mSurface = new I2dSurface(this);

		mSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_GPU);

		
		int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		
		m_UIKit = AnI2dUIKit.getInstance();
		// Resources are looked up by name; getIdentifier returns 0 when no resource with that name
		// and type exists, and that 0 is passed on to init unchanged.
		int splash = getResources().getIdentifier("splash", "drawable", getPackageName());
		int strback = getResources().getIdentifier("back", "string", getPackageName());
		m_UIKit.init(this, mSurface, width, height, splash,strback);

		setContentView(m_UIKit.getLayoutView());
		
		g_MainActivityInstance = this;

	    m_WeiXinApi = new WeiXinApi(this);

        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        Adjust.onCreate(config);
        
        String eventToken = "YOUR_ADJUST_EVENT_TOKEN";
        AdjustEvent event = new AdjustEvent(eventToken);
        Adjust.trackEvent(event);
	}
}
