package px.peasx.v20.pos.po.ui;

import px.peasx.v20.pos.reports.VoucherList;

/**
 * The purchase orders of a date range, or those found by supplier name or order number.
 */
public class PO_Datewise extends VoucherList {

    public PO_Datewise() {
        // The view name goes into the query, so it must match the view exactly.
        super("Purchase Order | Datewise View", "VIEW_PURCHASE_ORDER_MASTER", false);
    }
}
