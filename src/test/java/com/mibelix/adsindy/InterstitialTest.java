/*
 * Tests the interstitial dialog: loading with no banner, closing and showing it again, the tap
 * that opens the link and reports it, and the cases that show nothing. loadInterstitial builds
 * AdsIndy with a known key, loads, idles and returns the latest dialog, which is null when none
 * was shown.
 */
package com.mibelix.adsindy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest extends StandInCase {

	private AdsIndy ads;

	private Dialog loadInterstitial() {
		AdConfig.apiKey = "app-key";
		AdConfig.sImageIn = "";	// as in an app that shows no banner
		ads = new AdsIndy(activity);
		ads.loadAd();
		idle();
		return ShadowDialog.getLatestDialog();
	}

	private static int imageWidth(Dialog dialog, int id) {
		return ((BitmapDrawable) dialog.findViewById(id).getBackground()).getBitmap().getWidth();
	}

	@Test
	public void loadsAndShowsItsImageWithoutABanner() {
		Dialog dialog = loadInterstitial();
		assertTrue(dialog.isShowing());
		// The bitmap widths tell the ad image (id 123456, 300 px) from the close button (id
		// 1234569, 40 px), so both downloads were applied.
		assertEquals(300, imageWidth(dialog, 123456));
		assertEquals(40, imageWidth(dialog, 1234569));
		// The first request is the ad list, sent with the key and a 320X470 size; the location
		// value is not checked.
		assertTrue(server.recorded.get(0).startsWith("getads.php?key=app-key&&size=320X470&&location="));
	}

	@Test
	public void closeButtonHidesItAndShowShowsItAgain() {
		Dialog dialog = loadInterstitial();
		dialog.findViewById(1234569).performClick();
		assertFalse(dialog.isShowing());
		// show() brings back the same dialog that the close button hid.
		ads.show();
		assertTrue(dialog.isShowing());
	}

	@Test
	public void tapOpensTheAdReportsItAndHides() {
		Dialog dialog = loadInterstitial();
		dialog.findViewById(123456).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://advertiser.example/interstitial", intent.getDataString());
		// The interstitial report goes to adsindyclick.php with the code and id.
		assertEquals("adsindyclick.php?code=C1&&id=9", server.recorded.get(server.recorded.size() - 1));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void noImageShowsNoDialog() {
		server.adList = DATA.resolve("notimage.json");
		// An image that does not decode leads to no dialog ever being shown, not a hidden one.
		assertNull(loadInterstitial());
	}

	@Test
	public void showBeforeLoadingShowsNothing() {
		new AdsIndy(activity).show();
		assertNull(ShadowDialog.getLatestDialog());
		// Before any load, show() only logs a message under the AdsIndy tag.
		assertTrue(ShadowLog.getLogsForTag("AdsIndy").get(0).msg.startsWith("Ad not loaded"));
	}
}
