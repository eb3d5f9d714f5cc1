package com.mibelix.adsindy;

/**
 * The fields of the last ad that AdDataLoader read, shared by the banner and the interstitial.
 */
public class AdConfig2 {

	public static String sUrl="";
	public static String sUrlIn="";
	public static String sImageIn="";
	public static String sIDClick="";
	public static String sIDIn="";
	public static String sC="";

	public static String rbalidad="getads";
}
