package com.bravevel.weather.forecast.extended;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The host's platform geocoder: it answers every position with one address of
 * {@link #addressLines}, or with none while they are null.
 */
@Implements(Geocoder.class)
public class HostGeocoder {

	public static String[] addressLines;

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		List<Address> addresses = new ArrayList<Address>();
		if (addressLines != null) {
			Address address = new Address(Locale.US);
			for (int i = 0; i < addressLines.length; i++) {
				address.setAddressLine(i, addressLines[i]);
			}
			address.setLatitude(latitude);
			address.setLongitude(longitude);
			addresses.add(address);
		}
		return addresses;
	}
}
