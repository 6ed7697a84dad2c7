/*
 * Loads vouchers from the VIEW_AC_VOUCHER view by date range, voucher type, ledger group or AE_ID,
 * and gives per-type counts and sums. The DbLoader methods bind positional parameters and pass an
 * OnLoad callback. The callback maps the result set into AcVoucher objects through Result and
 * stores them in a field, which the method then returns. If the callback does not run, that field
 * still holds what an earlier call on the same instance stored.
 */
package accounts.db.acVoucher.loader;

import accounts.db.query.Q_AcVoucher;
import accounts.models.AcVoucher;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class AcVchList implements Q_AcVoucher{
	
	ArrayList<AcVoucher> voucherList;
	DbLoader loader;
	AcVoucher accountVoucher;
	
	/**
	 * The range on LONGDATE includes both ends. With from 100 and to 200, vouchers at 100 and at
	 * 200 are both returned, newest first.
	 */
	public ArrayList<AcVoucher> LoadListByVch(long from, long to,String vchType) {
		loader = new DbLoader().setQuery("SELECT * FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ? AND LONGDATE <=?) AND VCH_TYPE = ? ORDER BY LONGDATE DESC ")
				.bindParam(1, from).bindParam(2, to).bindParam(3, vchType);
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				Result<AcVoucher> result = new Result<>(AcVoucher.class)
						.setResult(rs).build();
				voucherList = result.getList();
			}
		});
		return voucherList;
	}
	
	/**
	 * Uses DbObject instead of a callback and returns the vouchers of one AE_ID in ascending ID
	 * order.
	 */
	public ArrayList<AcVoucher> LoadListByAEId(long aeId) {
		DbObject<AcVoucher> db = new DbObject<>(AcVoucher.class);
		db.setQuery("SELECT * FROM VIEW_AC_VOUCHER WHERE AE_ID = ? ORDER BY ID ASC ");
		db.bindParam(aeId);
		voucherList = db.getAll();
		return voucherList;
	
	}
	
	/**
	 * Applies the same date and type filter as LoadListByVch, narrowed to vouchers whose debit
	 * ledger is in the given group. filterCrLedgerGroup does the same on the credit side.
	 */
	public ArrayList<AcVoucher> filterDrLedgerGroup(long from, long to, long ledgerGroup,String vchType) {
		loader = new DbLoader().setQuery("SELECT * FROM VIEW_AC_VOUCHER WHERE VCH_TYPE = ? AND DR_LEDGER_GROUP = ? AND (LONGDATE>= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC ")
				.bindParam(1, vchType).bindParam(2, ledgerGroup).
				bindParam(3, from).bindParam(4, to);
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				Result<AcVoucher> result = new Result<>(AcVoucher.class)
						.setResult(rs).build();
				voucherList = result.getList();
			}
		});
		return voucherList;
	}
	public ArrayList<AcVoucher> filterCrLedgerGroup(long from, long to, long ledgerGroup,String vchType) {
		loader = new DbLoader().setQuery("SELECT * FROM VIEW_AC_VOUCHER WHERE VCH_TYPE = ? AND CR_LEDGER_GROUP = ? AND (LONGDATE>= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC ")
				.bindParam(1, vchType).bindParam(2, ledgerGroup).
				bindParam(3, from).bindParam(4, to);
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				Result<AcVoucher> result = new Result<>(AcVoucher.class)
						.setResult(rs).build();
				voucherList = result.getList();
			}
		});
		return voucherList;
	}

	public AcVoucher countAndSum(long from, long to,String vchType) {
		// The count is aliased to ID and the sum to AMOUNT, so the single returned AcVoucher
		// carries the count in its ID column and the total in its AMOUNT column.
		loader = new DbLoader().setQuery("SELECT COUNT(ID) AS ID , SUM(AMOUNT) AS AMOUNT FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ? AND LONGDATE <=?) AND VCH_TYPE = ? ")
				.bindParam(1, from).bindParam(2, to)
				.bindParam(3, vchType);
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				Result<AcVoucher> result = new Result<>(AcVoucher.class)
						.setResult(rs).build();
				accountVoucher = result.getModel();
			}
		});
		return accountVoucher;
	}
	
	public ArrayList<AcVoucher> LoadVchStastics(long from,long to) {
		// Gives one row per voucher type in the range, with its count under TOTAL_COUNT and its
		// total under AMOUNT.
		loader = new DbLoader().setQuery("SELECT VCH_TYPE, COUNT(ID) AS TOTAL_COUNT, SUM(AMOUNT) AS AMOUNT  FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ? AND LONGDATE <=?) GROUP BY VCH_TYPE ")
				.bindParam(1, from)
				.bindParam(2, to);
		
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				Result<AcVoucher> result = new Result<>(AcVoucher.class)
						.setResult(rs).build();
				voucherList = result.getList();
			}
		});
		return voucherList;
	}
}
