/*
 * Writes accounting vouchers to the AC_VOUCHER table over JDBC and works out the next voucher
 * number. insert and update each take a connection from Kanexon, turn off auto-commit, bind the
 * AcVoucher fields by position, commit, and close in finally. getMaxNum reads the latest number
 * for a type in the current fiscal year. The connection, statement and result set are instance
 * fields that each call overwrites, so an instance holds only the handles of its latest call.
 */
package accounts.account_voucher;

import accounts.models.AcVoucher;

import conf.Application;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Account_Voucher_Save {

	Connection conn = null;
	DatabaseMetaData md =null;
	ResultSet rs = null;
	Statement stmtt = null;

	PreparedStatement stmt = null;

	/**
	 * Inserts one voucher and returns its generated key, read from the first column of the
	 * generated keys. It returns 0 when the driver gives no key, or when an SQL error occurs,
	 * after printing the message.
	 */
	public long insert(AcVoucher vch) {
		long genId = 0;
		try {
			
			conn = new Kanexon().db();
			conn.setAutoCommit(false);
			// RETURN_GENERATED_KEYS is needed here, or getGeneratedKeys below would have no key to
			// read.
			stmt = conn.prepareStatement(
                   AcVoucher.QUERY_INSERT,Statement.RETURN_GENERATED_KEYS);
            // The 24 positions must follow the placeholder order of AcVoucher.QUERY_INSERT. A
            // value bound to the wrong index lands in another column or fails on its type.
            stmt.setLong(1, vch.getLogdate());
            stmt.setString(2, vch.getPrefix());
            stmt.setString(3, vch.getFyear());
            stmt.setLong(4, vch.getNum());
            stmt.setString(5, vch.getVoucherNo());
            stmt.setString(6, vch.getVoucherType());
            stmt.setLong(7, vch.getDr_ledgerId());
            stmt.setLong(8, vch.getCrLedgerId());
            stmt.setString(9, vch.getParticulars());
            stmt.setDouble(10, vch.getAmount());
            stmt.setString(11, vch.getMode());
            stmt.setString(12, vch.getInstNo());
            stmt.setString(13, vch.getInstDate());
            stmt.setString(14, vch.getBankName());
            stmt.setString(15, vch.getRefType());
            stmt.setString(16, vch.getRefNo());
            stmt.setString(17, vch.getRefDate());
            stmt.setDouble(18, vch.getRefAmount());
            stmt.setString(19, vch.getRefDueDate());
            stmt.setLong(20, vch.getCreateOn());
            stmt.setString(21, vch.getCreateBy());
            stmt.setString(22, vch.getModifyBy());
            stmt.setLong(23, vch.getModifyOn());
            stmt.setString(24, vch.getIsActive());
            
			stmt.executeUpdate();
			conn.commit();
			rs = stmt.getGeneratedKeys();
			if (rs.next()) {
				genId = rs.getLong(1);
			}
			

		} catch (SQLException ex) {
			System.out.println("AC_VOUCHER CANNOT BE INSERTED" + ex.toString());

		} finally {
			try {
				if (stmt != null)
					stmt.close();
				conn.close();
				conn.setAutoCommit(true);
			} catch (SQLException Ex) {
			}
		}
		return genId;
	}

	/**
	 * Returns the next voucher number for this type within Application.FISCAL_YEAR. It takes NUM
	 * from the row with the highest ID, not the highest NUM. For example, if the latest row has
	 * NUM 41, it returns 42, and with no rows it returns 1. An SQL error gives no number: it
	 * throws, so no voucher is saved under a number that may be taken.
	 */
	public  int getMaxNum(String VoucherType) {
		String Q="SELECT NUM FROM AC_VOUCHER WHERE FYEAR = ? AND VCH_TYPE = ? "
				+ "ORDER BY ID DESC ";
		int number=0;
		try {
			
			conn = new Kanexon().db();
			stmt = conn.prepareStatement(Q);
			stmt.setString(1, Application.FISCAL_YEAR);
			stmt.setString(2, VoucherType);
			rs = stmt.executeQuery();
			if (rs.next()) {
				number= rs.getInt("NUM");
			}
		} catch (SQLException ex) {
			System.out.println("AC_VOUCHER VCH_NO CANNOT BE UPDATED" + ex.toString());
			throw new IllegalStateException("AC_VOUCHER NUM cannot be read", ex);
		} finally {
			try {
				if(rs!=null)
				rs.close();
				if (stmt != null)
					stmt.close();
				if (conn != null)
					conn.close();
			} catch (SQLException Ex) {
			}
		}
		return ++number;
	}
	
	
	
	/**
	 * Rewrites an existing voucher, picked by its ID, and returns true only once the commit has
	 * run. An SQL error prints the message and returns false. Unlike insert, it binds no prefix,
	 * fiscal year, number, creation fields or active flag.
	 */
	public boolean update(AcVoucher vch) {
		boolean ok=false;
		try {
			conn = new Kanexon().db();
			conn.setAutoCommit(false);
			stmt = conn.prepareStatement(AcVoucher.QUERY_UPDATE);

			stmt.setLong(1, vch.getLogdate());
			stmt.setString(2, vch.getVoucherNo());
			stmt.setString(3, vch.getVoucherType());
			stmt.setLong(4, vch.getDr_ledgerId());
			stmt.setLong(5, vch.getCrLedgerId());
		    stmt.setString(6, vch.getParticulars());
	        stmt.setDouble(7, vch.getAmount());
	        stmt.setString(8, vch.getMode());
	        stmt.setString(9, vch.getInstNo());
            stmt.setString(10, vch.getInstDate());
            stmt.setString(11, vch.getBankName());
            stmt.setString(12, vch.getRefType());
            stmt.setString(13, vch.getRefNo());
            stmt.setString(14, vch.getRefDate());
			stmt.setDouble(15, vch.getRefAmount());
			stmt.setString(16, vch.getRefDueDate());
			stmt.setString(17, vch.getModifyBy());
			stmt.setLong(18, vch.getModifyOn());
			// The ID takes the last position, 19. Every position must follow the placeholder order
			// of AcVoucher.QUERY_UPDATE.
			stmt.setLong(19, vch.getId());
            
			stmt.executeUpdate();
			conn.commit();
			ok=true;

		} catch (SQLException ex) {
			System.out.println("AC_VOUCHER CANNOT BE UPDATED " + ex.toString());

		} finally {
			try {
				if (stmt != null)
					stmt.close();
				conn.close();
				conn.setAutoCommit(true);
			} catch (SQLException Ex) {
			}
		}
		return ok;
	}
}
