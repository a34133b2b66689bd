package com.bravevel.weather.forecast.extended;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

	/** A last known GPS fix, and the place the geocoder answers for it as its address's line 1. */
	public static void location(double latitude, double longitude, String place) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		HostGeocoder.addressLines = place == null ? null : new String[] {"1 Main Street", place};
	}

	/** Runs the main looper until the condition holds, while the app's background work goes on. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		fail("timed out waiting");
	}

	/** SplashActivity's timer is a plain thread sleeping three seconds in real time. */
	public static void waitOutSplashTimer() throws InterruptedException {
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Saves a city's row as a fetch would, its values drawn from tempC. */
	public static void saveCity(String city, int tempC) {
		String c = " C", f = " F";
		int tempF = tempC * 9 / 5 + 32;
		new DataBaseHelper(context()).saveWeatherConditions(new Structure(tempC + c, tempF + f, city, (tempC + 3) + c,
				(tempF + 5) + f, (tempC - 3) + c, (tempF - 5) + f, "Sunny", "6 mph", "10 kmph", "2 m/s", "50", "0.1", "1010",
				"10", "10:00 AM", "1 F 2 F", "3 F 4 F", "5 F 6 F", "7 F 8 F", "1 C 2 C", "3 C 4 C", "5 C 6 C", "7 C 8 C",
				null, null, null, null, null));
	}

	/** Places a widget and delivers the home screen's update broadcast to it. */
	static View placeWidget() {
		AppWidgetManager manager = AppWidgetManager.getInstance(context());
		int id = shadowOf(manager).createWidget(WeatherWidget.class, R.layout.widget);
		new WeatherWidget().onReceive(context(), new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
				.setClass(context(), WeatherWidget.class)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
		return shadowOf(manager).getViewFor(id);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static int drawableOf(ImageView image) {
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}
}
