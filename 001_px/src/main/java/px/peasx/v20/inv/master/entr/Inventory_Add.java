/*
 * The constructor lays out the form in a two-column grid, counting cells in slot, and fills the
 * fields from the given item when editing. Tax, price, stock and batch fields are built only for a
 * new item. save copies the form into a ViewInventory, then either updates the master or creates
 * the item with its opening stock. It then links the chosen vendor, runs the caller's callback and
 * closes the frame.
 */
package px.peasx.v20.inv.master.entr;

import accounts.db.query.Q_Ledgers;
import accounts.db.tax.TaxList;
import accounts.models.Ledgers;
import accounts.models.Statutory;

import app.db.query.DbObject;
import app.utils.xtra.KeyValue;

import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import preference.models.Preference;

import px.peasx.invdb.config.Db_InvUnits;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.save.InventoryUpdater;
import px.peasx.invdb.save.Inventory_CreateNew;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.InvUnits;
import px.peasx.models.inv.ViewInventory;
import px.peasx.rx.RxData;

import uistyle.frame.FormRows;
import uistyle.tf.TextField;

/**
 * New Item: the master fields and the first batch (its prices and opening stock), saved through
 * Inventory_CreateNew; the batch number and dates only when batches are on (preference 3). Given
 * a listed item, it edits that item's master through InventoryUpdater instead.
 */
public class Inventory_Add extends javax.swing.JInternalFrame {

    /**
     * Null for a new item; otherwise the listed item, which save writes into directly.
     */
    ViewInventory item;
    /**
     * Run once after each save, before the frame closes.
     */
    Runnable after;
    /**
     * Loaded before the constructor body, so the category combo box built from it has the same
     * order: combo index i is categories.get(i).
     */
    ArrayList<ViewInventory> categories = new InventoryLists().getCategories();
    /**
     * Next free grid cell; cell n sits in column n % 2 and row n / 2, e.g. cell 5 is the second
     * column of the third row.
     */
    int slot = 0;

    /**
     * A new item whose save needs no follow-up.
     */
    public Inventory_Add() {
        this(null, () -> { });
    }

