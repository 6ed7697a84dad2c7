package px.peasx.v20.pos.sale.ui;

import px.peasx.v20.pos.reports.VoucherList;

import uiAction.win.WindowOpener;

/**
 * The sale bills of a date range, or those found by party name or bill number, newest first;
 * Enter shows a bill's lines, Delete cancels it and Share sends the selected bill to a phone.
 */
public class Datewise extends VoucherList {

    public Datewise() {
        super("Sale | Datewise View", "VIEW_SALE_MASTER", false);
        addButton("Share", () -> {
            // Share needs a selection. The bill is taken from rows by the table index.
            if (table.getSelectedRow() >= 0) {
                new WindowOpener(this).Open(new Share_Invoice(rows.get(table.getSelectedRow())));
            }
        });
    }
}
