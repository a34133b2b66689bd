/*
 * Shows a full-screen splash for about three seconds and then opens ViewPagerMainActivity. When
 * wifi or mobile data is connected and the weather table is empty, it first reads the device
 * position through GPSTracker and turns it into a place name with Geocoder. It then fetches a
 * five-day JSON forecast on a WebTask. The reply is parsed on the UI thread into the many save*
 * fields, which saveDataIntoDatabase packs into one Structure row. Those fields are the only
 * channel between the fetch, parse and save steps, so the steps must run in that order. Nothing in
 * the splash timer waits for the fetch.
 */
package com.bravevel.weather.forecast.extended;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends Activity {

 /**
  * Milliseconds the splash thread has slept so far; only that thread changes it.
  */
 int waited = 0;
 /**
  * Raw reply body: written by WebTask off the UI thread and read by manipulateResult after
  * onPostExecute.
  */
 String res;
 String url;
 String key;

 /**
  * Decimal strings of the GPS fix, joined as "lat,lon" into the request query.
  */
 String Latitude;
 String Longitude;

 /**
  * Geocoder place name, or "No Address" when none was found; saveDataIntoDatabase uses it to
  * detect an existing row.
  */
 String city;

 /**
  * Scratch values reused per forecast day, first for the Celsius pair and then for the Fahrenheit
  * pair.
  */
 int get_min_temp;
 int get_max_temp;

 String saveTemperature;
 String saveTemperatureInCelcius;
 String saveTemperatureInFahrenheit;
 String saveMaximumTempInC;
 String saveMinimumTempInC;
 String saveMaximumTempInF;
 String saveMinimumTempInF;
 String min_max_tempInF;
 String min_max_temp1InF;
 String min_max_temp2InF;
 String min_max_temp3InF;
 String min_max_tempInC;
 String min_max_temp1InC;
 String min_max_temp2InC;
 String min_max_temp3InC;
 String saveValue, saveWindspeedInKmph, saveWindspeedInMph, saveWindspeedInMs;
 int saveHumidityy;
 String savePrecipMM, savePressuree;
 int saveVisibility;
 String saveTime, res2, mainImage, Day, dayy, dayy1, dayy2, dayy3;
 int windtype, temptype;
 /**
  * One icon URL per forecast day, indexed by the day's position. Five slots match num_of_days=5. A
  * sixth day would throw inside manipulateResult's try, so nothing would be saved. Only slots 0 to
  * 3 reach Structure.
  */
 String[] imageUrl = new String[5];
 String saveWindspeed;
 ImageView stat_img, stat_img1, stat_img2, stat_img3, urlImage;
 /**
  * Slot cursor for the forecast loop. With five days it steps 0,1,2,3,4, and the fifth day resets
  * it to 0, so the next parse starts at the skip step again.
  */
 int count;
 ArrayList<Structure> arrayList;
 DataBaseHelper dataBaseHelper;
 /**
  * Set when a stored row has the same city, and cleared after that branch, so the next save starts
  * from false.
  */
 Boolean isExists;
 Structure structure;

 @Override
 protected void onCreate(Bundle savedInstanceState)
 {
  super.onCreate(savedInstanceState);
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    WindowManager.LayoutParams.FLAG_FULLSCREEN);
  setContentView(R.layout.activity_splash);
  Log.e("splash context", "" + SplashActivity.this);
  RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.layout);
  relativeLayout.setBackgroundResource(R.drawable.w_splash);
  dataBaseHelper = new DataBaseHelper(SplashActivity.this);
  isExists = false;
  // Without a connection, neither the fetch nor the splash timer starts; the dialog below is the
  // only way out.
  if (checkInternet())
  {
   // A fetch happens only while the table is empty; once any row exists, the splash just waits and
   // moves on.
   if (dataBaseHelper.getAllWeatherUpdates().size() == 0)
   {
    gps();
   }
   // Runs whether or not gps() started a fetch, so the main screen can open before the reply is
   // parsed and saved.
   splash(3000);
  }
  else
  {
   AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
   builder.setTitle("Internet Connection");
   builder.setMessage("No Internet Connection");
   // Back or an outside touch cannot close the dialog, so OK, which finishes the activity, is the
   // only exit.
   builder.setCancelable(false);
   builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
   {

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
     SplashActivity.this.finish();
     dialog.dismiss();
    }
   });
   builder.create().show();
  }
 }

 /**
  * Sleeps in 100 ms steps until waited reaches time, then finishes and opens the main screen,
  * unless the user has left the splash meanwhile. An interrupt skips the rest of the wait but still
  * navigates through finally. waited is a field that is never reset, so a second call on the same
  * instance would not wait at all.
  */
 void splash(final int time)
 {
  // Sleeping on a separate thread keeps the UI thread free to draw the splash and to run WebTask's
  // onPostExecute.
  Thread splashThread = new Thread() {
   public void run()
   {
    try
    {
     while (waited < time)
     {
      sleep(100);
      waited += 100;
     }
    }
    catch (InterruptedException e)
    {
    }
    finally
    {
     // onBackPressed finishes the activity, so a user who left during the wait is not taken to the
     // main screen.
     if (!SplashActivity.this.isFinishing())
     {
      // Finishing first keeps the splash out of the back stack, so Back from the main screen does
      // not return here.
      SplashActivity.this.finish();
      Intent intent = new Intent(SplashActivity.this, ViewPagerMainActivity.class);
      startActivity(intent);
     }
    }
   }
  };
  splashThread.start();
 }

 /**
  * doInBackground does only the network call; onPostExecute runs on the UI thread, so parsing and
  * the database insert happen there.
  */
 private class WebTask extends AsyncTask<Void, Void, Void>
 {
  @Override
  protected void onPreExecute()
  {
  }

  @Override
  protected Void doInBackground(Void... paramas)
  {
   res = WebWeb.send(url);
   return null;
  }

  @Override
  protected void onPostExecute(Void param)
  {
   manipulateResult();
  }

 }

 /**
  * On a location fix, it resolves the place name, builds the request and starts one fetch. Without
  * a fix it only asks for location settings, so nothing is fetched or saved in that run.
  */
 public void gps()
 {
  GPSTracker gps = new GPSTracker(this.getBaseContext());
  if (gps.canGetLocation())
  {
   Latitude = String.valueOf(gps.latitude);
   // Boxed to match getLocationName's Double parameters.
   Double lat = gps.latitude, lon = gps.longitude;
   Longitude = String.valueOf(gps.longitude);
   // This Geocoder lookup runs synchronously before the fetch is started.
   city = getLocationName(lat, lon);

   Log.e("city", "" + city);
   key = "YOUR_API_KEY";
   // For example, Latitude "51.5" and Longitude "-0.12" give q=51.5,-0.12, asking for five days of
   // JSON.
   url = "http://api.worldweatheronline.com/free/v1/weather.ashx?q=" + Latitude + "," + Longitude
     + "&format=json&num_of_days=5&key=" + key;
   // A fresh task each time, since an AsyncTask instance can be executed only once.
   new WebTask().execute();
  }
  else
  {
   showSettingsAlert();
  }
 }

 /**
  * Asks Geocoder for at most one address and returns "No Address" when the lookup fails or finds
  * none.
  */
 public String getLocationName(Double lat, Double lon)
 {
  Geocoder geocoder = new Geocoder(this, Locale.getDefault());
  String getAdress = "No Address";
  try
  {
   List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
   if (addresses != null && !addresses.isEmpty())
   {
    Address returnedAddress = addresses.get(0);
    StringBuilder strReturnedAddress = new StringBuilder();

    // The second address line (index 1) names the place; an address of one line gives that line.
    String line = returnedAddress.getAddressLine(1) != null ? returnedAddress.getAddressLine(1)
      : returnedAddress.getAddressLine(0);
    getAdress = strReturnedAddress.append(line).toString();
   }
  }
  catch (IOException e)
  {
   e.printStackTrace();
   Log.e("tag", "Canont get Address!");
  }
  return getAdress;
 }

 /**
  * Settings opens the system location settings screen and Cancel only closes the dialog. Neither
  * button starts a fetch.
  */
 public void showSettingsAlert()
 {
  AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);

  alertDialog.setTitle(R.string.GPSAlertDialogTitle);

  alertDialog.setMessage(R.string.GPSAlertDialogMessage);

  alertDialog.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener()
  {
   public void onClick(DialogInterface dialog, int which)
   {
    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    startActivity(intent);
   }
  });
  alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
  {
   public void onClick(DialogInterface dialog, int which)
   {
    dialog.cancel();
   }
  });
  alertDialog.create().show();

 }

 /**
  * Any JSON or number error lands in the catch below and abandons the whole result, so nothing is
  * saved. The current_condition loop keeps its last entry; the row's single min and max are the
  * first forecast entry's (today's).
  */
 public void manipulateResult()
 {
  try
  {
   {
    // Expected layout: data.current_condition holds the current values and data.weather holds one
    // entry per forecast day.
    JSONObject obj = new JSONObject(res);
    JSONObject obj1 = obj.getJSONObject("data");
    JSONArray array1 = obj1.getJSONArray("current_condition");

    JSONArray array2 = obj1.getJSONArray("weather");
    for (int i = 0; i < array1.length(); i++)
    {
     JSONObject mainobj = (JSONObject) array1.get(i);

     saveHumidityy = mainobj.getInt("humidity");

     saveTime = mainobj.getString("observation_time");

     savePrecipMM = mainobj.getString("precipMM");

     savePressuree = mainobj.getString("pressure");

     saveVisibility = mainobj.getInt("visibility");

     String windsPeedkmph = mainobj.getString("windspeedKmph");
     saveWindspeed = mainobj.getString("windspeedMiles");
     saveWindspeedInMph = "" + saveWindspeed + " mph";
     {
      // Integer km/h to m/s conversion that truncates: 20 kmph gives 20000 / 3600 = 5 m/s. A
      // non-numeric value throws NumberFormatException into the catch below.
      int windspeedmps = ((Integer.parseInt(windsPeedkmph) * 1000) / (3600));
      saveWindspeedInMs = windspeedmps + " m/s";
     }
     // saveWindspeed is reused: it held the mph text above and is only now switched to km/h, so
     // these lines must stay in this order.
     saveWindspeed = mainobj.getString("windspeedKmph");
     saveWindspeedInKmph = "" + saveWindspeed + " kmph";
     {
      // saveTemperature is scratch text reused for each unit; only the suffixed copies are kept.
      saveTemperature = ("" + mainobj.getInt("temp_C"));
      saveTemperatureInCelcius = (saveTemperature + " C");

      saveTemperature = ("" + mainobj.getInt("temp_F"));
      saveTemperatureInFahrenheit = (saveTemperature + " F");

     }
     JSONArray weatherDescriptionarray = mainobj.getJSONArray("weatherDesc");

     for (int j = 0; j <= weatherDescriptionarray.length(); j++)
     {
      JSONObject weatherObject = (JSONObject) weatherDescriptionarray.get(i);
      saveValue = weatherObject.getString("value");
     }

     JSONArray weatherIconURL = mainobj.getJSONArray("weatherIconUrl");
     JSONObject weatherObject = (JSONObject) weatherIconURL.get(i);
     String valueImageURL = weatherObject.getString("value");
     // Icon of the current condition, stored as the row's main image.
     mainImage = valueImageURL;
     Log.e("value Image URL", valueImageURL);
    }

    // saveMinimum/MaximumTemp* are this loop's temporaries; today's are set back after it.
    for (int i = 0; i < array2.length(); i++)
    {
     JSONObject mainobj = (JSONObject) array2.get(i);
     get_min_temp = mainobj.getInt("tempMinC");

     get_max_temp = mainobj.getInt("tempMaxC");

     saveMinimumTempInC = get_min_temp + " C";
     saveMaximumTempInC = get_max_temp + " C";

     get_min_temp = mainobj.getInt("tempMinF");
     get_max_temp = mainobj.getInt("tempMaxF");
     saveMinimumTempInF = get_min_temp + " F";
     saveMaximumTempInF = get_max_temp + " F";
     JSONArray icn = mainobj.getJSONArray("weatherIconUrl");
     // Each day's first icon only.
     JSONObject weatherObject = (JSONObject) icn.get(0);
     String URL = weatherObject.getString("value");
     imageUrl[i] = URL;
     Log.e("index", i + "");
     Log.e("URL ", URL);
     // the first day is skipped; the following four fill the min/max slots
     if (count == 0)
     {
      count++;

     }
     else if (count == 1)
     {

      min_max_tempInC = saveMinimumTempInC + " " + saveMaximumTempInC;
      min_max_tempInF = saveMinimumTempInF + " " + saveMaximumTempInF;

      count++;

     }
     else if (count == 2)
     {
      min_max_temp1InC = saveMinimumTempInC + " " + saveMaximumTempInC;
      min_max_temp1InF = saveMinimumTempInF + " " + saveMaximumTempInF;
      count++;

     }
     else if (count == 3)
     {
      min_max_temp2InC = saveMinimumTempInC + " " + saveMaximumTempInC;
      min_max_temp2InF = saveMinimumTempInF + " " + saveMaximumTempInF;
      count++;

     }

     else if (count == 4)
     {
      min_max_temp3InC = saveMinimumTempInC + " " + saveMaximumTempInC;
      min_max_temp3InF = saveMinimumTempInF + " " + saveMaximumTempInF;
      count = 0;

     }

    }
    // An empty weather array throws here, so nothing is saved.
    JSONObject today = (JSONObject) array2.get(0);
    saveMinimumTempInC = today.getInt("tempMinC") + " C";
    saveMaximumTempInC = today.getInt("tempMaxC") + " C";
    saveMinimumTempInF = today.getInt("tempMinF") + " F";
    saveMaximumTempInF = today.getInt("tempMaxF") + " F";
    saveDataIntoDatabase();
   }

  }
  catch (Exception e)
  {
   e.printStackTrace();
  }
 }

 /**
  * Inserts the parsed snapshot only if no stored row has the same city. A matching row is left as
  * it is and is not updated.
  */
 private void saveDataIntoDatabase()
 {
  arrayList = dataBaseHelper.getAllWeatherUpdates();
  // Arguments follow Structure's constructor order, not field order: max comes before min, mph
  // before km/h, and the Fahrenheit pairs before the Celsius pairs.
  structure = new Structure(saveTemperatureInCelcius, saveTemperatureInFahrenheit, city, saveMaximumTempInC,
    saveMaximumTempInF, saveMinimumTempInC, saveMinimumTempInF, saveValue, saveWindspeedInMph, saveWindspeedInKmph,
    saveWindspeedInMs, saveHumidityy + "", savePrecipMM, savePressuree, saveVisibility + "", saveTime, min_max_tempInF,
    min_max_temp1InF, min_max_temp2InF, min_max_temp3InF, min_max_tempInC, min_max_temp1InC, min_max_temp2InC, min_max_temp3InC,
    mainImage, imageUrl[0], imageUrl[1], imageUrl[2], imageUrl[3]);
  for (int i = 0; i < arrayList.size(); i++)
  {
   // Plain equals, so the match is exact and case-sensitive on the place name.
   if (arrayList.get(i).getCity().equals(structure.getCity()))
   {
    isExists = true;
   }
  }
  if (isExists)
  {
   Log.e("Already exists in database", "if called if(isExists)");
   {
    isExists = false;

   }
  }
  else
  {
   {
    Log.e("data save Into Db", "else called");
    dataBaseHelper.saveWeatherConditions(structure);
   }

  }
 }

 /**
  * Only wifi and mobile are checked, so any other connection type counts as offline here.
  */
 public boolean checkInternet()
 {
  boolean connected = true;
  ConnectivityManager connec = (ConnectivityManager) this.getSystemService(this.CONNECTIVITY_SERVICE);
  NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
  NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
  if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected()))
  {
   connected = true;
  }
  else
  {
   connected = false;
  }
  return connected;

 }

 @Override
 public void onBackPressed()
 {
  // Finishing makes isFinishing() true, which stops the splash thread from opening the main
  // screen.
  SplashActivity.this.finish();
  overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  super.onBackPressed();
 }
}
