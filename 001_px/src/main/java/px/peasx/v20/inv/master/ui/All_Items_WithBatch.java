package px.peasx.v20.inv.master.ui;

import java.util.ArrayList;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;

import uistyle.frame.ReportFrame;

/**
 * Every batch with its dates, prices and stock; Enter narrows the list to the batches of the
 * selected item, a search widens it again.
 */
public class All_Items_WithBatch extends ReportFrame {

    ArrayList<ViewInventory> rows;
    /**
     * The item whose batches the next load shows; 0 means no narrowing.
     */
    long invId = 0;

    public All_Items_WithBatch() {
        super("List of All Items | Batch", "CODE", "NAME", "BATCH_NO", "MFG_DATE", "EXP_DATE", "MRP", "PRICE_WITH_TAX", "STOCK");
        addSearch();
        onEnter(() -> {
            invId = rows.get(table.getSelectedRow()).getItemId();
            reload();
        });
        reload();
    }

    @Override
    protected void load() {
        InventoryLists lists = new InventoryLists();
        rows = invId > 0 ? lists.getAllBatches(invId) : text().isEmpty() ? lists.getAll() : lists.getSearch(text());
        // Reset at once, so the next reload, as from a search, lists by the search text again.
        invId = 0;
        for (ViewInventory v : rows) {
            addRow(v.getItemCode(), v.getItemName(), v.getBatchNo(), date(v.getMfgDate()), date(v.getExpDate()),
                    v.getMRP(), v.getPriceWithTax(), v.getStrStock());
        }
    }
}
