/*
 * For each of three pairs of temperature and wind units, chooses them on the Setting screen and
 * leaves it with back. A new Setting screen must show the same choices, and the main screen built
 * from the back intent must show London's saved row in those units.
 */
package com.bravevel.weather.forecast.extended;

import static com.bravevel.weather.forecast.extended.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	@Test
	public void eachChosenUnitIsKeptAndShownOnTheMainScreen() {
		Host.saveCity("London", 12);
		// Each row holds the temperature unit, the wind unit, then the expected temperature and
		// wind texts. London saved at 12 C is 12*9/5+32 = 53 F, and saveCity stores its wind as 6
		// mph, 10 kmph and 2 m/s.
		String[][] choices = {{"centigrade", "m/s", "12 C", "2 m/s"}, {"fahrenheit", "kmph", "53 F", "10 kmph"},
				{"centigrade", "mph", "12 C", "6 mph"}};
		for (String[] choice : choices) {
			Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
			select((Spinner) setting.findViewById(R.id.selectTempType), choice[0]);
			select((Spinner) setting.findViewById(R.id.selectWindType), choice[1]);
			setting.onBackPressed();
			Intent back = shadowOf(setting).getNextStartedActivity();
			assertEquals(ViewPagerMainActivity.class.getName(), back.getComponent().getClassName());

			Setting again = Robolectric.buildActivity(Setting.class).setup().get();
			assertEquals(choice[0], ((Spinner) again.findViewById(R.id.selectTempType)).getSelectedItem());
			assertEquals(choice[1], ((Spinner) again.findViewById(R.id.selectWindType)).getSelectedItem());

			View page = ViewPagerMainActivityTest.page(
					Robolectric.buildActivity(ViewPagerMainActivity.class, back).setup().get(), "London");
			assertEquals(choice[2], text(page, R.id.temp1));
			assertEquals("Wind Speed    " + choice[3], text(page, R.id.wind_speed1));
		}
	}

	/**
	 * Selects the item whose text equals the given one, or nothing if none does; idling lets any
	 * selection callback the spinner posts run before the test goes back.
	 */
	static void select(Spinner spinner, String item) {
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).equals(item)) {
				spinner.setSelection(i);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
