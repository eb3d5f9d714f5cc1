/*
 * Two public strings that are not final, so any other code can reassign them.
 */
package com.mibelix.adsindy;

public class BannerConstants {

	public static String axxbaruxs="ads/";

	public static String clickScriptName="bannerclick.";
}
