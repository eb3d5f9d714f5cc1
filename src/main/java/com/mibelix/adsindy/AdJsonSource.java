/*
 * Builds the ad-list URL from static settings of other classes, downloads the whole body and
 * parses it as a JSON array, giving null when offline or on any read or parse error.
 */
package com.mibelix.adsindy;

import android.app.Activity;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the ad server for the ad list; null when offline or when the answer can't be read.
 */
public class AdJsonSource {

	public static JSONArray getData(Activity activity) {
		ConnectionChecker mConnectionChecker = new ConnectionChecker();
		if (!mConnectionChecker.isOnline(activity))
			return null;
		try {
			URL mUrl = new URL(AccountDatabase.adsUrlPrefix + "?key=" + InterstitialView.sk
					+ "&&size=" + ConnectionChecker.resolutionOfScreen(activity)
					+ AdsIndy.locationParam + AccountDatabase.loc);
			HttpURLConnection connection = (HttpURLConnection) mUrl.openConnection();
			// For an error status such as 404, getInputStream throws IOException, which also ends
			// in null.
			InputStream input = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			NetworkHelper.CopyStream(input, body);
			input.close();
			// A body that is not a JSON array, an empty one included, throws JSONException and so
			// gives null.
			return new JSONArray(body.toString("UTF-8"));
		} catch (IOException | JSONException e) {
			Log.e("AdsIndy", "Ad list not loaded: " + e.getMessage());
			return null;
		}
	}
}
