package px.peasx.v20.pos.purchase.ui;

import px.peasx.v20.pos.reports.VoucherList;

/**
 * The purchase bills of a date range, or found by supplier or voucher number, newest first, with
 * the supplier's bill number; Enter shows the lines of the selected bill, Delete cancels it.
 */
public class Datewise extends VoucherList {

    public Datewise() {
        super("Purchase | Datewise View", "VIEW_PURCHASE_MASTER", false);
        // The Bill No. column is added after the superclass has built the table. The reload below
        // fills it.
        model.addColumn("Bill No.");
        reload();
    }

    /**
     * The supplier's bill number at the end of each row, once its column is there.
     */
    @Override
    protected void load() {
        super.load();
        // Column 7 is the Bill No. column added here. The count check skips filling if load runs
        // before that column exists.
        for (int i = 0; model.getColumnCount() > 7 && i < rows.size(); i++) {
            model.setValueAt(rows.get(i).getBillNo(), i, 7);
        }
    }
}
