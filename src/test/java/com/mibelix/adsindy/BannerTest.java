/*
 * Tests the banner against AdServer: the size of its single ImageButton, which image each screen
 * size gets, that every failed load leaves it empty, and what a click does online and offline.
 * Each test goes through loadBanner, which builds a banner and idles the main looper so that the
 * tasks StandInCase runs inline have delivered their results.
 */
package com.mibelix.adsindy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BannerTest extends StandInCase {

	private AdBannerView loadBanner() {
		AdBannerView banner = new AdBannerView(activity);
		idle();
		return banner;
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void eachConstructorShowsOneImageButtonSizedInDp() {
		// An empty attribute set is enough to reach the two- and three-argument constructors.
		AttributeSet attrs = Robolectric.buildAttributeSet().build();
		for (AdBannerView banner : new AdBannerView[] { new AdBannerView(activity),
				new AdBannerView(activity, attrs), new AdBannerView(activity, attrs, 0) }) {
			idle();
			assertEquals(1, banner.getChildCount());
			ImageButton button = (ImageButton) banner.getChildAt(0);
			// banner_small.png is 320x50 px, laid out as 320x50 dp at density 1.5
			assertEquals(480, button.getLayoutParams().width);
			assertEquals(75, button.getLayoutParams().height);
		}
	}

	private void assertScreenTakes(String qualifiers, int bannerWidth, String interstitialImage) {
		// Qualifiers must change before the activity is built so that it uses them; this new
		// activity replaces the one from StandInCase.
		RuntimeEnvironment.setQualifiers(qualifiers);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageButton button = (ImageButton) loadBanner().getChildAt(0);
		// The bitmap width shows which file was served: 640 px for the large banner, 320 for the
		// small one.
		assertEquals(qualifiers, bannerWidth, ((BitmapDrawable) button.getBackground()).getBitmap().getWidth());
		// Loading the banner also picks the interstitial image name in AdConfig.sImageIn.
		assertEquals(qualifiers, interstitialImage, AdConfig.sImageIn);
	}

	@Test
	public void largeScreensTakeTheLargeImages() {
		// The cases pin the limits: portrait needs 480x800 dp and landscape 800x500 dp, and one dp
		// less in either, or a square 600x600 screen, gets the small images.
		assertScreenTakes("w480dp-h800dp-port-xhdpi", 640, "inter_large.png");
		assertScreenTakes("w800dp-h500dp-land-xhdpi", 640, "inter_large.png");
		assertScreenTakes("w479dp-h800dp-port-xhdpi", 320, "inter_small.png");
		assertScreenTakes("w800dp-h499dp-land-xhdpi", 320, "inter_small.png");
		assertScreenTakes("w600dp-h600dp-xhdpi", 320, "inter_small.png");
	}

	@Test
	public void noAdLeavesTheBannerEmpty() {
		server.adList = DATA.resolve("empty.json");
		assertEquals(0, loadBanner().getChildCount());
		// missing.json is not in the data folder, so AdServer answers 404.
		server.adList = DATA.resolve("missing.json");
		assertEquals(0, loadBanner().getChildCount());
		server.adList = DATA.resolve("nokey.json");	// an ad without file2
		assertEquals(0, loadBanner().getChildCount());
		server.adList = DATA.resolve("notimage.json");	// an image that isn't one
		assertEquals(0, loadBanner().getChildCount());
		server.adList = DATA.resolve("ads.json");
		// With no active network the ad list is never fetched, so even a good list leaves no
		// button.
		offline();
		assertEquals(0, loadBanner().getChildCount());
	}

	@Test
	public void clickOpensTheAdAndReportsIt() {
		loadBanner().getChildAt(0).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://advertiser.example/banner", intent.getDataString());
		assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
		// The report is the last request AdServer recorded, as bannerclick.php?id=7.
		assertEquals("bannerclick.php?id=7", server.recorded.get(server.recorded.size() - 1));
	}

	@Test
	public void offlineClickDoesNothing() {
		AdBannerView banner = loadBanner();
		// Drops the load's requests so that any click report would show up.
		server.recorded.clear();
		offline();
		banner.getChildAt(0).performClick();
		idle();
		// Offline, the click neither opens the link nor reports it.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(List.of(), server.recorded);
	}
}
