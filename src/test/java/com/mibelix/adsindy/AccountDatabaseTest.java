/*
 * Checks that accounts written through separate AccountDatabase instances are all seen by a new
 * one: two inserts, an update of one, then lookups by name, including a name never stored.
 */
package com.mibelix.adsindy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountDatabaseTest {

	private static AccountBean account(String username, String password, int remembered) {
		AccountBean account = new AccountBean();
		account.username = username;
		account.password = password;
		account.isPasswordRemembered = remembered;
		return account;
	}

	/**
	 * Compares field by field, since AccountBean defines no equals.
	 */
	private static void assertAccount(AccountBean expected, AccountBean found) {
		assertEquals(expected.username, found.username);
		assertEquals(expected.password, found.password);
		assertEquals(expected.isPasswordRemembered, found.isPasswordRemembered);
	}

	@Test
	public void insertsUpdatesAndLooksUpAccounts() {
		AccountBean ann = account("ann", "secret", 1);
		AccountBean bob = account("bob", "hunter2", 0);
		new AccountDatabase().insert(ann);
		new AccountDatabase().insert(bob);
		ann.password = "changed";
		ann.isPasswordRemembered = 0;
		// After this, ann's row must hold the new password and flag while bob's stays as inserted.
		new AccountDatabase().update(ann);

		AccountDatabase database = new AccountDatabase();
		assertAccount(ann, database.query("ann"));
		assertAccount(bob, database.query("bob"));
		// An unknown username must give null, not an empty bean.
		assertNull(database.query("carol"));
	}
}
