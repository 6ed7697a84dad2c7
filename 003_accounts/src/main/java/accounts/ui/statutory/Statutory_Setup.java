package accounts.ui.statutory;

import accounts.db.tax.TaxLoader;
import accounts.models.Statutory;

import app.db.query.DbUpdater;

import java.awt.GridBagLayout;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;

import uistyle.frame.FormRows;
import uistyle.tf.TextField;

/**
 * Creates a GST rate (a STATUTORY_MASTER tax class, which the item form offers), or alters the
 * one whose id it is given: its name, type and integrated tax %, shown as CGST and SGST of half
 * of it each, and cess %. A rate that another row has already is refused, because
 * TaxClass_Updater gives each TAX_PERCENTAGE the one row of that INTEGRATED_TAX. There is no
 * delete: the inventory views inner-join STATUTORY_MASTER on TAX_CLASS.
 */
public class Statutory_Setup extends javax.swing.JInternalFrame {

    Statutory tax = new Statutory();
    /**
     * Does nothing until the altering constructor sets it, so saving a new rate refreshes no list.
     */
    Runnable after = () -> { };

    public Statutory_Setup() {
        super("GST Setup", true, true, true, true);
        initComponents();
    }

    public Statutory_Setup(long id, Runnable after) {
        this();
        setTitle("Alter GST");
        this.after = after;
        // tax keeps the loaded id, which save() uses to choose update over insert and to let the
        // rate match its own row.
        tax = new TaxLoader().byId(id).get();
        tf_Name.setText(tax.getTaxName());
        tf_Type.setText(tax.getTaxType());
        tf_Rate.setValue(tax.getIntegratedTax());
        tf_Cess.setValue(tax.getCess());
    }

    /**
     * Inserts or updates the rate; false, with the reason shown, when another row has it.
     */
    public boolean save() {
        // The formatted field may hold an Integer, Long or Double, so it is read through Number.
        double rate = ((Number) tf_Rate.getValue()).doubleValue();
        Statutory same = new TaxLoader().byPercentage(rate).get();
        // A match on this row's own id is no clash, so an altered rate saves with its rate
        // unchanged; id 0 means no match was found.
        if (same != null && same.getId() != 0 && same.getId() != tax.getId()) {
            lbl_Message.setText("GST " + rate + "% exists as " + same.getTaxName());
            return false;
        }
        Map map = new HashMap();
        map.put("TAX_NAME", tf_Name.getText().trim());
        map.put("TAX_TYPE", tf_Type.getText().trim());
        map.put("INTEGRATED_TAX", rate);
        map.put("CESS", ((Number) tf_Cess.getValue()).doubleValue());
        // Id 0 means the form was opened for a new rate.
        if (tax.getId() == 0) {
            new DbUpdater().setQuery("STATUTORY_MASTER", map, true).executeAndGetId();
        } else {
            Map id = new HashMap();
            id.put("ID", tax.getId());
            new DbUpdater().setQuery("STATUTORY_MASTER", map, id).executeRow();
        }
        // Reached only after the write; a refused save returns earlier, keeping the form open with
        // its message.
        after.run();
        dispose();
        return true;
    }

    private void initComponents() {
        getContentPane().setLayout(new GridBagLayout());
        tf_Name = new TextField().text();
        tf_Type = new TextField().text();
        tf_Type.setText("GST");
        tf_Rate = new JFormattedTextField(NumberFormat.getNumberInstance());
        lbl_Half = new JLabel();
        // Added before setValue(0), so the label reads 0.0 % from the start; 18 shows 9.0 %.
        tf_Rate.addPropertyChangeListener("value", e -> lbl_Half.setText(((Number) tf_Rate.getValue()).doubleValue() / 2 + " %"));
        tf_Rate.setValue(0);
        tf_Cess = new JFormattedTextField(NumberFormat.getNumberInstance());
        tf_Cess.setValue(0);
        FormRows.add(getContentPane(), 0, 0, "Tax Name", tf_Name, 200);
        FormRows.add(getContentPane(), 0, 1, "Tax Type", tf_Type, 200);
        FormRows.add(getContentPane(), 0, 2, "Integrated Tax (IGST) %", tf_Rate, 200);
        FormRows.add(getContentPane(), 0, 3, "CGST % and SGST % each", lbl_Half, 200);
        FormRows.add(getContentPane(), 0, 4, "Cess %", tf_Cess, 200);
        lbl_Message = new JLabel(" ");
        // The single space keeps the message row's height before any message is shown.
        FormRows.add(getContentPane(), 0, 5, "", lbl_Message, 0);
        btn_Save = new JButton("Save");
        btn_Save.addActionListener(e -> save());
        FormRows.addButton(getContentPane(), 1, 6, btn_Save);
        pack();
    }

    public JTextField tf_Name;
    JTextField tf_Type;
    public JFormattedTextField tf_Rate;
    JLabel lbl_Half;
    JFormattedTextField tf_Cess;
    public JLabel lbl_Message;
    JButton btn_Save;
}
