// Stand-in for the StartApp ad SDK, which no registry here serves; ad services are not rebuilt.
// It keeps the app's call and does nothing: no network, no ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}
}
