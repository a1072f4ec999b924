/*
 * Tracks the device location through a single shared instance whose state lives almost entirely in
 * static fields. init must run first with an Activity, and getInstance must have run so the
 * main-thread Handler exists. startRefreshLocation and stopRefreshLocation post messages to that
 * Handler, which registers or removes this object as the listener for GPS updates or, if GPS is
 * off, network updates. Each update keeps the better of the new fix and the stored one, pushes
 * coordinates to the static fields and to native code, and raises a flag that
 * updateRefreshingState reports as new data. waitSearch ends the search once eight seconds have
 * passed since it opened.
 */
package com.selrarix.tribe.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

public class AnI2dLocationManager implements LocationListener {
	
	/**
	 * Two minutes in milliseconds (120000), the age gap in isBetterLocation beyond which time
	 * alone decides the result.
	 */
	private static final int TWO_MINUTES = 1000 * 60 * 2;  
	/**
	 * Milliseconds waitSearch allows after openGPSSearch before it ends the search.
	 */
	private static final int WAIT_TIME = 8000;
	
	public static final int LOCATION_STATE_NONE = 0;
	public static final int LOCATION_STATE_LOCATING = 1;
	public static final int LOCATION_STATE_END_LOCATING = 2;
	public static final int LOCATION_STATE_FINISH_WITH_NEW_DATA = 3;
	public static final int LOCATION_STATE_FINISH_WITHOUT_NEW_DATA = 4;
	public static int mLocationState = LOCATION_STATE_NONE;
	
	/* LocationManager实例 **/
	public static LocationManager mLocMgr;
	private static AnI2dLocationManager _instance = null;
	public static Activity mActivity;
	public static Location mOldLoc;
	public static String provider; 
	public static Criteria criteria;
	public static Location mLoc;
	public static String Tag = "LocationMgr";
	/**
	 * Set by onLocationChanged and cleared by both startRefreshLocation and stopRefreshLocation;
	 * read through updateBestChoiceLocationState.
	 */
	public static boolean sGetLocationInfo;
	public static boolean sRefreshingLocation;
	public static boolean mInitialized;
	
	/**
	 * Wall-clock start of the current search in milliseconds, set by openGPSSearch and compared in
	 * waitSearch.
	 */
	private static long sStartTimer;
	private static long sCurTimer;

	public static final int Handler_StartRefreshLocation = 0;
	public static final int Handler_StopRefreshLocation = 1;
	
	/**
	 * Created only in the private constructor, so getInstance must have run before either refresh
	 * method posts to it.
	 */
	private static Handler m_Handler;
	
	/**
	 * Clears the new-data flag before queuing the start, so a fix from an earlier refresh does not
	 * count; the provider work itself runs later on the main thread.
	 */
	public static void startRefreshLocation(){
		Log.d(Tag, "glm start!");
		sGetLocationInfo = false;
		Message msg = new Message();
		msg.what = Handler_StartRefreshLocation; 
		m_Handler.sendMessage(msg);
	}
	
	public static void stopRefreshLocation(){
		Log.d(Tag, "");
		sGetLocationInfo = false;
		Message msg = new Message();
		msg.what = Handler_StopRefreshLocation; 
		m_Handler.sendMessage(msg);
	}
	
	/**
	 * @return 3 when new location data has arrived, otherwise 1 (still locating)
	 */
	public static int updateRefreshingState()
	{
		int state;
		
		if(updateBestChoiceLocationState())
			 state = LOCATION_STATE_FINISH_WITH_NEW_DATA;
		else
			 state = LOCATION_STATE_LOCATING;
		
		return state;
	}

	/**
	 * Lazily builds the one instance; synchronized so two threads cannot both construct it and
	 * replace m_Handler twice.
	 */
	public static synchronized AnI2dLocationManager getInstance(){

			if ( _instance == null){
				_instance = new AnI2dLocationManager();
			}
		
		return _instance;
		}
	
	public static double mLongitude = 113.92954; 

	public static double mLatitude = 22.54335; 
	private AnI2dLocationManager(){
		// Bound to the main looper so the listener is registered and removed on a looper thread,
		// whichever thread called start or stop.
		m_Handler = new Handler(Looper.getMainLooper()){
	    	@Override
	        public void handleMessage(Message msg) {
	    		switch(msg.what)
				{
				case Handler_StartRefreshLocation:
					getInstance().openGPSSearch();
					break;
				case Handler_StopRefreshLocation:
					getInstance().closeGPSSearch();
					break;
				}
	    	}
	    };
	};
	
	/** 初始化  一定要初始化 **/  
	 public static void init(Activity activity){ 
        // Must run before any refresh: openGPSSearch and closeGPSSearch do nothing until
        // mInitialized is set at the end of this method.
        mActivity = activity;
          
        criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//高精度 
        criteria.setAltitudeRequired(false);//不要求海拔 
        criteria.setBearingRequired(false);//不要求方位 
        criteria.setCostAllowed(true);//允许有花费 
        criteria.setPowerRequirement(Criteria.POWER_LOW);//低功耗 
        
	    mLocMgr = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// Seeds the stored best fix from the last known location; this can be null when no enabled
		// provider has a fix yet.
		mOldLoc = getLocation(activity);
		mInitialized = true;
	}