    /**
     * Title and field set depend on whether an item is given; the frame can be closed but not
     * resized.
     */
    public Inventory_Add(ViewInventory item, Runnable after) {
        super(item == null ? "New Item" : "Edit Item", false, true);
        this.item = item;
        this.after = after;
        initComponents();
        if (item != null) {
            tf_Code.setText(item.getItemCode());
            tf_Name.setText(item.getItemName());
            tf_PartNo.setText(item.getPartNo());
            // When no category id matches, the combo box keeps its first entry.
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getId() == item.getCategoryId()) {
                    cb_Category.setSelectedIndex(i);
                }
            }
            tf_Hsn.setText(item.getHsnCode());
            tf_Description.setText(item.getDescription());
            cb_SupplyType.setSelectedItem(item.getSupplyType());
            cb_Stock.setSelectedItem(item.getMaintainStock());
            tf_Packing.setText(item.getPacking());
            tf_RackNo.setText(item.getRackNo());
            tf_SelfNo.setText(item.getSelfNo());
            cb_Unit.setSelectedItem(item.getUnit());
            // When no vendor matches, the blank entry at index 0 stays selected, and save then
            // links no vendor.
            for (int i = 0; i < cb_Vendor.getItemCount(); i++) {
                if (cb_Vendor.getItemAt(i).getNumKey() == item.getVendorId()) {
                    cb_Vendor.setSelectedIndex(i);
                }
            }
        }
    }

    /**
     * Every number is parsed before createNew runs, so a bad number stops the save before anything
     * is written.
     */
    public void save() {
        ViewInventory inv = item == null ? new ViewInventory() : item;
        inv.setItemCode(tf_Code.getText().trim());
        inv.setItemName(tf_Name.getText().trim());
        inv.setPartNo(tf_PartNo.getText().trim());
        // Index -1 only when there are no categories; the item's group and category are then left
        // as they were.
        if (cb_Category.getSelectedIndex() >= 0) {
            ViewInventory category = categories.get(cb_Category.getSelectedIndex());
            inv.setGroupId(category.getGroupId());
            inv.setCategoryId(category.getId());
        }
        inv.setHsnCode(tf_Hsn.getText().trim());
        inv.setDescription(tf_Description.getText().trim());
        inv.setSupplyType((String) cb_SupplyType.getSelectedItem());
        inv.setMaintainStock((String) cb_Stock.getSelectedItem());
        inv.setPacking(tf_Packing.getText().trim());
        inv.setRackNo(tf_RackNo.getText().trim());
        inv.setSelfNo(tf_SelfNo.getText().trim());
        // The unit row read for the picked code also gives the sub-unit and the conversion, which
        // becomes the sub-unit count su.
        InvUnits unit = Db_InvUnits.getUnit((String) cb_Unit.getSelectedItem());
        inv.setUnit(unit.getUnit());
        inv.setSubUnit(unit.getAltUnit());
        inv.setSubUnitValue((int) unit.getConversion());
        inv.setUnitScale(unit.getUnitScale());
        // For an edit this is the item's own id; a new item gets the id createNew returns.
        long id = inv.getItemId();
        if (item != null) {
            new InventoryUpdater().update(inv);
        } else {
            // The tax class sets the rate (its integrated tax) and cess; these are set only for a
            // new item.
            Statutory tax = taxes.get(cb_Tax.getSelectedIndex());
            int su = inv.getSubUnitValue();
            inv.setTaxClass(tax.getId());
            inv.setTaxPercentage(tax.getIntegratedTax());
            inv.setCessPercentage(tax.getCess());
            inv.setMRP(number(tf_Mrp));
            inv.setCostWithoutTax(number(tf_CostExcl));
            inv.setStandardCost(number(tf_CostExcl));
            inv.setCostWithTax(number(tf_CostIncl));
            inv.setPriceWithoutTax(number(tf_PriceExcl));
            inv.setSellingPrice(number(tf_PriceExcl));
            inv.setPriceWithTax(number(tf_PriceIncl));
            // Per-sub-unit prices are the unit prices divided by su, e.g. a cost of 120 with 12
            // sub-units gives 10.
            inv.setCostWithoutTaxSU(inv.getCostWithoutTax() / su);
            inv.setCostwithtaxSU(inv.getCostWithTax() / su);
            inv.setPriceWithoutTaxSU(inv.getPriceWithoutTax() / su);
            inv.setPriceWithTaxSU(inv.getPriceWithTax() / su);
            inv.setDiscPercentage(number(tf_Disc));
            // tf_Batch exists only when batches are on; a date left empty is stored as 0.
            if (tf_Batch != null) {
                inv.setBatchNo(tf_Batch.getText().trim());
                inv.setMfgDate(dp_Mfg.getDate() == null ? 0 : dp_Mfg.getDate().getTime());
                inv.setExpDate(dp_Exp.getDate() == null ? 0 : dp_Exp.getDate().getTime());
            }
            InvStock stock = new InvStock();
            // Opening stock is kept in sub-units, e.g. 5 units of 12 sub-units are 60, while the
            // value stays as typed.
            stock.setOpeningStock(number(tf_Qty) * su);
            stock.setClosingStock(number(tf_Qty) * su);
            stock.setOpeningValue(number(tf_Value));
            stock.setClosingValue(number(tf_Value));
            id = new Inventory_CreateNew().createNew(inv, stock);
        }
        // Index 0 is the blank entry, so only a real vendor is linked.
        if (cb_Vendor.getSelectedIndex() > 0) {
            new InventoryUpdater().updateVendor(id, ((KeyValue) cb_Vendor.getSelectedItem()).getNumKey());
        }
        // The callback runs before dispose, while the frame still exists.
        after.run();
        dispose();
    }

    /**
     * An empty field counts as 0; text that is not a number throws NumberFormatException.
     */
    static double number(JTextField field) {
        String text = field.getText().trim();
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    private void initComponents() {
        getContentPane().setLayout(new GridBagLayout());
        tf_Code = field("Code");
        tf_Name = field("Name");
        tf_PartNo = field("Part No");
        // Entries are added in categories order, keeping combo and list indexes aligned.
        cb_Category = add("Group / Category", new JComboBox<>());
        for (ViewInventory c : categories) {
            cb_Category.addItem(c.getGroupName() + " / " + c.getCategoryName());
        }
        tf_Hsn = field("HSN Code");
        tf_Description = field("Description");
        cb_SupplyType = add("Supply Type", new JComboBox<>(new String[]{"GOODS", "SERVICES"}));
        cb_Stock = add("Maintain Stock", new JComboBox<>(new String[]{"YES", "NO"}));
        tf_Packing = field("Packing");
        tf_RackNo = field("Rack No");
        tf_SelfNo = field("Self No");
        // Runs before the unit codes are read from RxData below.
        Db_InvUnits.setRxList();
        cb_Unit = add("Unit", new JComboBox<>(RxData.getUnitCodes().toArray(new String[0])));
        cb_Vendor = add("Vendor", new JComboBox<>());
        cb_Vendor.addItem(new KeyValue(0, ""));
        // Vendors are the ledgers the group filter selects, both its parameters bound to 25, by
        // name; each keeps its id as the numeric key.
        for (Ledgers l : new DbObject<>(Ledgers.class).setQuery(Q_Ledgers.SELECT_ALL + Q_Ledgers.FILTER_BY_GROUP
                + Q_Ledgers.ORDER_BY_NAME_ASC).bindParam(25).bindParam(25).getAll()) {
            cb_Vendor.addItem(new KeyValue((int) l.getId(), l.getLedgerName()));
        }
        if (item == null) {
            // Rounds slot up to even so the tax block starts a new row: the 13 cells above leave
            // slot at 13, which becomes 14, so Tax Class opens row 7.
            slot += slot % 2;
            taxes = new TaxList().all().get();
            cb_Tax = add("Tax Class", new JComboBox<>());
            for (Statutory s : taxes) {
                cb_Tax.addItem(s.getTaxName());
            }
            tf_Mrp = field("MRP");
            tf_CostExcl = field("Cost excl. Tax");
            tf_CostIncl = field("Cost incl. Tax");
            tf_PriceExcl = field("Price excl. Tax");
            tf_PriceIncl = field("Price incl. Tax");
            tf_Disc = field("Discount %");
            tf_Qty = field("Opening Qty");
            tf_Value = field("Opening Value");
            // Batch number and dates appear only when preference 3 is YES; the batch number starts
            // as N/A.
            if (Preference.getValue(3).equals("YES")) {
                tf_Batch = field("Batch No");
                tf_Batch.setText("N/A");
                dp_Mfg = add("Mfg Date", new JXDatePicker((Date) null));
                dp_Exp = add("Exp Date", new JXDatePicker((Date) null));
            }
        }
        btn_Save = new JButton("Save");
        btn_Save.addActionListener(e -> save());
        // One row below the last field: with slot at 13 after an edit form, the last field is on
        // row 6 and Save goes on row 7, grid column 3.
        FormRows.addButton(getContentPane(), 3, slot / 2 + 1, btn_Save);
        pack();
    }

    JTextField field(String label) {
        return add(label, new TextField().text());
    }

    /**
     * Places a label and its field in the next of two columns.
     */
    <T extends JComponent> T add(String label, T field) {
        // Label and field take two grid columns, so the second column starts at grid column 2.
        FormRows.add(getContentPane(), (slot % 2) * 2, slot / 2, label, field, 160);
        slot++;
        return field;
    }

    /**
     * Set only for a new item; cb_Tax indexes match it.
     */
    ArrayList<Statutory> taxes;

    JTextField tf_Code;
    JTextField tf_Name;
    JTextField tf_PartNo;
    JComboBox<String> cb_Category;
    JTextField tf_Hsn;
    JTextField tf_Description;
    JComboBox<String> cb_SupplyType;
    JComboBox<String> cb_Stock;
    JTextField tf_Packing;
    JTextField tf_RackNo;
    JTextField tf_SelfNo;
    JComboBox<String> cb_Unit;
    JComboBox<KeyValue> cb_Vendor;
    JComboBox<String> cb_Tax;
    JTextField tf_Mrp;
    JTextField tf_CostExcl;
    JTextField tf_CostIncl;
    JTextField tf_PriceExcl;
    JTextField tf_PriceIncl;
    JTextField tf_Disc;
    JTextField tf_Qty;
    JTextField tf_Value;
    /**
     * Stays null unless a new item is built with batches on; save tests this to decide whether to
     * write batch data.
     */
    JTextField tf_Batch;
    JXDatePicker dp_Mfg;
    JXDatePicker dp_Exp;
    JButton btn_Save;
}
