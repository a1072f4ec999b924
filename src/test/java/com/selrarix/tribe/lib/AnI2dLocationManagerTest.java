/*
 * Exercises AnI2dLocationManager against Robolectric's shadow of the system LocationManager. The
 * helpers build bare fixes, switch the GPS and network providers on the shadow, and start or stop
 * refreshing with the main looper drained afterwards. The first test walks one refresh cycle after
 * another, so its steps share the manager's static state and must keep their order. The second
 * test checks how isBetterLocation ranks a new fix against the current best by age, accuracy and
 * provider.
 */
package com.selrarix.tribe.lib;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.selrarix.tribe.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AnI2dLocationManagerTest {

	/**
	 * Only the provider, the time in milliseconds and the accuracy in metres are set, so latitude
	 * and longitude stay 0 unless the caller sets them.
	 */
	private static Location loc(String provider, long time, float accuracy) {
		Location l = new Location(provider);
		l.setTime(time);
		l.setAccuracy(accuracy);
		return l;
	}

	/**
	 * Both flags are set on the shadow of the activity's own LocationManager, which is the one the
	 * refresh code registers its listeners with.
	 */
	private static ShadowLocationManager providers(MainActivity a, boolean gps, boolean network) {
		ShadowLocationManager lm = shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE));
		lm.setProviderEnabled(GPS_PROVIDER, gps);
		lm.setProviderEnabled(NETWORK_PROVIDER, network);
		return lm;
	}

	private static void refresh(boolean start) {
		if (start)
			AnI2dLocationManager.startRefreshLocation();
		else
			AnI2dLocationManager.stopRefreshLocation();
		// Draining the main looper lets any work that start or stop posts finish before the caller
		// asserts.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void refreshAsksTheEnabledProviderAndHandsNewLocationToEngine() {
		MainActivity a = Game.start();
		ShadowLocationManager lm = providers(a, true, true);
		refresh(true);
		// With both providers on, the test expects exactly one GPS listener and none on the
		// network provider.
		assertEquals(1, lm.getLocationUpdateListeners(GPS_PROVIDER).size());
		assertTrue(lm.getLocationUpdateListeners(NETWORK_PROVIDER).isEmpty());
		assertEquals(AnI2dLocationManager.LOCATION_STATE_LOCATING, AnI2dLocationManager.updateRefreshingState());

		Location l = loc(GPS_PROVIDER, System.currentTimeMillis(), 5);
		l.setLatitude(31.23042);
		l.setLongitude(121.47370);
		// The shadow hands the fix to the registered listener, and the looper is drained so that
		// the engine call it leads to is logged.
		lm.simulateLocation(l);
		ShadowLooper.idleMainLooper();
		assertTrue(Game.engine().toString(), Game.engine().contains("nativeSetLocation(31.23042, 121.47370)"));
		assertEquals(AnI2dLocationManager.LOCATION_STATE_FINISH_WITH_NEW_DATA, AnI2dLocationManager.updateRefreshingState());

		refresh(false);
		assertTrue(lm.getLocationUpdateListeners(GPS_PROVIDER).isEmpty());
		assertFalse(AnI2dLocationManager.isRefreshingLocation());

		// The shadow returned here is the same one that lm holds, so the listener checks below
		// still read through lm.
		providers(a, false, true);
		refresh(true);
		assertEquals(1, lm.getLocationUpdateListeners(NETWORK_PROVIDER).size());
		AnI2dLocationManager.getInstance().waitSearch();
		assertTrue(AnI2dLocationManager.isRefreshingLocation());
		// Setting the private start time 8000 ms in the past makes the search look 8 seconds old.
		// The next waitSearch is then expected to end the refresh and drop the network listener,
		// while the call just above, made straight after starting, did not.
		ReflectionHelpers.setStaticField(AnI2dLocationManager.class, "sStartTimer", System.currentTimeMillis() - 8000);
		AnI2dLocationManager.getInstance().waitSearch();
		assertFalse(AnI2dLocationManager.isRefreshingLocation());
		assertTrue(lm.getLocationUpdateListeners(NETWORK_PROVIDER).isEmpty());

		providers(a, false, false);
		refresh(true);
		// With both providers off, starting a refresh must register no listener for any provider.
		assertTrue(lm.getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void isBetterLocationWeighsAgeAccuracyAndProvider() {
		// t is an arbitrary base time, and min2 is two minutes in milliseconds (120000).
		long t = 10_000_000L, min2 = 2 * 60 * 1000;
		Location best = loc(GPS_PROVIDER, t, 50);
		assertTrue(AnI2dLocationManager.isBetterLocation(best, null));
		assertFalse(AnI2dLocationManager.isBetterLocation(null, best));
		// More than two minutes newer wins even at 900 m accuracy, and more than two minutes older
		// loses even at 1 m.
		assertTrue(AnI2dLocationManager.isBetterLocation(loc(GPS_PROVIDER, t + min2 + 1, 900), best));
		assertFalse(AnI2dLocationManager.isBetterLocation(loc(GPS_PROVIDER, t - min2 - 1, 1), best));
		// Inside the window, a more accurate fix (40 m against 50 m) wins even though it is older
		// and comes from another provider.
		assertTrue(AnI2dLocationManager.isBetterLocation(loc(NETWORK_PROVIDER, t - 1000, 40), best));
		assertTrue(AnI2dLocationManager.isBetterLocation(loc(NETWORK_PROVIDER, t + 1000, 50), best));
		// An identical time and accuracy does not count as better.
		assertFalse(AnI2dLocationManager.isBetterLocation(loc(GPS_PROVIDER, t, 50), best));
		// Newer but less accurate by up to 200 m (250 - 50) wins only from the same provider. The
		// network fix below loses, and so does a GPS fix 201 m worse.
		assertTrue(AnI2dLocationManager.isBetterLocation(loc(GPS_PROVIDER, t + 1000, 250), best));
		assertFalse(AnI2dLocationManager.isBetterLocation(loc(NETWORK_PROVIDER, t + 1000, 250), best));
		assertFalse(AnI2dLocationManager.isBetterLocation(loc(GPS_PROVIDER, t + 1000, 251), best));
		assertFalse(AnI2dLocationManager.isBetterLocation(loc(GPS_PROVIDER, t - 1000, 60), best));
	}
}
