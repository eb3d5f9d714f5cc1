/*
 * Runs an ad-data load off the main thread and hands the result to a listener on the main thread.
 * doInBackground first runs AdDataLoader synchronously; a null there makes the task yield null,
 * and onPostExecute then calls dataDownloadFailed. Otherwise it builds the image URL from
 * AdServerUrls.sUrlAds and the AdConfig.sImageIn value the loader left. It then passes mAdObject
 * to dataDownloadedSuccessfully. A listener must be set before execute, because onPostExecute
 * calls it without a null check.
 */
package com.mibelix.adsindy;

import android.app.Activity;
import android.os.AsyncTask;

public class AdDataFetcher extends AsyncTask<Object, Void, Object> {
	Activity activity;
	DataDownloadListener dataDownloadListener;

	public void setDataDownloadListener(DataDownloadListener dataDownloadListener) {
		this.dataDownloadListener = dataDownloadListener;
	}

	AdObject mAdObject = new AdObject();
	public AdDataFetcher(Activity activity) {
		super();
		this.activity = activity;
	}
	public static interface DataDownloadListener {
		public void dataDownloadedSuccessfully(AdObject data);
		public void dataDownloadFailed();
	}
	
	public static String adsBaseUrl=AdObject.adGet+"server.example/";
	
	@Override
	protected Object doInBackground(Object... params) {
		if (new AdDataLoader(activity).doInBackground() == null)
			return null;
		String imageUrl=AdServerUrls.sUrlAds+AdConfig.sImageIn;
		
		
		
		
		// replace removes every occurrence of the two characters "}, so a value ending in x.png"}
		// becomes x.png.
		mAdObject.setAdImageUrl(imageUrl.replace("\"}", ""));
		return mAdObject;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result != null)
			dataDownloadListener.dataDownloadedSuccessfully((AdObject) result);
		else dataDownloadListener.dataDownloadFailed();
	}
	
	public static String phpExtension=".php";
	

}
