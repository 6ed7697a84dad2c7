/*
 * Lists the lines of one saved inventory voucher, loaded by the master's id, with item, batch,
 * quantity in sub-units, rate and amount. The footer shows the sum of the line amounts.
 */
package px.peasx.v20.pos.entr;

import app.db.query.DbObject;

import px.peasx.models.inv.StockFactory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;

import uistyle.frame.ReportFrame;

/**
 * The lines of one saved inventory voucher, opened from a datewise list.
 */
public class VoucherLines extends ReportFrame {

    final long masterId;

    public VoucherLines(InvVoucherMaster master) {
        super(master.getVchType() + " No. " + master.getVoucherNo() + " | " + date(master.getLongDate()),
                "Item", "Batch", "Qnty", "Rate", "Amount");
        // load() binds masterId, so it is set before reload() is called.
        masterId = master.getId();
        reload();
    }

    @Override
    protected void load() {
        double total = 0;
        for (InvVoucher line : new DbObject<>(InvVoucher.class).setQuery(InvVoucher.QUERY_LOAD_BY_MASTER_ID).bindParam(masterId).getAll()) {
            addRow(line.getItemName(), line.getBatchNo(), StockFactory.getIOQntySubUnit(line), line.getPrice(), line.getTotalAmount());
            total += line.getTotalAmount();
        }
        // A plain double sum, so lines of 100 and 50 show "Total: 150.0".
        footer.setText("Total: " + total);
    }
}
