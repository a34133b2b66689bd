package com.bravevel.weather.forecast.extended;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import quasator.PreferenceData;

public class OfflineUpdateWidget {

	/**
	 * Fills all WeatherWidget instances from stored preferences instead of fresh data. The update is
	 * partial, so the clock and the widget's taps stay.
	 */
	public static void setView(Context context)
	{

		AppWidgetManager manager = AppWidgetManager
				.getInstance(context);
		ComponentName cn = new ComponentName(context,
				WeatherWidget.class);
		

		int[] widgetAppID = manager.getAppWidgetIds(cn);
		
		
	
	
		RemoteViews view = new RemoteViews(context.getPackageName(),
		R.layout.widget);
		view.setTextViewText(R.id.tv_temp,PreferenceData.getWidgetTemp(context));
		
		// getLocationName may query GPS and the geocoder; it falls back to the stored location.
		view.setTextViewText(R.id.tv_City,DateTime.getLocationName(context)+"\n"+PreferenceData.getWidStat(context));
		// The status image is always the launcher icon here.
		view.setImageViewResource(R.id.stat_img, R.drawable.ic_launcher);
		manager.partiallyUpdateAppWidget(widgetAppID, view);
	}
}
