/*
 * Shows item batches and lets the user edit or deactivate the selected one. Rows come from the
 * supplier given to the constructor or, when it is null, from InventoryLists through the search
 * text. load keeps the returned list in rows, and Enter and Delete index it with the selected
 * table row, so table order must stay the same as list order.
 */
package px.peasx.v20.inv.master.ui;

import java.util.ArrayList;
import java.util.function.Supplier;

import javax.swing.JOptionPane;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.master.Inventory_Delete;
import px.peasx.models.inv.ViewInventory;
import px.peasx.v20.inv.master.entr.Inventory_Add;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.frame.ReportFrame;

/**
 * Every active item batch with search, or the rows a drill-down gives; Enter edits the item,
 * Delete deactivates it unless a voucher uses it.
 */
public class All_Items extends ReportFrame {

    Supplier<ArrayList<ViewInventory>> source;
    ArrayList<ViewInventory> rows;

    public All_Items() {
        this("List of All Items", null);
    }

    public All_Items(String title, Supplier<ArrayList<ViewInventory>> source) {
        super(title, "CODE", "NAME", "GROUP_NAME", "CATEGORY_NAME", "HSN_CODE", "UNIT", "MRP", "PRICE_WITH_TAX", "STOCK");
        this.source = source;
        // Only the full list gets a search field, because load ignores text() whenever a supplier
        // is set.
        if (source == null) {
            addSearch();
        }
        onEnter(() -> new WindowOpener(this).OpenDown(new Inventory_Add(rows.get(table.getSelectedRow()), this::reload)));
        new TableKeysAction(table).setDELETE(this::delete);
        reload();
    }

    /**
     * The items of one category, as the category lists drill down to them.
     */
    public static All_Items ofCategory(ViewInventory category) {
        return new All_Items("Items | " + category.getCategoryName(),
                () -> new InventoryLists().getByCategory(category.getId()));
    }

    @Override
    protected void load() {
        InventoryLists lists = new InventoryLists();
        // For example, with no supplier an empty search gives getAll and a search for "para" gives
        // getSearch("para"), while a drill-down always takes its supplier's rows.
        rows = source != null ? source.get() : text().isEmpty() ? lists.getAll() : lists.getSearch(text());
        for (ViewInventory v : rows) {
            addRow(v.getItemCode(), v.getItemName(), v.getGroupName(), v.getCategoryName(), v.getHsnCode(),
                    v.getUnit(), v.getMRP(), v.getPriceWithTax(), v.getStrStock());
        }
    }

    void delete() {
        int row = table.getSelectedRow();
        // Returns without deleting when no row is selected (index -1) or the user answers anything
        // other than Yes.
        if (row < 0 || JOptionPane.showConfirmDialog(this, "Delete " + rows.get(row).getItemName() + "?", "Delete",
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // A result of -1 from deleteItem is the case shown as the item being used in vouchers, and
        // the list is reloaded on both paths.
        if (new Inventory_Delete(rows.get(row).getItemId()).deleteItem() == -1) {
            JOptionPane.showMessageDialog(this, "This item is used in vouchers, so it cannot be deleted.");
        }
        reload();
    }
}
