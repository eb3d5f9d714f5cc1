/*
 * Joins AdDataFetcher.adsBaseUrl and AdsIndy.sat once, at class initialization.
 */
package com.mibelix.adsindy;

public class AdServerUrls {

	public static String sUrlAds=AdDataFetcher.adsBaseUrl+AdsIndy.sat;
}
