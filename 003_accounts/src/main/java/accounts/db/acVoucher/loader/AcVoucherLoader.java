/*
 * Looks up a single voucher in VIEW_AC_VOUCHER, either by ID or by voucher type and number. Both
 * lookups set the shared loader field and call get. Its callback stores the mapped model in the
 * voucher field, which get then returns.
 */
package accounts.db.acVoucher.loader;

import accounts.models.AcVoucher;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;

public class AcVoucherLoader {
	public AcVoucher getAccountVoucher(long id) {
		String Q = "SELECT * FROM VIEW_AC_VOUCHER WHERE ID = ? ";
		loader = new DbLoader().setQuery(Q).bindParam(1, id);
		return get();
	}
	
	public AcVoucher getAccountVoucher(String vchType,String vchNo) {
		String Q = "SELECT * FROM VIEW_AC_VOUCHER WHERE VCH_TYPE = ? AND VCH_NO = ? ";
		loader = new DbLoader().setQuery(Q)
				.bindParam(vchType)
				.bindParam(vchNo);
		return get();
	}

	private AcVoucher get() {
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				Result<AcVoucher> result = new Result<>(AcVoucher.class).setResult(rs).build();
				voucher = result.getModel();
			}
		});
		return voucher;
	}
	
	AcVoucher voucher = new AcVoucher();
	DbLoader loader;

}
