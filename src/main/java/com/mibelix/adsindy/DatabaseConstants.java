/*
 * Holds one public string that is not final, so other code can reassign it.
 */
package com.mibelix.adsindy;

public class DatabaseConstants {

	public static String ddard="click.";
}
