package pos.ui.items;

import px.peasx.v20.pos.reports.ItemGroupTotals;

/**
 * Purchases of a date range per item category: bills, tax and amount.
 */
public class Purchase_ItemCategory_Summary extends ItemGroupTotals {

    public Purchase_ItemCategory_Summary() {
        // true gives totals per item category; the item group summaries pass false.
        super("Purchase | Item Category Summary", "PURCHASE", true);
    }
}
