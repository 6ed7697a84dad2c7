/*
 * Builds a form of fifteen labelled fields with a Save button. The no-argument constructor keeps a
 * blank Ledgers model, while the id constructor reads the ledger by id and copies each value into
 * its field. Save copies the fields back into that same model, takes group id, parent and nature
 * from the picked group, and splits the opening amount by the Dr/Cr choice. Whether it inserts or
 * updates rests only on the model's id being 0, and the frame closes after saving.
 */
package accounts.v2.account.ledger.ui;

import accounts.db.ledger.save.LedgerMaps;
import accounts.db.ledger.save.LedgerUpdate;
import accounts.db.lgroup.GroupListLoader;
import accounts.db.lgroup.GroupLoader;
import accounts.db.query.Q_Ledgers;
import accounts.models.Ledger_Groups;
import accounts.models.Ledgers;

import app.db.query.DbObject;
import app.db.query.DbUpdater;
import app.utils.xtra.KeyValue;

import java.awt.GridBagLayout;
import java.text.NumberFormat;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import uistyle.cbox.GSTStates;
import uistyle.frame.FormRows;
import uistyle.tf.TextField;

/**
 * Creates a ledger, or alters the ledger whose id it is given. A new ledger is written as three
 * inserts from LedgerMaps (LEDGER_MASTER, then LEDGER_DETAIL and ADDRESS_BOOK under its id); the
 * opening amount goes to the detail row's TOTAL_DEBIT or TOTAL_CREDIT, which Check_Triggers posts
 * as the ledger's 'OPP. BALANCE' row. An altered ledger is saved through LedgerUpdate in one
 * transaction. The group's parent and nature come from GroupLoader.
 */
public class Ledger_New extends javax.swing.JInternalFrame {

    /**
     * The one model that save writes; the id constructor replaces it with the ledger read from the
     * database.
     */
    Ledgers ledger = new Ledgers();
    /**
     * Wraps cbox_State; save takes the state name and code from it rather than from the combo box.
     */
    GSTStates states;

    public Ledger_New() {
        super("Create new Ledger", true, true, true, true);
        initComponents();
    }

    public Ledger_New(long id) {
        super("Alter Ledger", true, true, true, true);
        // Must come first: it creates the fields filled below and loads the group and state lists
        // that select searches.
        initComponents();
        ledger = new DbObject<>(Ledgers.class).setQuery(Q_Ledgers.SELECT_ALL + Q_Ledgers.FILTER_BY_ID).bindParam(id).get();
        tf_Name.setText(ledger.getLedgerName());
        tf_Alias.setText(ledger.getLedgerAlias());
        select(cbox_Group, ledger.getChildGroupId());
        tf_Opening.setValue(ledger.getBalance());
        // The box is not editable, so a value other than "Dr" or "Cr" leaves the current item
        // selected.
        cbox_DrCr.setSelectedItem(ledger.getCrdr());
        tf_Contact.setText(ledger.getContactPerson());
        tf_Address.setText(ledger.getAddress());
        tf_City.setText(ledger.getCity());
        // Repeats the state pick that initComponents made against the blank model, before this
        // ledger was read.
        select(cbox_State, ledger.getStateCode());
        tf_Zip.setText(ledger.getZip());
        tf_Phone.setText(ledger.getPhoneNo());
        tf_Email.setText(ledger.getEmail());
        tf_Gstn.setText(ledger.getGstn());
        tf_Pan.setText(ledger.getPanItNo());
        cbox_RegType.setSelectedItem(ledger.getGstRegType());
    }

