package com.bravevel.weather.forecast.extended;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import forecast.ForecastService;

/**
 * What a phone user's device gives the app, set through Robolectric's shadows: the network, a last
 * known location, the geocoder's answer, and the forecast stand-in reached through the proxy
 * settings.
 */
public class Host {

	static int forecastPort;

	/** Starts the forecast stand-in once and points Java's HTTP proxy settings at it. */
	public static void forecastService() throws IOException {
		if (forecastPort == 0) {
			forecastPort = ForecastService.start(0, Paths.get("stubs/forecast/places.txt")).getAddress().getPort();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(forecastPort));
	}

	public static void network(boolean up) {
		ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
			shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
					up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
					up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
		}
	}

	/** A last known GPS fix, and the place the geocoder answers for it. */
	public static void location(double latitude, double longitude, String place) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		HostGeocoder.place = place;
	}

	/** Runs the main looper until the condition holds, while the app's background work goes on. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
		}
		fail("timed out waiting");
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}
}
