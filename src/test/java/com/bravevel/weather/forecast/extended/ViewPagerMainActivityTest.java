/*
 * Tests of the main screen: one pager page per saved city in the chosen units with the next four
 * day names, a background chosen by AM or PM, the refresh button fetching every city again,
 * refresh while offline, and the share intent with and without a city. page finds a city's page by
 * the text of its country1 view, and SettingTest uses it too.
 */
package com.bravevel.weather.forecast.extended;

import static com.bravevel.weather.forecast.extended.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import quasator.PreferenceData;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerMainActivityTest {

	static ViewPagerMainActivity open() {
		return Robolectric.buildActivity(ViewPagerMainActivity.class).setup().get();
	}

	/** The pager's page that shows the city. */
	static View page(ViewPagerMainActivity main, String city) {
		// Only the pager's child views are searched, i.e. the pages it has built around its
		// current item; a city without a built page ends in AssertionError.
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (text(pager.getChildAt(i), R.id.country1).equals(city)) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page for " + city);
	}

	@Test
	public void eachSavedCityIsAPageInTheChosenUnitWithTheNextFourDays() {
		Host.saveCity("London", 12);
		Host.saveCity("Paris", 15);
		// Temperature type 1 shows Celsius: Paris saved at 15 gives 15 C, with a minimum of 12 C
		// and a maximum of 18 C from saveCity's minus 3 and plus 3.
		PreferenceData.setTempType(Host.context(), 1);

		ViewPagerMainActivity main = open();

		assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
		View paris = page(main, "Paris");
		assertEquals("15 C", text(paris, R.id.temp1));
		assertEquals("12 C", text(paris, R.id.temp_min1));
		assertEquals("18 C", text(paris, R.id.temp_max1));
		assertEquals("Wind Speed    10 kmph", text(paris, R.id.wind_speed1));
		assertEquals("1 C 2 C", text(paris, R.id.temp_min_maxx));
		// Each label is the day after the one before, in long US names: run on a Monday, the
		// labels read Tuesday to Friday.
		Calendar day = Calendar.getInstance();
		for (int id : new int[] {R.id.dayy, R.id.dayy1, R.id.dayy2, R.id.dayy3}) {
			day.add(Calendar.DAY_OF_WEEK, 1);
			assertEquals(day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US), text(paris, id));
		}
		// The test expects the day picture in the afternoon and the night picture in the morning.
		boolean pm = Calendar.getInstance().get(Calendar.AM_PM) == Calendar.PM;
		assertEquals(pm ? R.drawable.day : R.drawable.night,
				shadowOf(main.findViewById(R.id.mainLayout).getBackground()).getCreatedFromResId());
	}

	@Test
	public void eachRefreshTapFetchesEveryCityAgainAndShowsTheNewValues() throws Exception {
		Host.forecastService();
		Host.saveCity("London", 1);
		// A place the splash saved from the geocoder, with a space in its name.
		Host.saveCity("San Diego", 2);
		// Wind type 2 shows metres per second, so London's fetched wind shows as "10 m/s".
		PreferenceData.setWindType(Host.context(), 2);
		final ViewPagerMainActivity main = open();

		main.findViewById(R.id.updateApp).performClick();
		Host.waitUntil(() -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));

		DataBaseHelper db = new DataBaseHelper(main);
		assertEquals("12 C", db.getAllWeatherUpdates().get(0).getSaveTemperatureInCelcius());
		assertEquals("21 C", db.getAllWeatherUpdates().get(1).getSaveTemperatureInCelcius());
		assertEquals("8 C 13 C", db.getAllWeatherUpdates().get(0).getSaveMinimumTempInC() + " "
				+ db.getAllWeatherUpdates().get(0).getSaveMaximumTempInC());
		assertEquals("Wind Speed    10 m/s", text(page(main, "London"), R.id.wind_speed1));

		// Every row is reset to 1 C, so only a new fetch can bring back 12 C and 21 C.
		for (Structure row : db.getAllWeatherUpdates()) {
			row.setSaveTemperatureInCelcius("1 C");
			db.updateDataBase(row, row.getId());
		}
		// A second tap while the pass is still fetching starts no second pass.
		main.findViewById(R.id.updateApp).performClick();
		main.findViewById(R.id.updateApp).performClick();
		// The toast count includes the first pass's toast, so two means the taps have shown one
		// more.
		Host.waitUntil(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("London", db.getAllWeatherUpdates().get(0).getCity());
		// Rows keep their order and their names, and San Diego keeps its space.
		assertEquals("San Diego", db.getAllWeatherUpdates().get(1).getCity());
		assertEquals("12 C", db.getAllWeatherUpdates().get(0).getSaveTemperatureInCelcius());
		assertEquals("21 C", db.getAllWeatherUpdates().get(1).getSaveTemperatureInCelcius());
	}

	@Test
	public void refreshOfflineShowsNoInternetAndChangesNoRow() {
		Host.saveCity("London", 1);
		ViewPagerMainActivity main = open();
		// The network goes down only after the screen has opened, so only the refresh meets the
		// missing connection; its title has a trailing space.
		Host.network(false);

		main.findViewById(R.id.updateApp).performClick();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Internet Connection ", shadowOf(dialog).getTitle().toString());
		assertEquals("1 C", new DataBaseHelper(main).getAllWeatherUpdates().get(0).getSaveTemperatureInCelcius());
	}

	@Test
	public void shareSendsThePageWeatherInTheShownUnits() {
		// With no units chosen, the share uses Fahrenheit and kmph: 12 C is 53 F, with a minimum
		// of 48 F and a maximum of 58 F from saveCity's minus 5 and plus 5.
		Host.saveCity("London", 12);
		ViewPagerMainActivity main = open();

		main.findViewById(R.id.shareApp).performClick();

		Intent send = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Weather Updates", send.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = send.getStringExtra(Intent.EXTRA_TEXT);
		for (String line : new String[] {"City is :London", "Temparature :53 F", "Min Temp :48 F", "Max Temp :58 F",
				"Wind :10 kmph", "Humidity :50 %", "Weather status :Sunny"}) {
			assertTrue(body, body.contains(line));
		}
	}

	@Test
	public void shareWithNoSavedCitySendsNothing() {
		// With no saved city, tapping share starts no activity.
		ViewPagerMainActivity main = open();

		main.findViewById(R.id.shareApp).performClick();

		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}
}
