/*
 * Shows the saved cities' weather in a swipeable pager and refreshes the cities from a weather web
 * service. onCreate loads the rows from DataBaseHelper, wraps them in CustomViewPager and restores
 * the saved page. The refresh button starts a chain: saveMoreElements starts one WebTask, its
 * onPostExecute parses the JSON in manipulateResult, which writes the row back and calls
 * saveMoreElements with the next index. Each request and its parsed values pass through shared
 * fields (url, city, res and the save* values), so requests run one after another, never side by
 * side. Share builds a text summary of the page last scrolled to, in the units chosen in
 * preferences.
 */
package com.bravevel.weather.forecast.extended;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ViewPagerMainActivity extends Activity implements View.OnClickListener {
	/**
	 * Forecast strings for forecast entries 1 to 4, each in the form min then max, filled by
	 * manipulateResult. url and key hold the request being sent.
	 */
	String city, min_max_tempInC, min_max_tempInF, min_max_temp1InC, min_max_temp1InF, min_max_temp2InC, min_max_temp2InF,
			min_max_temp3InC, min_max_temp3InF, url, key;
	/**
	 * Parsed values of the current response. They are overwritten on every response, and only
	 * their latest values go into the Structure for the row.
	 */
	String savePrecipMM, savePressuree, saveTemperature, saveTemperatureInCelcius, saveTemperatureInFahrenheit, saveWindspeed,
			saveWindspeedInMph, saveWindspeedInMs, saveWindspeedInKmph, saveMinimumTempInC, saveMinimumTempInF, saveMaximumTempInC,
			saveMaximumTempInF, saveTime, saveValue, Latitude, Longitude, country, Day, mainImage, res2, dayy, dayy1, dayy2, dayy3;
	/**
	 * count cycles from 0 to 4 across forecast entries and keeps its value between responses.
	 * saveIndexforNextTime is the database row the refresh chain fetches next.
	 * saveViewPagerPagerNumber is the page last reported by onPageScrolled and defaults to 0.
	 */
	int saveHumidityy, saveVisibility, get_min_temp, get_max_temp, count, saveIndexforNextTime, windtype, temptype,saveViewPagerPagerNumber;

	/**
	 * Rows read once in initialize. manipulateResult takes row ids from this list, not from a
	 * fresh read.
	 */
	ArrayList<Structure> arrayList;
	DataBaseHelper dataBaseHelper;
	Structure structure;
	/**
	 * Raw response body. WebTask writes it on its background thread, and manipulateResult parses
	 * it on the UI thread.
	 */
	String res;
	WebTask webTask;
	CustomViewPager customViewPager;
	ViewPager viewPager;
	Typeface tf, tf1;
	ImageView refresh, urlImage, share, settings, search, stat_img, stat_img1, stat_img2, stat_img3;
	RelativeLayout mainLayout;
	Boolean isExists;
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Icon URLs of the forecast entries by position. Each response overwrites the slots from 0 up.
	 */
	String[] imageUrl = new String[5];

	/**
	 * Forwards the lifecycle call to the ad object before the superclass handles it.
	 */
	@Override
	protected void onResume() {
		startAppAd.onResume();
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_view_pager_main);
		// This local LinearLayout hosts the banner. It shadows the RelativeLayout field of the
		// same name, which initialize sets.
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.lay_admob_banner);
		// Banner Ads
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		mainLayout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Load ads into Banner Ads
		adView.loadAd(adRequest);
		isExists = false;
		saveIndexforNextTime = 0;
		// initialize must run before the adapter lines below, because it sets arrayList and
		// viewPager.
		initialize();
		setBackgroundByAmPm();
		customViewPager = new CustomViewPager(ViewPagerMainActivity.this, arrayList);
		viewPager.setAdapter(customViewPager);
		// A saved page equal to the list size still passes, for example page 3 with 3 rows.
		// ViewPager then clamps the item to the last page.
		if (arrayList.size() >= PreferenceData.getCurrentPage(this)) {
			viewPager.setCurrentItem(PreferenceData.getCurrentPage(this));

			Log.e("" + PreferenceData.getCurrentPage(this), "viewpager");
		} else {
			viewPager.setCurrentItem(0);
		}

		/**
		 * Rebuild the pager adapter and restore the saved page after a short delay.
		 */
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				customViewPager = new CustomViewPager(ViewPagerMainActivity.this, arrayList);
				viewPager.setAdapter(customViewPager);
				if (arrayList.size() >= PreferenceData.getCurrentPage(ViewPagerMainActivity.this)) {
					viewPager.setCurrentItem(PreferenceData.getCurrentPage(ViewPagerMainActivity.this));
					Log.e(PreferenceData.getCurrentPage(ViewPagerMainActivity.this) + "", "viewpager");
				} else {
					viewPager.setCurrentItem(0);
				}
			}
		}, 2000);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				// arg0 is the position of the leftmost visible page while scrolling. The saved
				// value picks the page for sharing and the page shown again after a refresh.
				saveViewPagerPagerNumber = arg0;
				Log.e("saveViewPagerPagerNumber", saveViewPagerPagerNumber + "");
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

	}

	void initialize() {
		dataBaseHelper = new DataBaseHelper(ViewPagerMainActivity.this);
		// Loads every saved city row. The pager, the share text and the row ids used by
		// manipulateResult all come from this list.
		arrayList = dataBaseHelper.getAllWeatherUpdates();
		viewPager = (ViewPager) findViewById(R.id.viewPager);

		share = (ImageView) findViewById(R.id.shareApp);
		settings = (ImageView) findViewById(R.id.settingsApp);
		search = (ImageView) findViewById(R.id.searchApp);
		refresh = (ImageView) findViewById(R.id.updateApp);

		share.setOnClickListener(this);
		settings.setOnClickListener(this);
		search.setOnClickListener(this);
		refresh.setOnClickListener(this);

		mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);

		tf = Typeface.createFromAsset(getAssets(), "LaoUIb.ttf");
		tf1 = Typeface.createFromAsset(getAssets(), "LaoUI.ttf");

	}

	/**
	 * Picks the background from the AM or PM half of the current local time. From noon to midnight
	 * it uses the day drawable, and from midnight to noon the night drawable; for example, 15:00
	 * gives day and 09:00 gives night.
	 */
	private void setBackgroundByAmPm() {
		int amPm = Calendar.getInstance().get(Calendar.AM_PM);

		if (amPm == Calendar.PM) {
			mainLayout.setBackgroundResource(R.drawable.day);

		} else {
			mainLayout.setBackgroundResource(R.drawable.night);

		}
	}

	@Override
	public void onClick(View v) {
		// Settings and city search start the next activity and then finish this one. Refresh and
		// share stay here.
		switch (v.getId()) {
			case R.id.settingsApp: {
				Intent intent = new Intent(ViewPagerMainActivity.this, Setting.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				break;
			}
			case R.id.searchApp: {
				Intent intent = new Intent(ViewPagerMainActivity.this, AddedCitiesActivity.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				break;
			}
			case R.id.updateApp: {
				// saveIndexforNextTime starts at 0 in onCreate and returns to 0 after each full pass.
				if (checkInternet()) {
					viewPager.setBackgroundResource(R.drawable.night);

					// A tap while a pass is still fetching starts no second one over the shared fields.
					if (webTask == null || webTask.getStatus() == AsyncTask.Status.FINISHED) {
						// Passes the stored index, so after a failed parse the next tap retries
						// from that row rather than from row 0.
						saveMoreElements(saveIndexforNextTime);
					}
				} else {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(ViewPagerMainActivity.this);
					alertDialog.setTitle("No Internet Connection ");
					alertDialog.setMessage("Please Connect to Internet For Weather Updates");
					alertDialog.setCancelable(false);
					alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					AlertDialog alert = alertDialog.create();
					alert.show();
				}
				break;
			}
			case R.id.shareApp: {
				// With no saved city there is no page to share.
				if (arrayList.isEmpty()) {
					break;
				}
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = shareMessage();
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Weather Updates");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(sharingIntent);
				break;
			}
			default:
				break;
		}

	}

	/**
	 * Refreshes cities one at a time. Each parsed response increments saveIndexforNextTime and
	 * calls back in here with the next index. Once the index equals the database size, the pager
	 * is rebuilt from fresh rows, the success toast is shown and the next tap starts from row 0.
	 */
	void saveMoreElements(int saveIndexforNextTime) {
		// The parameter shadows the field, so the reset below has to write
		// this.saveIndexforNextTime.
		int index = saveIndexforNextTime;
		int saveDBSize = dataBaseHelper.getAllWeatherUpdates().size();
		// With 3 rows, calls arrive with 0, 1, 2 and finally 3, and only the last one rebuilds the
		// adapter. With no rows, a tap arrives with 0, which equals size 0, so the pager is
		// rebuilt and the toast shows without any request.
		if (index == saveDBSize) {
			customViewPager = new CustomViewPager(ViewPagerMainActivity.this, dataBaseHelper.getAllWeatherUpdates());
			viewPager.setAdapter(customViewPager);
			viewPager.setCurrentItem(saveViewPagerPagerNumber);
			Toast.makeText(ViewPagerMainActivity.this, "Updated Successfully", 2000).show();
			this.saveIndexforNextTime = 0;
		}
		if (dataBaseHelper.getAllWeatherUpdates().size() > 0) {
			// The update step jumps index to the size, so the loop body runs at most once and each
			// call starts a single request. The next request starts from manipulateResult.
			for (; index < dataBaseHelper.getAllWeatherUpdates().size(); index = dataBaseHelper.getAllWeatherUpdates().size()) {
				readDataFromURL(dataBaseHelper.getAllWeatherUpdates().get(index).getCity(), index);
				Log.e("index is ", index + "");
			}
		}

	}

	public void readDataFromURL(String saveCity, int index) {
		// Build the World Weather Online request URL for 5 days of weather
		key = "YOUR_WORLDWEATHERONLINE_KEY";
		// url and city are fields read later by WebTask and manipulateResult, so only one request
		// may be in flight at a time. The name is encoded for the query.
		url = "http://api.worldweatheronline.com/free/v1/weather.ashx?q=" + Uri.encode(saveCity) + "&format=json&num_of_days=5&key=" + key;
		Log.e("Website", url.replace(key, "***"));
		city = saveCity;
		// The row index travels with the task, so the parsed result is written back to that row.
		webTask = new WebTask(index);
		webTask.execute();
	}

	/**
	 * Runs the HTTP call off the UI thread and hands its row index to manipulateResult on the UI
	 * thread once the call is done. The response itself passes only through the res field.
	 */
	private class WebTask extends AsyncTask<Void, Void, Void> {
		int saveIndex = 0;

		public WebTask(int getIndex) {
			saveIndex = getIndex;
		}

		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... params) {
			res = WebWeb.send(url);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			manipulateResult(saveIndex);

		}
	}

	/**
	 * Parses res, fills the shared fields, writes one Structure over the row at saveIndex and then
	 * advances the chain. Any exception, including a missing key or an absent response, lands in
	 * the catch, which only logs. The index is then not advanced and no further request starts.
	 */
	public void manipulateResult(int saveIndex) {
		try {
			JSONObject obj = new JSONObject(res);
 			JSONObject obj1 = obj.getJSONObject("data");

			JSONArray array1 = obj1.getJSONArray("current_condition");
			JSONArray array2 = obj1.getJSONArray("weather");

			for (int i = 0; i < array1.length(); i++) {
				JSONObject mainobj = (JSONObject) array1.get(i);

				saveHumidityy = mainobj.getInt("humidity");// Humidity
				saveTime = mainobj.getString("observation_time");// Observation
																	// Time
				savePrecipMM = mainobj.getString("precipMM");// Precipitation
				savePressuree = mainobj.getString("pressure");// Pressure
				saveVisibility = mainobj.getInt("visibility");// Visibility
				String windspeedkmph = mainobj.getString("windspeedKmph");// Windspeed

				saveWindspeed = mainobj.getString("windspeedMiles");// mph
				saveWindspeedInMph = saveWindspeed + " mph";

				// Starts from windspeedKmph, since saveWindspeed was just reused for the mph text.
				int kmph = (Integer.parseInt(windspeedkmph));
				// Integer math drops the remainder, e.g. 50 kmph gives 50000 / 3600 = 13.
				int roundOff = (kmph * 1000);
				roundOff = roundOff / 3600;

				saveWindspeedInMs = roundOff + " m/s";// m/s
				saveWindspeed = mainobj.getString("windspeedKmph");
				saveWindspeedInKmph = saveWindspeed + " kmph";// kmph

				saveTemperature = mainobj.getInt("temp_C") + "";// Temperature
																// in celcius
				saveTemperatureInCelcius = saveTemperature + " C";

				saveTemperature = mainobj.getInt("temp_F") + "";// Temperature in
																// Fahrenheit
				saveTemperatureInFahrenheit = saveTemperature + " F";

				// Weather description
				JSONArray weatherDescriptionarray = mainobj.getJSONArray("weatherDesc");
				for (int j = 0; j <= weatherDescriptionarray.length(); j++) {
					JSONObject weatherObject = (JSONObject) weatherDescriptionarray.get(i);
					String value = weatherObject.getString("value");
					saveValue = value;
				}
				// Today weather updates image url
				JSONArray weatherIconURL = mainobj.getJSONArray("weatherIconUrl");
				JSONObject weatherObject = (JSONObject) weatherIconURL.get(i);
				String valueImageURL = weatherObject.getString("value");
				mainImage = valueImageURL;

			}

			// Get 5 days weather Updates using for loop
			for (int i = 0; i < array2.length(); i++) {
				// count, not i, picks the target fields. The entry seen at count 0 is skipped,
				// counts 1 to 4 fill min_max_tempIn* through min_max_temp3In*, and count then
				// returns to 0. With five entries per response count ends at 0, so the next city
				// starts aligned. For example, entry 1 with tempMinC 12 and tempMaxC 20 gives
				// min_max_tempInC "12 C 20 C".
				JSONObject mainobj = (JSONObject) array2.get(i);

				// Min and max temperature in Celcius and Fahrenheit
				get_min_temp = (mainobj.getInt("tempMinC"));
				get_max_temp = (mainobj.getInt("tempMaxC"));

				saveMinimumTempInC = get_min_temp + " C";
				saveMaximumTempInC = get_max_temp + " C";

				get_min_temp = (mainobj.getInt("tempMinF"));
				get_max_temp = (mainobj.getInt("tempMaxF"));

				saveMinimumTempInF = get_min_temp + " F";
				saveMaximumTempInF = get_max_temp + " F";

				JSONArray icn = mainobj.getJSONArray("weatherIconUrl");
				// Only the first icon of each forecast entry is read.
				JSONObject weatherObject = (JSONObject) icn.get(0);

				String URL = weatherObject.getString("value");
				imageUrl[i] = URL;
				if (count == 0) {

					count++;

				} else if (count == 1) {
					min_max_tempInC = saveMinimumTempInC + " " + saveMaximumTempInC;
					min_max_tempInF = saveMinimumTempInF + " " + saveMaximumTempInF;

					count++;
				} else if (count == 2) {
					min_max_temp1InC = saveMinimumTempInC + " " + saveMaximumTempInC;
					min_max_temp1InF = saveMinimumTempInF + " " + saveMaximumTempInF;

					count++;
				} else if (count == 3) {
					min_max_temp2InC = saveMinimumTempInC + " " + saveMaximumTempInC;
					min_max_temp2InF = saveMinimumTempInF + " " + saveMaximumTempInF;

					count++;
				} else if (count == 4) {
					min_max_temp3InC = saveMinimumTempInC + " " + saveMaximumTempInC;
					min_max_temp3InF = saveMinimumTempInF + " " + saveMaximumTempInF;

					count = 0;
				}

			}

			// The row's single min and max are today's, the first forecast entry. Only imageUrl[0]
			// to imageUrl[3] are passed on.
			JSONObject today = (JSONObject) array2.get(0);
			saveMinimumTempInC = today.getInt("tempMinC") + " C";
			saveMaximumTempInC = today.getInt("tempMaxC") + " C";
			saveMinimumTempInF = today.getInt("tempMinF") + " F";
			saveMaximumTempInF = today.getInt("tempMaxF") + " F";
			structure = new Structure(saveTemperatureInCelcius, saveTemperatureInFahrenheit, city, saveMaximumTempInC,
					saveMaximumTempInF, saveMinimumTempInC, saveMinimumTempInF, saveValue, saveWindspeedInMph,
					saveWindspeedInKmph, saveWindspeedInMs, saveHumidityy + "", savePrecipMM, savePressuree, saveVisibility
					+ "", saveTime, min_max_tempInF, min_max_temp1InF, min_max_temp2InF, min_max_temp3InF,
					min_max_tempInC, min_max_temp1InC, min_max_temp2InC, min_max_temp3InC, mainImage, imageUrl[0], imageUrl[1],
					imageUrl[2], imageUrl[3]);
			Log.e("Read Json Succesfully", "JSON");
			Log.e("City after reading JSON", structure.getCity());

			// The row id comes from the list loaded at startup, so saveIndex must match that
			// list's order.
			dataBaseHelper.updateDataBase(structure, arrayList.get(saveIndex).getId());
			// Increments the field, not saveIndex. Both follow the same sequence, because each
			// step of the chain starts from the field.
			saveIndexforNextTime = saveIndexforNextTime + 1;
			saveMoreElements(saveIndexforNextTime);
		} catch (Exception e) {
			Log.e("exception", "exception in json reading");
			e.printStackTrace();
		}

	}

	/**
	 * Returns true when either the Wi-Fi or the mobile network is connected. A null NetworkInfo
	 * for a type counts as not connected.
	 */
	public boolean checkInternet() {
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		android.net.NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return (wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected());

	}

	/**
	 * Indexes arrayList by the last scrolled page; an empty list throws here, so onClick calls it
	 * only when there is a page.
	 */
	public String shareMessage() {
		String shareBody = "Weather updates are" + "\n" + "City is :" + arrayList.get(saveViewPagerPagerNumber).getCity();
		// Temperature type 1 selects the Celsius strings, and any other value selects Fahrenheit.
		if (PreferenceData.getTempType(ViewPagerMainActivity.this) == 1) {
			shareBody += "\n" + "Temparature :" + arrayList.get(saveViewPagerPagerNumber).getSaveTemperatureInCelcius();
			shareBody += "\n" + "Min Temp :" + arrayList.get(saveViewPagerPagerNumber).getSaveMinimumTempInC();
			shareBody += "\n" + "Max Temp :" + arrayList.get(saveViewPagerPagerNumber).getSaveMaximumTempInC();
		} else {
			shareBody += "\n" + "Temparature :" + arrayList.get(saveViewPagerPagerNumber).getSaveTemperatureInFahrenheit();
			shareBody += "\n" + "Min Temp :" + arrayList.get(saveViewPagerPagerNumber).getSaveMinimumTempInF();
			shareBody += "\n" + "Max Temp :" + arrayList.get(saveViewPagerPagerNumber).getSaveMaximumTempInF();
		}
		// Wind type 1 selects mph, 2 the m/s text, and every other value kmph, as the page shows.
		if (PreferenceData.getWindType(ViewPagerMainActivity.this) == 1) {
			shareBody += "\n" + "Wind :" + arrayList.get(saveViewPagerPagerNumber).getSaveWindspeedInMph();
		} else if (PreferenceData.getWindType(ViewPagerMainActivity.this) == 2) {
			shareBody += "\n" + "Wind :" + arrayList.get(saveViewPagerPagerNumber).getSaveWindspeedInMs();
		} else {
			shareBody += "\n" + "Wind :" + arrayList.get(saveViewPagerPagerNumber).getSaveWindspeedInKmph();
		}

		// Units are appended here to the stored values, which hold plain numbers.
		shareBody += "\n" + "Humidity :" + arrayList.get(saveViewPagerPagerNumber).getSaveHumidityy() + " %";
		shareBody += "\n" + "precipitation :" + arrayList.get(saveViewPagerPagerNumber).getSavePrecipMM() + " mm";
		shareBody += "\n" + "Pressure :" + arrayList.get(saveViewPagerPagerNumber).getSavePressuree() + " mbar";
		shareBody += "\n" + "Weather status :" + arrayList.get(saveViewPagerPagerNumber).getSaveValue();
		shareBody += "\n" + "Visibility :" + arrayList.get(saveViewPagerPagerNumber).getSaveVisibility() + " Km";
		return shareBody;
	}

	@Override
	public void onBackPressed() {
		// Lets the ad library handle the back press first, then finishes with the fade transition
		// before the default handling runs.
		startAppAd.onBackPressed();
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

		super.onBackPressed();
	}

	@Override
	public void onPause() {
		// Forwards the pause to the ad object before the superclass handles it.
		startAppAd.onPause();
		super.onPause();
	}

}
