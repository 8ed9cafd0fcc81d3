// Stand-in for the StartApp ad SDK, which no registry here serves; ad services are not rebuilt.
// It keeps the app's call and does nothing: no network, no ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	/**
	 * Both arguments are ignored here; StartApp's own init uses appId to register the app and
	 * returnAds to enable return ads.
	 */
	public static void init(Context context, String appId, boolean returnAds) {
	}
}
