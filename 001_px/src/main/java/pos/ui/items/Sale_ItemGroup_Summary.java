package pos.ui.items;

import px.peasx.v20.pos.reports.ItemGroupTotals;

/**
 * Sales of the date range per item group.
 */
public class Sale_ItemGroup_Summary extends ItemGroupTotals {

    public Sale_ItemGroup_Summary() {
        // false gives totals per item group; the category summary passes true.
        super("Sale | Item Group Summary", "SALE", false);
    }
}
