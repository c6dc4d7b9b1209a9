/* Stand-in for Google Mobile Ads' AdSize: the banner size given to an ad view. */
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
