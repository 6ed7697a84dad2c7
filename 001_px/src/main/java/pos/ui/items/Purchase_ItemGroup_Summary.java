package pos.ui.items;

import px.peasx.v20.pos.reports.ItemGroupTotals;

/**
 * Purchases of a date range per item group: bills, tax and amount.
 */
public class Purchase_ItemGroup_Summary extends ItemGroupTotals {

    public Purchase_ItemGroup_Summary() {
        // false gives totals per item group; the category summary passes true.
        super("Purchase | Item Group Summary", "PURCHASE", false);
    }
}
