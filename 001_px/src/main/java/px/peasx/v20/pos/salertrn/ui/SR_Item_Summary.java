package px.peasx.v20.pos.salertrn.ui;

import px.peasx.v20.pos.items.ui.Item_Summary;

/**
 * Item totals of the sale returns of a date range.
 */
public class SR_Item_Summary extends Item_Summary {

    public SR_Item_Summary() {
        // The group is passed as "SALE RETURN", with a space.
        super("SALE RETURN");
    }
}
