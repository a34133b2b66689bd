/*
 * Tests of SplashActivity's start paths: the timer opening the main screen, back during the timer,
 * the offline dialog, the first fetch for the geocoded place, a one-line address and the alert
 * shown without a fix. HostGeocoder answers getFromLocation with the lines that Host.location
 * sets. The timer runs in real time, so each test that reaches its end sleeps through it with
 * Host.waitOutSplashTimer.
 */
package com.bravevel.weather.forecast.extended;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class SplashActivityTest {

	@Test
	public void onlineStartOpensTheMainScreenAfterItsTimer() throws Exception {
		// No fix is set here, so the GPS alert of the last test also shows, yet the timer still
		// opens the main screen.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(R.drawable.w_splash,
				shadowOf(splash.findViewById(R.id.layout).getBackground()).getCreatedFromResId());

		Host.waitOutSplashTimer();

		assertTrue(splash.isFinishing());
		assertEquals(ViewPagerMainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backDuringTheTimerLeavesWithoutOpeningTheMainScreen() throws Exception {
		// With a saved row, back during the timer finishes the splash, and the timer's end then
		// starts nothing.
		Host.saveCity("London", 12);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

		splash.onBackPressed();
		Host.waitOutSplashTimer();

		assertTrue(splash.isFinishing());
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void offlineStartShowsNoInternetDialogWhoseOkClosesTheApp() throws Exception {
		// With both networks disconnected, the splash shows "No Internet Connection"; its OK
		// finishes the splash, and the timer's end starts nothing.
		Host.network(false);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Internet Connection", shadowOf(dialog).getMessage().toString());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(splash.isFinishing());
		Host.waitOutSplashTimer();
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void firstStartSavesTheForecastOfTheGeocodedPlace() throws Exception {
		Host.forecastService();
		// Host.location makes the geocoder answer "1 Main Street" then "Paris", and the splash
		// saves one row named after the second line. The row fills on a background fetch, so the
		// test polls until it appears.
		Host.location(48.86, 2.35, "Paris");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		final DataBaseHelper db = new DataBaseHelper(splash);

		Host.waitUntil(() -> db.getAllWeatherUpdates().size() == 1);

		Structure row = db.getAllWeatherUpdates().get(0);
		assertEquals("Paris", row.getCity());
		// 15 C is 15*9/5+32 = 59 F; these are the forecast service's values for Paris.
		assertEquals("15 C", row.getSaveTemperatureInCelcius());
		assertEquals("59 F", row.getSaveTemperatureInFahrenheit());
		assertEquals("Partly cloudy", row.getSaveValue());
		assertEquals("18 kmph", row.getSaveWindspeedInKmph());
		assertEquals("5 m/s", row.getSaveWindspeedInMs());
		assertEquals("10 C 16 C", row.getSaveMinimumTempInC() + " " + row.getSaveMaximumTempInC());
		assertEquals("11 C 17 C", row.getMin_max_tempInC());
		// Sleeping through the timer here lets the splash's timer thread end within this test.
		Host.waitOutSplashTimer();
	}

	@Test
	public void anAddressOfOneLineNamesThePlaceByThatLine() throws Exception {
		Host.forecastService();
		// Passing null clears the address, and the next line gives it a single line, which the
		// splash then uses as the city's name.
		Host.location(48.86, 2.35, null);
		HostGeocoder.addressLines = new String[] {"Paris"};
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		final DataBaseHelper db = new DataBaseHelper(splash);

		Host.waitUntil(() -> db.getAllWeatherUpdates().size() == 1);

		assertEquals("Paris", db.getAllWeatherUpdates().get(0).getCity());
		Host.waitOutSplashTimer();
	}

	@Test
	public void withoutLocationFixShowsTheGpsAlertThatOpensLocationSettings() throws Exception {
		// With no fix, the splash shows the GPS alert titled by R.string.GPSAlertDialogTitle; its
		// positive button opens the location source settings, and no row is saved even after the
		// timer.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(splash.getString(R.string.GPSAlertDialogTitle), shadowOf(dialog).getTitle().toString());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent settings = shadowOf(splash).getNextStartedActivity();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
		Host.waitOutSplashTimer();
		assertEquals(0, new DataBaseHelper(splash).getAllWeatherUpdates().size());
	}
}
