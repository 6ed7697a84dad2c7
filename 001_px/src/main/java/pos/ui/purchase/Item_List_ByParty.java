package pos.ui.purchase;

import px.peasx.v20.pos.reports.ItemsByParty;

/**
 * Every purchase line from the picked supplier in a date range, by item, then date.
 */
public class Item_List_ByParty extends ItemsByParty {

    public Item_List_ByParty() {
        // true lists every inward purchase line; the summary passes false to get one total per
        // item.
        super("Purchase | Item By Party Details", "PURCHASE", "IN", true);
    }
}
