package com.bravevel.weather.forecast.extended;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

public class DateTimeUpdateWidget {
	/**
	 * Writes time and date into every placed WeatherWidget. The update is partial, so what the
	 * widget already shows stays.
	 */
	public static void setView(Context context,String time,String date)
	{

		AppWidgetManager manager = AppWidgetManager
				.getInstance(context);
		ComponentName cn = new ComponentName(context,
				WeatherWidget.class);
		

		// With no widgets placed this is empty and the update changes nothing.
		int[] widgetAppID = manager.getAppWidgetIds(cn);

		RemoteViews view = new RemoteViews(context.getPackageName(),
		R.layout.widget);
		view.setTextViewText(R.id.tv_widget_time,time);
		
		view.setTextViewText(R.id.date,date);
		
		manager.partiallyUpdateAppWidget(widgetAppID, view);
	}

}
