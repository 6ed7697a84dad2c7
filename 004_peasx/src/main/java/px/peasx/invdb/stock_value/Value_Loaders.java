package px.peasx.invdb.stock_value;

import app.db.query.DbObject;

import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.View_Stock;

public class Value_Loaders {

    /**
     * The item's first VIEW_STOCK row, or an empty one; never null.
     */
    public View_Stock getByInventoryId(long invId) {
        // get() keeps only the first row that QUERY_LOAD_BY_INV_ID returns.
        return new DbObject<>(View_Stock.class).setQuery(InvStock.QUERY_LOAD_BY_INV_ID).bindParam(invId).get();
    }
}
