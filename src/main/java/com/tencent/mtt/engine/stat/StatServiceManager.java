/*
 * Lazily creates one shared StatServiceManager on the first getInstance call and returns it
 * afterwards, whatever fromType is.
 */
package com.tencent.mtt.engine.stat;

public class StatServiceManager{
	private static StatServiceManager sInstance;

	public static StatServiceManager getInstance(int fromType) {
		if (sInstance == null) {
			sInstance = new StatServiceManager();
		}
		return sInstance;
	}

	public void save(){
		
	}
	
	public void userBehaviorStatistics(int action) {

	}

	public void exit() {

	}
}
