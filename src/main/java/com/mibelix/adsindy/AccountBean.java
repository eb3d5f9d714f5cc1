/*
 * Holds one account row (name, password and an int flag that the tests set to 0 or 1) with its
 * table and column names.
 */
package com.mibelix.adsindy;

public class AccountBean {

	public static final String TABLE_NAME="account";
	public static final String COLUMN_USERNAME="username";
	public static final String COLUMN_PASSWORD="password";
	public static final String COLUMN_PASSWORD_REM="password_rem";

	public String username;
	public String password;
	public int isPasswordRemembered;
}
