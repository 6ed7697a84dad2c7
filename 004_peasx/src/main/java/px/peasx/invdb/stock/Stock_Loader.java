package px.peasx.invdb.stock;

import app.db.query.DbObject;

import px.peasx.models.inv.InvStock;

public class Stock_Loader {

    /**
     * Reads VIEW_STOCK rather than the bare table (InvStock.QUERY_LOAD_ID), because the reconcile
     * reprices the stock at its PRODUCT_VALUE. Never null: an unknown id gives an empty stock.
     */
    public InvStock getStockById(long stockId) {
        // ID is a stock row id, not an item id.
        return new DbObject<>(InvStock.class).setQuery("SELECT * FROM " + InvStock.VIEW_NAME + " WHERE ID = ?").bindParam(stockId).get();
    }
}
