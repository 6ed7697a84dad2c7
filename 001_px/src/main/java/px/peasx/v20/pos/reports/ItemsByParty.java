/*
 * Lists what one ledger party bought or sold in a date range, for a voucher type and stock
 * direction given by the caller. The `lines` flag is used twice: the constructor picks the column
 * headers with it, and load picks the matching query and row shape. Load binds the parameters in
 * one fixed order and adds up each row's total amount for the footer.
 */
package px.peasx.v20.pos.reports;

import accounts.db.query.Q_Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.db.query.DbObject;
import app.utils.xtra.KeyValue;

import javax.swing.JComboBox;

import px.peasx.models.inv.StockFactory;
import px.peasx.models.pos.InvVoucher;

import uistyle.frame.ReportFrame;

/**
 * The items one party bought or sold in a date range, through InvVoucher's party queries bound to
 * a voucher type and stock direction: a total a item, or every line (by item, then date).
 */
public class ItemsByParty extends ReportFrame {

    /**
     * Both are bound as the first two query parameters, ahead of the party and the dates.
     */
    final String vchType, inventoryIO;
    /**
     * Keeps the headers and the rows in step: nine columns with every line, six with a total for
     * each item.
     */
    final boolean lines;
    protected JComboBox<KeyValue> party;

    public ItemsByParty(String title, String vchType, String inventoryIO, boolean lines) {
        super(title, lines ? new String[]{"Date", "Voucher No.", "Item", "Batch", "Qnty", "Rate", "Discount", "Tax", "Amount"}
                : new String[]{"Item", "Qnty", "Billed", "Discount", "Tax", "Amount"});
        this.vchType = vchType;
        this.inventoryIO = inventoryIO;
        this.lines = lines;
        party = addPicker("Party", Ledger_Statement.ledgers(Q_Ledgers.SELECT_ALL + Q_Ledgers.ORDER_BY_NAME_ASC));
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        double total = 0;
        // The bind order follows the query's placeholders: voucher type, stock direction, picked
        // party key, from date, to date.
        for (InvVoucher v : new DbObject<>(InvVoucher.class).setQuery(lines ? InvVoucher.QUERY_LOAD_ITEMS_BY_PARTY : InvVoucher.QUERY_LOAD_SUMMARY_BY_PARTY)
                .bindParam(vchType).bindParam(inventoryIO).bindParam(key(party))
                .bindParam(fromDate()).bindParam(toDate()).getAll()) {
            if (lines) {
                addRow(date(v.getLongdate()), v.getVchNo(), v.getItemName(), v.getBatchNo(), StockFactory.getIOQntySubUnit(v),
                        v.getPrice(), v.getDiscAmount(), v.getTaxAmount(), v.getTotalAmount());
            } else {
                addRow(v.getItemName(), StockFactory.getIOQntySubUnit(v), v.getBilledAmount(), v.getDiscAmount(), v.getTaxAmount(), v.getTotalAmount());
            }
            // Both modes add up the total amount, so rows of 100.0 and 250.5 give "Total: 350.5".
            total += v.getTotalAmount();
        }
        footer.setText("Total: " + total);
    }
}
