package com.cyvolio.thundercore.facade;

import com.cyvolio.thundercore.util.ThundercoreConstant;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Bizinfo;
import com.cyvolio.thundercore.vo.Thundertrans;
import com.cyvolio.thundercore.vo.Trans;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * The account core over the data source that JndiCommonProvider binds. Each call runs in one
 * database transaction: a refused or failed call changes nothing.
 */
public class FacadeImp implements IFacade {

	private static final String JNDI_NAME = "java:comp/env/jdbc/xlthundercore";
	/**
	 * qrytrans' transType: the journal column and value it keeps; any other type keeps every row.
	 */
	private static final Map<String, String[]> TRANS_TYPES = Map.of("1", new String[] { "transdirection", "C" },
			"2", new String[] { "transdirection", "D" }, "3", new String[] { "transkind", "10" },
			"4", new String[] { "transkind", "11" }, "5", new String[] { "transkind", "20" });
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	public static Connection getConnection() throws NamingException, SQLException {
		return ((DataSource) new InitialContext().lookup(JNDI_NAME)).getConnection();
	}

	public Trans callTrans(Trans trans) throws XLTransException {
		try (Connection conn = getConnection()) {
			conn.setAutoCommit(false);
			try {
				call(conn, trans);
				conn.commit();
			} catch (Exception e) {
				conn.rollback();
				throw e;
			}
			return trans;
		} catch (SQLException | NamingException e) {
			throw new XLTransException("99", e.getMessage());
		}
	}

	private void call(Connection conn, Trans trans) throws SQLException, XLTransException {
		String kind = trans.getTransKind();
		if ("00".equals(kind)) {
			trans.setTranstime(format(now(conn)));
		} else if ("01".equals(kind)) {
			loadPara(conn);
		} else if ("02".equals(kind)) {
			moniBizNo(conn, trans);
		} else if ("30".equals(kind) || "33".equals(kind)) {
			qryUserInfo(conn, trans);
		} else if ("35".equals(kind)) {
			qryFroze(conn, trans);
		} else if ("32".equals(kind)) {
			qryTrans(conn, trans);
		} else if ("34".equals(kind)) {
			String date = first(conn, "SELECT DATE(transtime) FROM thundertrans WHERE transkind = '20'"
					+ " AND bizno = ? AND applyid = ?", trans.getOldbizNo(), trans.getOldapplyId());
			trans.setQueryresult(date == null ? "0" : "3");
			trans.setBalanceDate(date);
		} else {
			Timestamp time = now(conn);
			book(conn, trans, time);
			trans.setBalanceDate(time.toLocalDateTime().format(DATE));
		}
	}

