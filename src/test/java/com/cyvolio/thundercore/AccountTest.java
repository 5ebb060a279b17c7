/*
 * Drives account operations on the running server through the client calls, checking both the
 * rtnCode each answer carries and the rows left behind in the account and thundertrans tables.
 * Reads go through sql(). Every test takes fresh user and applyId values from id(), so no two
 * tests share an account and they pass in any order against the one server. The helpers recharge,
 * consume and balance wrap the calls most tests repeat, and FreezeTest reuses recharge to fund its
 * accounts.
 */
package com.cyvolio.thundercore;

import static org.junit.Assert.assertEquals;

import com.cyvolio.thundercore.client.Utility;
import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.ConsumeWithIpRequest;
import com.cyvolio.thundercore.client.request.RechargeWithCardNoRequest;
import com.cyvolio.thundercore.client.response.QryuserinfResponse;

import org.junit.Test;

public class AccountTest extends ServerTestSupport {

	static String recharge(String user, String yuan) throws Exception {
		String code = Utility.recharge(BIZ_NO, BIZ_KEY, id(), "name" + user, user, yuan, "top up").getRtnCode();
		assertEquals("00", code);
		return user;
	}

	/**
	 * Returns the rtnCode instead of asserting it, so callers can expect refusals such as "08" or
	 * "09".
	 */
	static String consume(String user, String yuan) throws Exception {
		return Utility.consume(BIZ_NO, BIZ_KEY, id(), "n", user, yuan, "buy").getRtnCode();
	}

	/**
	 * The balance comes back as text with two decimals, so a recharge of "1.5" reads "1.50".
	 */
	static String balance(String user) throws Exception {
		return Utility.qryBalance(BIZ_NO, BIZ_KEY, id(), "n", user).getBalance();
	}

	@Test
	public void rechargeOpensAccountShownByQrybalance() throws Exception {
		String user = id();
		// The balance date is compared with the database's CURDATE, not the JVM clock.
		assertEquals(sql("SELECT CURDATE()"),
				Utility.recharge(BIZ_NO, BIZ_KEY, id(), "用户", user, "1.5", "充值").getBalanceDate());
		assertEquals("1.50", balance(user));
		assertEquals("0.00", Utility.qryBalance(BIZ_NO, BIZ_KEY, id(), "n", user).getFroze());
		// The name and remark are stored exactly as sent, including non-ASCII text.
		assertEquals("用户", sql("SELECT usershow FROM account WHERE userid = ?", user));
		assertEquals("充值", sql("SELECT remark FROM thundertrans WHERE userid = ?", user));
	}

	@Test
	public void consumeLowersBalance() throws Exception {
		String user = recharge(id(), "10");
		assertEquals("00", consume(user, "2.5"));
		assertEquals("7.50", balance(user));
		// The consume row (transkind '21') is a debit of 2.50 that leaves 10 − 2.5 = 7.50.
		assertEquals("D 2.50 7.50", sql("SELECT CONCAT_WS(' ', transdirection, transvalue, transbalance)"
				+ " FROM thundertrans WHERE userid = ? AND transkind = '21'", user));
	}

	@Test
	public void transferMovesMoneyAndOpensTarget() throws Exception {
		String from = recharge(id(), "10");
		String to = id();
		// The target has never been recharged, yet the transfer succeeds and opens its account
		// with the 4.00 it received, booked as a credit row of kind '23'.
		assertEquals("00", Utility.transfer(BIZ_NO, BIZ_KEY, id(), "n", from, "target", to, "4", "gift").getRtnCode());
		assertEquals("6.00", balance(from));
		assertEquals("4.00", balance(to));
		assertEquals("C 4.00", sql("SELECT CONCAT_WS(' ', transdirection, transbalance) FROM thundertrans"
				+ " WHERE userid = ? AND transkind = '23'", to));
	}

	@Test
	public void stoppedAccountRefusesConsumeAndTransferOut() throws Exception {
		String user = recharge(id(), "10");
		// Status "S" makes consume and outgoing transfer answer "09". Status "N" lets them through
		// again, and 9.00 shows that only the consume after the reset was booked.
		assertEquals("00", Utility.chgUserStatus(BIZ_NO, BIZ_KEY, id(), "n", user, "S").getRtnCode());
		assertEquals("09", consume(user, "1"));
		assertEquals("09", Utility.transfer(BIZ_NO, BIZ_KEY, id(), "n", user, "t", id(), "1", "").getRtnCode());
		assertEquals("00", Utility.chgUserStatus(BIZ_NO, BIZ_KEY, id(), "n", user, "N").getRtnCode());
		assertEquals("00", consume(user, "1"));
		assertEquals("9.00", balance(user));
	}

