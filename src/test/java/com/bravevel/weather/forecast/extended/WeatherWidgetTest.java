package com.bravevel.weather.forecast.extended;

import static com.bravevel.weather.forecast.extended.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import quasator.PreferenceData;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostGeocoder.class, HostAppWidgetManager.class})
public class WeatherWidgetTest {

	/**
	 * Robolectric gives each test a new Application, as a new process has, but Picasso keeps the
	 * one it was first given in a static, and so the widgets of an earlier test's home screen.
	 */
	@Before
	public void newProcess() throws ReflectiveOperationException {
		Field singleton = Picasso.class.getDeclaredField("singleton");
		singleton.setAccessible(true);
		singleton.set(null, null);
	}

	/** The widget drawn anew from what the home screen keeps for it, as after a rotation. */
	static View redrawn() {
		AppWidgetManager manager = AppWidgetManager.getInstance(Host.context());
		int id = manager.getAppWidgetIds(new ComponentName(Host.context(), WeatherWidget.class))[0];
		shadowOf(manager).reconstructWidgetViewAsIfPhoneWasRotated(id);
		return shadowOf(manager).getViewFor(id);
	}

	static void allFetchesLanded() throws Exception {
		Host.waitUntil(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
	}

	@Test
	public void updatedWidgetShowsPlaceTemperatureAndTicksTheTime() throws Exception {
		Host.forecastService();
		Host.location(51.5, -0.12, "London");

		final View widget = Host.placeWidget();
		Host.waitUntil(() -> text(widget, R.id.tv_City).startsWith("London"));

		assertEquals("London\n55 F 46 F", text(widget, R.id.tv_City));
		assertEquals("54 F\nLight rain", text(widget, R.id.tv_temp));
		assertTrue(text(widget, R.id.updateTime).startsWith("Last Update on "));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(text(widget, R.id.tv_widget_time).matches("\\d\\d:\\d\\d:\\d\\d [AP]M"));
		assertTrue(text(widget, R.id.date).length() > 0);

		widget.findViewById(R.id.widgetLayout).performClick();
		assertEquals(SplashActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		// Each onUpdate starts two fetches: let every one land here, not on the next test's widget.
		allFetchesLanded();

		// After more ticks and a sync, what the home screen keeps for the widget still holds the weather.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		widget.findViewById(R.id.button1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("54 F\nLight rain", text(redrawn(), R.id.tv_temp));
		allFetchesLanded();
	}

	@Test
	public void anAddressOfOneLineNamesThePlaceByThatLine() throws Exception {
		Host.forecastService();
		Host.location(48.86, 2.35, null);
		HostGeocoder.addressLines = new String[] {"Paris"};

		final View widget = Host.placeWidget();
		Host.waitUntil(() -> text(widget, R.id.tv_City).length() > 0);

		assertEquals("Paris\n61 F 50 F", text(widget, R.id.tv_City));
		allFetchesLanded();
	}

	@Test
	public void updatesKeepOneClockTicking() {
		Host.placeWidget();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		// Placing the widget updated it, and so did the home screen's broadcast: one tick is pending.
		assertEquals(1, ((ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue())).internalGetSize());
	}

	@Test
	public void syncOfflineShowsTheStoredWeather() {
		PreferenceData.setWidgetTemp(Host.context(), "54 F\n55 F 46 F");
		PreferenceData.setWidgetLoc(Host.context(), "London");
		PreferenceData.setWidStat(Host.context(), "Light rain");
		View widget = Host.placeWidget();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Host.network(false);

		widget.findViewById(R.id.button1).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("54 F\n55 F 46 F", text(widget, R.id.tv_temp));
		assertEquals("London\nLight rain", text(widget, R.id.tv_City));
		// Drawn anew, it keeps its clock and its tap, and shows the day picture.
		View redrawn = redrawn();
		assertTrue(text(redrawn, R.id.tv_widget_time).length() > 0);
		assertEquals(R.drawable.day, Host.drawableOf((ImageView) redrawn.findViewById(R.id.widgetLayout)));
		redrawn.findViewById(R.id.widgetLayout).performClick();
		assertEquals(SplashActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
