/*
 * Runs Q_InvVoucher.BY_DATE with the range's from and to dates and maps each result into an
 * InvVoucherMaster. For each one it adds a row with the formatted date, type, number, party, stock
 * direction and grand total.
 */
package px.peasx.v20.pos.daybook;

import app.db.query.DbObject;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_InvVoucher;

import uistyle.frame.ReportFrame;

/**
 * Every inventory voucher of a date range, in date order.
 */
public class Day_Book extends ReportFrame {

    public Day_Book() {
        super("Inventory Day Book", "Date", "Type", "Voucher No.", "Party", "Stock", "Amount");
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        for (InvVoucherMaster master : new DbObject<>(InvVoucherMaster.class).setQuery(Q_InvVoucher.BY_DATE)
                .bindParam(fromDate()).bindParam(toDate()).getAll()) {
            addRow(date(master.getLongDate()), master.getVchType(), master.getVoucherNo(), master.getLedgerName(),
                    master.getInventoryIO(), master.getGrandTotal());
        }
    }
}
