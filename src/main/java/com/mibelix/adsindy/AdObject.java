/*
 * Holds one ad's id and link, inheriting AdConfig; adGet copies ConnectionChecker.httpPrefix once,
 * when the class is first initialized.
 */
package com.mibelix.adsindy;

public class AdObject extends AdConfig {

	public static String adGet=ConnectionChecker.httpPrefix;

	private String adId;
	private String adLinkUrl;

	public String getAdId() {
		return adId;
	}
	public void setAdId(String adId) {
		this.adId = adId;
	}
	public String getAdLinkUrl() {
		return adLinkUrl;
	}
	public void setAdLinkUrl(String adLinkUrl) {
		this.adLinkUrl = adLinkUrl;
	}
}
