/*
 * Lazily creates one shared ServiceProcessManager: the first getInstance call builds it, and later
 * calls return that same object.
 */
package com.tencent.mtt.engine.push.service;

import android.content.Context;

public class ServiceProcessManager {

	private static ServiceProcessManager mInstance;
	
	/**
	 * 得到 ServiceProcessManager 的单例
	 */
	public static ServiceProcessManager getInstance() {
		if (mInstance == null) {
			mInstance = new ServiceProcessManager();
		}
		return mInstance;
	}

	public void serviceLogin(int appID){
		
	}
	
    public void setContext(Context context){    	
    }

}
