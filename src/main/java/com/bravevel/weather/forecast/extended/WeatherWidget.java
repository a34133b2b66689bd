/*
 * Drives a home-screen weather widget that shows current conditions for the device's location,
 * plus a live clock. onUpdate reads the unit preferences, sets each widget's click actions, starts
 * the clock ticks and calls gps. gps builds a request from the device's coordinates and starts
 * WebTask, which downloads the response into res off the main thread. onPostExecute then calls
 * manipulateResult, which parses the JSON and hands the values to Snippet and PreferenceData.
 * Results are written through the static onReceiverContext that onReceive stores, and the sync
 * button's broadcast comes back through onReceive to refresh or show the offline view.
 */
package com.bravevel.weather.forecast.extended;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import quasator.PreferenceData;

public class WeatherWidget extends AppWidgetProvider {

	/**
	 * Raw response body: written by doInBackground on the worker thread and read by
	 * manipulateResult on the main thread after the task finishes.
	 */
	String res;
	String url;
	String status;
	String key = "YOUR_API_KEY";
	RemoteViews views;
	Context ctx;
	/**
	 * Static, so it outlives the receiver instance that set it; manipulateResult, checkInternet
	 * and getlocation all use it.
	 */
	static Context onReceiverContext;
	String saveTime;
	ComponentName componentName;
	/**
	 * temptype 1 selects Celsius, anything else Fahrenheit; windtype 1 selects mph, 2 selects m/s,
	 * anything else km/h.
	 */
	int temptype, windtype;
	String Latitude, Longitude;
	/**
	 * Action placed on the sync button's broadcast; onReceive compares incoming actions against
	 * it.
	 */
	private static final String SYNC_CLICKED = "automaticWidgetSyncButtonClick";

	int count1 = 0;

	/**
	 * Bound to the main looper and shared by every instance, so removing its callbacks clears
	 * ticks posted by earlier instances too.
	 */
	static final Handler clockHandler = new Handler(Looper.getMainLooper());

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		
		ctx = context;
		Log.e("context", "" + ctx);
		// Units are read once, before the fetch starts, and manipulateResult later uses these
		// stored values.
		temptype = PreferenceData.getTempType(context);
		windtype = PreferenceData.getWindType(context);
		componentName = new ComponentName(context, WeatherWidget.class);

		for (int i = 0; i < appWidgetIds.length; i++) {
			int currentWidgetId = appWidgetIds[i];

			views = new RemoteViews(context.getPackageName(), R.layout.widget);
			
			 gps(ctx);
			
			Intent intent2 = new Intent(context, SplashActivity.class);

			// Request code 0 and flags 0 with the same intent give every widget id the same
			// PendingIntent.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
					intent2, 0);
			views.setOnClickPendingIntent(R.id.widgetLayout, pendingIntent);
			// The broadcast targets this provider, so a tap on button1 arrives in onReceive with
			// SYNC_CLICKED.
			views.setOnClickPendingIntent(R.id.button1,
					getPendingSelfIntent(context, SYNC_CLICKED));

			changeDateTime();
			Update(context);
		
