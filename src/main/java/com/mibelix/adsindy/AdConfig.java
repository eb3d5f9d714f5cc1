package com.mibelix.adsindy;

public class AdConfig {
	
private String adImageUrl;

public static String apiKey="";
public String getAdImageUrl() {
	return adImageUrl;
}
public void setAdImageUrl(String adImageUrl) {
	this.adImageUrl = adImageUrl;
}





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
