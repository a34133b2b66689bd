/*
 * Pages through a list of Structure weather records, building one weather_detail view for each
 * position when the ViewPager asks for it. instantiateItem inflates the layout and sets its text
 * to white in an asset font. It picks unit-specific getters from the stored temperature and wind
 * preferences, loads icons with Picasso and labels the next four days from today's name. The
 * inflated view itself is the page key, so destroyItem removes it directly and isViewFromObject
 * compares by identity. updateAdapter swaps the list for a fresh database read and tells the pager
 * the data changed.
 */
package com.bravevel.weather.forecast.extended;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import quasator.PreferenceData;

public class CustomViewPager extends PagerAdapter {
	Context context;
	DataBaseHelper dataBaseHelper;
	/**
	 * View references are fields, so each instantiateItem call overwrites them and they point at
	 * the most recently built page, not necessarily the one on screen.
	 */
	TextView temp, temp_max, temp_min, status, wind_speed, temp_min_max , temp_min_max1, temp_min_max2, temp_min_max3,
			precipitation, pressure, visibility, time, humidity, city, day, day1, day2, day3;
	ImageView mainImage, stat_img , stat_img1, stat_img2, stat_img3;
	View layout;
	Typeface tf;
	/**
	 * Unit choices are read from PreferenceData on each page build; windtype 1 selects the mph
	 * getter, 2 the m/s getter, anything else km/h.
	 */
	int windtype,count = 0;
	int temptype;
	/**
	 * Records shown by position; updateAdapter replaces the whole list.
	 */
	ArrayList<Structure> arrayList;
	String checkActivity;
	/**
	 * Keeps the caller's list and opens its own DataBaseHelper, which in this class is used only
	 * by updateAdapter.
	 */
	public CustomViewPager(Context context, ArrayList<Structure> arrayList) {
		this.context = context;
		this.arrayList = arrayList;
		dataBaseHelper = new DataBaseHelper(context);
	}

