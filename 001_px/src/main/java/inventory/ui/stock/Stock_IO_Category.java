/*
 * Shows the stock movements of one category, or of one group when byGroup is set, over a date
 * range. The constructor reads VIEW_INVENTORY_CATEGORY once and builds picks and names together,
 * with duplicates removed. That way, picker index i names picks.get(i). load maps the selection
 * back to its row and asks StockIO_Loader for that category's or group's movements.
 */
package inventory.ui.stock;

import app.db.query.DbObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComboBox;

import px.peasx.invdb.stock.StockIO_Loader;
import px.peasx.models.inv.StockFactory;
import px.peasx.models.inv.StockIO;
import px.peasx.models.inv.ViewInventory;

import uistyle.frame.ReportFrame;

/**
 * The stock movements of one item category over a date range, newest first; Stock_IO_Group is
 * the same by item group.
 */
public class Stock_IO_Category extends ReportFrame {

    /**
     * Fixed at construction, it picks the key used to remove duplicates, the picker label, the
     * name shown and the loader method.
     */
    final boolean byGroup;
    final List<ViewInventory> picks = new ArrayList<>();
    final JComboBox<String> pick;

    public Stock_IO_Category() {
        this("Inward & Outward | Category", false);
    }

    /**
     * The picks are VIEW_INVENTORY_CATEGORY rows, read into ViewInventory whose column names
     * match: every category, or one row per group.
     */
    protected Stock_IO_Category(String title, boolean byGroup) {
        super(title, "Date", "Type", "Voucher No.", "Party", "Item", "In/Out", "Qnty", "Amount");
        this.byGroup = byGroup;
        Set<Long> seen = new HashSet<>();
        List<String> names = new ArrayList<>();
        for (ViewInventory row : new DbObject<>(ViewInventory.class).setQuery("SELECT * FROM VIEW_INVENTORY_CATEGORY").getAll()) {
            // Set.add returns false for an id already seen, so the first row of each id is kept.
            // For example, rows with group ids 3, 3 and 5 give two group picks.
            if (seen.add(byGroup ? row.getGroupId() : row.getId())) {
                picks.add(row);
                names.add(byGroup ? row.getGroupName() : row.getCategoryName());
            }
        }
        pick = addPicker(byGroup ? "Group" : "Category", names);
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        // With an empty pick list nothing is selected and nothing is loaded.
        if (pick.getSelectedIndex() < 0) {
            return;
        }
        ViewInventory row = picks.get(pick.getSelectedIndex());
        StockIO_Loader loader = new StockIO_Loader();
        // The group path passes the row's group id, while the category path passes the row's own
        // id.
        for (StockIO io : byGroup ? loader.getIO_Group(row.getGroupId(), fromDate(), toDate())
                : loader.getIO_Category(row.getId(), fromDate(), toDate())) {
            // Quantity is formatted from the sub-unit count, the unit value and the item's two
            // units.
            addRow(date(io.getLongDate()), io.getVchType(), io.getVchNo(), io.getLedgerName(), io.getItemName(), io.getInventoryIO(),
                    StockFactory.getStrStock(io.getIO_QntySubUnit(), io.getUnitValue(), 0, io.getItemUnit(), io.getItemSubUnit()),
                    io.getShippedAmount());
        }
    }
}
