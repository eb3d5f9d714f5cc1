/*
 * Holds one ad image URL per instance behind a getter and several setters that all write the same
 * field, plus static strings that other classes read and write as shared state.
 */
package com.mibelix.adsindy;

public class AdConfig {
	
private String adImageUrl;

/**
 * Starts empty; ApiKeyLoader.appKey returns this value as it stands.
 */
public static String apiKey="";

// The fields of the last ad that AdDataLoader read, shared by the banner and the interstitial.
public static String sUrl="";
public static String sUrlIn="";
public static String sImageIn="";
public static String sIDClick="";
public static String sIDIn="";
public static String sC="";

/**
 * One of the pieces AccountDatabase joins into adsUrlPrefix.
 */
public static String rbalidad="getads";

public String getAdImageUrl() {
	return adImageUrl;
}
public void setAdImageUrl(String adImageUrl) {
	this.adImageUrl = adImageUrl;
}





/**
 * This and each setter below store into the same field as setAdImageUrl; the suffix changes
 * nothing about what is stored.
 */
public void setAdImageUrlAds(String adImageUrl) {
	this.adImageUrl = adImageUrl;
}



public void setAdImageUrlAdsBigbanner(String adImageUrl) {
	this.adImageUrl = adImageUrl;
}


public void setAdImageUrlAdsiPhone(String adImageUrl) {
	this.adImageUrl = adImageUrl;
}





public void setAdImageUrlAdsConstruct2(String adImageUrl) {
	this.adImageUrl = adImageUrl;
}

public void setAdImageUrlCoronaSdk(String adImageUrl) {
	this.adImageUrl = adImageUrl;
}



public void setAdImageUrlWindowsPhone(String adImageUrl) {
	this.adImageUrl = adImageUrl;
}

public void setAdImageUrlLua(String adImageUrl) {
	this.adImageUrl = adImageUrl;
}

public void setAdImageUrlUnity3d(String adImageUrl) {
	this.adImageUrl = adImageUrl;
}
}
