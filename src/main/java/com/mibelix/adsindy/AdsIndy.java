/*
 * Loads and shows an interstitial ad in a dialog. loadAd creates the dialog and both buttons, then
 * starts AdDataFetcher. On success the ad fields are copied and initalize starts an image
 * download. When that download succeeds, the code lays out an InterstitialView sized to the
 * bitmap, sets the image, marks showingAds and shows the dialog. A failure at either download step
 * is ignored, so showingAds stays false and show only logs.
 */
package com.mibelix.adsindy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

public class AdsIndy {

	private Activity activity;
	private Button clsButton;
	private ImageButton imgAd;
	
	private Dialog dialog;
	private AdObject mAdObject = new AdObject();
	public boolean showingAds = false;

	public AdsIndy(Activity activity) {
		super();
		this.activity = activity;
		// Stores the key in a static field of InterstitialView, shared by all its instances.
		InterstitialView.sk=ApiKeyLoader.appKey(activity);
		
	}
	
	
	
	public static String sat = "upload/file/";
	/**
	 * Loads ads data from servers and keeps it for displaying.
	 */
	public void loadAd() {
		dialog = new Dialog(activity);
		imgAd = new ImageButton(activity);
		clsButton = new Button(activity);

		// Window features must be requested before content is set; the content is set only later,
		// in loadDesign.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		AdDataFetcher mAdGetter = new AdDataFetcher(activity);
		mAdGetter.setDataDownloadListener(new AdDataFetcher.DataDownloadListener() {
			@Override
			public void dataDownloadedSuccessfully(AdObject data) {
				mAdObject.setAdId(data.getAdId());
				mAdObject.setAdImageUrl(data.getAdImageUrl());
				mAdObject.setAdLinkUrl(data.getAdLinkUrl());
				initalize(dialog);
			}

			@Override
			public void dataDownloadFailed() {

			}
		});
		// execute returns at once and the listener runs later on the main thread, so the lines
		// below run before any ad data arrives.
		mAdGetter.execute();

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		clsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.hide();
			}
		});

	}
	private void initalize(final Dialog dia) {

		dia.setCanceledOnTouchOutside(true);

		// Chained here so the image download starts only once the URL from the fetch is known.
		fetchImgFromUrl(mAdObject.getAdImageUrl());

		
		
		
		imgAd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ConnectionChecker mConnectionChecker = new ConnectionChecker();
				// When offline the click does nothing and the dialog stays open.
				if(mConnectionChecker.isOnline(activity)){
					final Intent intent = new Intent(Intent.ACTION_VIEW);
	                // The target comes from the static AdConfig.sUrlIn, not from mAdObject's link
	                // URL.
	                intent.setData(Uri.parse(AdConfig.sUrlIn));
	                activity.startActivity(intent);
	                ClickTrackTask job=new ClickTrackTask();
	                job.execute("","");
	                dia.hide();
				}
				
			}
		});
	}

	private void loadDesign(int interWidth, int interHeight) {
		
		InterstitialView mView=new InterstitialView(imgAd,clsButton,activity,interWidth,interHeight);
		dialog.setContentView(mView.getView()); 
		
		dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.FILL_PARENT;
	}

	public static String locationParam = "&&location=";

	private void fetchImgFromUrl(String url) {
		ImageFetchTask mImgFetcher=new ImageFetchTask(activity,url);
		mImgFetcher.setImageDownloadListener(new ImageFetchTask.ImageDownloadListener() {
			@Override
			public void imageDownloadedSuccessfully(BitmapDrawable data) {
				// loadDesign must come before the image is set, because InterstitialView clears
				// the ImageButton's background; the bitmap's pixel size is passed in and treated
				// as dp there.
				loadDesign(data.getBitmap().getWidth(),data.getBitmap().getHeight());
				imgAd.setBackgroundDrawable(data);
				// Nothing shown here resets this flag, so after the dialog is hidden show can
				// display it again.
				showingAds=true;
				dialog.show();
			}
			
			@Override
			public void imageDownloadFailed() {
				
			}
		});
		mImgFetcher.execute();
	}
	public void show() {
		if (showingAds)
			dialog.show();
		else
			Log.i("AdsIndy", "Ad not loaded banner .");
	}
	
	

}
