package px.peasx.v20.pos.sale.ui;

import accounts.db.acVoucher.receipt.ReceiptLoader;
import accounts.db.acVoucher.sav.Save_Voucher;
import accounts.models.AcVoucher;

import java.util.List;

import px.peasx.v20.pos.reports.BillSettlement;

/**
 * Sale bills with what is received against each (ReceiptLoader's RECEIPT vouchers); a receipt
 * into cash or a bank is recorded through Save_Voucher.
 */
public class Receipt_FromSale extends BillSettlement {

    public Receipt_FromSale() {
        // The last two numbers are passed through to BillSettlement unchanged.
        super("Receipt Against Sale", "VIEW_SALE_MASTER", "RECEIPT", 16, 13);
    }

    @Override
    protected List<AcVoucher> settlements() {
        // Receipts are loaded in full here and are not limited to the date range.
        return new ReceiptLoader().all().getAccList();
    }

    @Override
    protected int nextNum() {
        // The next number and the insert both go through Save_Voucher, for RECEIPT vouchers.
        return new Save_Voucher().getMaxNum("RECEIPT");
    }

    @Override
    protected long insert(AcVoucher vch) {
        return new Save_Voucher().insert(vch);
    }
}
