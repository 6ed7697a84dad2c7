/*
 * Shows one item's vouchers in the date range from StockIO_Loader.getIO. The footer then joins the
 * per-direction sums from StockIO_Counter.getIOSum. The static items and names build the item
 * picker, and Inv_Statement_Details reuses them.
 */
package inventory.ui.stock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.stock.StockIO_Counter;
import px.peasx.invdb.stock.StockIO_Loader;
import px.peasx.models.inv.StockFactory;
import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;

import uistyle.frame.ReportFrame;

/**
 * The stock movements of one item over a date range, newest first, with the totals of each
 * direction.
 */
public class Stock_IO_Datewise extends ReportFrame {

    /**
     * Built once when the frame is made, so an item added afterwards appears only in a new frame.
     */
    final List<ViewInventory> items = items();
    final JComboBox<String> item;

    public Stock_IO_Datewise() {
        super("Inward & Outward | Datewise", "Date", "Type", "Voucher No.", "Party", "In/Out", "Qnty", "Amount");
        item = addPicker("Item", names(items));
        addDateRange();
        reload();
    }

    /**
     * One row per item (its first batch), for an item picker.
     */
    static List<ViewInventory> items() {
        // putIfAbsent keeps the first row of each item id, in InventoryLists order. For example,
        // batches A1 and A2 of item 7 followed by B1 of item 9 give [A1, B1].
        Map<Long, ViewInventory> items = new LinkedHashMap<>();
        for (ViewInventory inv : new InventoryLists().getAll()) {
            items.putIfAbsent(inv.getItemId(), inv);
        }
        return new ArrayList<>(items.values());
    }

    /**
     * Names come in the same order as the list, so a picker index addresses both.
     */
    static List<String> names(List<ViewInventory> items) {
        List<String> names = new ArrayList<>();
        items.forEach(inv -> names.add(inv.getItemName()));
        return names;
    }

    @Override
    protected void load() {
        if (item.getSelectedIndex() < 0) {
            return;
        }
        // Every batch of the item counts, because only its item id is passed on.
        long itemId = items.get(item.getSelectedIndex()).getItemId();
        for (InvVoucher io : new StockIO_Loader().getIO(itemId, fromDate(), toDate())) {
            addRow(date(io.getLongdate()), io.getVchType(), io.getVchNo(), io.getLedgerName(), io.getInventoryIO(),
                    StockFactory.getIOQntySubUnit(io), io.getShippedAmount());
        }
        // Each direction becomes "IN: qty, amount" followed by four spaces. With no sums the
        // footer is set to an empty string, which clears earlier totals.
        StringBuilder totals = new StringBuilder();
        for (InvVoucher sum : new StockIO_Counter().getIOSum(itemId, fromDate(), toDate())) {
            totals.append(sum.getInventoryIO()).append(": ").append(StockFactory.getIOQntySubUnit(sum))
                    .append(", ").append(sum.getShippedAmount()).append("    ");
        }
        footer.setText(totals.toString());
    }
}
