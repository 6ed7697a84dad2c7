/*
 * Totals stock values per item category. load takes the categories from InventoryLists and, for
 * each, calls getInOutClosingValues with the category id and true, reading inward, outward and
 * closing values from indices 0 to 2. It keeps the categories in rows so that Enter can open
 * All_Items.ofCategory for the selected one.
 */
package px.peasx.v20.inv.stock.reports;

import java.util.ArrayList;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.stock.StockCounter;
import px.peasx.models.inv.ViewInventory;
import px.peasx.v20.inv.master.ui.All_Items;

import uiAction.win.WindowOpener;

import uistyle.frame.ReportFrame;

/**
 * Inward, outward and closing value of each item category; Enter lists the category's items.
 */
public class ClStk_CatSummary extends ReportFrame {

    ArrayList<ViewInventory> rows;

    public ClStk_CatSummary() {
        super("Closing Stock | Category", "CATEGORY_NAME", "GROUP_NAME", "INWARD_VALUE", "OUTWARD_VALUE", "CLOSING_VALUE");
        onEnter(() -> new WindowOpener(this).OpenDown(All_Items.ofCategory(rows.get(table.getSelectedRow()))));
        reload();
    }

    @Override
    protected void load() {
        rows = new InventoryLists().getCategories();
        for (ViewInventory c : rows) {
            double[] v = new StockCounter().getInOutClosingValues(c.getId(), true);
            addRow(c.getCategoryName(), c.getGroupName(), v[0], v[1], v[2]);
        }
    }
}
