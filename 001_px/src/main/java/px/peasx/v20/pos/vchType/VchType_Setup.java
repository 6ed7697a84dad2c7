/*
 * Edits the voucher types stored in INV_VOUCHER_TYPES for one voucher group. The table lists the
 * group's types. The form beside it holds a name, a prefix, an interstate flag and nine ledger
 * pickers that line up with the LEDGERS columns. `type` holds the record being edited: Save
 * updates it when its id is above 0 and inserts it otherwise. An insert copies the stock and tax
 * directions from the first listed type.
 */
package px.peasx.v20.pos.vchType;

import accounts.db.query.Q_Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.db.query.DbObject;
import app.db.query.DbUpdater;
import app.utils.xtra.KeyValue;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_InvVoucher;

import uistyle.frame.FormRows;
import uistyle.frame.ReportFrame;

/**
 * The voucher types of one voucher group (INV_VOUCHER_TYPES): each type's name, which vouchers of
 * the group are saved under, its number prefix, and the ledgers and settings its vouchers copy.
 * Enter loads the selected type into the form; Save updates it, or adds a type after New.
 */
public class VchType_Setup extends ReportFrame {

    /**
     * LEDGERS and LABELS run in parallel, and their order must match the ledgers pickers and the
     * ids array in edit. Index i is column LEDGERS[i], label LABELS[i] and ids[i].
     */
    static final String[] LEDGERS = {"AC_LEDGER", "TAX_LEDGER", "IGST_LEDGER", "CGST_LEDGER", "SGST_LEDGER",
        "CESS_LEDGER", "EXT_CHRG_LEDGER", "ADJUSTMENT_LEDGER", "ROFF_LEDGER"};
    static final String[] LABELS = {"Account", "Tax", "IGST", "CGST", "SGST", "Cess", "Extra Charge", "Adjustment", "Round Off"};

    final String vchGroup;
    ArrayList<InvVoucherMaster> rows = new ArrayList<>();
    /**
     * The type shown in the form. Save uses its id to choose between updating and inserting.
     */
    InvVoucherMaster type = new InvVoucherMaster();
    public final JTextField name = new JTextField(14);
    public final JTextField prefix = new JTextField(6);
    public final JCheckBox interstate = new JCheckBox("Interstate (IGST)");
    public final List<JComboBox<KeyValue>> ledgers = new ArrayList<>();

    public VchType_Setup(String vchGroup) {
        // The title capitalises only the group's first letter: "SALE" becomes "Sale | Voucher
        // Types".
        super(vchGroup.charAt(0) + vchGroup.substring(1).toLowerCase() + " | Voucher Types", "Type", "Prefix", "Account Ledger", "Interstate");
        this.vchGroup = vchGroup;
        JPanel form = new JPanel(new GridBagLayout());
        FormRows.add(form, 0, 0, "Type", name, 0);
        FormRows.add(form, 0, 1, "Prefix", prefix, 0);
        List<KeyValue> all = Ledger_Statement.ledgers(Q_Ledgers.SELECT_ALL + Q_Ledgers.ORDER_BY_NAME_ASC);
        // The blank entry with key 0 stands for no ledger. Edit falls back to it, and Save stores
        // 0 when it is picked.
        all.add(0, new KeyValue(0, ""));
        for (int i = 0; i < LEDGERS.length; i++) {
            // Each picker gets its own array built from the same entries.
            JComboBox<KeyValue> ledger = new JComboBox<>(all.toArray(new KeyValue[0]));
            ledgers.add(ledger);
            FormRows.add(form, 0, i + 2, LABELS[i] + " Ledger", ledger, 0);
        }
        // The form's rows are Type 0, Prefix 1, ledgers 2 to 10, then the checkbox at 11 and Save
        // at 12.
        FormRows.add(form, 0, LEDGERS.length + 2, "", interstate, 0);
        JButton save = new JButton("Save");
        save.addActionListener(e -> save());
        FormRows.addButton(form, 1, LEDGERS.length + 3, save);
        // A fresh master goes to the form, so the next Save inserts unless its id is above 0.
        addButton("New", () -> edit(new InvVoucherMaster()));
        onEnter(() -> edit(rows.get(table.getSelectedRow())));
        getContentPane().add(form, BorderLayout.EAST);
        setSize(1000, 560);
        reload();
    }

