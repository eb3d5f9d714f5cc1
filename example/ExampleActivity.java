/*
 * The example app: the part that an app using adsindy writes.
 */
package example;

import android.app.Activity;
import android.os.Bundle;

import com.mibelix.adsindy.AdBannerView;
import com.mibelix.adsindy.AdConfig;
import com.mibelix.adsindy.AdsIndy;

public class ExampleActivity extends Activity {

	AdBannerView banner;
	AdsIndy interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static, so every ad request in the process sends this key; it has to be set before the
		// AdsIndy below is built.
		AdConfig.apiKey = "example-key";
		// AdsIndy stores the key that the banner's ad request sends too: create it first.
		interstitial = new AdsIndy(this);
		banner = new AdBannerView(this);
		// The banner fills the whole screen; it has no child until its ad list and image have
		// downloaded, and none if either fails.
		setContentView(banner);
		interstitial.loadAd();
	}
}
