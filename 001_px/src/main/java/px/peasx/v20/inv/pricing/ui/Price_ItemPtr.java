package px.peasx.v20.inv.pricing.ui;

import app.db.query.DbUpdater;

import java.util.ArrayList;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;

import uistyle.frame.ReportFrame;

/**
 * The price to retailers of every batch; a PTR typed into the table is saved to the batch's
 * pricing row, from which vouchers copy it.
 */
public class Price_ItemPtr extends ReportFrame {

    ArrayList<ViewInventory> rows;

    public Price_ItemPtr() {
        super("Price to Retailers (PTR)", "CODE", "NAME", "BATCH_NO", "MRP", "PTR");
        addSearch();
        // Column 4 is PTR, the only editable column. The edited model row indexes rows, so rows
        // must keep the order load added them in.
        onEdit(row -> new DbUpdater().setQuery("UPDATE INVENTORY_PRICING SET PTR = ? WHERE ID = ?")
                .bindParam(((Number) model.getValueAt(row, 4)).doubleValue())
                .bindParam(rows.get(row).getPricingId()).executeRow(), 4);
        reload();
    }

    @Override
    protected void load() {
        rows = text().isEmpty() ? new InventoryLists().getAll() : new InventoryLists().getSearch(text());
        for (ViewInventory v : rows) {
            addRow(v.getItemCode(), v.getItemName(), v.getBatchNo(), v.getMRP(), v.getPtr());
        }
    }
}
