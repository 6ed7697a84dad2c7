/*
 * Shows per-item quantity and amount for one journal type over a date range, with the amounts
 * summed in the footer.
 */
package px.peasx.v20.pos.jrnl.ui;

import app.db.query.DbObject;

import px.peasx.models.inv.StockFactory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.query.Q_InvVoucher;

import uistyle.frame.ReportFrame;

/**
 * Item totals of one journal type ("CONSUMPTION" or "PRODUCTION") over a date range.
 */
public class Journal_Item_Summary extends ReportFrame {

    final String type;

    public Journal_Item_Summary(String type) {
        // "PRODUCTION" becomes "Production | Item Summary".
        super(type.charAt(0) + type.substring(1).toLowerCase() + " | Item Summary", "Item", "Quantity", "Amount");
        this.type = type;
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        double total = 0;
        for (InvVoucher item : new DbObject<>(InvVoucher.class).setQuery(Q_InvVoucher.ITEM_SUMMARY_BY_TYPE)
                .bindParam(type).bindParam(fromDate()).bindParam(toDate()).getAll()) {
            // The amount column and the footer total both use the shipped amount.
            addRow(item.getItemName(), StockFactory.getIOQntySubUnit(item), item.getShippedAmount());
            total += item.getShippedAmount();
        }
        footer.setText("Total: " + total);
    }
}
