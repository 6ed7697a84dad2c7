/*
 * Lists the SALE voucher lines in the date range that carry a discount amount or a discount
 * percentage, oldest first. Their discount amounts are summed into the footer.
 */
package pos.ui.sale;

import app.db.query.DbObject;

import px.peasx.models.inv.StockFactory;
import px.peasx.models.pos.InvVoucher;

import uistyle.frame.ReportFrame;

/**
 * The sale lines of a date range that carry a discount, with the discount given in all.
 */
public class Discount_Items extends ReportFrame {

    /**
     * Placeholders are bound in order as group, from, to, and both date bounds are inclusive.
     */
    static final String QUERY = "SELECT * FROM VIEW_INV_VOUCHER WHERE VCH_GROUP = ? AND (DISC_AMOUNT > 0 OR DISC_PERCENTAGE > 0) "
            + " AND LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE, ID";

    public Discount_Items() {
        super("Sale | Discount By Item", "Date", "Voucher No.", "Party", "Item", "Qnty", "Rate", "Disc %", "Discount", "Amount");
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        double total = 0;
        for (InvVoucher v : new DbObject<>(InvVoucher.class).setQuery(QUERY).bindParam("SALE").bindParam(fromDate()).bindParam(toDate()).getAll()) {
            addRow(date(v.getLongdate()), v.getVchNo(), v.getLedgerName(), v.getItemName(), StockFactory.getQntyBilled(v),
                    v.getPrice(), v.getDiscPercentage(), v.getDiscAmount(), v.getTotalAmount());
            // Sums only DISC_AMOUNT, so a line with just a percentage adds whatever its amount
            // column holds.
            total += v.getDiscAmount();
        }
        footer.setText("Discount: " + total);
    }
}
