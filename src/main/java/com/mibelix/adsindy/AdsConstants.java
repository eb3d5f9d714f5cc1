/*
 * Builds the storage paths the library uses from the external-storage root: an app folder, the
 * account database file inside it and a blurred-background path. It also holds several plain label
 * strings, all fixed when the class loads.
 */
package com.mibelix.adsindy;

import android.os.Environment;

public class AdsConstants {

	/**
	 * Read once at class load, so later changes to the storage root are not seen.
	 */
	public static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

	public static final String DEFAULT_PREF="Google";
	public static final String PACKAGE_NAME="com.google.admob";
	public static final String PACKAGE_PATH="/Android/data/" + PACKAGE_NAME;
	public static final String APP_PATH = SDCARD_PATH + PACKAGE_PATH;

	public static final String DB_NAME = "Account.db";

	/**
	 * Equals APP_PATH + "/" + DB_NAME; AccountDatabase creates APP_PATH before opening this file.
	 */
	public static final String DATABASE_NAME_PATH = SDCARD_PATH + PACKAGE_PATH + "/" + DB_NAME;
	
	public static final String BLURRED_IMG_PATH=APP_PATH+"/blurred_bg";
	
	public static final String DEFAULT_Facebook="Facebook";
	public static final String DEFAULT_Snook="Snook";
	public static final String DEFAULT_DataBigO="DataBigO";
	public static final String DEFAULT_Optimize="Optimize";
	public static final String DEFAULT_Bumq="Bumq";
	public static final String DEFAULT_Lazada="Lazada";
	
}
