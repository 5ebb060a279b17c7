/*
 * Reads back one user's journal through qrytrans and qryrecharge. book() runs once for the class
 * and leaves four rows: recharge 10, consume 2.5, freeze 1, and the rollback of that freeze. The
 * tests only query, sharing user, rechargeId and today, so their order does not matter. qryTrans()
 * asks for a type over the range from a given date to today, with a page size and a page number,
 * and asserts "00".
 */
package com.cyvolio.thundercore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvolio.thundercore.client.Utility;
import com.cyvolio.thundercore.client.response.QryrechargeResponse;
import com.cyvolio.thundercore.client.response.QrytransResponse;
import com.cyvolio.thundercore.client.response.TransRecord;

import org.junit.BeforeClass;
import org.junit.Test;

public class HistoryTest extends ServerTestSupport {

	private static String user;
	private static String rechargeId;
	private static String today;

	/** recharge 10, consume 2.5, froze 1, roll the freeze back: four journal rows. */
	@BeforeClass
	public static void book() throws Exception {
		user = id();
		rechargeId = id();
		today = sql("SELECT CURDATE()");
		assertEquals("00", Utility.recharge(BIZ_NO, BIZ_KEY, rechargeId, "n", user, "10", "top up").getRtnCode());
		assertEquals("00", Utility.consume(BIZ_NO, BIZ_KEY, id(), "n", user, "2.5", "buy").getRtnCode());
		String frozeId = Utility.froze(BIZ_NO, BIZ_KEY, id(), "n", user, "1", "").getFrozeId();
		assertEquals("00", Utility.rollbackFroze(BIZ_NO, BIZ_KEY, id(), "n", user, frozeId).getRtnCode());
	}

	private static QrytransResponse qryTrans(String type, String from, String size, String page) throws Exception {
		QrytransResponse resp = Utility.qryTrans(BIZ_NO, BIZ_KEY, id(), "n", user, type, from, today, size, page);
		assertEquals("00", resp.getRtnCode());
		return resp;
	}

	/**
	 * An empty remark leaves a trailing space, as in "I 1.00 7.50 ".
	 */
	private static String row(TransRecord r) {
		return r.getTransType() + " " + r.getTransValue() + " " + r.getTransBalance() + " " + r.getRemark();
	}

	@Test
	public void qrytransListsRowsNewestFirst() throws Exception {
		// The rows come back newest first. The rollback is I 1.00 back to 7.50, the freeze is O
		// 1.00 down to 6.50 (7.50 − 1), then the consume and the recharge. rowCount counts all
		// matches and noteCount counts the rows on this page.
		QrytransResponse resp = qryTrans("A", today, "10", "1");
		assertEquals("4", resp.getRowCount());
		assertEquals("4", resp.getNoteCount());
		assertEquals("I 1.00 7.50 ", row(resp.getTransRecordList().get(0)));
		assertEquals("O 1.00 6.50 ", row(resp.getTransRecordList().get(1)));
		assertEquals("O 2.50 7.50 buy", row(resp.getTransRecordList().get(2)));
		TransRecord recharge = resp.getTransRecordList().get(3);
		assertEquals("I 10.00 10.00 top up", row(recharge));
		// The recharge row carries the applyId it was booked under as oldapplyId.
		assertEquals(rechargeId, recharge.getOldapplyId());
		assertEquals(today, recharge.getTranstime().substring(0, 10));
	}

	@Test
	public void qrytransFiltersByType() throws Exception {
		// Type "1" matches two rows. Types "2" to "5" each find the row checked here at the given
		// position.
		assertEquals("2", qryTrans("1", today, "10", "1").getRowCount());
		assertEquals("O 2.50 7.50 buy", row(qryTrans("2", today, "10", "1").getTransRecordList().get(1)));
		assertEquals("O 1.00 6.50 ", row(qryTrans("3", today, "10", "1").getTransRecordList().get(0)));
		assertEquals("I 1.00 7.50 ", row(qryTrans("4", today, "10", "1").getTransRecordList().get(0)));
		assertEquals("I 10.00 10.00 top up", row(qryTrans("5", today, "10", "1").getTransRecordList().get(0)));
	}

	@Test
	public void qrytransPagesAndRanges() throws Exception {
		// Type "0" also matches all 4 rows. With pages of 3, page 2 holds only the 4th and oldest
		// row, the recharge, so noteCount is 1.
		QrytransResponse page = qryTrans("0", today, "3", "2");
		assertEquals("4", page.getRowCount());
		assertEquals("1", page.getNoteCount());
		assertEquals("I 10.00 10.00 top up", row(page.getTransRecordList().get(0)));
		String yesterday = sql("SELECT CURDATE() - INTERVAL 1 DAY");
		// A range covering only yesterday finds nothing ("0 0"), while an unknown user answers
		// "07".
		QrytransResponse none = Utility.qryTrans(BIZ_NO, BIZ_KEY, id(), "n", user, "0", yesterday, yesterday, "10", "1");
		assertEquals("0 0", none.getRowCount() + " " + none.getNoteCount());
		assertEquals("07", Utility.qryTrans(BIZ_NO, BIZ_KEY, id(), "n", id(), "0", today, today, "10", "1").getRtnCode());
	}

	@Test
	public void qryrechargeFindsBookedRecharge() throws Exception {
		// Looking up the recharge by its applyId and bizNo gives "3" with today's balance date. A
		// fresh applyId gives "0" and no balance date.
		QryrechargeResponse found = Utility.qryRecharge(BIZ_NO, BIZ_KEY, id(), "n", user, rechargeId, BIZ_NO);
		assertEquals("3 " + today, found.getQueryResult() + " " + found.getBalanceDate());
		QryrechargeResponse missing = Utility.qryRecharge(BIZ_NO, BIZ_KEY, id(), "n", user, id(), BIZ_NO);
		assertEquals("0", missing.getQueryResult());
		assertNull(missing.getBalanceDate());
	}
}
