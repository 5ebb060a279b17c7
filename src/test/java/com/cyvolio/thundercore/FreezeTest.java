/*
 * Checks freezing part of a balance and releasing the frozen amount by rollback or by commit.
 * froze() returns the frozeId the server assigns, and the rollback, commit and query calls all
 * take that id. balanceAndFroze() joins the available and frozen amounts, as in "6.00 4.00". The
 * asserted query results are "1" while frozen, "4" after a rollback, "2" after a commit, "3" for
 * an unknown frozeId and "0" when the user does not match.
 */
package com.cyvolio.thundercore;

import static org.junit.Assert.assertEquals;

import com.cyvolio.thundercore.client.Utility;
import com.cyvolio.thundercore.client.response.FrozeResponse;
import com.cyvolio.thundercore.client.response.QrybalanceResponse;
import com.cyvolio.thundercore.client.response.QryfrozeResponse;

import org.junit.Test;

public class FreezeTest extends ServerTestSupport {

	private static String froze(String user, String yuan) throws Exception {
		FrozeResponse resp = Utility.froze(BIZ_NO, BIZ_KEY, id(), "n", user, yuan, "");
		assertEquals("00", resp.getRtnCode());
		return resp.getFrozeId();
	}

	private static String balanceAndFroze(String user) throws Exception {
		QrybalanceResponse resp = Utility.qryBalance(BIZ_NO, BIZ_KEY, id(), "n", user);
		return resp.getBalance() + " " + resp.getFroze();
	}

	private static String queryResult(String user, String frozeId) throws Exception {
		QryfrozeResponse resp = Utility.qryFroze(BIZ_NO, BIZ_KEY, id(), "n", user, frozeId, "1");
		// The echoed frozeId must match the one asked for, also in the unknown and wrong-user
		// cases.
		assertEquals(frozeId, resp.getQueryfrozeId());
		return resp.getQueryResult();
	}

	private static String rollback(String bizNo, String key, String user, String frozeId) throws Exception {
		return Utility.rollbackFroze(bizNo, key, id(), "n", user, frozeId).getRtnCode();
	}

	@Test
	public void frozeThenRollbackRestoresBalance() throws Exception {
		String user = AccountTest.recharge(id(), "10");
		String frozeId = froze(user, "4");
		// Freezing 4 of 10 moves it from the balance into froze.
		assertEquals("6.00 4.00", balanceAndFroze(user));
		assertEquals("1", queryResult(user, frozeId));
		assertEquals("00", rollback(BIZ_NO, BIZ_KEY, user, frozeId));
		assertEquals("10.00 0.00", balanceAndFroze(user));
		assertEquals("4", queryResult(user, frozeId));
		// A second rollback of the same freeze answers "11".
		assertEquals("11", rollback(BIZ_NO, BIZ_KEY, user, frozeId));
		assertEquals("3", queryResult(user, "999999999"));
		assertEquals("0", queryResult(id(), frozeId));
	}

	@Test
	public void commitSpendsPartAndReturnsTheRest() throws Exception {
		String user = AccountTest.recharge(id(), "10");
		String frozeId = froze(user, "4");
		// A commit of 4.01 on a freeze of 4 answers "14" and leaves the freeze open, so the commit
		// of 1.5 still works. The unspent 2.5 returns: 6 + 2.5 = 8.50, with 0.00 frozen, and only
		// 1.50 counts toward consumeSum.
		assertEquals("14", Utility.commitFroze(BIZ_NO, BIZ_KEY, id(), "n", user, frozeId, "4.01", "").getRtnCode());
		assertEquals("00", Utility.commitFroze(BIZ_NO, BIZ_KEY, id(), "n", user, frozeId, "1.5", "").getRtnCode());
		assertEquals("8.50 0.00", balanceAndFroze(user));
		assertEquals("2", queryResult(user, frozeId));
		assertEquals("1.50", Utility.qryUserInfo(BIZ_NO, BIZ_KEY, id(), "n", user).getConsumeSum());
		assertEquals("11", Utility.commitFroze(BIZ_NO, BIZ_KEY, id(), "n", user, frozeId, "1", "").getRtnCode());
	}

	@Test
	public void frozeFollowsTheConsumeChecks() throws Exception {
		String user = AccountTest.recharge(id(), "10");
		// Freezing applies the same checks as consume: over the balance "08", unknown user "07",
		// stopped account "09". None of these changes the balance.
		assertEquals("08", Utility.froze(BIZ_NO, BIZ_KEY, id(), "n", user, "10.01", "").getRtnCode());
		assertEquals("07", Utility.froze(BIZ_NO, BIZ_KEY, id(), "n", id(), "1", "").getRtnCode());
		assertEquals("00", Utility.chgUserStatus(BIZ_NO, BIZ_KEY, id(), "n", user, "S").getRtnCode());
		assertEquals("09", Utility.froze(BIZ_NO, BIZ_KEY, id(), "n", user, "1", "").getRtnCode());
		assertEquals("10.00 0.00", balanceAndFroze(user));
	}

	@Test
	public void onlyTheOwningMerchantOrTheCentreReleases() throws Exception {
		// INSERT IGNORE leaves an existing B12 row in place instead of failing. loadPara then
		// makes the server take up the new merchant, which it refuses until then (see
		// ServerPipelineTest).
		sql("INSERT IGNORE INTO bizinfo VALUES ('B12', 'k12', '127.0.0.1', 'N', 'other')");
		assertEquals("00", Utility.loadPara(BIZ_NO, BIZ_KEY, id(), "u", "1").getRtnCode());
		String user = AccountTest.recharge(id(), "10");
		String frozeId = froze(user, "4");
		// B12 cannot roll back a freeze made by BIZ_NO ("12"), and the freeze stays active. Each
		// merchant can roll back its own freeze.
		assertEquals("12", rollback("B12", "k12", user, frozeId));
		assertEquals("1", queryResult(user, frozeId));
		FrozeResponse own = Utility.froze("B12", "k12", id(), "n", user, "2", "");
		assertEquals("00", rollback("B12", "k12", user, own.getFrozeId()));
		assertEquals("00", rollback(BIZ_NO, BIZ_KEY, user, frozeId));
		assertEquals("10.00 0.00", balanceAndFroze(user));
	}

	@Test
	public void repeatedFrozeIsBookedOnce() throws Exception {
		String user = AccountTest.recharge(id(), "10");
		String applyId = id();
		assertEquals("00", Utility.froze(BIZ_NO, BIZ_KEY, applyId, "n", user, "1", "").getRtnCode());
		// A repeated applyId answers "13", so only one freeze of 1 is booked: 9.00 available and
		// 1.00 frozen.
		assertEquals("13", Utility.froze(BIZ_NO, BIZ_KEY, applyId, "n", user, "1", "").getRtnCode());
		assertEquals("9.00 1.00", balanceAndFroze(user));
	}
}
