/*
 * Shows a remote ad as a tappable image banner, and does nothing inside the layout editor. On
 * construction the view creates its ImageButton and then starts an AdDataLoader. The loader's
 * success callback starts an ImageFetchTask for the returned image URL and sets the button's click
 * handler. The image callback sizes the button and adds it to this layout. The constructors cast
 * the context to Activity, so the view must be inflated or created with an Activity context.
 */
package com.mibelix.adsindy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class AdBannerView extends LinearLayout {

	private final AdConfig mAdObject = new AdConfig();
	private ImageButton mBannerButton;

	private Activity activity;
	private AdBannerView bannerLayout;

	public AdBannerView(Context context) {
		super(context);
		// The editor preview has no Activity to cast to, so the cast and the network requests are
		// skipped there.
		if (!isInEditMode()) {
			activity = (Activity) getContext();
			bannerLayout = this;
			// initialize must run before requestForAd, because both callbacks use mBannerButton.
			initialize();			
			requestForAd();
		}
	}

	public AdBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			activity = (Activity) getContext();
			bannerLayout = this;
			initialize();			
			requestForAd();
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public AdBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
			activity = (Activity) getContext();
			bannerLayout = this;
			initialize();			
			requestForAd();
		}
	}

	private void initialize(){				
		mBannerButton = new ImageButton(activity);
	}
	
	public static String tagPrefix ="adsindy.";	// Default value: "adsindy."

	private void requestForAd(){

		AdDataLoader mAdGetter = new AdDataLoader(activity);				// get data from AdServer
		mAdGetter.setDataDownloadListener(new AdDataLoader.DataDownloadListener() {
			
			@Override
			public void dataDownloadedSuccessfully(AdConfig data) {				
				// Only the image URL is copied over; the click target and ids travel through
				// AdConfig's static fields instead.
				mAdObject.setAdImageUrl(data.getAdImageUrl());				
				fetchImgFromUrl(mAdObject.getAdImageUrl());			// Get image from url and show it in the banner
				
				mBannerButton.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						ConnectionChecker checker = new ConnectionChecker();
						// When offline, a tap does nothing: no browser is opened and no click is
						// tracked.
						if(checker.isOnline(activity)){
							Intent i1 = new Intent(Intent.ACTION_VIEW);
							// Read at click time, so the target is whichever ad load last wrote
							// AdConfig.sUrl.
							i1.setData(Uri.parse(AdConfig.sUrl));
							i1.addCategory(Intent.CATEGORY_BROWSABLE);
							activity.startActivity(i1);
							ClickTracker job = new ClickTracker();
							 job.execute("","");
						}

					}
				});
			}
			
			@Override
			public void dataDownloadFailed() {
			}
		});
		mAdGetter.execute();
	}	

	private void fetchImgFromUrl(String url){
		ImageFetchTask mImgFetcher = new ImageFetchTask(activity, url);
		mImgFetcher.setImageDownloadListener(new ImageFetchTask.ImageDownloadListener() {
			
			@Override
			public void imageDownloadedSuccessfully(BitmapDrawable data) {
				
				bannerLayout.setId(1234568);
				bannerLayout.setGravity(Gravity.CENTER);
				mBannerButton.setBackgroundDrawable(data);
				// Bitmap pixel sizes are treated as dp, so a 320x50 image at density 2.0 becomes a
				// 640x100 button.
				LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
						dpToPx(data.getBitmap().getWidth()),
						dpToPx(data.getBitmap().getHeight())
						);
				mBannerButton.setLayoutParams(imgParams);
				// The button is added only here, after the image has arrived, so a failed fetch
				// leaves the layout empty.
				bannerLayout.addView(mBannerButton);

			}
			
			@Override
			public void imageDownloadFailed() {
				
			}
		});
		mImgFetcher.execute();
		
	}

   /**
    * Scales by the display density and truncates, so 50 dp at density 1.5 gives 75 px.
    */
   private int dpToPx(int dp) {
	Resources r = activity.getResources();
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }
	
}
