/*
 * Sends one GET to clickUrl() on a background thread and waits only for the status; subclasses
 * change just the URL, and failures are logged, never rethrown.
 */
package com.mibelix.adsindy;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reports a banner click to the ad server; the answer is not read.
 */
public class ClickTracker extends AsyncTask<String, Void, Void> {

	protected String clickUrl() {
		return ImageFetchTask.sUrlClickb + "?" + AdConfig.sIDClick;
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(clickUrl()).openConnection();
			// Asking for the status is what sends the request; no body is read.
			connection.getResponseCode();
			connection.disconnect();
		} catch (IOException e) {
			Log.e("AdsIndy", "Click not reported: " + e.getMessage());
		}
		return null;
	}
}