    @Override
    protected void load() {
        rows = new DbObject<>(InvVoucherMaster.class).setQuery(Q_InvVoucher.TYPES).bindParam(vchGroup).getAll();
        for (InvVoucherMaster t : rows) {
            // Only the account ledger is named in the table. Its name is looked up in the first
            // picker's entries.
            addRow(t.getVchType(), t.getPrefix(), name(t.getAcLedger()), "Y".equals(t.getIsInterstate()) ? "YES" : "NO");
        }
    }

    String name(long ledger) {
        // A linear scan of the first picker. An unknown id gives "", the same as the blank entry.
        for (int i = 0; i < ledgers.get(0).getItemCount(); i++) {
            if (ledgers.get(0).getItemAt(i).getNumKey() == ledger) {
                return ledgers.get(0).getItemAt(i).getString();
            }
        }
        return "";
    }

    /**
     * Shows a type in the form; a new (empty) one is added by the next Save.
     */
    public void edit(InvVoucherMaster t) {
        type = t;
        name.setText(t.getVchType());
        prefix.setText(t.getPrefix());
        interstate.setSelected("Y".equals(t.getIsInterstate()));
        // This order must match LEDGERS.
        long[] ids = {t.getAcLedger(), t.getTaxLedger(), t.getIgstLedger(), t.getCgstLedger(), t.getSgstLedger(),
            t.getCessLedger(), t.getExtChrgLedger(), t.getAdjustmentLedger(), t.getRoundOffLedger()};
        for (int i = 0; i < ids.length; i++) {
            JComboBox<KeyValue> ledger = ledgers.get(i);
            // Starts each picker at the blank entry, so an id that is not listed does not keep the
            // previous type's ledger. The scan does not stop early, so the last match wins.
            ledger.setSelectedIndex(0);
            for (int j = 0; j < ledger.getItemCount(); j++) {
                if (ledger.getItemAt(j).getNumKey() == ids[i]) {
                    ledger.setSelectedIndex(j);
                }
            }
        }
    }

    /**
     * A new type takes the stock and tax directions of the group's default type.
     */
    public void save() {
        // The keys are INV_VOUCHER_TYPES column names.
        Map map = new HashMap();
        map.put("VCH_TYPE", name.getText().trim());
        map.put("PREFIX", prefix.getText().trim());
        map.put("IS_INTERSTATE", interstate.isSelected() ? "Y" : "N");
        for (int i = 0; i < LEDGERS.length; i++) {
            map.put(LEDGERS[i], ((KeyValue) ledgers.get(i).getSelectedItem()).getNumKey());
        }
        if (type.getId() > 0) {
            Map id = new HashMap();
            id.put("ID", type.getId());
            new DbUpdater().setQuery("INV_VOUCHER_TYPES", map, id).executeRow();
        } else {
            map.put("VCH_GROUP", vchGroup);
            // Copied from the first type the query returned, or "N/A" when the group has no types
            // yet.
            map.put("INVENTORY_IO", rows.isEmpty() ? "N/A" : rows.get(0).getInventoryIO());
            map.put("TAX_IO", rows.isEmpty() ? "N/A" : rows.get(0).getTaxIO());
            map.put("IS_ACTIVE", "YES");
            // Keeping the new id means a second Save updates this row instead of inserting it
            // again.
            type.setId(new DbUpdater().setQuery("INV_VOUCHER_TYPES", map, true).executeAndGetId());
        }
        reload();
    }
}
