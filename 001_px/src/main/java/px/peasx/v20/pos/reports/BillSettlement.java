package px.peasx.v20.pos.reports;

import accounts.db.query.Q_Ledgers;
import accounts.models.AcVoucher;
import accounts.models.Ledgers;

import app.db.query.DbObject;
import app.utils.xtra.KeyValue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_InvVoucher;

import uistyle.frame.ReportFrame;

/**
 * The bills of one VIEW_*_MASTER in a date range with what is received (or paid) against each
 * and what is left: the RECEIPT or PAYMENT vouchers whose REF_NO is the bill's number and whose
 * party side is the bill's party. A bill of the CASH ledger (1) is settled when it is made, so it
 * is not offered. Enter picks a bill and puts its balance in Amount; Save records a voucher of
 * that type against it, between the party and a cash or bank ledger of the given ledger groups.
 */
public abstract class BillSettlement extends ReportFrame {

    final String view, vchType;
    public ArrayList<InvVoucherMaster> rows = new ArrayList<>();
    public InvVoucherMaster bill;
    public final JComboBox<KeyValue> ledger;
    public final JTextField amount = new JTextField(7);
    public final JComboBox<String> mode = new JComboBox<>(new String[]{"Cash", "Bank", "Cheque"});
    public final JTextField instNo = new JTextField(6);

    protected BillSettlement(String title, String view, String vchType, int... cashGroups) {
        // The fifth heading follows the type: Received for RECEIPT, Paid otherwise.
        super(title, "Date", "Bill No.", "Party", "Grand Total", "RECEIPT".equals(vchType) ? "Received" : "Paid", "Balance");
        this.view = view;
        this.vchType = vchType;
        addDateRange();
        List<KeyValue> ledgers = new ArrayList<>();
        // Ledgers are added group by group, so names are sorted within a group but not across
        // groups.
        for (int group : cashGroups) {
            for (Ledgers l : new DbObject<>(Ledgers.class).setQuery(Q_Ledgers.SELECT_ALL + Q_Ledgers.FILTER_BY_GROUP + Q_Ledgers.ORDER_BY_NAME_ASC)
                    .bindParam(group).bindParam(group).getAll()) {
                // Ids are cast to int for KeyValue, and save reads them back with getNumKey.
                ledgers.add(new KeyValue((int) l.getId(), l.getLedgerName()));
            }
        }
        ledger = new JComboBox<>(ledgers.toArray(new KeyValue[0]));
        filters.add(ledger);
        filters.add(new JLabel("Amount"));
        filters.add(amount);
        filters.add(mode);
        filters.add(new JLabel("Inst. No."));
        filters.add(instNo);
        addButton("Save", this::save);
        onEnter(() -> {
            bill = rows.get(table.getSelectedRow());
            // Column 5 is Balance, so Amount starts at what is still owed on the bill.
            amount.setText("" + model.getValueAt(table.getSelectedRow(), 5));
        });
        reload();
    }

    /**
     * The vouchers of the type that settle bills, as the window's loader gives them.
     */
    protected abstract List<AcVoucher> settlements();

    /**
     * The next number of the type, and the insert giving the new id, through the window's saver.
     */
    protected abstract int nextNum();

    protected abstract long insert(AcVoucher vch);

    @Override
    protected void load() {
        rows = new DbObject<>(InvVoucherMaster.class).setQuery(Q_InvVoucher.byDate(view)).bindParam(fromDate()).bindParam(toDate()).getAll();
        // Bills of the CASH ledger, id 1, are dropped before any totals are made.
        rows.removeIf(m -> m.getLedgerId() == 1);
        List<AcVoucher> settled = settlements();
        double left = 0;
        for (InvVoucherMaster m : rows) {
            double done = 0;
            // A null list from settlements counts as no vouchers at all.
            for (AcVoucher v : settled == null ? new ArrayList<AcVoucher>() : settled) {
                // RECEIPT credits the party and PAYMENT debits it, so the match is made on that
                // side.
                long party = "RECEIPT".equals(vchType) ? v.getCrLedgerId() : v.getDr_ledgerId();
                // A voucher counts only when both bill number and party match. For a grand total
                // of 1000 with matches of 300 and 200, the row shows 500 settled and 500 balance.
                done += m.getVoucherNo().equals(v.getRefNo()) && party == m.getLedgerId() ? v.getAmount() : 0;
            }
            addRow(date(m.getLongDate()), m.getVoucherNo(), m.getLedgerName(), m.getGrandTotal(), done, m.getGrandTotal() - done);
            left += m.getGrandTotal() - done;
        }
        footer.setText("Bills: " + rows.size() + "   Balance: " + left);
    }

    /**
     * Records the amount against the picked bill; false when no bill, ledger or amount is given.
     */
    public boolean save() {
        double value;
        try {
            // An empty or non-numeric amount returns false before anything is written.
            value = Double.parseDouble(amount.getText().trim());
        } catch (NumberFormatException ex) {
            return false;
        }
        // The bill is set only by Enter, and is cleared after each save.
        if (bill == null || ledger.getSelectedItem() == null) {
            return false;
        }
        long cash = ((KeyValue) ledger.getSelectedItem()).getNumKey();
        AcVoucher vch = new AcVoucher();
        vch.setVoucherType(vchType);
        vch.setNum(nextNum());
        vch.setVoucherNo("" + vch.getNum());
        vch.setLogdate(System.currentTimeMillis());
        // RECEIPT debits cash or bank and credits the party. PAYMENT does the reverse.
        vch.setDr_ledgerId("RECEIPT".equals(vchType) ? cash : bill.getLedgerId());
        vch.setCrLedgerId("RECEIPT".equals(vchType) ? bill.getLedgerId() : cash);
        vch.setParticulars("Against bill No. " + bill.getVoucherNo());
        vch.setAmount(value);
        vch.setMode((String) mode.getSelectedItem());
        vch.setInstNo(instNo.getText().trim());
        // REF_NO carries the bill number, so load counts this voucher against the bill.
        vch.setRefNo(bill.getVoucherNo());
        vch.setRefDate(date(bill.getLongDate()));
        vch.setRefAmount(bill.getGrandTotal());
        vch.setId(insert(vch));
        // Cleared before the reload, so a second Save needs a fresh pick and cannot reuse this
        // bill.
        bill = null;
        amount.setText("");
        reload();
        // True only when insert gave back a positive id.
        return vch.getId() > 0;
    }
}
