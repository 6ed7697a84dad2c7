/*
 * For the picked item, lists every voucher line from InvVoucher.QUERY_SELECT_ALL, then builds a
 * footer from two counters. StockCounter supplies the five stock totals, and Inv_Voucher_Counter
 * supplies the purchase and sale quantities and amounts. No date range is used, so every line of
 * the item is shown.
 */
package inventory.ui.stock;

import app.db.query.DbObject;

import java.util.List;

import javax.swing.JComboBox;

import px.peasx.invdb.stock.StockCounter;
import px.peasx.models.inv.StockFactory;
import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.vchitem.Inv_Voucher_Counter;

import uistyle.frame.ReportFrame;

/**
 * Every voucher line of one item, newest first, with its stock totals and its purchase and sale
 * totals below.
 */
public class Inv_Statement_Details extends ReportFrame {

    /**
     * Shares Stock_IO_Datewise's list of one row per item, which is in the same order as
     * names(items), so the picker's index points straight into it.
     */
    final List<ViewInventory> items = Stock_IO_Datewise.items();
    final JComboBox<String> item;

    public Inv_Statement_Details() {
        super("Inventory Tracking", "Date", "Type", "Voucher No.", "Party", "Batch", "Qnty", "Amount");
        item = addPicker("Item", Stock_IO_Datewise.names(items));
        reload();
    }

    @Override
    protected void load() {
        // With nothing picked, for example when there are no items, nothing is loaded and the
        // footer keeps its text.
        if (item.getSelectedIndex() < 0) {
            return;
        }
        ViewInventory inv = items.get(item.getSelectedIndex());
        // Binds only the item id, so all of the item's batches appear.
        for (InvVoucher line : new DbObject<>(InvVoucher.class).setQuery(InvVoucher.QUERY_SELECT_ALL).bindParam(inv.getItemId()).getAll()) {
            addRow(date(line.getLongdate()), line.getVchType(), line.getVchNo(), line.getLedgerName(), line.getBatchNo(),
                    StockFactory.getIOQntySubUnit(line), line.getTotalAmount());
        }
        // {opening, inward, lost, outward, closing}; the counter's in and out are {billed, shipped, unbilled}.
        double[] stock = new StockCounter().getTotalItemSum(inv.getItemId());
        // Passing false gives the purchase figures and true the sale figures, going by the labels
        // below. Element [1] is the shipped quantity, and [3] of getTotalSumIO is shown as the
        // amount.
        Inv_Voucher_Counter counter = new Inv_Voucher_Counter();
        // Outward reads stock[3] and Lost reads stock[2] because the array holds lost before
        // outward.
        footer.setText("Opening: " + StockFactory.getStock(stock[0], inv) + " | Inward: " + StockFactory.getStock(stock[1], inv)
                + " | Outward: " + StockFactory.getStock(stock[3], inv) + " | Lost: " + StockFactory.getStock(stock[2], inv)
                + " | Closing: " + StockFactory.getStock(stock[4], inv)
                + " | Purchased: " + StockFactory.getStock(counter.getTotalIO(inv.getItemId(), false)[1], inv)
                + ", " + counter.getTotalSumIO(inv.getItemId(), false)[3]
                + " | Sold: " + StockFactory.getStock(counter.getTotalIO(inv.getItemId(), true)[1], inv)
                + ", " + counter.getTotalSumIO(inv.getItemId(), true)[3]);
    }
}
