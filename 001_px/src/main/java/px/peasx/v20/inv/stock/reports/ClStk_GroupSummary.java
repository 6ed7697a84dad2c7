/*
 * Builds the list of item groups from the category rows, each of which carries its group id and
 * name, then asks StockCounter for each group's inward, outward and closing values, passing false
 * where the category summary passes true. Enter opens All_Items with a supplier that loads the
 * selected group's items by group id.
 */
package px.peasx.v20.inv.stock.reports;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.stock.StockCounter;
import px.peasx.models.inv.ViewInventory;
import px.peasx.v20.inv.master.ui.All_Items;

import uiAction.win.WindowOpener;

import uistyle.frame.ReportFrame;

/**
 * Inward, outward and closing value of each item group; Enter lists the group's items.
 */
public class ClStk_GroupSummary extends ReportFrame {

    ArrayList<ViewInventory> rows;

    public ClStk_GroupSummary() {
        super("Closing Stock | Grouped", "GROUP_NAME", "INWARD_VALUE", "OUTWARD_VALUE", "CLOSING_VALUE");
        onEnter(() -> {
            ViewInventory g = rows.get(table.getSelectedRow());
            new WindowOpener(this).OpenDown(new All_Items("Items | " + g.getGroupName(),
                    () -> new InventoryLists().getByGroup(g.getGroupId())));
        });
        reload();
    }

    @Override
    protected void load() {
        LinkedHashMap<Long, ViewInventory> groups = new LinkedHashMap<>();
        for (ViewInventory c : new InventoryLists().getCategories()) {
            // putIfAbsent keeps the first category seen for each group id, and the LinkedHashMap
            // keeps first-seen order. For example, categories A and B of group 3 give a single
            // row, built from A.
            groups.putIfAbsent(c.getGroupId(), c);
        }
        rows = new ArrayList<>(groups.values());
        for (ViewInventory g : rows) {
            double[] v = new StockCounter().getInOutClosingValues(g.getGroupId(), false);
            addRow(g.getGroupName(), v[0], v[1], v[2]);
        }
    }
}
