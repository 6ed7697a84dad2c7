/*
 * Scans every inventory row and shows the batches whose current stock is zero or less, among those
 * whose stock is maintained.
 */
package inventory.ui.stock;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;

import uistyle.frame.ReportFrame;

/**
 * The stocked batches whose closing stock is zero or below.
 */
public class Negative_Stock extends ReportFrame {

    public Negative_Stock() {
        super("Negative and Zero Stock", "CODE", "NAME", "BATCH_NO", "STOCK");
        reload();
    }

    @Override
    protected void load() {
        for (ViewInventory v : new InventoryLists().getAll()) {
            // Only an exact "YES" counts as maintained, so an untracked item at zero stock is left
            // out.
            if (v.getCurrentStock() <= 0 && v.getMaintainStock().equals("YES")) {
                addRow(v.getItemCode(), v.getItemName(), v.getBatchNo(), v.getStrStock());
            }
        }
    }
}
