package com.cyvolio.thundercore.facade;

import com.cyvolio.thundercore.util.ThundercoreConstant;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Bizinfo;
import com.cyvolio.thundercore.vo.Trans;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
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
		} else {
			throw new XLTransException("99", "unknown trans kind " + kind);
		}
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
		try (PreparedStatement ps = conn.prepareStatement(
				"SELECT bizstatus, name FROM bizinfo WHERE bizno = ?")) {
			ps.setString(1, trans.getBizNo());
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next())
					throw new XLTransException("05", "no merchant " + trans.getBizNo());
				trans.setMonitresult(rs.getString("bizstatus"));
				trans.setDescription(rs.getString("name"));
			}
		}
	}

	private static Timestamp now(Connection conn) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement("SELECT NOW()");
				ResultSet rs = ps.executeQuery()) {
			rs.next();
			return rs.getTimestamp(1);
		}
	}

	private static String format(Timestamp time) {
		return time == null ? null : time.toLocalDateTime().format(TIME);
	}
}
