package px.peasx.v20.inv.hsn.ui;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;

import uistyle.frame.FormRows;
import uistyle.frame.ReportFrame;

/**
 * The HSN/SAC codes (INVENTORY_HSN_MASTER) with their descriptions, which the GST views show
 * beside the voucher lines of each code. Add saves a new code, Update the description of the code
 * in the form; Enter loads the selected code into the form and lists the items that carry it.
 */
public class Inventory_HSN extends ReportFrame {

    public final JTextField code = new JTextField(10);
    public final JTextField description = new JTextField(22);
    public final DefaultTableModel items = new DefaultTableModel(new Object[]{"Code", "Item", "Tax %"}, 0);
    public final JLabel message = new JLabel(" ");

    public Inventory_HSN() {
        super("HSN/SAC Master", "HSN/SAC", "Description");
        JPanel form = new JPanel(new GridBagLayout());
        FormRows.add(form, 0, 0, "HSN/SAC", code, 0);
        FormRows.add(form, 0, 1, "Description", description, 0);
        FormRows.add(form, 0, 2, "", message, 0);
        JButton add = new JButton("Add");
        add.addActionListener(e -> add());
        JButton update = new JButton("Update");
        update.addActionListener(e -> update());
        FormRows.addButton(form, 0, 3, add);
        FormRows.addButton(form, 1, 3, update);
        JPanel east = new JPanel(new BorderLayout());
        east.add(form, BorderLayout.NORTH);
        east.add(new JScrollPane(new JTable(items)), BorderLayout.CENTER);
        // Places the form and the list of items that carry the picked code beside the code table.
        getContentPane().add(east, BorderLayout.EAST);
        onEnter(() -> pick(table.getSelectedRow()));
        reload();
    }

    @Override
    protected void load() {
        addRows(new DbLoader().setQuery("SELECT HSN_NO, HSN_DESCRIPTION FROM INVENTORY_HSN_MASTER ORDER BY HSN_NO"), "HSN_NO", "HSN_DESCRIPTION");
    }

    /**
     * Shows a listed code in the form and the items that carry it.
     */
    public void pick(int row) {
        // Both columns are read as Strings. The row comes from the table selection and must be a
        // listed row.
        code.setText((String) model.getValueAt(row, 0));
        description.setText((String) model.getValueAt(row, 1));
        // Clears the previous code's items before listing the new ones.
        items.setRowCount(0);
        // The lookup uses the code just placed in the form, not anything the user typed earlier.
        for (ViewInventory inv : new InventoryLists().getByHSN(code.getText())) {
            items.addRow(new Object[]{inv.getItemCode(), inv.getItemName(), inv.getTaxPercentage()});
        }
    }

    /**
     * Saves the code of the form as a new one.
     */
    public void add() {
        // The trimmed code becomes HSN_NO of the new row, and the trimmed description goes beside
        // it.
        Map map = new HashMap();
        map.put("HSN_NO", code.getText().trim());
        map.put("HSN_DESCRIPTION", description.getText().trim());
        new DbUpdater().setQuery("INVENTORY_HSN_MASTER", map).execute();
        message.setText("Added " + code.getText().trim());
        // Reloads the code list so the new code shows in its HSN_NO order.
        reload();
    }

    public void update() {
        Map map = new HashMap();
        map.put("HSN_DESCRIPTION", description.getText().trim());
        Map key = new HashMap();
        key.put("HSN_NO", code.getText().trim());
        // Only the description is written. The row is found by the form's code, so a code cannot
        // be renamed here.
        new DbUpdater().setQuery("INVENTORY_HSN_MASTER", map, key).executeRow();
        message.setText("Updated " + code.getText().trim());
        reload();
    }
}
