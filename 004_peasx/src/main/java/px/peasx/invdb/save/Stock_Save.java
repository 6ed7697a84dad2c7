/*
 * Writes a held InvStock back to INVENTORY_STOCKS through DbUpdater. The no-argument constructor
 * leaves stock null, so both methods need the InvStock constructor.
 */
package px.peasx.invdb.save;

import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvStock;

public class Stock_Save {

    public Stock_Save() {
    }
    
    public Stock_Save(InvStock stock) {
        this.stock = stock;
    }

    InvStock stock;

    public int updateOpeningNClosing() {

        Map columns = new HashMap<>();
        Map params = new HashMap<>();

        columns.put("OPENING_STOCK", stock.getOpeningStock());
        columns.put("OPENING_VALUE", stock.getOpeningValue());
        columns.put("CLOSING_STOCK", stock.getClosingStock());
        columns.put("CLOSING_VALUE", stock.getClosingValue());

        // Rows are matched by item, godown and batch together. Only the opening and closing
        // columns change; inward and outward keep their stored values.
        params.put("INV_ID", stock.getInvId());
        params.put("GODOWN_ID", stock.getGodownId());
        params.put("BATCH_NO", stock.getBatchNo());

        DbUpdater updater = new DbUpdater();
        updater.setQuery("INVENTORY_STOCKS", columns, params);

        return updater.executeRow();

    }

    // UPDATE STOCK FOR PRICING USING PRICING ID
    public boolean updateStock() {
        // Rewrites every stock column from InventoryMap on the row matched by PRICING_ID, and
        // returns true when any row matched.
        Map[] maps = new InventoryMap().getInvStocks(stock);
        DbUpdater db = new DbUpdater();
        db.setQuery("INVENTORY_STOCKS", maps[0], maps[1]);
        int rows = db.executeRow();
        return rows > 0;
    }

}