	/**
	 * The page count follows the current list, so it changes after updateAdapter reassigns
	 * arrayList.
	 */
	@Override
	public int getCount() {
		return arrayList.size();
	}
	/**
	 * Labels for the next four days, written by SetComingDays and read straight after it in
	 * instantiateItem.
	 */
	String Day, dayy ,dayy1 , dayy2 , dayy3;
	@Override
	public Object instantiateItem(View container, final int position) {
		// Inflates without a parent, so the XML root's layout params are not resolved against the
		// pager; the view is attached by hand at the end.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.weather_detail, null);
		
		temp = (TextView) layout.findViewById(R.id.temp1);
		temp_max = (TextView) layout.findViewById(R.id.temp_max1);
		temp_min = (TextView) layout.findViewById(R.id.temp_min1);
		status = (TextView) layout.findViewById(R.id.status1);
		wind_speed = (TextView) layout.findViewById(R.id.wind_speed1);
		humidity = (TextView) layout.findViewById(R.id.humidity1);
		precipitation = (TextView) layout.findViewById(R.id.precipitation1);
		pressure = (TextView) layout.findViewById(R.id.pressure1);
		visibility = (TextView) layout.findViewById(R.id.visibility1);
		time = (TextView) layout.findViewById(R.id.date1);
		city = (TextView) layout.findViewById(R.id.country1);
		temp_min_max = (TextView) layout.findViewById(R.id.temp_min_maxx);
		temp_min_max1 = (TextView) layout.findViewById(R.id.temp_min_maxx1);
		temp_min_max2 = (TextView) layout.findViewById(R.id.temp_min_maxx2);
		temp_min_max3 = (TextView) layout.findViewById(R.id.temp_min_maxx3);
		day = (TextView) layout.findViewById(R.id.dayy);
		day1 = (TextView) layout.findViewById(R.id.dayy1);
		day2 = (TextView) layout.findViewById(R.id.dayy2);
		day3 = (TextView) layout.findViewById(R.id.dayy3);
		stat_img = (ImageView) layout.findViewById(R.id.firstImage);
		stat_img1 = (ImageView) layout.findViewById(R.id.firstImage1);
		stat_img2 = (ImageView) layout.findViewById(R.id.firstImage2);
		stat_img3 = (ImageView) layout.findViewById(R.id.firstImage3);
		mainImage = (ImageView) layout.findViewById(R.id.mainImage);
		
		// The font asset is loaded again on every page build and shared by all text views of that
		// page.
		tf = Typeface.createFromAsset(context.getAssets(),"font.ttf");
		Typeface.createFromAsset(context.getAssets(),"font_italic.ttf");
		
		// All text is forced to white, whatever colors the layout declares.
		temp.setTextColor(Color.parseColor("#FFFFFF"));
		temp_min.setTextColor(Color.parseColor("#FFFFFF"));
		temp_max.setTextColor(Color.parseColor("#FFFFFF"));
		status.setTextColor(Color.parseColor("#FFFFFF"));
		wind_speed.setTextColor(Color.parseColor("#FFFFFF"));
		humidity.setTextColor(Color.parseColor("#FFFFFF"));
		precipitation.setTextColor(Color.parseColor("#FFFFFF"));
		pressure.setTextColor(Color.parseColor("#FFFFFF"));
		visibility.setTextColor(Color.parseColor("#FFFFFF"));
		city.setTextColor(Color.parseColor("#FFFFFF"));
		temp_min_max.setTextColor(Color.parseColor("#FFFFFF"));
		temp_min_max1.setTextColor(Color.parseColor("#FFFFFF"));
		temp_min_max2.setTextColor(Color.parseColor("#FFFFFF"));
		temp_min_max3.setTextColor(Color.parseColor("#FFFFFF"));
		day1.setTextColor(Color.parseColor("#FFFFFF"));
		day2.setTextColor(Color.parseColor("#FFFFFF"));
		day3.setTextColor(Color.parseColor("#FFFFFF"));
		day.setTextColor(Color.parseColor("#FFFFFF"));
		time.setTextColor(Color.parseColor("#FFFFFF"));
		
		temp.setTypeface(tf);
		temp_min.setTypeface(tf);
		temp_max.setTypeface(tf);
		status.setTypeface(tf);
		wind_speed.setTypeface(tf);
		humidity.setTypeface(tf);
		precipitation.setTypeface(tf);
		visibility.setTypeface(tf);
		pressure.setTypeface(tf);
		time.setTypeface(tf);
		city.setTypeface(tf);
		temp_min_max.setTypeface(tf);
		temp_min_max1.setTypeface(tf);
		temp_min_max2.setTypeface(tf);
		temp_min_max3.setTypeface(tf);
		day.setTypeface(tf);
		day1.setTypeface(tf);
		day2.setTypeface(tf);
		day3.setTypeface(tf);
		
		// Preferences are read per page, so a unit change shows on pages built after the change;
		// pages already attached keep their old text.
		temptype = PreferenceData.getTempType(context);
		windtype = PreferenceData.getWindType(context);
		// Example: windtype 2 shows the label, four spaces and getSaveWindspeedInMs(); any value
		// other than 1 or 2, including 0, falls back to km/h.
		if (windtype==1) {
		wind_speed.setText(context.getResources().getString(R.string.windSpeed)+"    "+arrayList.get(position).getSaveWindspeedInMph());
		}
		else if (windtype==2) {
		wind_speed.setText(context.getResources().getString(R.string.windSpeed)+"    "+arrayList.get(position).getSaveWindspeedInMs());
		}
		else{
		wind_speed.setText(context.getResources().getString(R.string.windSpeed)+"    "+arrayList.get(position).getSaveWindspeedInKmph());
		}
		
		// Only temptype 1 selects Celsius; every other value shows Fahrenheit, and the same test
		// repeats for the four forecast rows below.
		if (temptype==1) {
			temp.setText(arrayList.get(position).getSaveTemperatureInCelcius());
			temp_max.setText(arrayList.get(position).getSaveMaximumTempInC());
			temp_min.setText(arrayList.get(position).getSaveMinimumTempInC());
		}
		else{
			temp.setText(arrayList.get(position).getSaveTemperatureInFahrenheit());
			temp_max.setText(arrayList.get(position).getSaveMaximumTempInF());
			temp_min.setText(arrayList.get(position).getSaveMinimumTempInF());
		}
		


		// Picasso loads asynchronously, showing the placeholder until the image arrives and the
		// same drawable if loading fails; stat_img uses the trans drawable while the other images
		// use ic_launcher.
		Picasso.with(context).load(arrayList.get(position).getMainImage()).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(mainImage);
		Picasso.with(context).load(arrayList.get(position).getImageUrl()).placeholder(R.drawable.trans).error(R.drawable.trans).into(stat_img);
		Picasso.with(context).load(arrayList.get(position).getImageUrl1()).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(stat_img1);
		Picasso.with(context).load(arrayList.get(position).getImageUrl2()).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(stat_img2);
		Picasso.with(context).load(arrayList.get(position).getImageUrl3()).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(stat_img3);
	
		
		status.setText(arrayList.get(position).getSaveValue());
		// These units are fixed suffixes (%, mm, mbar, km) and do not follow the unit preferences.
		humidity.setText(context.getResources().getString(R.string.humdity) + ": "+ arrayList.get(position).getSaveHumidityy() + " %");
		precipitation.setText(context.getResources().getString(R.string.precipitation) + ": "+ arrayList.get(position).getSavePrecipMM() + " mm");
		pressure.setText(context.getResources().getString(R.string.pressure) + ": "+ arrayList.get(position).getSavePressuree() + " mbar");
		visibility.setText(context.getResources().getString(R.string.visisbility) + ": "+ arrayList.get(position).getSaveVisibility()+ " km");
		city.setText(arrayList.get(position).getCity());
		time.setText(context.getResources().getString(R.string.upadteTime) + "\n"+ arrayList.get(position).getSaveTime());
		Calendar cal = Calendar.getInstance();
		// Locale.US gives English day names, which are the only names SetComingDays compares
		// against; the device locale could produce names it cannot match.
		String currentDay = cal.getDisplayName(Calendar.DAY_OF_WEEK,Calendar.LONG, Locale.US);
		SetComingDays(currentDay);
		day.setText(dayy);
		day1.setText(dayy1);
		day2.setText(dayy2);
		day3.setText(dayy3);
		
		if (temptype==1) {
			temp_min_max.setText(arrayList.get(position).getMin_max_tempInC());
			temp_min_max1.setText(arrayList.get(position).getMin_max_temp1InC());
			temp_min_max2.setText(arrayList.get(position).getMin_max_temp2InC());
			temp_min_max3.setText(arrayList.get(position).getMin_max_temp3InC());
		}
		else{
			temp_min_max.setText(arrayList.get(position).getMin_max_tempInF());
			temp_min_max1.setText(arrayList.get(position).getMin_max_temp1InF());
			temp_min_max2.setText(arrayList.get(position).getMin_max_temp2InF());
			temp_min_max3.setText(arrayList.get(position).getMin_max_temp3InF());
		}
		
		((ViewPager) container).addView(layout, 0);
		// Returning the inflated view makes it the page key that isViewFromObject and destroyItem
		// receive.
		return layout;
	}

