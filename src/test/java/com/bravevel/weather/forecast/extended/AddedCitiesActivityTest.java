/*
 * Robolectric tests of AddedCitiesActivity: the list of saved cities and its selected mark, the
 * delete confirmation, the first-run import of city names behind a loading dialog, the search
 * box's suggestions and adding a picked city, and picking while offline. Rows are seeded with
 * Host.saveCity or fetched from the local forecast service that Host.forecastService starts, and
 * are read back through DataBaseHelper. Dialogs and toasts are read through Robolectric's shadows,
 * and the main looper is idled after clicks so that posted work runs before each assertion.
 */
package com.bravevel.weather.forecast.extended;

import static com.bravevel.weather.forecast.extended.Host.drawableOf;
import static com.bravevel.weather.forecast.extended.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AddedCitiesActivityTest {

	/**
	 * setup takes the activity through create, start and resume and makes it visible, so the
	 * ListView has laid-out rows that getChildAt can reach.
	 */
	static AddedCitiesActivity open() {
		return Robolectric.buildActivity(AddedCitiesActivity.class).setup().get();
	}

	/**
	 * A new DataBaseHelper on the application context reads the same database the activity writes,
	 * so this counts the rows that are really stored.
	 */
	static int savedCities() {
		return new DataBaseHelper(Host.context()).getAllWeatherUpdates().size();
	}

	/**
	 * The message check shows that the tap opened the delete confirmation. Idling the main looper
	 * afterwards lets the button's handler run before the caller counts rows.
	 */
	static void clickYesOrNo(View row, int button) {
		row.findViewById(R.id.deleteBtn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are You Sure You Want to Delete this item", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listMarksTheCurrentCityAndTappingAMarkMakesItTheMainPage() {
		// Rows list in save order, so row 0 is London, the first saved, and only it carries the
		// selected mark.
		Host.saveCity("London", 12);
		Host.saveCity("Paris", 15);
		AddedCitiesActivity cities = open();
		ListView list = (ListView) cities.findViewById(R.id.listView);
		assertEquals("London", text(list.getChildAt(0), R.id.cityName));
		assertEquals(R.drawable.selected, drawableOf((ImageView) list.getChildAt(0).findViewById(R.id.selectedRow)));
		assertEquals(R.drawable.unselected, drawableOf((ImageView) list.getChildAt(1).findViewById(R.id.selectedRow)));

		// Tapping Paris's mark and then going back starts the main screen; built from that intent,
		// the pager opens on item 1, Paris's position in the list.
		list.getChildAt(1).findViewById(R.id.selectedRow).performClick();
		cities.onBackPressed();

		Intent main = shadowOf(cities).getNextStartedActivity();
		ViewPagerMainActivity pages = Robolectric.buildActivity(ViewPagerMainActivity.class, main).setup().get();
		assertEquals(1, ((ViewPager) pages.findViewById(R.id.viewPager)).getCurrentItem());
	}

	@Test
	public void deleteRemovesTheRowOnlyOnYes() {
		Host.saveCity("London", 12);
		Host.saveCity("Paris", 15);
		ListView list = (ListView) open().findViewById(R.id.listView);

		// Row 1 is Paris. "No" must leave both rows, and "Yes" must delete Paris and leave only
		// London.
		clickYesOrNo(list.getChildAt(1), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, savedCities());

		clickYesOrNo(list.getChildAt(1), DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, savedCities());
		assertEquals("London", new DataBaseHelper(Host.context()).getAllWeatherUpdates().get(0).getCity());
	}

	@Test
	public void firstOpenShowsLoadingWhileEveryCityNameIsImported() throws Exception {
		open();
		// The loading dialog is kept so that the second open at the end can show that no new
		// dialog was made.
		final Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());

		// Three seconds of looper time, then polling until the dialog closes, let the import
		// finish; the service the activity started is then created as the system would create it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Host.waitUntil(() -> !loading.isShowing());
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(ServiceBG.class, service).create();

		// Each line of the bundled city_data.csv must become one WorldCity row; the LIKE query
		// checks that a name with a period, "St. Johns", is kept whole.
		BufferedReader csv = new BufferedReader(new InputStreamReader(Host.context().getAssets().open("city_data.csv")));
		int lines = 0;
		while (csv.readLine() != null) {
			lines++;
		}
		SQLiteDatabase city = Host.context().openOrCreateDatabase("City", Context.MODE_PRIVATE, null);
		Cursor names = city.rawQuery("SELECT name FROM WorldCity WHERE name LIKE ?", new String[] {"St.%"});
		assertTrue(names.moveToFirst());
		assertEquals("St. Johns", names.getString(0));
		assertEquals(lines, city.rawQuery("SELECT * FROM WorldCity", null).getCount());

		// Opening again after the import shows no loading dialog, so the latest dialog is still
		// the first one.
		open();
		assertSame(loading, ShadowDialog.getLatestDialog());
	}

	/**
	 * Typing the first three letters, e.g. "San" for "San Diego", and showing the dropdown fills
	 * the popup; the item whose text equals the name is clicked, and nothing is clicked if no
	 * suggestion matches.
	 */
	static void pick(AddedCitiesActivity cities, String name) {
		AutoCompleteTextView search = (AutoCompleteTextView) cities.findViewById(R.id.autoCompleteTextView);
		search.setText(name.substring(0, 3));
		search.showDropDown();
		shadowOf(Looper.getMainLooper()).idle();
		ListPopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
		ListAdapter suggestions = search.getAdapter();
		for (int i = 0; i < suggestions.getCount(); i++) {
			if (suggestions.getItem(i).equals(name)) {
				popup.performItemClick(i);
			}
		}
	}

	@Test
	public void searchSuggestsImportedNamesByPrefixAndAddsAPickedCityOnce() throws Exception {
		// ServiceBG is created before the screen opens, as in the import test, so the search has
		// imported names; six of them start with "San".
		Robolectric.buildService(ServiceBG.class).create();
		Host.forecastService();
		AddedCitiesActivity cities = open();
		AutoCompleteTextView search = (AutoCompleteTextView) cities.findViewById(R.id.autoCompleteTextView);

		search.setText("San");
		ListAdapter suggestions = search.getAdapter();
		assertEquals(6, suggestions.getCount());
		for (int i = 0; i < suggestions.getCount(); i++) {
			assertTrue(((String) suggestions.getItem(i)).startsWith("San"));
		}

		// The two picks end in one stored row, San Diego's, saved as "SanDiego" with the values
		// the forecast service gives for it: 21 C, 3 m/s, 15 C to 22 C.
		pick(cities, "San Antonio");
		pick(cities, "San Diego");
		Host.waitUntil(() -> savedCities() == 1);
		Structure added = new DataBaseHelper(cities).getAllWeatherUpdates().get(0);
		assertEquals("SanDiego", added.getCity());
		assertEquals("21 C", added.getSaveTemperatureInCelcius());
		assertEquals("3 m/s", added.getSaveWindspeedInMs());
		assertEquals("15 C 22 C", added.getSaveMinimumTempInC() + " " + added.getSaveMaximumTempInC());
		assertEquals(1, ((ListView) cities.findViewById(R.id.listView)).getAdapter().getCount());

		// Picking the saved city again toasts "Already Exists" and adds no row; waitUntil polls
		// the toast for up to ten seconds.
		pick(cities, "San Diego");
		Host.waitUntil(() -> "Already Exists".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, savedCities());
	}

	@Test
	public void pickingOfflineShowsNoInternetWhoseOkReturnsToTheMainScreen() {
		Robolectric.buildService(ServiceBG.class).create();
		AddedCitiesActivity cities = open();
		// Host.network(false) marks Wi-Fi and mobile disconnected, and the next line then removes
		// the mobile entry altogether.
		Host.network(false);
		// A Wi-Fi-only device, which has no mobile network at all.
		shadowOf((ConnectivityManager) cities.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);

		pick(cities, "London");

		// The dialog's OK must finish this screen and start the main screen, with no row saved.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Internet Connection", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(cities.isFinishing());
		assertEquals(ViewPagerMainActivity.class.getName(),
				shadowOf(cities).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, savedCities());
	}
}
