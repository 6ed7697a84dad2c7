package pos.ui.sale;

import px.peasx.v20.pos.reports.ItemsByParty;

/**
 * What the picked party bought in the date range, a total a item.
 */
public class Item_Summary_ByParty extends ItemsByParty {

    public Item_Summary_ByParty() {
        // false gives one total per item; the details view passes true.
        super("Sale | Item By Party Summary", "SALE", "OUT", false);
    }
}
