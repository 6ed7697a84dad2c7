/*
 * Inserts a new item, or a new batch of an existing item, through DbUpdater. The order is fixed:
 * master row, then pricing row, then stock row, because each later row needs the generated id of
 * the one before. Only element 0 of each InventoryMap pair is used.
 */
package px.peasx.invdb.save;

import app.db.query.DbUpdater;

import java.util.Map;

import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;

public class Inventory_CreateNew {

    public long createNew(ViewInventory inv, InvStock stock) {

        Map[] masterMap = new InventoryMap().getInvMaster(inv);
        DbUpdater master = new DbUpdater();
        master.setQuery("INVENTORY_MASTER", masterMap[0], true);
        long id = master.executeAndGetId();
        System.out.println("New Id generated: " + id);

        // The generated id must be stored before getInvPrice, which reads it for INV_ID.
        inv.setItemId(id); 
        
        Map[] priceMap = new InventoryMap().getInvPrice(inv);
        DbUpdater price = new DbUpdater();
        price.setQuery("INVENTORY_PRICING", priceMap[0], true);
        long priceId = price.executeAndGetId();

        // The stock row links to both generated ids and copies the batch number from the pricing
        // input.
        stock.setInvId(id);
        stock.setPricingId(priceId);
        stock.setBatchNo(inv.getBatchNo());
        // Every new stock row goes to godown 1.
        stock.setGodownId(1L);

        Map[] stkMap = new InventoryMap().getInvStocks(stock);
        DbUpdater stk = new DbUpdater();
        stk.setQuery("INVENTORY_STOCKS", stkMap[0]);
        // The inserted row count is not checked, and createNew returns the item id whatever it is.
        stk.executeRow();
       
        return id;

    }
    
    /**
     * Adds a pricing row and a stock row for an item that already exists, so inv must carry its
     * item id. Returns the new pricing id. Stock quantities are whatever a fresh InvStock holds.
     */
    public long createNewBatch(ViewInventory inv) {
        
        Map[] priceMap = new InventoryMap().getInvPrice(inv);
        DbUpdater price = new DbUpdater();
        price.setQuery("INVENTORY_PRICING", priceMap[0], true);
        long priceId = price.executeAndGetId();

        InvStock stock = new InvStock();
        stock.setInvId(inv.getItemId());
        stock.setPricingId(priceId);
        stock.setBatchNo(inv.getBatchNo());
        stock.setGodownId(1L);

        Map[] stkMap = new InventoryMap().getInvStocks(stock);
        DbUpdater stk = new DbUpdater();
        stk.setQuery("INVENTORY_STOCKS", stkMap[0]);
        stk.executeRow();
    
        System.out.println("Pricing id is: "+priceId);

        return priceId;

    }

}
