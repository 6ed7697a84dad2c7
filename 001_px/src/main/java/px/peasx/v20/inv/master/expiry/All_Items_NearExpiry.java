/*
 * Sets the inherited to picker 30 days ahead and lists the batches whose expiry falls between the
 * current time and just past that picked date. Load re-reads them with the picked date.
 */
package px.peasx.v20.inv.master.expiry;

import java.util.Date;

import javax.swing.JLabel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;

import uistyle.frame.ReportFrame;

/**
 * The batches expiring from now to the end of the picked day (30 days ahead at first).
 */
public class All_Items_NearExpiry extends ReportFrame {

    public All_Items_NearExpiry() {
        super("Near Expiry Items", "CODE", "NAME", "BATCH_NO", "EXP_DATE", "STOCK", "MRP");
        // 30 days is 2,592,000,000 ms, more than an int holds, so 30L keeps the product a long.
        to = new JXDatePicker(new Date(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000));
        filters.add(new JLabel("Expiring by"));
        filters.add(to);
        addButton("Load", this::reload);
        reload();
    }

    @Override
    protected void load() {
        // The range is computed afresh on each load: its start is the moment of loading, and its
        // end is one millisecond after toDate().
        for (ViewInventory v : new InventoryLists().getExpiry(new long[]{System.currentTimeMillis(), toDate() + 1})) {
            addRow(v.getItemCode(), v.getItemName(), v.getBatchNo(), date(v.getExpDate()), v.getStrStock(), v.getMRP());
        }
    }
}
