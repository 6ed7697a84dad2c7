/*
 * Runs Q_InvVoucher.LINES_BY_DATE with the range's from and to dates and adds one row per
 * InvVoucher line. The quantity shown is what StockFactory.getIOQntySubUnit returns for the line,
 * not the billed quantity as entered.
 */
package px.peasx.v20.pos.daybook;

import app.db.query.DbObject;

import px.peasx.models.inv.StockFactory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.query.Q_InvVoucher;

import uistyle.frame.ReportFrame;

/**
 * The day book at line level: every inventory voucher line of a date range.
 */
public class Day_Book_Details extends ReportFrame {

    public Day_Book_Details() {
        super("Inventory Day Book | Details", "Date", "Type", "Voucher No.", "Party", "Item", "Batch", "Qnty", "Amount");
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        for (InvVoucher line : new DbObject<>(InvVoucher.class).setQuery(Q_InvVoucher.LINES_BY_DATE)
                .bindParam(fromDate()).bindParam(toDate()).getAll()) {
            addRow(date(line.getLongdate()), line.getVchType(), line.getVchNo(), line.getLedgerName(), line.getItemName(),
                    line.getBatchNo(), StockFactory.getIOQntySubUnit(line), line.getTotalAmount());
        }
    }
}
