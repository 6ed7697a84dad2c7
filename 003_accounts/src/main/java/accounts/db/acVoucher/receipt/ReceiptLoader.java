/*
 * Builds a receipt query with monthly or all, then runs it with getAccList and maps the result
 * rows to AcVoucher objects. The builder methods only store a DbLoader in the loader field, so one
 * of them must be called before getAccList.
 */
package accounts.db.acVoucher.receipt;

import accounts.db.query.Q_AcVoucher;
import accounts.models.AcVoucher;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class ReceiptLoader implements Q_AcVoucher{
	
	public ReceiptLoader monthly(long f,long t)
	{
		loader = new DbLoader()
    	.setQuery(SELECT_RECEIPT_MONTHLY)
    	.bindParam(1,f)
    	.bindParam(2,t);
		return this;
	}
	public ReceiptLoader all()
	{
		loader = new DbLoader()
    	.setQuery(SELECT_RECEIPT);
		return this;
	}
	public ArrayList<AcVoucher> getAccList()
    {
        loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				Result<AcVoucher> result = new Result<>(AcVoucher.class)
						.setResult(rs)
						.build();
				accList = result.getList();
			}
		});
        return accList;
    }
	public AcVoucher getAcVoucher()
    {
		return acc;
    }
	String SELECT_RECEIPT = "SELECT * FROM RECEIPT";
	/**
	 * Groups receipts by MODE over an inclusive LONGDATE range, giving per mode the row count and
	 * the sum of AMOUNT plus TAX_AMOUNT.
	 */
	String SELECT_RECEIPT_MONTHLY = "SELECT MODE, COUNT(*) AS TOTAL_COUNT,  SUM(AMOUNT + TAX_AMOUNT) AS TOTAL_AMOUNT FROM RECEIPT WHERE LONGDATE>= ? AND LONGDATE <=? GROUP BY MODE";
    AcVoucher acc;
    ArrayList<AcVoucher> accList;
    DbLoader loader;
}