	/**
	 * The kinds that change an account, booked at the given time.
	 */
	private void book(Connection conn, Trans trans, Timestamp time) throws SQLException, XLTransException {
		String kind = trans.getTransKind();
		String userId = trans.getUserId();
		BigDecimal value = BigDecimal.valueOf(trans.getTransValue());
		if ("20".equals(kind)) {
			open(conn, userId, trans.getUserShow());
			update(conn, "UPDATE account SET balance = balance + ?, rechargesum = rechargesum + ?,"
					+ " lastrechargetime = ? WHERE userid = ?", value, value, time, userId);
			journal(conn, trans, userId, "C", value, time);
		} else if ("21".equals(kind)) {
			checkDebit(conn, userId, value);
			update(conn, "UPDATE account SET balance = balance - ?, consumesum = consumesum + ?,"
					+ " lastconsumetime = ? WHERE userid = ?", value, value, time, userId);
			journal(conn, trans, userId, "D", value, time);
		} else if ("23".equals(kind)) {
			String transTo = trans.getTransTo();
			open(conn, transTo, trans.getTransToShow());
			// The lower userid is locked first, so opposite transfers take the two row locks in one order.
			lock(conn, userId.compareTo(transTo) < 0 ? userId : transTo);
			checkDebit(conn, userId, value);
			update(conn, "UPDATE account SET balance = balance - ? WHERE userid = ?", value, userId);
			journal(conn, trans, userId, "D", value, time);
			update(conn, "UPDATE account SET balance = balance + ? WHERE userid = ?", value, transTo);
			journal(conn, trans, transTo, "C", value, time);
		} else if ("10".equals(kind)) {
			checkDebit(conn, userId, value);
			update(conn, "UPDATE account SET balance = balance - ?, froze = froze + ? WHERE userid = ?",
					value, value, userId);
			trans.setFrozeId(froze(conn, trans, value, time));
			journal(conn, trans, userId, "D", value, time);
		} else if ("11".equals(kind)) {
			lock(conn, userId);
			BigDecimal held = holdFreeze(conn, trans);
			update(conn, "UPDATE account SET balance = balance + ?, froze = froze - ? WHERE userid = ?",
					held, held, userId);
			update(conn, "UPDATE froze SET frozestate = 'R' WHERE frozeid = ?", frozeKey(trans));
			journal(conn, trans, userId, "C", held, time);
		} else if ("22".equals(kind)) {
			lock(conn, userId);
			BigDecimal held = holdFreeze(conn, trans);
			if (value.compareTo(held) > 0)
				throw new XLTransException("14", "commit above the freeze " + held);
			// The committed value is spent; the rest of the freeze goes back to the balance.
			update(conn, "UPDATE account SET balance = balance + ?, froze = froze - ?, consumesum = consumesum + ?,"
					+ " lastconsumetime = ? WHERE userid = ?", held.subtract(value), held, value, time, userId);
			update(conn, "UPDATE froze SET frozestate = 'C' WHERE frozeid = ?", frozeKey(trans));
			journal(conn, trans, userId, "D", value, time);
		} else if ("12".equals(kind)) {
			if (lock(conn, userId) == null)
				throw new XLTransException("07", "no account " + userId);
			update(conn, "UPDATE account SET userstatus = ? WHERE userid = ?", trans.getUserStatus(), userId);
		} else {
			throw new XLTransException("99", "unknown trans kind " + kind);
		}
	}

	/**
	 * "30" and "33": balance and froze, and for "33" the status, sums and last times.
	 */
	private void qryUserInfo(Connection conn, Trans trans) throws SQLException, XLTransException {
		try (PreparedStatement ps = prepare(conn, "SELECT userstatus, balance, froze, rechargesum, consumesum,"
				+ " lastrechargetime, lastconsumetime FROM account WHERE userid = ?", trans.getUserId());
				ResultSet rs = ps.executeQuery()) {
			if (!rs.next())
				throw new XLTransException("07", "no account " + trans.getUserId());
			trans.setUserStatus(rs.getString("userstatus"));
			trans.setBalance(rs.getBigDecimal("balance"));
			trans.setFroze(rs.getBigDecimal("froze"));
			trans.setRechargeSum(rs.getBigDecimal("rechargesum"));
			trans.setConsumeSum(rs.getBigDecimal("consumesum"));
			trans.setLastRechargeTime(format(rs.getTimestamp("lastrechargetime")));
			trans.setLastConsumeTime(format(rs.getTimestamp("lastconsumetime")));
		}
	}

