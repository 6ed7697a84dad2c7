package px.peasx.v20.pos.pr.ui;

import px.peasx.v20.pos.items.ui.Item_Summary;

/**
 * Item totals of the purchase returns of a date range.
 */
public class PR_Item_Summary extends Item_Summary {

    public PR_Item_Summary() {
        // The group both fills the query and titles the window "Purchase return".
        super("PURCHASE RETURN");
    }
}
