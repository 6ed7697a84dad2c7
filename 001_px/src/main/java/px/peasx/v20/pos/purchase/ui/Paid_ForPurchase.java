package px.peasx.v20.pos.purchase.ui;

import accounts.db.acVoucher.loader.AcVchList;
import accounts.db.acVoucher.sav.Save_Voucher;
import accounts.models.AcVoucher;

import java.util.List;

import px.peasx.v20.pos.reports.BillSettlement;

/**
 * Purchase bills with what is paid against each (AcVchList's PAYMENT vouchers to creditors, group
 * 25, of the range); a payment from cash or a bank is recorded through Save_Voucher.
 */
public class Paid_ForPurchase extends BillSettlement {

    public Paid_ForPurchase() {
        // PAYMENT vouchers. The cash or bank ledgers offered come from groups 16 and 13.
        super("Payment Against Purchase", "VIEW_PURCHASE_MASTER", "PAYMENT", 16, 13);
    }

    @Override
    protected List<AcVoucher> settlements() {
        // A payment debits the supplier, so the filter is on the debit ledger's group, 25.
        return new AcVchList().filterDrLedgerGroup(fromDate(), toDate(), 25, "PAYMENT");
    }

    @Override
    protected int nextNum() {
        return new Save_Voucher().getMaxNum("PAYMENT");
    }

    @Override
    protected long insert(AcVoucher vch) {
        return new Save_Voucher().insert(vch);
    }
}
