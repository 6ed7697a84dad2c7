/*
 * Lays out a table-picker bar, a preview table and a status bar, and leaves the work to the
 * Utils__Excel_Import helper. The constructor first hands the helper the table and table combo
 * box, then the message label and progress bar. It then loads the database tables and the columns
 * of the selected one, reloads the columns on each change of the combo box, and lets the helper
 * wire the Import button, file-name field and Save button.
 */
package px.peasx.v20.inv.master.entr;

import dev.jalviren.util.Utils__Excel_Import;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Imports the rows of an Excel sheet into the table chosen, through Utils__Excel_Import.
 */
public class Excel_Import extends JInternalFrame {

    JTable table = new JTable(new DefaultTableModel());
    JComboBox<String> cBox = new JComboBox<>();
    JButton btnImport = new JButton("Import");
    JTextField tfFileName = new JTextField(30);
    JButton btnSave = new JButton("Save");
    JLabel lMessage = new JLabel(" ");
    JProgressBar pBar = new JProgressBar();
    /**
     * Built with this frame during field initialisation, before the constructor body runs.
     */
    Utils__Excel_Import utils = new Utils__Excel_Import(this);

    public Excel_Import() {
        super("Import and Export Items", true, true, true, true);
        initComponents();
        // Both setupUI calls come before the helper's loads, which work on the components handed
        // over here.
        utils.setupUI(table, cBox);
        utils.setupUI(lMessage, pBar);
        utils.loadDbTables();
        utils.loadColumns();
        // Registered after the first loadColumns, so the initial column load runs once and each
        // later pick of a table reloads.
        cBox.addActionListener(e -> utils.loadColumns());
        utils.setAction(btnImport, tfFileName, btnSave);
    }

    private void initComponents() {
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("Table"));
        top.add(cBox);
        top.add(btnImport);
        top.add(tfFileName);
        top.add(btnSave);
        // Not user-editable; only code changes its text.
        tfFileName.setEditable(false);
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(lMessage, BorderLayout.CENTER);
        bottom.add(pBar, BorderLayout.EAST);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setSize(950, 520);
    }
}
