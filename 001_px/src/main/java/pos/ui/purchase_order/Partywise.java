package pos.ui.purchase_order;

import px.peasx.v20.pos.reports.VoucherList;

/**
 * The purchase orders of the picked supplier in a date range.
 */
public class Partywise extends VoucherList {

    public Partywise() {
        // true adds the supplier picker to the date range.
        super("Purchase Order | Partywise View", "VIEW_PURCHASE_ORDER_MASTER", true);
    }
}