	@Test
	public void qryuserinfShowsSumsAndTimes() throws Exception {
		// Two recharges of 10 and 5 give a rechargeSum of 15.00. After a consume of 3, the balance
		// is 12.00 and the consumeSum is 3.00.
		String user = recharge(recharge(id(), "10"), "5");
		assertEquals("00", consume(user, "3"));
		QryuserinfResponse resp = Utility.qryUserInfo(BIZ_NO, BIZ_KEY, id(), "n", user);
		assertEquals("00", resp.getRtnCode());
		assertEquals("N", resp.getUserStatus());
		assertEquals("12.00", resp.getBalance());
		assertEquals("0.00", resp.getFroze());
		assertEquals("15.00", resp.getRechargeSum());
		assertEquals("3.00", resp.getConsumeSum());
		// The last recharge time is the later of the two kind '20' rows, formatted to the second.
		// There is only one consume row, so no MAX is needed for it.
		assertEquals(sql("SELECT DATE_FORMAT(MAX(transtime), '%Y-%m-%d %H:%i:%s') FROM thundertrans WHERE userid = ? AND transkind = '20'", user),
				resp.getLastRechargeTime());
		assertEquals(sql("SELECT DATE_FORMAT(transtime, '%Y-%m-%d %H:%i:%s') FROM thundertrans WHERE userid = ? AND transkind = '21'", user),
				resp.getLastConsumeTime());
	}

	@Test
	public void cardNoAndRealClientIpReachTheJournal() throws Exception {
		String user = id();
		// ClientProxy is used directly because these request classes carry fields that Utility's
		// calls lack: a card number, a real client IP and an auto-pay flag.
		ClientProxy client = ClientProxy.create();
		assertEquals("00", client.request(new RechargeWithCardNoRequest(BIZ_NO, BIZ_KEY, id(), "n", user,
				"20", "card", "6222020200112233")).getRtnCode());
		assertEquals("00", client.request(new ConsumeWithIpRequest(BIZ_NO, BIZ_KEY, id(), "n", user,
				"5", "ip", "10.9.8.7", "Y")).getRtnCode());
		assertEquals("6222020200112233", sql("SELECT cardno FROM thundertrans WHERE userid = ? AND transkind = '20'", user));
		assertEquals("10.9.8.7 Y 127.0.0.1", sql("SELECT CONCAT_WS(' ', realclientip, isautopay, clientip)"
				+ " FROM thundertrans WHERE userid = ? AND transkind = '21'", user));
	}

	@Test
	public void consumeAboveBalanceChangesNothing() throws Exception {
		String user = recharge(id(), "10");
		// 10.01 is one cent above the balance of 10, so the answer is "08". The balance stays
		// 10.00 and the journal still holds only the recharge row.
		assertEquals("08", consume(user, "10.01"));
		assertEquals("10.00", balance(user));
		assertEquals("1", sql("SELECT COUNT(*) FROM thundertrans WHERE userid = ?", user));
	}

	@Test
	public void unknownUserIsRefused() throws Exception {
		String user = id();
		// For a user with no account, every operation answers "07", and unlike a transfer target
		// no account row is created.
		assertEquals("07", consume(user, "1"));
		assertEquals("07", Utility.transfer(BIZ_NO, BIZ_KEY, id(), "n", user, "t", id(), "1", "").getRtnCode());
		assertEquals("07", Utility.chgUserStatus(BIZ_NO, BIZ_KEY, id(), "n", user, "S").getRtnCode());
		assertEquals("07", Utility.qryBalance(BIZ_NO, BIZ_KEY, id(), "n", user).getRtnCode());
		assertEquals("07", Utility.qryUserInfo(BIZ_NO, BIZ_KEY, id(), "n", user).getRtnCode());
		assertEquals("0", sql("SELECT COUNT(*) FROM account WHERE userid = ?", user));
	}

	@Test
	public void repeatedRequestIsBookedOnce() throws Exception {
		String user = id();
		String applyId = id();
		assertEquals("00", Utility.recharge(BIZ_NO, BIZ_KEY, applyId, "n", user, "3", "").getRtnCode());
		// A reused applyId answers "13" even when the second request is a consume, so the check is
		// on the applyId, not on the kind of operation. Only the first 3.00 is booked.
		assertEquals("13", Utility.recharge(BIZ_NO, BIZ_KEY, applyId, "n", user, "3", "").getRtnCode());
		assertEquals("13", Utility.consume(BIZ_NO, BIZ_KEY, applyId, "n", user, "1", "").getRtnCode());
		assertEquals("3.00", balance(user));
	}
}
