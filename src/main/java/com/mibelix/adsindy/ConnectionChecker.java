/*
 * Answers whether an active network is connected, and reports the screen size in dp as a "WxH"
 * string with an uppercase X.
 */
package com.mibelix.adsindy;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;

public class ConnectionChecker {

	public static String httpPrefix = "http://";

	public boolean isOnline(Activity act) {
		ConnectivityManager cm = (ConnectivityManager) act
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A null NetworkInfo means no active network, which counts as offline.
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		Log.i("AdGet", "There is no internet connection");
		return false;
	}

	public static String resolutionOfScreen(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Dividing pixels by densityDpi/160 gives dp; e.g. 1080 px at 480 dpi is 1080/3 = 360. The
		// int casts below truncate, so the result might be "360X640".
		float screenWidth = (dm.widthPixels / (dm.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
		float screenHeight = (dm.heightPixels / (dm.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
		return String.valueOf((int) screenWidth) + "X"
				+ String.valueOf((int) screenHeight);
	}

}
