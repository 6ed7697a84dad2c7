package pos.ui.sale_order;

import px.peasx.v20.pos.reports.VoucherList;

/**
 * The sale orders of the picked party in a date range.
 */
public class Partywise extends VoucherList {

    public Partywise() {
        // true adds the party picker to the date range.
        super("Sale Order | Partywise View", "VIEW_SALE_ORDER_MASTER", true);
    }
}
