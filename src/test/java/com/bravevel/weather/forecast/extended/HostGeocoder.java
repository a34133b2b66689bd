package com.bravevel.weather.forecast.extended;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The host's platform geocoder: it answers every position with one address whose line 1 is
 * {@link #place}, or with none while place is null.
 */
@Implements(Geocoder.class)
public class HostGeocoder {

	public static String place;

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		List<Address> addresses = new ArrayList<Address>();
		if (place != null) {
			Address address = new Address(Locale.US);
			address.setAddressLine(0, "1 Main Street");
			address.setAddressLine(1, place);
			address.setLatitude(latitude);
			address.setLongitude(longitude);
			addresses.add(address);
		}
		return addresses;
	}
}
