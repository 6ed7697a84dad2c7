/*
 * Groups the item-by-vendor rows by vendor id, keeping the first row for the name and counting the
 * rows whose expiry date is set and already past. Vendors keeps them in first-seen order, matching
 * the table rows, so Enter can open that vendor's batches expired between 0 and the time of the
 * key press.
 */
package px.peasx.v20.inv.master.expiry;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;

import uiAction.win.WindowOpener;

import uistyle.frame.ReportFrame;

/**
 * Each item vendor with its count of expired batches; Enter lists the vendor's expired batches,
 * soonest expiry first.
 */
public class Expiry_Party_Summary extends ReportFrame {

    /**
     * Same order as the table rows; replaced on each load.
     */
    ArrayList<ViewInventory> vendors;

    public Expiry_Party_Summary() {
        super("Expired Items | By Party", "VENDOR_NAME", "EXPIRED");
        onEnter(() -> {
            // The Items_Expiry_All query runs from the supplier given there, with the time read
            // when it runs.
            ViewInventory v = vendors.get(table.getSelectedRow());
            new WindowOpener(this).OpenDown(new Items_Expiry_All("Expired Items | " + v.getVendorName(),
                    () -> new InventoryLists().getExpiry(v.getVendorId(), new long[]{0, System.currentTimeMillis()})));
        });
        reload();
    }

    @Override
    protected void load() {
        long now = System.currentTimeMillis();
        // Linked maps keep vendors in the order their first row arrives.
        LinkedHashMap<Long, ViewInventory> byVendor = new LinkedHashMap<>();
        LinkedHashMap<Long, Integer> expired = new LinkedHashMap<>();
        for (ViewInventory v : new InventoryLists().getItemsByVendor()) {
            byVendor.putIfAbsent(v.getVendorId(), v);
            // Merging 0 still adds a vendor with no expired batch, shown with 0. An expiry of 0
            // means none is set and is not counted; e.g. rows with 0, last week and next week
            // count 1.
            expired.merge(v.getVendorId(), v.getExpDate() > 0 && v.getExpDate() < now ? 1 : 0, Integer::sum);
        }
        // Built after the loop, so the list index follows first-seen order.
        vendors = new ArrayList<>(byVendor.values());
        for (ViewInventory v : vendors) {
            addRow(v.getVendorName(), expired.get(v.getVendorId()));
        }
    }
}
