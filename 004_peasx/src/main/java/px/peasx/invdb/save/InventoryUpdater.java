/*
 * Writes changes to an existing item through DbUpdater. Each call builds its own column and key
 * maps and returns either the affected-row count or whether it is above zero. update rewrites the
 * full master row from InventoryMap. The other methods touch a few columns each: ledger and
 * bill-sundry flag, supply type and stock flag, or vendor.
 */
package px.peasx.invdb.save;

import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.ViewInventory;

public class InventoryUpdater {
    
    /**
     * Returns true when at least one INVENTORY_MASTER row matched the item ID, and false for an id
     * with no row.
     */
    public boolean update(ViewInventory master) {
        int rows = 0;
        Map[] maps = new InventoryMap().getInvMaster(master);
        DbUpdater db = new DbUpdater();
        db.setQuery("INVENTORY_MASTER", maps[0], maps[1]);
        rows = db.executeRow();
        return rows > 0;
    }

    // UPDATE BILL SUNDRY ITEMS CONFIG
    public int updateBillSundryConfig(ViewInventory inventory) {
        // Master table
        Map invCols = new HashMap<>();
        Map invPrms = new HashMap<>();
        
        // Config table
        Map confCols = new HashMap<>();
        Map confPrms = new HashMap<>();
        
        // Fill data for master table
        invCols.put("LEDGER_ID", inventory.getLedgerId());
        invCols.put("BILL_SUNDRY_IS_INCOME", inventory.getBillSundryIsIncome());
        invPrms.put("ID", inventory.getItemId()); // ID in PARAM

        // Fill data for Config table
        confCols.put("SUPPLY_TYPE", inventory.getSupplyType());
        confCols.put("STOCK", inventory.getMaintainStock());
        // INVENTORY_CONFIG is keyed by INV_ID, while INVENTORY_MASTER is keyed by ID.
        confPrms.put("INV_ID", inventory.getItemId()); // INV_ID in PARAM
        
        DbUpdater updater = new DbUpdater();
        updater.addQuery("INVENTORY_MASTER", invCols, invPrms);
        // Both statements are queued with addQuery and run together by executeRows.
        updater.addQuery("INVENTORY_CONFIG", confCols, confPrms);

        return updater.executeRows();
    }

    /**
     * Writes SUPPLY_TYPE and STOCK to INVENTORY_MASTER keyed by ID. updateBillSundryConfig writes
     * the same two values to INVENTORY_CONFIG instead.
     */
    public int updateSupplyType(ViewInventory inv) {
        Map cols = new HashMap<>();
        Map prms = new HashMap<>();
        cols.put("SUPPLY_TYPE", inv.getSupplyType());
        cols.put("STOCK", inv.getMaintainStock());
        prms.put("ID", inv.getItemId());                
        DbUpdater updater = new DbUpdater();
        updater.setQuery("INVENTORY_MASTER", cols, prms);
        return updater.executeRow();
    }
    
    public boolean updateVendor(long itemId, long vendorId) {
        // Master table
        Map invCols = new HashMap<>();
        Map invPrms = new HashMap<>();
        
        // Fill data for master table
        invCols.put("VENDOR_ID", vendorId);
        invPrms.put("ID", itemId); // ID in PARAM

        DbUpdater updater = new DbUpdater();
        updater.addQuery("INVENTORY_MASTER", invCols, invPrms);

        // A single queued statement still runs through executeRows; a count above zero becomes
        // true.
        int rows = updater.executeRows();
                
        return rows > 0;
    }

    
}
