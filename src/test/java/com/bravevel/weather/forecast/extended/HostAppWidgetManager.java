package com.bravevel.weather.forecast.extended;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The home screen's part in widget updates that Robolectric's AppWidgetManager leaves out, done as
 * a launcher's widget service does it: a partial update is merged into the views that the widget
 * last got, and an update for a provider goes to each of its widgets. A widget drawn anew, as
 * after a rotation, shows what those views hold.
 */
@Implements(AppWidgetManager.class)
public class HostAppWidgetManager extends ShadowAppWidgetManager {

	private final Map<Integer, RemoteViews> last = new HashMap<Integer, RemoteViews>();

	@Override
	@Implementation
	protected void updateAppWidget(int appWidgetId, RemoteViews views) {
		last.put(appWidgetId, views);
		super.updateAppWidget(appWidgetId, views);
	}

	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views) {
		updateAppWidget(getAppWidgetIds(provider), views);
	}

	@Implementation
	protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
		for (int id : appWidgetIds) {
			if (last.containsKey(id)) {
				RemoteViews merged = last.get(id).clone();
				merged.mergeRemoteViews(views);
				updateAppWidget(id, merged);
			}
		}
	}
}
