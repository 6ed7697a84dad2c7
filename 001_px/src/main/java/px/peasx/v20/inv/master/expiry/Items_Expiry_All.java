/*
 * Lists expired batches, one table row per ViewInventory, with the expiry date passed through
 * date(). The no-argument constructor uses InventoryLists.getExpired as its supplier, while the
 * second constructor lets a drill-down pass any supplier of rows. load calls the supplier each
 * time it runs, so the field must be set before reload.
 */
package px.peasx.v20.inv.master.expiry;

import java.util.ArrayList;
import java.util.function.Supplier;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;

import uistyle.frame.ReportFrame;

/**
 * The batches past their expiry date, latest first (or the rows a drill-down gives).
 */
public class Items_Expiry_All extends ReportFrame {

    Supplier<ArrayList<ViewInventory>> source;

    public Items_Expiry_All() {
        this("Expired Items", () -> new InventoryLists().getExpired());
    }

    public Items_Expiry_All(String title, Supplier<ArrayList<ViewInventory>> source) {
        super(title, "CODE", "NAME", "BATCH_NO", "EXP_DATE", "STOCK", "MRP");
        this.source = source;
        reload();
    }

    @Override
    protected void load() {
        for (ViewInventory v : source.get()) {
            addRow(v.getItemCode(), v.getItemName(), v.getBatchNo(), date(v.getExpDate()), v.getStrStock(), v.getMRP());
        }
    }
}
