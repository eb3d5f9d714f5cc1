/*
 * Looks up the app's package info with metadata and returns AdConfig.apiKey, or an empty string
 * when the lookup throws.
 */
package com.mibelix.adsindy;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class ApiKeyLoader {

	public static String appKey(Activity ac) {
		String myApiKey="";
		try {

		    ApplicationInfo ai = ac.getPackageManager().getApplicationInfo(ac.getPackageName(), PackageManager.GET_META_DATA);
		    Bundle bundle = ai.metaData;
		    myApiKey = AdConfig.apiKey;

		} catch (PackageManager.NameNotFoundException e) {
		 
		    // Only logged; the caller still receives the empty starting value.
		    Log.e("AdsIndy", "Failed to load meta-data, NameNotFound: " + e.getMessage());

		} catch (NullPointerException e) {

		    Log.e("AdsIndy", "Failed to load meta-data, NullPointer: " + e.getMessage());

		}
		return myApiKey;
	}
}