   /*** 打开GPS搜索 >**/ 
	public void openGPSSearch(){
		if(mInitialized)
		{
	       if(!isNetworkOrGpsOpen())
	          {
	          }
	        Log.d(Tag, "glm openGPS!");
	        mLocMgr = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
	        
	        // updates at most every second or every 50 meters
	        if(mLocMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)){
	        	// Only one provider is registered: GPS if enabled, otherwise network, otherwise
	        	// none at all.
	        	mLocMgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 50, this); //GPS定位  
	        }else if(mLocMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
	        	mLocMgr.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 50, this); //网络定位  
	        }
	        
	        // Recorded even when no provider was registered, so waitSearch still ends the search
	        // after WAIT_TIME.
	        sStartTimer = System.currentTimeMillis();
	        sRefreshingLocation = true;

		}
	}

	/**关闭GPS**/ 
	public void closeGPSSearch(){
		if(mInitialized){
	        Log.d(Tag, "glm closeGPS!");
		     // Unregisters this listener from whichever provider openGPSSearch used.
		     mLocMgr.removeUpdates(this);
		     sRefreshingLocation = false;
		}
	}
	
	public static boolean isRefreshingLocation(){
		return sRefreshingLocation;
	}
	
	/**
	 * @return whether the GPS or the network provider is enabled
	 */
	public static boolean isNetworkOrGpsOpen(){
		return mLocMgr.isProviderEnabled(LocationManager.GPS_PROVIDER) || mLocMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static void setLocation(double longitude, double latitude){
		setLongitude(longitude);
		setLatitude(latitude);
		// The native call takes latitude first, while this method takes longitude first.
		AnI2dActivity.nativeSetLocation(latitude, longitude);
	}
	
	/**
	 * @return whether location data has arrived since the last refresh started
	 */
	public static boolean updateBestChoiceLocationState(){
		return sGetLocationInfo;
	}
	
	/**
	 * @return Longitude
	 */
	public static double getLongitude(){
		return mLongitude;
	}

	public static void setLongitude(double longitude){
		mLongitude = longitude;
	}

	/**
	 * @return Latitude
	 */
	public static double getLatitude(){
		return mLatitude;
	}
	
	public static void setLatitude(double latitude){
		mLatitude = latitude;
	}
	
	/**
	 * Prefers the GPS last known fix and falls back to network when GPS has none or is disabled;
	 * returns null if neither yields one. It also reassigns mLocMgr from the given context.
	 */
	public static Location getLocation(Context context) {
        Location loc = null;
        mLocMgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mLocMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            loc = mLocMgr.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (loc == null && mLocMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                loc = mLocMgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } 

        }else if (mLocMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            loc = mLocMgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } 
          
        return loc;
    } 
	
	public void endSearch(){
		this.closeGPSSearch();
	}
	
	public void waitSearch(){
		
        // Only checks on each call. Example: search opened at 10000 ms, called at 18000 ms gives
        // 8000, which reaches WAIT_TIME and ends the search; at 17999 ms it keeps running.
        sCurTimer = System.currentTimeMillis();
        
        if(sCurTimer - sStartTimer >= WAIT_TIME){
        	endSearch();
        }

	}
	  
    /**
     * 位置更新 
     */
	@Override
	public void onLocationChanged(Location location) {
		// The callback argument is not read; the fix is re-read through getLocation, so mLoc may
		// be null here.
		mLoc = getLocation(mActivity);
		if(isBetterLocation(mLoc, mOldLoc)){
			mOldLoc = mLoc; 
		}
		if(mLoc != null){
			 // Coordinates are pushed from mLoc whether or not it replaced mOldLoc.
			 setLocation(mLoc.getLongitude(), mLoc.getLatitude());
		}
		
		// Set even when mLoc is null, so callers see new data after any update callback.
		sGetLocationInfo = true;
	}
	
	/** 提供者禁用 **/
	@Override
	public void onProviderDisabled(String provider) {
		
	}
  
	/** 提供者打开  **/
	@Override
	public void onProviderEnabled(String provider) {
		
	}

    /** 当状态发生改变的时候 **/
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	
    /**
     * A missing stored fix makes any candidate better, even a null one; otherwise a null candidate
     * is never better.
     */
    protected static boolean isBetterLocation( Location location,  Location currentBestLocation) {
        if (currentBestLocation == null) {
            // 一个新的位置更好的时候 
            return true;
        }
        if (location == null) {
            return false;
        }
 
        // 检查是否新位置快两分钟
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
        boolean isNewer = timeDelta > 0;
 
        // 如果是比2分钟还有新，就用它的new位置
        if (isSignificantlyNewer) {
            return true;
        // If the new location is more than two minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            return false;
        }
 
        // 检查是否新位置更精确
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
 
        // 检查位置提供者是否相同
        boolean isFromSameProvider = isSameProvider(location.getProvider(),
                currentBestLocation.getProvider());
 
        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

	/**
     * 检查测试的位置提供是否相同
     * @param provider1
     * @param provider2
     * @return
     */
    private static boolean isSameProvider(String provider1, String provider2) {
        // Two null providers count as the same.
        if (provider1 == null) {
          return provider2 == null;
        }
        return provider1.equals(provider2);
    }
    
    /**
     * 位置未打开
     */
   protected void openlocationDialog() {

           // Needs mActivity from init. The positive button dismisses, opens the system location
           // settings and then calls AnI2dActivity.exit2; the negative button only dismisses.
           AlertDialog.Builder builder=new AlertDialog.Builder(mActivity);
           builder.setMessage("");
           builder.setTitle("");
           builder.setPositiveButton("", new android.content.DialogInterface.OnClickListener() {

             @Override
            public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss();
               openLocationSetting();
         	   AnI2dActivity.exit2();
             }
            });
           builder.setNegativeButton("", new android.content.DialogInterface.OnClickListener() {

             @Override
            public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss();
            	   
             }
            });
           builder.create().show();

   }

   /**
    * 位置控制
    */
   protected void openLocationSetting() {
           // Opens the system screen where location sources are switched on or off.
           Intent i=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
           mActivity.startActivity(i);
   }
}
