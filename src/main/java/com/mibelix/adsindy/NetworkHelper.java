/*
 * Offers standalone helpers: a stream copy, a connectivity check and a screen-size string in dp.
 */
package com.mibelix.adsindy;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;

public class NetworkHelper {

	
	public static void CopyStream(InputStream is, OutputStream os)
     {
         // Copies in 1024-byte chunks until read returns -1; neither stream is closed here, so the
         // caller still owns both.
         final int buffer_size=1024;
         try
         {
             byte[] bytes=new byte[buffer_size];
             for(;;)
             {
               // read may return fewer bytes than requested, so only count bytes are written each
               // pass.
               int count=is.read(bytes, 0, buffer_size);
               if(count==-1)
                   break;
               os.write(bytes, 0, count);
             }
         }
         catch(Exception ex){}
     }
	
	public boolean isOnline(Activity act) {
	    ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    // Same check and log tag as ConnectionChecker.isOnline.
	    if (netInfo != null && netInfo.isConnected()) {
	        return true;
	    }
	    Log.i("AdGet","There is no internet connection");
	    return false;
	}
	
	public String GetSizeBanner(){
		
	    // Needs no Activity because it reads the system Resources' metrics; the result has the
	    // same "WxH" dp form as ConnectionChecker.resolutionOfScreen.
	    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth  = (dm.widthPixels / (dm.densityDpi/(float)DisplayMetrics.DENSITY_DEFAULT));
        float screenHeight = (dm.heightPixels / (dm.densityDpi/(float)DisplayMetrics.DENSITY_DEFAULT));
	    return String.valueOf((int)screenWidth)+"X"+String.valueOf((int)screenHeight);
	}
	
	
	 	
	
	
}
