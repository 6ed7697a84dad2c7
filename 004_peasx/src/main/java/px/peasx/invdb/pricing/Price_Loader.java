package px.peasx.invdb.pricing;

import app.db.query.DbObject;

import px.peasx.models.inv.ViewInventory;

public class Price_Loader {

    /**
     * The opening batch is the item's first stock row; only it carries the opening stock.
     */
    public boolean SelectedBatchIsOpeningBatch(long invId, long pricingId) {
        ViewInventory first = new DbObject<>(ViewInventory.class).setQuery(ViewInventory.QUERY_LOAD_OPENING_BATCH).bindParam(invId).get();
        // True only when the given pricing id is that of the item's first stock row.
        return first.getPricingId() == pricingId;
    }
}
