package com.mibelix.adsindy;

/**
 * Reports an interstitial click to the ad server.
 */
public class ClickTrackTask extends ClickTracker {

	@Override
	protected String clickUrl() {
		return ImageFetchTask.sUrlClick + "?code=" + AdConfig2.sC + AdConfig2.sIDIn;
	}
}
