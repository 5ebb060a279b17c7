package com.cyvolio.thundercore.util;

import com.cyvolio.thundercore.facade.FacadeImp;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;

import java.sql.Connection;

/**
 * The duplicate-request checks: false when the request's bizNo and applyId were already booked.
 */
public class CommandUtil {

	/**
	 * False when the journal holds a row with the request's bizNo and applyId.
	 */
	public static boolean checkAccountitemUniqueness(AbstractCommandRequest cmdReq) {
		return !booked("SELECT 1 FROM thundertrans WHERE bizno = ? AND applyid = ? LIMIT 1", cmdReq);
	}

	/**
	 * False when a freeze operation (froze, rollbackfz or commitfz) with the request's bizNo and
	 * applyId was booked.
	 */
	public static boolean checkFronzeUniqueness(AbstractCommandRequest cmdReq) {
		return !booked("SELECT 1 FROM thundertrans WHERE bizno = ? AND applyid = ?"
				+ " AND transkind IN ('10', '11', '22') LIMIT 1", cmdReq);
	}

	private static boolean booked(String sql, AbstractCommandRequest cmdReq) {
		try (Connection conn = FacadeImp.getConnection()) {
			return FacadeImp.first(conn, sql, cmdReq.getBizNo(), cmdReq.getApplyId()) != null;
		} catch (Exception e) {
			throw new IllegalStateException("uniqueness check failed: " + e.getMessage(), e);
		}
	}
}
