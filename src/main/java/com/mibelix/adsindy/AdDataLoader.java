/*
 * Off the UI thread, this reads the first element of AdJsonSource's array by cutting its JSON text
 * at key names instead of parsing fields. It picks a large or small image by screen size and
 * orientation and stores the click URL, ids and inner image in AdConfig's static fields. It
 * returns an AdConfig holding the full image URL. onPostExecute then reports success or failure to
 * the listener on the UI thread.
 */
package com.mibelix.adsindy;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Display;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the ad description off the UI thread and hands the listener an AdConfig holding the image
 * URL; other fields of the same ad are written to AdConfig's static fields as a side effect.
 */
public class AdDataLoader extends AsyncTask<Object, Void, Object> {

	/**
	 * Must be set before execute(); onPostExecute calls it without a null check.
	 */
	DataDownloadListener dataDownloadListener;
	AdConfig mAdObject = new AdConfig();

	Activity activity;

	public void setDataDownloadListener(
			DataDownloadListener dataDownloadListener) {
		this.dataDownloadListener = dataDownloadListener;
	}

	public AdDataLoader(Activity activity) {
		this.activity = activity;
	}

	public static interface DataDownloadListener {
		void dataDownloadedSuccessfully(AdConfig data);

		void dataDownloadFailed();
	}

	/**
	 * Returns null, reported to the listener as a failure, when AdJsonSource has no array, JSON
	 * access fails or the ad lacks a key.
	 */
	@Override
	protected Object doInBackground(Object... params) {
		JSONObject json_data=null;
		JSONArray mJarray = AdJsonSource.getData(activity);		// get array from AdJsonSource Class 
		if (mJarray == null) {
			Log.i("AdsIndy", "Don't Show Banner.");
				return null;

		} else {
			try {
				// i is never changed, so every lookup reads the first ad in the array.
				int i = 0;
				// an empty array makes getJSONObject throw, which ends in the catch below
				if (i >= mJarray.length()) {
					 json_data = mJarray.getJSONObject(0);
				}
					 String[] sUrl1 = mJarray.getJSONObject(0).toString().split("url\":\"");
					 String sUrl2 = sUrl1[1].replace("\"}", "");
					 AdConfig.sUrl="";
					 String[] sUrlSplit = sUrl2.replace("\\", "").trim().split("\",");
					 AdConfig.sUrl = sUrlSplit[0];
					 String[] sImage1 = mJarray.getJSONObject(i).toString().split("file1\":\"");
					 // These values are cut at the next `","` and, unlike the two URLs, keep any
					 // backslash escapes.
					 String[] sImage2 = sImage1[1].split("\",\"");
					 String[] sID1 = mJarray.getJSONObject(i).toString().split("\"id\":\"");		//get id
					 String[] sID2 = sID1[1].split("\",\"");
					 // The id is stored with an "id=" prefix, and the inner id below with "&&id=".
					 AdConfig.sIDClick ="id="+sID2[0];
					 String[] sImageBig1 = mJarray.getJSONObject(i).toString().split("file2\":\"");
					 String[] sImageBig2 = sImageBig1[1].split("\",\"");
					 String[] sImageIn1 = mJarray.getJSONObject(i).toString().split("sImage\":\"");
					 String[] sImageIn2 = sImageIn1[1].split("\",\"");
					 String[] sImageIn41 = mJarray.getJSONObject(i).toString().split("sImage4\":\"");
					 String[] sImageIn42 = sImageIn41[1].split("\",\"");
					 String[] sUrlIn1 = mJarray.getJSONObject(0).toString().split("sUrlIn\":\"");
					 String sUrlIn2 = sUrlIn1[1].replace("\"}", "");
					 AdConfig.sUrlIn="";
					 String[] sUrlInSplit = sUrlIn2.replace("\\", "").trim().split("\",");
					 AdConfig.sUrlIn = sUrlInSplit[0];
					 String[] sIDIn1 = mJarray.getJSONObject(i).toString().split("idIn\":\"");
					 String[] sIDIn2 = sIDIn1[1].split("\",\"");
					 AdConfig.sIDIn ="&&id="+sIDIn2[0];
					 String[] sC1 = mJarray.getJSONObject(i).toString().split("code_id\":\"");
					 String[] sC2 = sC1[1].split("\",\"");
					 AdConfig.sC = sC2[0];
					 // Size is in pixels, and the thresholds below compare against it.
					 Display display = activity.getWindowManager().getDefaultDisplay();
					 Point size = new Point();
					 display.getSize(size);
					 int width = size.x;
					 int height = size.y;
					 String sImage = "";AdConfig.sImageIn = "";
					 // The large variant is chosen when portrait width is at least 960 or
					 // landscape height is at least 1000. For example, 1080x1920 portrait gives
					 // large, while 720x1280 portrait and any square screen give small.
					 if(width >=960 && getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT){
						 sImage = sImageBig2[0];
						 AdConfig.sImageIn =sImageIn42[0];
					 }else if(height >=1000 && getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE){
						 sImage = sImageBig2[0];
						 AdConfig.sImageIn =sImageIn42[0];
					 }else{
						 sImage = sImage2[0];
						 AdConfig.sImageIn =sImageIn2[0];
					 }
					// The chosen value is a file name appended to the server base URL.
					mAdObject.setAdImageUrl(
							AdServerUrls.sUrlAds+sImage);		// image url
				return mAdObject;
			} 
			catch(JSONException | ArrayIndexOutOfBoundsException e)
			{
				// An empty array or any missing key ends here and becomes a failure callback.
				e.printStackTrace();
				return null;
			} 
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread, so the listener may touch views.
		if (result != null) {
			dataDownloadListener.dataDownloadedSuccessfully((AdConfig) result);
		} else {
			dataDownloadListener.dataDownloadFailed();
		}
	}
	
	/**
	 * Derived from the display's width and height rather than the configuration. Equal sides give
	 * SQUARE, which neither large-image branch matches.
	 */
	public int getScreenOrientation()
	{
	    Display getOrient = activity.getWindowManager().getDefaultDisplay();
	    int orientation = Configuration.ORIENTATION_UNDEFINED;
	    if(getOrient.getWidth()==getOrient.getHeight()){
	        orientation = Configuration.ORIENTATION_SQUARE;
	    } else{ 
	        if(getOrient.getWidth() < getOrient.getHeight()){
	            orientation = Configuration.ORIENTATION_PORTRAIT;
	        }else { 
	             orientation = Configuration.ORIENTATION_LANDSCAPE;
	        }
	    }
	    return orientation;
	}
}
