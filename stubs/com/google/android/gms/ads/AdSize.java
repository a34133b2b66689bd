// Stand-in for the Google Mobile Ads banner size: a name only, since no ad is shown.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
