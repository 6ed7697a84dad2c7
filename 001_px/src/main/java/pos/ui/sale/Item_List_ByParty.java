package pos.ui.sale;

import px.peasx.v20.pos.reports.ItemsByParty;

/**
 * Every sale line of the picked party in the date range, by item, then date.
 */
public class Item_List_ByParty extends ItemsByParty {

    public Item_List_ByParty() {
        // true lists every outward sale line; the summary passes false.
        super("Sale | Item By Party Details", "SALE", "OUT", true);
    }
}
