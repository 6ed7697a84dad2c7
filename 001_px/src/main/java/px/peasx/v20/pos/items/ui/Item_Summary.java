/*
 * Shows per-item totals for one voucher group over the picked date range, with a total-amount
 * footer. Enter replaces the footer with the selected item's all-time line count and sums for that
 * group, regardless of the range.
 */
package px.peasx.v20.pos.items.ui;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.inv.StockFactory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.query.Q_InvVoucher;
import px.peasx.posdb.vchitem.Inv_Voucher_Counter;

import uistyle.frame.ReportFrame;

/**
 * Item totals of one voucher group ("SALE", "PURCHASE", "CHALLAN", the returns) in a date range;
 * Enter shows the selected item's all-time figures of that voucher type in the footer.
 */
public class Item_Summary extends ReportFrame {

    final String vchGroup;
    /**
     * Refilled on each load in query order, so a table row index also indexes this list.
     */
    ArrayList<InvVoucher> rows = new ArrayList<>();

    public Item_Summary(String vchGroup) {
        // "SALE" gives "Sale | Item Summary" and "PURCHASE RETURN" gives "Purchase return | Item
        // Summary"; an empty group fails at charAt(0).
        super(vchGroup.charAt(0) + vchGroup.substring(1).toLowerCase() + " | Item Summary",
                "Item", "Vouchers", "Qnty", "Billed", "Discount", "Tax", "Amount");
        this.vchGroup = vchGroup;
        addDateRange();
        onEnter(() -> {
            long item = rows.get(table.getSelectedRow()).getItemId();
            // Slots 3, 4 and 5 of the returned array are shown as amount, discount and tax.
            double[] sum = new Inv_Voucher_Counter().getTotalSum(item, vchGroup);
            footer.setText(rows.get(table.getSelectedRow()).getItemName() + " in all: " + new Inv_Voucher_Counter().TotalInvoice(item, vchGroup)
                    + " lines, amount " + sum[3] + ", discount " + sum[4] + ", tax " + sum[5]);
        });
        reload();
    }

    @Override
    protected void load() {
        double total = 0;
        // Parameters bind in the order group, from date, to date.
        rows = new DbObject<>(InvVoucher.class).setQuery(Q_InvVoucher.ITEM_SUMMARY_BY_GROUP)
                .bindParam(vchGroup).bindParam(fromDate()).bindParam(toDate()).getAll();
        for (InvVoucher v : rows) {
            addRow(v.getItemName(), v.getInvoiceCount(), StockFactory.getIOQntySubUnit(v), v.getBilledAmount(), v.getDiscAmount(), v.getTaxAmount(), v.getTotalAmount());
            total += v.getTotalAmount();
        }
        footer.setText("Total: " + total);
    }
}