    public void save() {
        // The group is read again by the picked key, so parent and nature come from the database
        // and not from the picker's text; a group must be picked.
        Ledger_Groups group = new GroupLoader().byId(((KeyValue) cbox_Group.getSelectedItem()).getNumKey()).get();
        // The field starts at 0 and its NumberFormat can give a Long or a Double, so it is read
        // through Number.
        double opening = ((Number) tf_Opening.getValue()).doubleValue();
        // Any choice other than "Dr" counts as credit.
        boolean debit = "Dr".equals(cbox_DrCr.getSelectedItem());
        ledger.setLedgerName(tf_Name.getText().trim());
        ledger.setLedgerAlias(tf_Alias.getText().trim());
        ledger.setChildGroupId(group.getId());
        ledger.setParentGroupId(group.getParentId());
        ledger.setNature(group.getNature());
        // Only one side is ever non-zero: 1500 with Dr gives debit 1500 and credit 0; with Cr,
        // debit 0 and credit 1500.
        ledger.setDebit(debit ? opening : 0);
        ledger.setCredit(debit ? 0 : opening);
        ledger.setContactPerson(tf_Contact.getText().trim());
        ledger.setAddress(tf_Address.getText().trim());
        ledger.setCity(tf_City.getText().trim());
        ledger.setState(states.getState());
        ledger.setStateCode(states.getStateCode());
        ledger.setZip(tf_Zip.getText().trim());
        ledger.setPhoneNo(tf_Phone.getText().trim());
        ledger.setEmail(tf_Email.getText().trim());
        ledger.setGstn(tf_Gstn.getText().trim());
        ledger.setPanItNo(tf_Pan.getText().trim());
        ledger.setGstRegType((String) cbox_RegType.getSelectedItem());
        ledger.setModifyOn(System.currentTimeMillis());
        // An id of 0 means the model was never read, so three rows are inserted; otherwise
        // LedgerUpdate writes the changes.
        if (ledger.getId() == 0) {
            // LedgerMaps leaves out IS_ACTIVE and IS_VISIBLE, which every ledger view filters on.
            Map cols = new LedgerMaps(ledger).getLedger();
            cols.put("IS_ACTIVE", ledger.getIsActive());
            cols.put("IS_VISIBLE", ledger.getIsVisible());
            // The generated id is set on the model before the next two maps are built, so the
            // detail and address rows carry it; building them first would give them id 0.
            ledger.setId(new DbUpdater().setQuery("LEDGER_MASTER", cols, true).executeAndGetId());
            new DbUpdater().setQuery("LEDGER_DETAIL", new LedgerMaps(ledger).getLedgerDetail()).execute();
            new DbUpdater().setQuery("ADDRESS_BOOK", new LedgerMaps(ledger).getAddrMap()).execute();
        } else {
            new LedgerUpdate().updateLedgerNAddress(ledger);
        }
        dispose();
    }

    /**
     * Picks the item whose numeric key equals key. With no match the selection stays as it was;
     * with several matches the last wins, as the loop does not stop early.
     */
    private static void select(JComboBox box, long key) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (((KeyValue) box.getItemAt(i)).getNumKey() == key) {
                box.setSelectedIndex(i);
            }
        }
    }

    /**
     * Creates every field, fills the group and state lists, then lays each label beside its field
     * as a form row, with Save below the last row.
     */
    private void initComponents() {
        getContentPane().setLayout(new GridBagLayout());
        tf_Name = new TextField().text();
        tf_Alias = new TextField().text();
        cbox_Group = new JComboBox<>();
        for (Ledger_Groups g : new GroupListLoader().all().get()) {
            // The group id is narrowed to int for the key, which select compares against a long.
            cbox_Group.addItem(new KeyValue((int) g.getId(), g.getGroupNmae()));
        }
        tf_Opening = new JFormattedTextField(NumberFormat.getNumberInstance());
        // Gives save a Number to read even when the field is never edited.
        tf_Opening.setValue(0);
        cbox_DrCr = new JComboBox<>(new String[]{"Dr", "Cr"});
        tf_Contact = new TextField().text();
        tf_Address = new TextField().text();
        tf_City = new TextField().text();
        cbox_State = new JComboBox<>();
        states = new GSTStates(cbox_State);
        states.loadStates();
        // Uses the model as it is at this point, which for the id constructor is still the blank
        // one.
        select(cbox_State, ledger.getStateCode());
        tf_Zip = new TextField().text();
        tf_Phone = new TextField().text();
        tf_Email = new TextField().text();
        tf_Gstn = new TextField().text();
        tf_Pan = new TextField().text();
        cbox_RegType = new JComboBox<>(new String[]{"REGULAR", "COMPOSITION", "UNREGISTERED", "CONSUMER"});
        // Labels and fields are paired by index, so both arrays must keep the same length and
        // order.
        String[] labels = {"Ledger Name", "Alias", "Group", "Opening Balance", "Dr / Cr", "Contact Person", "Address",
            "City", "State", "Zip", "Phone No", "Email", "GSTN", "PAN No", "GST Registration"};
        JComponent[] fields = {tf_Name, tf_Alias, cbox_Group, tf_Opening, cbox_DrCr, tf_Contact, tf_Address,
            tf_City, cbox_State, tf_Zip, tf_Phone, tf_Email, tf_Gstn, tf_Pan, cbox_RegType};
        for (int i = 0; i < labels.length; i++) {
            FormRows.add(getContentPane(), 0, i, labels[i], fields[i], 260);
        }
        btn_Save = new JButton("Save");
        btn_Save.addActionListener(e -> save());
        // Column 1, on the row just below the last field.
        FormRows.addButton(getContentPane(), 1, labels.length, btn_Save);
        pack();
    }

    JTextField tf_Name;
    JTextField tf_Alias;
    JComboBox<KeyValue> cbox_Group;
    JFormattedTextField tf_Opening;
    JComboBox<String> cbox_DrCr;
    JTextField tf_Contact;
    JTextField tf_Address;
    JTextField tf_City;
    JComboBox<KeyValue> cbox_State;
    JTextField tf_Zip;
    JTextField tf_Phone;
    JTextField tf_Email;
    JTextField tf_Gstn;
    JTextField tf_Pan;
    JComboBox<String> cbox_RegType;
    JButton btn_Save;
}
