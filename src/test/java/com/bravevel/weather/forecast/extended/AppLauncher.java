/*
 * Runs the app on Robolectric and prints the text it shows instead of asserting anything. app
 * follows the launcher path: the splash screen, its real-time timer, then the main screen built
 * from the intent the splash started, printing each pager page's text once. widget places a
 * widget, waits for its fetches and prints its text. Both call device first, so the network and
 * any location fix are set before the app starts.
 */
package com.bravevel.weather.forecast.extended;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * Starts the app on Robolectric, its host, the way a phone user does, and prints what it shows.
 * The device state comes from -D properties: -Dlatitude, -Dlongitude and -Dplace (the address the
 * geocoder answers) give a location fix, none gives no fix; -Dhttp.proxyHost and -Dhttp.proxyPort
 * point the app's requests at the forecast stand-in. Run as `mvn test -Dtest=AppLauncher#app` or
 * `mvn test -Dtest=AppLauncher#widget`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostGeocoder.class, HostAppWidgetManager.class})
public class AppLauncher {

	// The network is always up. A fix is set only when -Dlatitude is given, and then -Dlongitude
	// must be given too, since Double.parseDouble(null) throws NullPointerException. Without
	// -Dplace the geocoder answers no address.
	void device() {
		Host.network(true);
		if (System.getProperty("latitude") != null) {
			Host.location(Double.parseDouble(System.getProperty("latitude")),
					Double.parseDouble(System.getProperty("longitude")), System.getProperty("place"));
		}
	}

	@Test
	public void app() throws Exception {
		device();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(Host.context(), SplashActivity.class.getName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
		System.out.println("Started " + splash.getLocalClassName());
		// Any alert the splash shows at start, such as a missing connection or a missing fix, is
		// printed with its title and message.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		}
		// The splash timer sleeps on a real thread, so this sleeps past it; if the splash started
		// nothing, as after its offline dialog, there is no main screen to print.
		Host.waitOutSplashTimer();
		Intent next = shadowOf(splash).getNextStartedActivity();
		if (next == null) {
			return;
		}
		Activity main = Robolectric.buildActivity(ViewPagerMainActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
		System.out.println("Started " + main.getLocalClassName() + ": " + pager.getAdapter().getCount() + " page(s)");
		// The pager keeps neighbouring pages as children, so one page view shows up under several
		// current items; the set lets each page view print only once.
		Set<View> printed = new HashSet<View>();
		for (int page = 0; page < pager.getAdapter().getCount(); page++) {
			// Switching without animation, then a second of looper time, lets the pager build the
			// pages around the new item.
			pager.setCurrentItem(page, false);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			for (int i = 0; i < pager.getChildCount(); i++) {
				if (printed.add(pager.getChildAt(i))) {
					print("Page", pager.getChildAt(i));
				}
			}
		}
	}

	@Test
	public void widget() throws Exception {
		device();
		View widget = Host.placeWidget();
		// Three real seconds let the widget's fetches run on their threads; the second of looper
		// time then delivers their results and a clock tick.
		Thread.sleep(3000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		print("Widget", widget);
	}

	static void print(String title, View view) {
		System.out.println("== " + title);
		printTexts(view);
	}

	// Walks the view tree depth first and prints each non-empty TextView's text on one line, e.g.
	// "54 F\nLight rain" prints as "  54 F | Light rain"; views that are neither TextView nor
	// ViewGroup print nothing.
	static void printTexts(View view) {
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString();
			if (text.length() > 0) {
				System.out.println("  " + text.replace("\n", " | "));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
