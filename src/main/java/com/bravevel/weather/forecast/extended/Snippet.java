/*
 * Pushes one weather reading to every placed WeatherWidget. It fills a fresh RemoteViews from the
 * widget layout with the city, min and max, temperature, status and save time, then loads the
 * status image through Picasso.
 */
package com.bravevel.weather.forecast.extended;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.squareup.picasso.Picasso;

public class Snippet {

	@SuppressWarnings("deprecation")
	static public void setView(Context context, String time, String URLimage,
			String city, String Status, String temp, String temp_min,
			String temp_max, String date, String saveTime) {

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		
		ComponentName thisWidget = new ComponentName(context, WeatherWidget.class);
		// The array is empty when no widget is placed, and the updates below then reach nothing.
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		
		
		RemoteViews remoteviews = new RemoteViews(context.getPackageName(), R.layout.widget);
		
	
		remoteviews.setTextViewText(R.id.tv_City, city + "\n" + temp_min +" "+ temp_max);
		
		remoteviews.setTextViewText(R.id.tv_temp, temp + "\n" + Status);
		
		remoteviews.setTextViewText(R.id.updateTime, "Last Update on " + saveTime);
		// Picasso loads the image asynchronously and sets stat_img on the same widget ids;
		// ic_launcher shows while loading and on failure.
		Picasso.with(context) 
	    .load(URLimage)
	    .placeholder(R.drawable.ic_launcher)
	    .error(R.drawable.ic_launcher)
	    .into(remoteviews, R.id.stat_img, appWidgetIds);
		
		
		// Sends the text straight away; the image arrives in a separate update once it has loaded.
		appWidgetManager.updateAppWidget(appWidgetIds, remoteviews);
		
	}
	
}
