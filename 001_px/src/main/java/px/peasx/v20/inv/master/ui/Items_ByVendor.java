/*
 * Lists item batches with their vendor name and stock. With empty search text load calls
 * getItemsByVendor with no argument, and otherwise it calls the overload that takes the text,
 * adding one row per ViewInventory returned.
 */
package px.peasx.v20.inv.master.ui;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;

import uistyle.frame.ReportFrame;

/**
 * The items with their vendor; the search matches the vendor's name.
 */
public class Items_ByVendor extends ReportFrame {

    public Items_ByVendor() {
        super("List of All Items | By Vendor", "VENDOR_NAME", "CODE", "NAME", "BATCH_NO", "STOCK");
        addSearch();
        reload();
    }

    @Override
    protected void load() {
        InventoryLists lists = new InventoryLists();
        for (ViewInventory v : text().isEmpty() ? lists.getItemsByVendor() : lists.getItemsByVendor(text())) {
            addRow(v.getVendorName(), v.getItemCode(), v.getItemName(), v.getBatchNo(), v.getStrStock());
        }
    }
}
