package pos.ui.ewaybill;

import app.db.query.DbLoader;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.v20.pos.reports.VoucherList;

import uiAction.win.WindowOpener;
import uistyle.frame.ReportFrame;

/**
 * The sale bills of a date range; Enter shows what an e-way bill takes of the selected one: its
 * HSN lines (VIEW_INV_VOUCHER_HSN_DETAIL) with the party's GSTN and state.
 */
public class EwayBillDatewise extends VoucherList {

    public EwayBillDatewise() {
        super("EwayBill", "VIEW_SALE_MASTER", false);
        // The selected table row indexes rows, which holds the bills in table order.
        onEnter(() -> new WindowOpener(this).OpenDown(new HsnDetail(rows.get(table.getSelectedRow()))));
    }

    /**
     * The HSN lines of one bill, with their taxable value in all.
     */
    public static class HsnDetail extends ReportFrame {

        final long masterId;

        HsnDetail(InvVoucherMaster bill) {
            super("EwayBill | Bill No. " + bill.getVoucherNo(), "HSN", "Qnty", "Unit", "GSTN", "State", "Tax", "Taxable");
            // Only the id is kept, so every reload reads the lines again.
            masterId = bill.getId();
            reload();
        }

        @Override
        protected void load() {
            // These column names must exist in VIEW_INV_VOUCHER_HSN_DETAIL and line up, in order,
            // with the headers above.
            double total = addRows(new DbLoader().setQuery("SELECT * FROM VIEW_INV_VOUCHER_HSN_DETAIL WHERE MASTER_ID = ?").bindParam(masterId),
                    "HSN_CODE", "QNTY_BILLED", "UNIT", "GSTN", "STATE", "IGST_TOTAL", "TAXABLE");
            footer.setText("Taxable: " + total);
        }
    }
}
