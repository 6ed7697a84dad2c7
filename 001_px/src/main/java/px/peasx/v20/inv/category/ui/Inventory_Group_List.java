/*
 * Lists the categories and keeps them in rows, in table order, so that Enter can hand the selected
 * row's category to All_Items.ofCategory and open that list below this frame.
 */
package px.peasx.v20.inv.category.ui;

import java.util.ArrayList;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;
import px.peasx.v20.inv.master.ui.All_Items;

import uiAction.win.WindowOpener;

import uistyle.frame.ReportFrame;

/**
 * The item categories with their groups; Enter lists the category's items.
 */
public class Inventory_Group_List extends ReportFrame {

    /**
     * Replaced on each load, in the same order as the table rows, so a table row index is also an
     * index here.
     */
    ArrayList<ViewInventory> rows;

    public Inventory_Group_List() {
        super("Item Groups/Categories", "ID", "GROUP_NAME", "CATEGORY_NAME", "SUPPLY_TYPE");
        // Reads rows at the selected index, so it relies on the table showing rows in load order.
        onEnter(() -> new WindowOpener(this).OpenDown(All_Items.ofCategory(rows.get(table.getSelectedRow()))));
        reload();
    }

    @Override
    protected void load() {
        rows = new InventoryLists().getCategories();
        for (ViewInventory c : rows) {
            addRow(c.getId(), c.getGroupName(), c.getCategoryName(), c.getSupplyType());
        }
    }
}
