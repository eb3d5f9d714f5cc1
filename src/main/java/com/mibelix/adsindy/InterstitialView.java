/*
 * Builds the interstitial's view tree: a bordered RelativeLayout holding the ad image, beside a
 * small close button, inside an outer RelativeLayout. Width and height arrive in dp. getView runs
 * initialize on each call, which first shrinks the size by 10% when it comes within 50 dp of the
 * screen size, then converts all sizes to pixels. The close button's image is fetched
 * asynchronously and applied when it arrives, so the button is transparent until then.
 */
package com.mibelix.adsindy;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class InterstitialView {
	
	private View intersitialView;
	
	private Activity activity;
	
	private ImageButton imgAd;
	private Button clsButton;
	
	private int width;
	private int height;
	
	/**
	 * Written by the AdsIndy constructor with the loaded app key.
	 */
	public static String sk="";
	
	public InterstitialView(ImageButton imgAd, Button clsButton,Activity activity,int width,int height) {
		
		this.clsButton = clsButton;
		this.imgAd = imgAd;
		this.activity=activity;
		this.width=width;
		this.height=height;
	}

	private void initialize(){
		
		// Must run before any size below is computed, since it may change width and height.
		checkImageSizeForCurrentPhone();
		RelativeLayout rlbr=new RelativeLayout(activity);
		
		// Fixed IDs let the RIGHT_OF rule below refer to rlbr.
		imgAd.setId(123456);
		rlbr.setId(123457);
		clsButton.setId(1234569);
		// The frame is 4 dp larger than the image, and the image sits 2 dp in from the top and
		// left, leaving 2 dp of frame on each side; e.g. a 300x250 image gets a 304x254 frame.
		RelativeLayout.LayoutParams rlpbr=new RelativeLayout.LayoutParams(dpToPx(width+4), dpToPx(height+4));
		rlpbr.setMargins(dpToPx(0), dpToPx(10),0,0);
		rlpbr.addRule(RelativeLayout.CENTER_IN_PARENT);
		rlbr.setLayoutParams(rlpbr);
		
		RelativeLayout.LayoutParams imgParams=new RelativeLayout.LayoutParams(dpToPx(width), dpToPx(height));
		
		imgParams.setMargins(dpToPx(2), dpToPx(2),0,0);
		
		// Clears any background left on the reused ImageButton; AdsIndy sets the ad bitmap only
		// after getView returns.
		imgAd.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		RelativeLayout.LayoutParams clsParams=new RelativeLayout.LayoutParams(dpToPx(20), dpToPx(20));
		// Anchored to the right of the frame; the negative left margin pulls the button 12 dp back
		// so it overlaps the frame's edge.
		clsParams.addRule(RelativeLayout.RIGHT_OF,rlbr.getId());
		
		clsParams.setMargins(dpToPx(-12), 0, 0, 0);
		clsButton.setLayoutParams(clsParams);
		
		imgAd.setLayoutParams(imgParams);
		
		clsButton.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		RelativeLayout rl=new RelativeLayout(activity);
		RelativeLayout.LayoutParams rlp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rl.setId(1234568);
		
		
		

		ImageFetchTask mImgFetcher=new ImageFetchTask(activity, "http://media-server.example/ads/clsimg.png");
		mImgFetcher.setImageDownloadListener(new ImageFetchTask.ImageDownloadListener() {
			@Override
			public void imageDownloadedSuccessfully(BitmapDrawable data) {
				clsButton.setBackgroundDrawable(data);
				
			}
			
			@Override
			public void imageDownloadFailed() {
				
			}
		});
		
		mImgFetcher.execute();
		
		
		 RectShape rect = new RectShape();

	     ShapeDrawable rectShapeDrawable = new ShapeDrawable(rect);

	     //Get the ref for the Paint object
	     Paint paint = rectShapeDrawable.getPaint();
	     paint.setAntiAlias(true);
	     //Set the border color
	     paint.setColor(Color.parseColor("#9FA0A1"));
	     //Change the stroke type
	     paint.setStyle(Paint.Style.STROKE); 
	     
	     // A stroke is centered on the shape's edge, so about half of the 4 dp falls inside the
	     // frame and covers the 2 dp gap around the image.
	     paint.setStrokeWidth(dpToPx(4)) ;
	     
	     rlbr.setBackgroundDrawable(rectShapeDrawable);
	     
		rlbr.addView(imgAd);
		rl.addView(rlbr);
		rl.addView(clsButton);
		rl.setLayoutParams(rlp);
		
		intersitialView=rl;
		
	}

	/**
	 * @return the intersitialView
	 */
	public View getView() {
		// Each call rebuilds the layout, starts another close-image download and reapplies the
		// size check to the already adjusted width and height.
		initialize();
		return intersitialView;
	}
	private int dpToPx(int dp)
	{
	    Resources r = activity.getResources();
	    // e.g. 20 dp at density 2.0 gives 40 px; the cast truncates any fraction.
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
	}
	
	private void checkImageSizeForCurrentPhone(){
		//gets height and width of current phone in dps. 
		String res=ConnectionChecker.resolutionOfScreen(activity);

		String temp[]=res.split("X");
		
		int phoneWidth=Integer.valueOf(temp[0]);
		int phoneHeight=Integer.valueOf(temp[1]);
		
		// e.g. a 320x480 image on a 360x640 dp screen: 360-320 = 40 is below 50, so the size
		// becomes 288x432.
		if(phoneWidth-width<50 || phoneHeight-height<50 ){
			width=(90*width)/100;
			height=(90*height)/100;
		}
		
	}
	
}
