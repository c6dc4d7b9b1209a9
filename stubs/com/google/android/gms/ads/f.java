/* Stand-in for Google Mobile Ads' interstitial ad (obfuscated as f): keeps its unit id and request, shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;

public class f {

	private String adUnitId;
	private AdRequest request;

	public f(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public boolean isLoaded() {
		return request != null;
	}

	public void show() {
	}
}
