/*
 * Lists the vouchers of one master view, in one of three ways. Load picks a party query, a search
 * query or a date query, then hands the result to show. Show keeps the vouchers in rows in table
 * order, and Enter and Delete use the selected table row as an index into rows. Cancel marks the
 * voucher and its lines inactive in a single batch, reconciles each stock those lines touched, and
 * reloads the list.
 */
package px.peasx.v20.pos.reports;

import accounts.db.query.Q_Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.db.query.DbObject;
import app.db.query.DbUpdater;
import app.utils.xtra.KeyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import px.peasx.invdb.stock.Stock_AutoReconcile;
import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.Voucher;
import px.peasx.posdb.query.Q_InvVoucher;
import px.peasx.v20.pos.entr.VoucherLines;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;
import uistyle.frame.ReportFrame;

/**
 * The vouchers of one VIEW_*_MASTER, newest first: those of a date range, or those found by party
 * name or voucher number, or, partywise, those of the picked party in the range. Enter shows the
 * selected voucher's lines; Delete cancels it.
 */
public class VoucherList extends ReportFrame {

    final String view;
    /**
     * Matches the table row for row. Datewise also reads it by the selected row.
     */
    public ArrayList<InvVoucherMaster> rows = new ArrayList<>();
    protected JComboBox<KeyValue> party;

    public VoucherList(String title, String view, boolean partywise) {
        super(title, "Date", "Voucher No.", "Type", "Party", "Amount", "Tax", "Grand Total");
        this.view = view;
        if (partywise) {
            party = addPicker("Party", Ledger_Statement.ledgers(Q_Ledgers.SELECT_ALL + Q_Ledgers.ORDER_BY_NAME_ASC));
        }
        addDateRange();
        // The search box is added only without a party picker. Load checks the party first, so it
        // would ignore the text anyway.
        if (!partywise) {
            addSearch();
        }
        // Opens the lines of the voucher at the selected index in rows.
        onEnter(() -> new WindowOpener(this).OpenDown(new VoucherLines(rows.get(table.getSelectedRow()))));
        new TableKeysAction(table).setDELETE(() -> {
            // Cancels only when a row is selected and the user answers YES.
            if (table.getSelectedRow() >= 0 && JOptionPane.showConfirmDialog(this, "Cancel this voucher?", getTitle(),
                    JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                cancel(rows.get(table.getSelectedRow()));
            }
        });
        reload();
    }

    @Override
    protected void load() {
        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        if (party != null) {
            db.setQuery(Q_InvVoucher.byParty(view)).bindParam(key(party));
        } else if (!text().isEmpty()) {
            // The text is bound twice, as a LIKE pattern and as it stands: "ram" gives "%ram%" and
            // "ram".
            db.setQuery(Q_InvVoucher.searchByParty(view)).bindParam("%" + text() + "%").bindParam(text());
        } else {
            db.setQuery(Q_InvVoucher.byDate(view));
        }
        // Date bounds follow the party id, or stand alone for the date query. A search never binds
        // them, so it spans all dates.
        if (party != null || text().isEmpty()) {
            db.bindParam(fromDate()).bindParam(toDate());
        }
        show(db.getAll());
    }

    /**
     * The given vouchers as the rows, with their count and grand total in the footer.
     */
    protected void show(List<? extends InvVoucherMaster> vouchers) {
        // A copy of the list, so rows stays as shown even if the caller's list changes.
        rows = new ArrayList<>(vouchers);
        double total = 0;
        for (InvVoucherMaster m : rows) {
            addRow(date(m.getLongDate()), m.getVoucherNo(), m.getVchType(), m.getLedgerName(), m.getItemTotal(), m.getTaxAmount(), m.getGrandTotal());
            total += m.getGrandTotal();
        }
        footer.setText("Vouchers: " + rows.size() + "   Total: " + total);
    }

    /**
     * Cancels a voucher: its master and lines are marked inactive and the stock rows it moved are
     * rebuilt from the movements left.
     */
    public void cancel(InvVoucherMaster master) {
        // lines[0] and lines[1] go to addQuery in the same places as the master's values and ID
        // key below.
        Map[] lines = new Voucher().getToDelete(master.getId());
        Map cancelled = new HashMap();
        cancelled.put("IS_ACTIVE", "N");
        Map id = new HashMap();
        id.put("ID", master.getId());
        DbUpdater updater = new DbUpdater();
        updater.addQuery(InvVoucher.TABLE_NAME, lines[0], lines[1]);
        updater.addQuery("INV_VOUCHER_MASTER", cancelled, id);
        // A set, so a stock that several lines share is reconciled only once.
        Set<Long> stocks = new HashSet<>();
        for (InvVoucher line : new DbObject<>(InvVoucher.class).setQuery(InvVoucher.QUERY_LOAD_BY_MASTER_ID).bindParam(master.getId()).getAll()) {
            stocks.add(line.getItemStockId());
        }
        // The batch runs before reconciling, so each stock is rebuilt from the movements left
        // after the cancel.
        updater.executeRows();
        for (long stock : stocks) {
            new Stock_AutoReconcile(stock).reconcile();
        }
        reload();
    }
}
