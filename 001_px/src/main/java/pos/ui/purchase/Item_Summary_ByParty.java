package pos.ui.purchase;

import px.peasx.v20.pos.reports.ItemsByParty;

/**
 * The items bought from the picked supplier in a date range, a total a item.
 */
public class Item_Summary_ByParty extends ItemsByParty {

    public Item_Summary_ByParty() {
        // false gives one total per item; the details view passes true.
        super("Purchase | Item By Party Summary", "PURCHASE", "IN", false);
    }
}
