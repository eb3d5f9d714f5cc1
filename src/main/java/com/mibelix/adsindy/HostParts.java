/*
 * Copies ConnectionChecker.httpPrefix once, when this class is first initialized.
 */
package com.mibelix.adsindy;

public class HostParts {

	public static String urlStart=ConnectionChecker.httpPrefix;
}
