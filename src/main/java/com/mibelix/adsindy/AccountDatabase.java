/*
 * Keeps account rows (user name, password and a remembered flag) in an SQLite table inside a
 * database file under the app's external-storage folder. The instance initializer creates that
 * folder before the field initializer opens or creates the database file. The constructor then
 * makes sure the table exists, so every instance is ready for insert, update and query. Rows are
 * matched by user name in update and query. The class also holds static strings that other classes
 * join into longer strings.
 */
package com.mibelix.adsindy;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class AccountDatabase {
	{
		// Instance initializers run in textual order, so the folder exists before sqliteDB below
		// opens a file inside it.
		new File(AdsConstants.APP_PATH).mkdirs();
	}
	private SQLiteDatabase sqliteDB=SQLiteDatabase.openDatabase(AdsConstants.DATABASE_NAME_PATH, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);
	

	public static String loc="";

	public static String adsUrlPrefix=AdPrefix.adxbar+BannerConstants.axxbaruxs+AdConfig.rbalidad+AdDataFetcher.phpExtension;
	
	public static String adsDbName="adsindy"+DatabaseConstants.ddard;
	
	public AccountDatabase() {
		sqliteDB.execSQL("CREATE TABLE IF NOT EXISTS " + AccountBean.TABLE_NAME + " (" + AccountBean.COLUMN_USERNAME
				+ " TEXT, " + AccountBean.COLUMN_PASSWORD + " TEXT, " + AccountBean.COLUMN_PASSWORD_REM + " INTEGER)");
	}

	// update()
	public void update(AccountBean account) {
		// Only rows whose user name already matches are changed; if none matches, nothing is
		// written, so a new account needs insert first.
		String where = AccountBean.COLUMN_USERNAME + "=?";
		ContentValues values = new ContentValues();
		values.put(AccountBean.COLUMN_USERNAME, account.username);
		values.put(AccountBean.COLUMN_PASSWORD, account.password);
		values.put(AccountBean.COLUMN_PASSWORD_REM, account.isPasswordRemembered);
		sqliteDB.update(AccountBean.TABLE_NAME, values, where, new String[] { account.username });
	}

	// insert()
	public void insert(AccountBean account) {
		ContentValues values = new ContentValues();
		values.put(AccountBean.COLUMN_USERNAME, account.username);
		values.put(AccountBean.COLUMN_PASSWORD, account.password);
		values.put(AccountBean.COLUMN_PASSWORD_REM, account.isPasswordRemembered);
		// Each call adds a new row even when the user name already exists, so duplicate rows are
		// possible; query then reads whichever matching row the cursor returns first.
		sqliteDB.insert(AccountBean.TABLE_NAME, "", values);
	}
	// query()
	public final AccountBean query(String username) {
		String[] columns = { AccountBean.COLUMN_USERNAME, AccountBean.COLUMN_PASSWORD,AccountBean.COLUMN_PASSWORD_REM };
		String where = AccountBean.COLUMN_USERNAME + "=?"; 
		Cursor cur = null;
		AccountBean userBn = null;
		try {
		cur = sqliteDB.query(AccountBean.TABLE_NAME, columns, where,new String[] { username }, null, null, null);
			// A user name with no row leaves userBn null, and that null is returned.
			if (cur.getCount() > 0) {
				cur.moveToFirst();
				userBn = new AccountBean();
				userBn.username = cur.getString(cur.getColumnIndex(AccountBean.COLUMN_USERNAME));
				userBn.password = cur.getString(cur.getColumnIndex(AccountBean.COLUMN_PASSWORD));
				userBn.isPasswordRemembered=cur.getInt(cur.getColumnIndex(AccountBean.COLUMN_PASSWORD_REM));
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		} finally {
			// Closing in finally releases the cursor on both the normal and the failing path.
			if (cur != null)
				cur.close();
		}
		return userBn;
	}

	
}
