package px.peasx.v20.pos.jrnl.ui;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_InvVoucher;
import px.peasx.v20.pos.entr.VoucherLines;

import uiAction.win.WindowOpener;
import uistyle.frame.ReportFrame;

/**
 * The stock journal vouchers, consumption and production, of a date range, newest first; Enter
 * shows the lines of the selected one. The Production menu opens it too.
 */
public class JournalDatewise extends ReportFrame {

    ArrayList<InvVoucherMaster> rows = new ArrayList<>();
    /**
     * The two voucher types listed. Passing the same one twice lists only that type.
     */
    final String type, other;

    public JournalDatewise() {
        this("Stock Journal | Datewise", "CONSUMPTION", "PRODUCTION");
    }

    /**
     * The vouchers of two voucher types, or of one named twice.
     */
    protected JournalDatewise(String title, String type, String other) {
        super(title, "Date", "Voucher No.", "Type", "Party", "Amount");
        this.type = type;
        this.other = other;
        addDateRange();
        // The table row indexes rows directly, because load adds one table row per master, in list
        // order.
        onEnter(() -> new WindowOpener(this).OpenDown(new VoucherLines(rows.get(table.getSelectedRow()))));
        reload();
    }

    @Override
    protected void load() {
        // Four parameters in query order: both types, then the date range.
        rows = new DbObject<>(InvVoucherMaster.class).setQuery(Q_InvVoucher.BY_TWO_TYPES)
                .bindParam(type).bindParam(other).bindParam(fromDate()).bindParam(toDate()).getAll();
        for (InvVoucherMaster master : rows) {
            addRow(date(master.getLongDate()), master.getVoucherNo(), master.getVchType(), master.getLedgerName(), master.getGrandTotal());
        }
    }
}
