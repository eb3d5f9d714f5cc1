/*
 * Downloads one image URL off the main thread and returns it as a BitmapDrawable to a listener on
 * the main thread. doInBackground checks connectivity first. Being offline, a malformed URL, an
 * I/O error or undecodable data all give null, which onPostExecute turns into imageDownloadFailed.
 * The listener must be set before execute, since it is called without a null check.
 */
package com.mibelix.adsindy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageFetchTask extends AsyncTask<Object, Void, Object> {
	private Activity activity;
	private String url;
	public ImageFetchTask(Activity activity, String url) {
		super();
		this.activity = activity;
		this.url = url;
	}

	ImageDownloadListener imageDownloadListener;
	public void setImageDownloadListener(ImageDownloadListener imageDownloadListener) {
		this.imageDownloadListener = imageDownloadListener;
	}


	public static interface ImageDownloadListener {
		public void imageDownloadedSuccessfully(BitmapDrawable data);
		public void imageDownloadFailed();
	};

	@Override
	protected Object doInBackground(Object... params) {
		ConnectionChecker mConnectionChecker =new ConnectionChecker();
		BitmapDrawable icon = null;
		// When offline no request is made and icon stays null.
		if (mConnectionChecker.isOnline(activity)) {
			try {
				URL mUrl = new URL(url);
				HttpURLConnection connection = (HttpURLConnection) mUrl.openConnection();
				connection.connect();
				InputStream input = connection.getInputStream();
				// decodeStream returns null for data it cannot decode; that case is handled below.
				Bitmap iconBitmap=BitmapFactory.decodeStream(input);
				input.close();
				connection.disconnect();
				// Passing the activity's resources lets the drawable take the screen's density.
				if (iconBitmap != null)
					icon = new BitmapDrawable(activity.getResources(), iconBitmap);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return icon;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result != null)
			imageDownloadListener.imageDownloadedSuccessfully((BitmapDrawable)result);
		else imageDownloadListener.imageDownloadFailed();
	}
/**
 * These strings are built once at class load from static fields of other classes, so later changes
 * to those fields do not reach them.
 */
public static String sUrlClick=HostParts.urlStart+AdBannerView.tagPrefix+"net/ads/"+AccountDatabase.adsDbName+"php";
	
	
	public static String sUrlClickb=HostParts.urlStart+AdBannerView.tagPrefix+"net/ads/"+BannerConstants.clickScriptName+"php";
	
	
}
