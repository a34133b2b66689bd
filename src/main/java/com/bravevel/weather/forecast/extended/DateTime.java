/*
 * Builds display strings for the current local time and date and looks up a place name for the
 * device's position. time and date read a fresh Calendar on each call, and date turns its numeric
 * weekday and month into short names through dayOfWeek and month. getLocationName takes a fix from
 * GPSTracker, reverse-geocodes it with Geocoder, stores any name it finds in PreferenceData, and
 * returns the stored name when no new one is found.
 */
package com.bravevel.weather.forecast.extended;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import quasator.PreferenceData;

public class DateTime {


	/**
	 * Returns 12-hour "hh:mm am/pm", e.g. 14:05 gives "02:05 pm", midnight "12:mm am" and noon
	 * "12:mm pm".
	 */
	public static String time()
	{
		Calendar today = Calendar.getInstance();
        int hour=today.get(Calendar.HOUR_OF_DAY);
        if(hour>12)
        {
        	hour=hour-12;
        }
        else if(hour==0)
        {
        	hour=12;
        }
        
        String temp="00";
        // Left-pads to two digits: hour 7 has length 1, so "00".substring(1) is "0" and the result
        // is "07"; hour 11 gives substring(2), an empty string, so "11".
        String Hour= temp.substring(String.valueOf(hour).length())+String.valueOf(hour);
        int mint=today.get(Calendar.MINUTE);
        String temp1="00";
        String Minute= temp1.substring(String.valueOf(mint).length())+String.valueOf(mint);
        
        String am_pm;
        // AM_PM comes straight from Calendar, so 12:xx at noon reads pm even though hour was not
        // changed above.
        if(today.get(Calendar.AM_PM)==Calendar.PM)
        {
        	am_pm="pm";
        }
        else
        {
        	am_pm="am";
        }
        String time=Hour+":"+Minute+" "+am_pm;
        
        return time;
		
	}
	public static String getLocationName(Context con)
	{
		// Boxed so they can stay null when GPSTracker has no fix, which is what skips geocoding
		// below.
		Double latitude = null,longitude = null;
		GPSTracker gps=new GPSTracker(con);
		if(gps.canGetLocation())
		{
			latitude=gps.latitude;
			longitude=gps.longitude;
		}
	
	Geocoder geocoder;
	geocoder = new Geocoder(con, Locale.getDefault());
	String getAdress = "NoAddress";
	// without a location fall back to the stored address
	if (latitude != null && longitude != null) {
	try {
		// Asks for at most one result; getFromLocation throws IOException when the geocoding
		// service cannot be reached, which is caught below and leaves getAdress as "NoAddress".
		List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
		
		if (addresses != null && !addresses.isEmpty()) {
			Address returnedAddress = addresses.get(0);
			StringBuilder strReturnedAddress = new StringBuilder("");
			
			
			// Uses the second address line (index 1); an address of one line gives that line.
			strReturnedAddress.append(returnedAddress.getAddressLine(1) != null
					? returnedAddress.getAddressLine(1) : returnedAddress.getAddressLine(0));
			
			
			
			getAdress= strReturnedAddress.toString();
		}
		
	} catch (IOException e) {
		e.printStackTrace();
		Log.e("tag", "Canont get Address!");
	}
	}
	// "NoAddress" is the marker for no result, whether from a missing fix, an empty list or an
	// IOException; in that case the last stored name is returned, otherwise the new name replaces
	// the stored one.
	if(getAdress.equals("NoAddress"))
	{
		getAdress=PreferenceData.getWidgetloc(con);
	}else
	{
		PreferenceData.setWidgetLoc(con, getAdress);
	}
	return getAdress;
	
	

}
	public static String date()
	{
		 Calendar today = Calendar.getInstance();
	        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the 0
	        // to 6 range dayOfWeek expects, for example Wednesday 4 becomes 3, "Wed".
	        int day=today.get(Calendar.DAY_OF_WEEK)-1;
	        String Day=dayOfWeek(day);
	       
	            
	 
	        //Month
	        int month=today.get(Calendar.MONTH);
	        
	        String Month=month(month);
	            
	    
	        //Date
	        int date=today.get(Calendar.DATE);
	        
	        //Year
	        int year=today.get(Calendar.YEAR);

	        // The day of the month is not padded and no comma comes before the year, so the result
	        // reads as weekday, comma, month name, day number, year.
	        String time=Day+", "+Month+" "+date+" "+year;
	        return time;
	}
	/**
	 * Returns null for any value outside 0 to 6.
	 */
	public static String dayOfWeek(int day)
	{
		String Day = null;
		if(day==0)
	        {
	        	Day="Sun";
	        }
	        if(day==1)
	        {
	        	Day="Mon";
	        }
	        if(day==2)
	        {
	        	Day="Tue";
	        }
	        if(day==3)
	        {
	        	Day="Wed";
	        }
	        if(day==4)
	        {
	        	Day="Thu";
	        }if(day==5)
	        {
	        	Day="Fri";
	        }if(day==6)
	        {
	        	Day="Sat";
	        }
		return Day;
	}
	/**
	 * Expects Calendar's zero-based month constants; June and July are four letters while the
	 * others are three, and any other value gives null.
	 */
	public static String month(int month)
	{
		String Month = null;
		 if(month==Calendar.JANUARY)
	        {
	        	Month="Jan";
	        }
	        if(month==Calendar.FEBRUARY)
	        {
	        	Month="Feb";
	        }
	        if(month==Calendar.MARCH)
	        {
	        	Month="Mar";
	        }
	        if(month==Calendar.APRIL)
	        {
	        	Month="Apr";
	        }
	        if(month==Calendar.MAY)
	        {
	        	Month="May";
	        }
	        if(month==Calendar.JUNE)
	        {
	        	Month="June";
	        }
	        if(month==Calendar.JULY)
	        {
	        	Month="July";
	        }
	        if(month==Calendar.AUGUST)
	        {
	        	Month="Aug";
	        }
	        if(month==Calendar.SEPTEMBER)
	        {
	        	Month="Sep";
	        }
	        if(month==Calendar.OCTOBER)
	        {
	        	Month="Oct";
	        }
	        if(month==Calendar.NOVEMBER)
	        {
	        	Month="Nov";
	        }
	        if(month==Calendar.DECEMBER)
	        {
	        	Month="Dec";
	        }
		return Month;
	}
}
