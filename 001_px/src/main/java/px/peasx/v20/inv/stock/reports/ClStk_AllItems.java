/*
 * Lists the closing stock of each batch from InventoryLists, either all batches or those matching
 * the search text, with each batch's current stock value. The footer shows element 4 of
 * getTotalValueSum, the closing total. That call takes no search argument, so the footer does not
 * follow the search.
 */
package px.peasx.v20.inv.stock.reports;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.stock.StockCounter;
import px.peasx.models.inv.ViewInventory;

import uistyle.frame.ReportFrame;

/**
 * Closing stock of every batch, valued at cost without tax, with the total closing value.
 */
public class ClStk_AllItems extends ReportFrame {

    public ClStk_AllItems() {
        super("Closing/Current Stock", "CODE", "NAME", "BATCH_NO", "GROUP_NAME", "CATEGORY_NAME", "CLOSING_STOCK", "CLOSING_STOCK_VALUE");
        addSearch();
        reload();
    }

    @Override
    protected void load() {
        InventoryLists lists = new InventoryLists();
        for (ViewInventory v : text().isEmpty() ? lists.getAll() : lists.getSearch(text())) {
            addRow(v.getItemCode(), v.getItemName(), v.getBatchNo(), v.getGroupName(), v.getCategoryName(),
                    v.getStrStock(), v.getCurrentStockValue());
        }
        footer.setText("Total closing value: " + new StockCounter().getTotalValueSum()[4]);
    }
}
