/*
 * Copies AdDataFetcher.adsBaseUrl once, when this class is first initialized.
 */
package com.mibelix.adsindy;

public class AdPrefix {

	public static String adxbar=AdDataFetcher.adsBaseUrl;
}
