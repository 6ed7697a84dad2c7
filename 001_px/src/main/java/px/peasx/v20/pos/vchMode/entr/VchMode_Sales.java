package px.peasx.v20.pos.vchMode.entr;

import accounts.db.acVoucher.loader.AcVchList;
import accounts.db.acVoucher.sav.Save_Voucher;
import accounts.db.query.Q_Ledgers;
import accounts.db.tax.TaxList;
import accounts.models.AcVoucher;
import accounts.models.Statutory;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.utils.xtra.KeyValue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import uistyle.frame.ReportFrame;

/**
 * A sale entered as an account voucher, without item lines: Save debits the party and credits a
 * sales ledger with the amount and the picked GST rate's tax, kept beside it (Save_Voucher). The list
 * shows the vouchers of this type in the date range (AcVchList); "View Voucher Mode Sales" opens
 * this window too.
 */
public class VchMode_Sales extends ReportFrame {

    /**
     * Not "SALE": an account voucher's ledger postings are found by VCH_TYPE and VCH_NO, which a
     * sale invoice's postings would share.
     */
    public static final String VCH_TYPE = "SALE VOUCHER";

    /**
     * Loaded once. The tax picker's index i stands for taxes.get(i).
     */
    final ArrayList<Statutory> taxes = new TaxList().all().get();
    public final JComboBox<KeyValue> party, sales;
    public final JComboBox<String> tax;
    public final JTextField amount = new JTextField(7);

    public VchMode_Sales() {
        super("Sale Entry | Voucher Mode", "Date", "No.", "Party", "Sales Ledger", "Amount", "Tax", "Total");
        addDateRange();
        party = addPicker("Party", Ledger_Statement.ledgers(Q_Ledgers.SELECT_ALL + Q_Ledgers.ORDER_BY_NAME_ASC));
        sales = addPicker("Sales Ledger", Ledger_Statement.ledgers(Q_Ledgers.LOAD_INCOMES));
        // Names are added in taxes order, so the picker's selected index maps straight back to the
        // list.
        List<String> names = new ArrayList<>();
        for (Statutory t : taxes) {
            names.add(t.getTaxName());
        }
        tax = addPicker("Tax", names);
        filters.add(new JLabel("Amount"));
        filters.add(amount);
        addButton("Save", this::save);
        setSize(1200, 520);
        reload();
    }

    @Override
    protected void load() {
        double total = 0;
        for (AcVoucher v : new AcVchList().LoadListByVch(fromDate(), toDate(), VCH_TYPE)) {
            addRow(date(v.getLogdate()), v.getVoucherNo(), v.getDr_ledgerName(), v.getCrLedgerName(), v.getAmount(), v.getTaxAmount(), v.getTotalAmount());
            total += v.getTotalAmount();
        }
        footer.setText("Total: " + total);
    }

    /**
     * Saves the amount as a sale to the party; false when no amount or ledger is given.
     */
    public boolean save() {
        // An empty amount or an empty picker returns false before anything is saved. A non-numeric
        // amount makes parseDouble throw.
        if (amount.getText().trim().isEmpty() || party.getSelectedItem() == null || sales.getSelectedItem() == null) {
            return false;
        }
        double value = Double.parseDouble(amount.getText().trim());
        Statutory gst = taxes.get(tax.getSelectedIndex());
        AcVoucher vch = new AcVoucher();
        vch.setVoucherType(VCH_TYPE);
        // The voucher number is the numeric counter from Save_Voucher as text.
        vch.setNum(new Save_Voucher().getMaxNum(VCH_TYPE));
        vch.setVoucherNo("" + vch.getNum());
        // The date is the moment of saving, not the filter range.
        vch.setLogdate(System.currentTimeMillis());
        vch.setDr_ledgerId(((KeyValue) party.getSelectedItem()).getNumKey());
        vch.setCrLedgerId(((KeyValue) sales.getSelectedItem()).getNumKey());
        vch.setParticulars("Sale");
        vch.setAmount(value);
        vch.setStatutoryId(gst.getId());
        vch.setTaxName(gst.getTaxName());
        vch.setTaxType(gst.getTaxType());
        vch.setTaxPercentage(gst.getIntegratedTax());
        // Tax is the amount times the full integrated rate. For example, 1000 at 18 gives 180, for
        // a total of 1180.
        vch.setTaxAmount(value * gst.getIntegratedTax() / 100);
        vch.setTotalAmount(value + vch.getTaxAmount());
        vch.setId(new Save_Voucher().insert(vch));
        amount.setText("");
        reload();
        // The amount is cleared and the list reloaded either way. The result is true only when
        // insert returned a positive id.
        return vch.getId() > 0;
    }
}