			appWidgetManager.updateAppWidget(currentWidgetId, views);

		}

	}

	public void gps(Context ctx) {

		GPSTracker gps = new GPSTracker(ctx);

		// check if GPS enabled
		if (gps.canGetLocation()) {
			
			Latitude = String.valueOf(gps.latitude);
			Longitude = String.valueOf(gps.longitude);

			// Coordinates are sent as "lat,lon", asking for five days of JSON.
			url = "http://api.worldweatheronline.com/free/v1/weather.ashx?q=" + Latitude + ","
					+ Longitude +  "&format=json&num_of_days=5&key=" + key;
			
			// The network call has to leave the main thread, so it runs in WebTask and the parsing
			// resumes in onPostExecute.
			new WebTask().execute();
			
		}
	}

	// ////// Code for Fetching JSON of Current Weather ///////
	public void manipulateResult() {
		
		// Current values come from data.current_condition and today's range from data.weather; any
		// parse or lookup failure is caught below and the update is skipped.
		try {
			JSONObject obj = new JSONObject(res);
			JSONObject obj1 = obj.getJSONObject("data");
			JSONArray array1 = obj1.getJSONArray("current_condition");
			JSONArray array2 = obj1.getJSONArray("weather");
			for (int i = 0; i < array1.length(); i++) {
				int Day_Temp;
				JSONObject mainobj = (JSONObject) array1.get(i);

				mainobj.getInt("humidity");
				saveTime = mainobj.getString("observation_time");
				String windspeedkmph = mainobj.getString("windspeedKmph");
				String windspeedText;
				String windspeed;
				if (windtype == 1) {
					windspeed = mainobj.getString("windspeedMiles");
					windspeedText = "Wind Speed\n" + windspeed + " mph";
				} else if (windtype == 2) {
					
					// Metres per second are derived from the km/h field rather than read from the
					// response.
					int kmph = Integer.parseInt(windspeedkmph);
					// Integer division truncates toward zero, so 50 gives 50000/3600 = 13.
					int mps=kmph*1000/3600;
					windspeedText = "Wind Speed\n" + mps + " m/s";
				} else {
					windspeed = mainobj.getString("windspeedKmph");
					windspeedText = "Wind Speed\n" + windspeed + " kmph";
				}
				String tempi;
				if(temptype == 1)
				{
					Day_Temp = mainobj.getInt("temp_C");
					tempi = Day_Temp + " C";
				}
				else
				{
					Day_Temp = mainobj.getInt("temp_F");
					tempi = Day_Temp + " F";
				}
				
				// Index 0 is always used for the minimum and maximum, whatever i is.
				JSONObject today = (JSONObject) array2.get(0);
				String Max_temp;
				String Min_temp;
				if(temptype == 1)
				{
					int Min_Temp = today.getInt("tempMinC");
					int Max_Temp = today.getInt("tempMaxC");
					Min_temp = Min_Temp+" "+"C";
					Max_temp = Max_Temp+" "+"C";	
				}
				else
				{
					int Min_Temp = today.getInt("tempMinF");
					int Max_Temp = today.getInt("tempMaxF");
					Min_temp = Min_Temp+" "+"F";
					Max_temp = Max_Temp+" "+"F";	
				}
				
				JSONArray weatherDescriptionarray = mainobj
						.getJSONArray("weatherDesc");
				JSONArray weatherIconURL = mainobj
						.getJSONArray("weatherIconUrl");
				JSONObject weatherObject = (JSONObject) weatherIconURL.get(i);
				String valueImageURL = weatherObject.getString("value");

				for (int j = 0; j <= weatherDescriptionarray.length(); j++) {
					JSONObject weatherObject1 = (JSONObject) weatherDescriptionarray
							.get(i);
					status = weatherObject1.getString("value");

					// The view text is built from the current clock, the stored location name and
					// the parsed values.
					Snippet.setView(onReceiverContext, DateTime.time(),
							valueImageURL, DateTime.getLocationName(onReceiverContext), status,
							tempi, Max_temp,Min_temp, DateTime.date(),saveTime);
					// Stored as current, newline, then max and min, e.g. "21 C\n25 C 15 C".
					PreferenceData.setWidgetTemp(onReceiverContext,tempi+ "\n"+Max_temp+ " "+Min_temp);
					PreferenceData.setWidStat(onReceiverContext,status);
					
					Log.e("widget class", "from end");

				}

			}

		} catch (Exception e) {
			Log.e("json exception", "exception ocurred");
			e.printStackTrace();
		}

	}




	private class WebTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {


		}

		@Override
		protected Void doInBackground(Void... params) {

			// Runs on the worker thread; the body is left in the shared field instead of being
			// returned to onPostExecute.
			res = WebWeb.send(url);

			Log.e("in Widget", "widget");

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Result Manipulation and Fetching required data from JSON.
			manipulateResult();

		}

	}

	/**** Get Hour and Set Hour in required format *****/
	private String getHourFormate(int no) {
		// Turns Calendar.HOUR (0–11) into a two-digit 12-hour value: 7 gives "07" and 0 gives
		// "12"; a negative input returns an empty string.
		String n = "";

		if (no < 10 && no >= 1) {
			n = String.format("0%s", no);
		}
		if (no >= 10) {
			n = String.valueOf(no);
		}

		if (no == 0) {
			n = "12";
		}

		return n;
	}

	/*** Get minute and second value and Change format according ************/
	private String getMinute_SecondFormate(int no) {
		// Pads 0–59 to two digits, so 5 gives "05" and 42 stays "42"; a negative input returns an
		// empty string.
		String n = "";

		if (no < 10 && no >= 0) {
			n = String.format("0%s", no);
		}
		if (no >= 10) {
			n = String.valueOf(no);
		}
		return n;
	}



	/**** Update DateTime View remote Views in realtime *****************/
	private void changeDateTime() {
		// The runnable reschedules itself every 999 ms on the main looper. Each call drops the
		// pending tick first, so one chain runs however often onUpdate comes.
		clockHandler.removeCallbacksAndMessages(null);
		clockHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Calendar cal = Calendar.getInstance();
				int year = cal.get(Calendar.YEAR);
				int date = cal.get(Calendar.DATE);
				String Month = cal.getDisplayName(Calendar.MONTH,
						Calendar.SHORT, Locale.US);
				String Day = cal.getDisplayName(Calendar.DAY_OF_WEEK,
						Calendar.LONG, Locale.US);
				String AmPm = cal.getDisplayName(Calendar.AM_PM,
						Calendar.SHORT, Locale.US);
				int Minutes = cal.get(Calendar.MINUTE);

				// HOUR is the 12-hour field, so it is paired with the AM/PM name above.
				int Hour = cal.get(Calendar.HOUR);
				int seconds = cal.get(Calendar.SECOND);

				String Date = Day + " , " + date + " " + Month + " " + year;
				// Produces text such as "07:05:09 PM".
				String Time = getHourFormate(Hour) + ":"
						+ getMinute_SecondFormate(Minutes) + ":"
						+ getMinute_SecondFormate(seconds) + " " + AmPm;
				// Writes through ctx, the context saved in onUpdate.
				DateTimeUpdateWidget.setView(ctx, Time, Date);
				changeDateTime();
			}
		}, 999);

	}

	public void Update(Context ctx) {
		// Refreshing only starts a new location lookup and download; the views change later, when
		// parsing finishes.
		gps(ctx);
	}

	protected PendingIntent getPendingSelfIntent(Context context, String action) {
		// getClass() makes the broadcast return to this provider class.
		Intent intent = new Intent(context, getClass());
		intent.setAction(action);
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The base class dispatches standard widget actions such as update to onUpdate, which
		// happens before the static context below is set.
		super.onReceive(context, intent);
		onReceiverContext = context;

		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(context);

		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.widget);

		ComponentName watchWidget = new ComponentName(context,
				WeatherWidget.class);
		if (SYNC_CLICKED.equals(intent.getAction())) {
			// checkInternet reads onReceiverContext, so the assignment above must come first.
			if (checkInternet() == true) {
				Update(onReceiverContext);
				Log.e("on receive context", "" + onReceiverContext);
				Log.e("Click on Button", "update function called");
				appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(watchWidget), remoteViews);
			} else {
				views = new RemoteViews(context.getPackageName(),
						R.layout.widget);
				// With no connection, the day drawable is shown and OfflineUpdateWidget fills the
				// views instead of a fetch.
				views.setImageViewResource(R.id.widgetLayout, R.drawable.day);
				appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(watchWidget), views);
				OfflineUpdateWidget.setView(context);

			}

		}

	}
	
	/**
	 * Returns true only when the Wi-Fi or mobile NetworkInfo reports connected; a missing manager
	 * or an exception leaves both null and yields false.
	 */
	public boolean checkInternet() {
		ConnectivityManager connec = (ConnectivityManager) onReceiverContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = null;
		NetworkInfo mobile = null;
		try {

			if (connec != null) {
				Log.e("in if", " not null");
				wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				mobile = connec
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			} else {
				Log.e("in else", "null");
			}
		} catch (Exception e) {

		}
		if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())) {
			return true;
		} else {
			return false;
		}
	}
	 /**
	  * Relies on onReceive having stored onReceiverContext before it is called.
	  */
	 static LocationManager getlocation() {
		 LocationManager locationManager=(LocationManager) onReceiverContext.getSystemService(Context.LOCATION_SERVICE);
		return locationManager;
	}

}