	/**
	 * Removes exactly the view that instantiateItem returned for this position.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {

		((ViewPager) container).removeView((View) object);

	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {

		// True only when the pager's child is the very object instantiateItem returned.
		return arg0 == arg1;
	}

	/**
	 * Saves nothing, so no adapter state is restored with the pager.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

	// This Function sets upcoming days.
	public void SetComingDays(final String today) 
	{

		// Maps today's English day name to the next four, wrapping past Saturday: e.g. Thursday
		// gives Friday, Saturday, Sunday, Monday. Any other string matches no branch and leaves
		// the four fields as they were, null before the first match.
		if(today.equals("Sunday")){
			dayy = "Monday";
			dayy1 = "Tuesday";
			dayy2 = "Wednesday";
			dayy3 = "Thursday";
		}else if(today.equals("Monday")){
			dayy = "Tuesday";
			dayy1 = "Wednesday";
			dayy2 = "Thursday";
			dayy3 = "Friday";
		}else if(today.equals("Tuesday")){
			dayy = "Wednesday";
			dayy1 = "Thursday";
			dayy2 = "Friday";
			dayy3 = "Saturday";
		}else if(today.equals("Wednesday")){
			dayy = "Thursday";
			dayy1 = "Friday";
			dayy2 = "Saturday";
			dayy3 = "Sunday";
		}else if(today.equals("Thursday")){
			dayy = "Friday";
			dayy1 = "Saturday";
			dayy2 = "Sunday";
			dayy3 = "Monday";
		}else if(today.equals("Friday")){
			dayy = "Saturday";
			dayy1 = "Sunday";
			dayy2 = "Monday";
			dayy3 = "Tuesday";
		}else if(today.equals("Saturday")){
			dayy = "Sunday";
			dayy1 = "Monday";
			dayy2 = "Tuesday";
			dayy3 = "Wednesday";
		}
	}
	/**
	 * Replaces the list with getAllWeatherUpdates() and calls notifyDataSetChanged so getCount and
	 * later page builds use the new rows.
	 */
	public void updateAdapter(){
		arrayList = dataBaseHelper.getAllWeatherUpdates();
		notifyDataSetChanged();
		Log.e("Adapter updated","Function call from adapter");
	}
}
