/*
 * Overrides only the URL; the tests see it as adsindyclick.php?code=C1&&id=9.
 */
package com.mibelix.adsindy;

/**
 * Reports an interstitial click to the ad server.
 */
public class ClickTrackTask extends ClickTracker {

	@Override
	protected String clickUrl() {
		return ImageFetchTask.sUrlClick + "?code=" + AdConfig.sC + AdConfig.sIDIn;
	}
}
