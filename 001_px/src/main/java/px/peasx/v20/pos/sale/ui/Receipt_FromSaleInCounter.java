package px.peasx.v20.pos.sale.ui;

import accounts.account_voucher.Account_Voucher_Save;
import accounts.db.acVoucher.loader.AcVchList;
import accounts.models.AcVoucher;

import java.util.Date;
import java.util.List;

import px.peasx.v20.pos.reports.BillSettlement;

/**
 * The counter's receipts: today's sale bills with the receipts of the range against them
 * (AcVchList); the cashier takes a receipt into cash, recorded through Account_Voucher_Save.
 */
public class Receipt_FromSaleInCounter extends BillSettlement {

    public Receipt_FromSaleInCounter() {
        super("Receipt Against Sale | Counter", "VIEW_SALE_MASTER", "RECEIPT", 16);
        // Setting the from date to today happens after the superclass loaded. The reload that
        // follows shows today's bills.
        from.setDate(new Date());
        reload();
    }

    @Override
    protected List<AcVoucher> settlements() {
        // Unlike the full list, receipts here are limited to the date range.
        return new AcVchList().LoadListByVch(fromDate(), toDate(), "RECEIPT");
    }

    @Override
    protected int nextNum() {
        // The number and the insert both go through Account_Voucher_Save.
        return new Account_Voucher_Save().getMaxNum("RECEIPT");
    }

    @Override
    protected long insert(AcVoucher vch) {
        return new Account_Voucher_Save().insert(vch);
    }
}