	/**
	 * "32": the user's journal rows from fromDate to toDate (both days included) of transType, newest
	 * first: the page asked for, and rowCount of them all.
	 */
	private void qryTrans(Connection conn, Trans trans) throws SQLException, XLTransException {
		String userId = trans.getUserId();
		if (first(conn, "SELECT userid FROM account WHERE userid = ?", userId) == null)
			throw new XLTransException("07", "no account " + userId);
		String[] filter = TRANS_TYPES.get(trans.getTransType());
		String where = " FROM thundertrans WHERE userid = ? AND transtime >= ?"
				+ " AND transtime < DATE_ADD(?, INTERVAL 1 DAY)" + (filter == null ? "" : " AND " + filter[0] + " = ?");
		List<Object> params = new ArrayList<Object>(Arrays.asList(userId, trans.getFromDate(), trans.getToDate()));
		if (filter != null)
			params.add(filter[1]);
		trans.setRowCount(Integer.parseInt(first(conn, "SELECT COUNT(*)" + where, params.toArray())));
		params.add(trans.getPageSize());
		params.add((trans.getPageNo() - 1) * trans.getPageSize());
		List<Thundertrans> list = new ArrayList<Thundertrans>();
		try (PreparedStatement ps = prepare(conn, "SELECT transdirection, transvalue, transbalance, transtime,"
				+ " COALESCE(remark, '') remark, applyid" + where + " ORDER BY transtime DESC, transid DESC"
				+ " LIMIT ? OFFSET ?", params.toArray()); ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				Thundertrans t = new Thundertrans();
				t.setTransdirection(rs.getString("transdirection"));
				t.setTransvalue(rs.getDouble("transvalue"));
				t.setTransbalance(rs.getDouble("transbalance"));
				t.setTranstime(format(rs.getTimestamp("transtime")));
				t.setRemark(rs.getString("remark"));
				t.setApplyid(rs.getString("applyid"));
				list.add(t);
			}
		}
		trans.setThundertranslist(list);
	}

	/**
	 * "35": queryresult "0" no account, "3" no such freeze of this user, "1" held, "2" committed,
	 * "4" rolled back; frozeId stays the one asked for.
	 */
	private void qryFroze(Connection conn, Trans trans) throws SQLException {
		String state = first(conn, "SELECT frozestate FROM froze WHERE frozeid = ? AND userid = ?",
				frozeKey(trans), trans.getUserId());
		if (first(conn, "SELECT userid FROM account WHERE userid = ?", trans.getUserId()) == null)
			trans.setQueryresult("0");
		else
			trans.setQueryresult(state == null ? "3" : "H".equals(state) ? "1" : "C".equals(state) ? "2" : "4");
	}

	/**
	 * Records a held freeze of value and returns its new frozeId.
	 */
	private static String froze(Connection conn, Trans trans, BigDecimal value, Timestamp time) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO froze (userid, bizno, applyid, frozevalue,"
				+ " frozestate, frozetime) VALUES (?, ?, ?, ?, 'H', ?)", Statement.RETURN_GENERATED_KEYS)) {
			ps.setString(1, trans.getUserId());
			ps.setString(2, trans.getBizNo());
			ps.setString(3, trans.getApplyId());
			ps.setBigDecimal(4, value);
			ps.setTimestamp(5, time);
			ps.executeUpdate();
			try (ResultSet rs = ps.getGeneratedKeys()) {
				rs.next();
				return rs.getString(1);
			}
		}
	}

	/**
	 * Locks the user's held freeze named by frozeId and returns its value: "11" when the user holds
	 * no such freeze or it is no longer held, "12" when a merchant ("N") touches another's freeze.
	 */
	private static BigDecimal holdFreeze(Connection conn, Trans trans) throws SQLException, XLTransException {
		try (PreparedStatement ps = prepare(conn, "SELECT bizno, frozevalue, frozestate FROM froze"
				+ " WHERE frozeid = ? AND userid = ? FOR UPDATE", frozeKey(trans), trans.getUserId());
				ResultSet rs = ps.executeQuery()) {
			if (!rs.next())
				throw new XLTransException("11", "no freeze " + trans.getFrozeId());
			if ("N".equals(trans.getFzOperateType()) && !rs.getString("bizno").equals(trans.getBizNo()))
				throw new XLTransException("12", "freeze of another merchant " + trans.getFrozeId());
			if (!"H".equals(rs.getString("frozestate")))
				throw new XLTransException("11", "freeze not held " + trans.getFrozeId());
			return rs.getBigDecimal("frozevalue");
		}
	}

	/**
	 * The frozeId as the key of the froze table; -1, which no freeze has, when it is no number.
	 */
	private static long frozeKey(Trans trans) {
		try {
			return Long.parseLong(trans.getFrozeId());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Opens the account with status N unless it exists.
	 */
	private static void open(Connection conn, String userId, String userShow) throws SQLException {
		update(conn, "INSERT IGNORE INTO account (userid, usershow) VALUES (?, ?)", userId, userShow);
	}

	/**
	 * Locks the account's row for this transaction and returns its status and balance, or null
	 * when there is no account.
	 */
	private static Object[] lock(Connection conn, String userId) throws SQLException {
		try (PreparedStatement ps = prepare(conn, "SELECT userstatus, balance FROM account WHERE userid = ? FOR UPDATE",
				userId); ResultSet rs = ps.executeQuery()) {
			return rs.next() ? new Object[] { rs.getString(1), rs.getBigDecimal(2) } : null;
		}
	}

	/**
	 * Locks the account that value is to be taken from: "07" none, "09" stopped, "08" balance
	 * below the value.
	 */
	private static void checkDebit(Connection conn, String userId, BigDecimal value)
			throws SQLException, XLTransException {
		Object[] account = lock(conn, userId);
		if (account == null)
			throw new XLTransException("07", "no account " + userId);
		if ("S".equals(account[0]))
			throw new XLTransException("09", "account stopped " + userId);
		if (((BigDecimal) account[1]).compareTo(value) < 0)
			throw new XLTransException("08", "balance below " + value);
	}

	/**
	 * One journal row for the account, with its balance after the change.
	 */
	private static void journal(Connection conn, Trans trans, String userId, String direction,
			BigDecimal value, Timestamp time) throws SQLException {
		update(conn, "INSERT INTO thundertrans (transkind, bizno, applyid, userid, transdirection,"
				+ " transvalue, transbalance, transtime, remark, clientip, realclientip, cardno, isautopay)"
				+ " VALUES (?, ?, ?, ?, ?, ?, (SELECT balance FROM account WHERE userid = ?), ?, ?, ?, ?, ?, ?)",
				trans.getTransKind(), trans.getBizNo(), trans.getApplyId(), userId, direction, value, userId,
				time, trans.getDescription(), trans.getClientip(), trans.getRealClientIp(), trans.getCardNo(),
				trans.getIsAutoPay());
	}

	/**
	 * The first column of the first row as text, or null when there is no row.
	 */
	public static String first(Connection conn, String sql, Object... params) throws SQLException {
		try (PreparedStatement ps = prepare(conn, sql, params); ResultSet rs = ps.executeQuery()) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private static void update(Connection conn, String sql, Object... params) throws SQLException {
		try (PreparedStatement ps = prepare(conn, sql, params)) {
			ps.executeUpdate();
		}
	}

	/**
	 * The statement with params bound in order.
	 */
	private static PreparedStatement prepare(Connection conn, String sql, Object... params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < params.length; i++)
			ps.setObject(i + 1, params[i]);
		return ps;
	}

	/**
	 * "01": the merchants from the database replace those in ThundercoreConstant's map.
	 */
	private void loadPara(Connection conn) throws SQLException {
		Map<String, Bizinfo> fresh = new HashMap<String, Bizinfo>();
		try (PreparedStatement ps = conn.prepareStatement(
				"SELECT bizno, bizkey, ipaddress, bizstatus FROM bizinfo");
				ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				Bizinfo info = new Bizinfo();
				info.setBizkey(rs.getString("bizkey"));
				info.setIpaddress(rs.getString("ipaddress"));
				info.setBizstatus(rs.getString("bizstatus"));
				fresh.put(rs.getString("bizno"), info);
			}
		}
		Map<String, Bizinfo> map = ThundercoreConstant.getBizInfoMap();
		map.keySet().retainAll(fresh.keySet());
		map.putAll(fresh);
	}

	/**
	 * "02": the merchant's status as monitresult and its name as description.
	 */
	private void moniBizNo(Connection conn, Trans trans) throws SQLException, XLTransException {
		try (PreparedStatement ps = prepare(conn, "SELECT bizstatus, name FROM bizinfo WHERE bizno = ?",
				trans.getBizNo()); ResultSet rs = ps.executeQuery()) {
			if (!rs.next())
				throw new XLTransException("05", "no merchant " + trans.getBizNo());
			trans.setMonitresult(rs.getString("bizstatus"));
			trans.setDescription(rs.getString("name"));
		}
	}

	private static Timestamp now(Connection conn) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement("SELECT NOW()");
				ResultSet rs = ps.executeQuery()) {
			rs.next();
			return rs.getTimestamp(1);
		}
	}

	/**
	 * yyyy-MM-dd HH:mm:ss, or "" for no time.
	 */
	private static String format(Timestamp time) {
		return time == null ? "" : time.toLocalDateTime().format(TIME);
	}
}
