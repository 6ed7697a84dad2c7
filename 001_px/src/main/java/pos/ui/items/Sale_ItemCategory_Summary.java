package pos.ui.items;

import px.peasx.v20.pos.reports.ItemGroupTotals;

/**
 * Sales of the date range per item category.
 */
public class Sale_ItemCategory_Summary extends ItemGroupTotals {

    public Sale_ItemCategory_Summary() {
        // true gives totals per item category; the item group summary passes false.
        super("Sale | Item Category Summary", "SALE", true);
    }
}
