/*
 * Lets the user pick a city by name, fetch its current weather and five-day forecast from the
 * World Weather Online API, and keep that city in a saved list. Typing in the search box looks up
 * name prefixes in a local City database to offer suggestions. Picking a suggestion checks
 * connectivity, builds the request in the url field and runs WebTask, whose background step fills
 * res. manipulateResult then parses res on the UI thread into string fields, packs them into a
 * Structure and saves it through DataBaseHelper unless that city is already stored. onCreate also
 * schedules BackgroundProcessing and places a banner ad.
 */
package com.bravevel.weather.forecast.extended;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import quasator.PreferenceData;

/**
 * Acts as its own text watcher and suggestion click listener, so onTextChanged and onItemClick
 * below are wired to the search box in onCreate.
 */
public class AddedCitiesActivity extends Activity implements TextWatcher,
		AdapterView.OnItemClickListener {

	ListView listview;
	RelativeLayout mainLayout;
	AutoCompleteTextView autoCompleteTextView;
	String url, res, city;
	CityAdaptor cityadaptor;
	/**
	 * count steps through forecast entries in manipulateResult; temptype and windtype are read
	 * from preferences in onCreate.
	 */
	int count, temptype, windtype;

	Structure str;
	DataBaseHelper dataBaseHelper;

	ImageView share;
	Boolean isDuplicate;

	private StartAppAd startAppAd = new StartAppAd(this);

	/**
	 * key is the API key added to every request; the other strings are filled by manipulateResult
	 * as text with units and passed into the Structure that gets saved.
	 */
	String key,

	status1, temp1, visibility1, humidity1, wind_speed1, temp_min1,
			temp_max1, pressure1, precipitation1, min_max_temp3InC,
			min_max_temp2InC, min_max_temp1InC, min_max_tempInC,
			min_max_tempInF, min_max_temp1InF, min_max_temp2InF,
			min_max_temp3InF, latitude, longitude, mainImage,

			saveTemperatureInCelcius, saveTemperatureInFahrenheit,
			saveMaximumTempInC, saveMinimumTempInC, saveMaximumTempInF,
			saveMinimumTempInF, saveWindspeedInKmph, saveWindspeedInMph,
			saveWindspeedInMs, saveTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID",
				"YOUR_STARTAPP_APP_ID");

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_added_cities);
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.lay_admob_banner);
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		adLayout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		// The dialog is shown only while the stored appearance flag reads "0"; the setup calls
		// below still run when it is not shown, and BackgroundProcessing dismisses it either way.
		final ProgressDialog progressDialog = new ProgressDialog(this);
		if (PreferenceData.getDialogAppearance(this).equals("0")) {
			progressDialog.show();
		}
		progressDialog
				.setMessage("Loading....\nMay Take 10 to 15 seconds to Complete");
		progressDialog.setIndeterminate(false);
		// After a 3000 ms delay the city-loading task starts and the flag is set to "1", so later
		// creations of this screen skip showing the dialog while the preference keeps that value.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				new BackgroundProcessing(AddedCitiesActivity.this,
						progressDialog).execute("", "", "");

				PreferenceData.setDialogAppearance(AddedCitiesActivity.this, "1");
			}
		}, 3000);
		isDuplicate = false;
		dataBaseHelper = new DataBaseHelper(this);
		listview = (ListView) findViewById(R.id.listView);
		mainLayout = (RelativeLayout) findViewById(R.id.mainlayout);

		// The background follows the clock's AM/PM half: PM gives the day image, AM the night
		// image.
		setBackgroundByAmPm();

		share = (ImageView) findViewById(R.id.shareApp);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
		autoCompleteTextView.addTextChangedListener(this);
		autoCompleteTextView.setOnItemClickListener(this);

		key = "YOUR_API_KEY";

		temptype = PreferenceData.getTempType(getBaseContext());
		windtype = PreferenceData.getWindType(getBaseContext());

		// The list starts with every stored city and is rebuilt from the database after each new
		// save.
		cityadaptor = new CityAdaptor(this, dataBaseHelper.getAllWeatherUpdates());
		listview.setAdapter(cityadaptor);
	}

	private void setBackgroundByAmPm() {

		Calendar c = Calendar.getInstance();
		if (c.get(Calendar.AM_PM) == Calendar.PM) {
			mainLayout.setBackgroundResource(R.drawable.day);
		} else
			mainLayout.setBackgroundResource(R.drawable.night);
	}

	/**
	 * Uses the whole text now in the search box, not the clicked item's value, and removes every
	 * space, so choosing "New York" queries and stores "NewYork".
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		if (checkInternet()) {
			city = autoCompleteTextView.getText().toString();
			city = city.replace(" ", "");

			getDataFromWeb();// Getting data from web
		} else {
			// Without Wi-Fi or mobile data the only button is OK, which closes this screen and
			// opens ViewPagerMainActivity.
			AlertDialog.Builder al = new AlertDialog.Builder(AddedCitiesActivity.this);
			al.setTitle("Internet Connection");
			al.setMessage("No Internet Connection");
			al.setCancelable(false);
			al.setPositiveButton("OK",
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							AddedCitiesActivity.this.finish();
							startActivity(new Intent(AddedCitiesActivity.this,
									ViewPagerMainActivity.class));
							dialog.dismiss();
						}
					});
			al.create().show();
		}

	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// Each keystroke runs the prefix lookup again, so the suggestions follow the current text.
		String tag = autoCompleteTextView.getText().toString();
		Suggetions(tag);

	}

	private final String SAMPLE_DB_NAME = "City";
	private final String Search_Tag_Table = "WorldCity";

	/**
	 * Finds city names that start with tag in the WorldCity table of the local City database. For
	 * example, tag "Lon" becomes the pattern "Lon%", which matches "London". The matches replace
	 * the search box's adapter. A database error is only logged and leaves the earlier suggestions
	 * in place, and the database is closed in every case.
	 */
	public void Suggetions(String tag) {
		ArrayList<String> results = new ArrayList<String>();

		SQLiteDatabase sampleDB = null;
		try {
			sampleDB = openOrCreateDatabase(SAMPLE_DB_NAME, MODE_PRIVATE, null);
			// tag is passed as a bound argument, so quotes in the typed text stay part of the
			// pattern instead of the SQL.
			Cursor c = sampleDB.rawQuery("SELECT * FROM " + Search_Tag_Table
					+ " WHERE " + "name" + " LIKE ?", new String[] { tag + "%" });
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String name = c.getString(c.getColumnIndex("name"));
						results.add(name);
					} while (c.moveToNext());
				}
				c.close();
				AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_list_item_1, results);
				textView.setAdapter(adapter);

			}
		} catch (SQLiteException se) {
			Log.e(getClass().getSimpleName(),
					"Could not create or Open the database");
		} finally {

			if (sampleDB != null)
				sampleDB.close();
		}
	}

	/**
	 * Asks for five forecast days in JSON for the URL-encoded city name, then starts WebTask; url
	 * has to be set before execute because the task reads the field on its background thread.
	 */
	void getDataFromWeb() {
		url = "http://api.worldweatheronline.com/free/v1/weather.ashx?q="
				+ Uri.encode(city) + "&format=json&num_of_days=5&key=" + key;

		Log.e("url is", url);
		new WebTask().execute();
	}

	/**
	 * Runs on the UI thread after WebTask has stored the response text in res. Any parse failure,
	 * missing key or non-numeric value goes to the catch block, which only prints the trace, so
	 * nothing is saved and the list stays as it was.
	 */
	public void manipulateResult() {
		try {

			JSONObject obj = new JSONObject(res);

			JSONObject obj1 = obj.getJSONObject("data");

			JSONArray array1 = obj1.getJSONArray("current_condition");
			JSONArray array2 = obj1.getJSONArray("weather");

			for (int i = 0; i < array1.length(); i++) {

				JSONObject mainobj = (JSONObject) array1.get(i);
				int humidityy = mainobj.getInt("humidity");

				saveTime = mainobj.getString("observation_time");

				Log.e("Current time", saveTime);

				String precipMM = mainobj.getString("precipMM");
				String pressuree = mainobj.getString("pressure");
				int visibilityy = mainobj.getInt("visibility");
				String windspeedkmph = mainobj.getString("windspeedKmph");
				String windspeed = mainobj.getString("windspeedMiles");

				saveWindspeedInMph = windspeed + " Mph";

				// Integer division truncates: 20 km/h gives 20 * 1000 / 3600 = 5 m/s rather than
				// 5.56.
				int windspeedmps = Integer.parseInt(windspeedkmph) * 1000 / 3600;

				saveWindspeedInMs = windspeedmps + " m/s";
				windspeed = mainobj.getString("windspeedKmph");

				saveWindspeedInKmph = windspeed + " Kmph";

				int temperature = mainobj.getInt("temp_C");
				saveTemperatureInCelcius = temperature + " C";
				temperature = mainobj.getInt("temp_F");
				saveTemperatureInFahrenheit = temperature + " F";
				humidity1 = humidityy + "";

				precipitation1 = precipMM + "";
				pressure1 = pressuree + "";
				visibility1 = visibilityy + "";

				JSONArray weatherDescriptionarray = mainobj
						.getJSONArray("weatherDesc");
				for (int j = 0; j <= weatherDescriptionarray.length(); j++) {
					JSONObject weatherObject = (JSONObject) weatherDescriptionarray
							.get(i);
					String value = weatherObject.getString("value");
					status1 = value + "";
				}
				JSONArray weatherIconURL = mainobj.getJSONArray("weatherIconUrl");
				JSONObject weatherObject = (JSONObject) weatherIconURL.get(i);
				String valueImageURL = weatherObject.getString("value");
				mainImage = valueImageURL;
			}

			// Forecast entries fill imageUrl by index, and count places the min/max pairs. From
			// count 0, entry 0 only advances it, entries 1 to 4 go to the plain, 1, 2 and 3
			// InC/InF slots, and the step at count 4 sets it back to 0.
			for (int i = 0; i < array2.length(); i++) {

				JSONObject mainobj = (JSONObject) array2.get(i);

				int min_temp = mainobj.getInt("tempMinC");
				int max_temp = mainobj.getInt("tempMaxC");

				saveMinimumTempInC = min_temp + " C";
				saveMaximumTempInC = max_temp + " C";

				min_temp = mainobj.getInt("tempMinF");
				max_temp = mainobj.getInt("tempMaxF");

				saveMinimumTempInF = min_temp + " F";
				saveMaximumTempInF = max_temp + " F";

				JSONArray imageURL = mainobj.getJSONArray("weatherIconUrl");

				JSONObject weatherObject = (JSONObject) imageURL.get(0);
				String URL = weatherObject.getString("value");

				// imageUrl has five slots, and the Structure below takes slots 0 to 3.
				imageUrl[i] = URL;

				if (count == 0) {

					count++;
				} else if (count == 1) {

					min_max_tempInC = saveMinimumTempInC + " "
							+ saveMaximumTempInC;

					min_max_tempInF = saveMinimumTempInF + " "
							+ saveMaximumTempInF;

					count++;
				} else if (count == 2) {

					min_max_temp1InC = saveMinimumTempInC + " "
							+ saveMaximumTempInC;

					min_max_temp1InF = saveMinimumTempInF + " "
							+ saveMaximumTempInF;

					count++;
				} else if (count == 3) {

					min_max_temp2InC = saveMinimumTempInC + " "
							+ saveMaximumTempInC;

					min_max_temp2InF = saveMinimumTempInF + " "
							+ saveMaximumTempInF;

					count++;
				} else if (count == 4) {

					min_max_temp3InC = saveMinimumTempInC + " "
							+ saveMaximumTempInC;

					min_max_temp3InF = saveMinimumTempInF + " "
							+ saveMaximumTempInF;

					count = 0;
				}

			}
			
			// The row's single min and max are today's, the first forecast entry.
			JSONObject today = (JSONObject) array2.get(0);
			saveMinimumTempInC = today.getInt("tempMinC") + " C";
			saveMaximumTempInC = today.getInt("tempMaxC") + " C";
			saveMinimumTempInF = today.getInt("tempMinF") + " F";
			saveMaximumTempInF = today.getInt("tempMaxF") + " F";
			
			// Each pair passed here is the minimum then the maximum joined by a space, such as "12
			// C 20 C".
			str = new Structure(saveTemperatureInCelcius,
					saveTemperatureInFahrenheit, city, saveMaximumTempInC,
					saveMaximumTempInF, saveMinimumTempInC, saveMinimumTempInF,
					status1, saveWindspeedInMph, saveWindspeedInKmph,
					saveWindspeedInMs, humidity1, precipitation1, pressure1,
					visibility1, saveTime, min_max_tempInF,

					min_max_temp1InF, min_max_temp2InF, min_max_temp3InF,
					min_max_tempInC, min_max_temp1InC, min_max_temp2InC,
					min_max_temp3InC, mainImage,

					imageUrl[0], imageUrl[1], imageUrl[2], imageUrl[3]);

			dataBaseHelper = new DataBaseHelper(this);

			// A city counts as already saved when its name equals a stored row's name exactly,
			// case included; getAllWeatherUpdates is read again on each pass.
			for (int i = 0; i < dataBaseHelper.getAllWeatherUpdates().size(); i++) {
				if (dataBaseHelper.getAllWeatherUpdates().get(i).getCity().equals(str.getCity())) {
					isDuplicate = true;
				}
			}

			if (isDuplicate) {

				Toast.makeText(this, "Already Exists", 2000).show();
				// Clearing the flag lets the next search start without a leftover duplicate mark.
				isDuplicate = false;
			} else {
				dataBaseHelper.saveWeatherConditions(str);
				// A new adapter over a fresh read makes the saved city appear at once.
				cityadaptor = new CityAdaptor(this, dataBaseHelper.getAllWeatherUpdates());
				listview.setAdapter(cityadaptor);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs the blocking network call off the UI thread and hands the text over through the shared
	 * res field; onPostExecute runs on the UI thread, so manipulateResult can update views.
	 */
	private class WebTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... voids) {

			res = WebWeb.send(url);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			manipulateResult();

		}
	}

	@Override
	public void onBackPressed() {
		// The ad SDK gets the back press first; the screen then opens ViewPagerMainActivity with a
		// fade instead of returning to the previous one.
		startAppAd.onBackPressed();
		startActivity(new Intent(this, ViewPagerMainActivity.class));
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	/**
	 * Forecast icon URLs, filled by index in manipulateResult.
	 */
	String[] imageUrl = new String[5];

	/**
	 * True when either Wi-Fi or mobile data reports connected; other network types are not
	 * checked.
	 */
	public boolean checkInternet() {
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// ARE WE CONNECTED TO THE NET
		NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// getNetworkInfo is null for a network type the device lacks, such as mobile on a Wi-Fi-only tablet.
		if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())) {
			return true;
		}
		return false;
	}

	@Override
	public void onPause() {
		// The ad SDK is told about each pause and resume of this screen.
		startAppAd.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		startAppAd.onResume();
		super.onResume();
	}

}
