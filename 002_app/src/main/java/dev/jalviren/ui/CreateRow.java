package dev.jalviren.ui;

import app.db.query.DbUpdater;
import app.db.schema.DbTables;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Dev-console window: type values against the columns of a chosen table and insert them as one
 * row. Columns left empty are not written.
 */
public class CreateRow extends javax.swing.JInternalFrame {

    private JComboBox<String> cboxTable;
    private JTable table;
    private DefaultTableModel model;
    private JButton btnSave;
    private JLabel L_Message;

    public CreateRow() {
        initComponents();
        loadDefault();
    }

    private void loadDefault() {
        for (String name : new DbTables<>().getTableList()) {
            cboxTable.addItem(name);
        }
        cboxTable.addActionListener(e -> loadColumns());
        btnSave.addActionListener(e -> save());
        loadColumns();
    }

    private void loadColumns() {
        model.setRowCount(0);
        if (cboxTable.getSelectedItem() != null) {
            for (String[] column : new DbTables<>().getTableDetail(cboxTable.getSelectedItem().toString())) {
                model.addRow(new Object[]{column[0], ""});
            }
        }
    }

    private void save() {
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        Map cols = new HashMap();
        for (int i = 0; i < model.getRowCount(); i++) {
            if (!model.getValueAt(i, 1).toString().isEmpty()) {
                cols.put(model.getValueAt(i, 0), model.getValueAt(i, 1));
            }
        }
        int rows = new DbUpdater().setQuery(cboxTable.getSelectedItem().toString(), cols).executeRow();
        L_Message.setText(rows > 0 ? "Row created." : "Row not created.");
        if (rows > 0) {
            loadColumns();
        }
    }

    private void initComponents() {
        cboxTable = new JComboBox<>();
        model = new DefaultTableModel(new Object[]{"COLUMN", "VALUE"}, 0) {
            public boolean isCellEditable(int row, int column) {
                return column == 1;
            }
        };
        table = new JTable(model);
        btnSave = new JButton("SAVE");
        L_Message = new JLabel(" ");
        JPanel bottom = new JPanel(new BorderLayout());

        setClosable(true);
        setResizable(true);
        setTitle("CREATE ROW");
        cboxTable.setFont(new Font("Tahoma", 0, 16));
        table.setFont(new Font("Tahoma", 0, 14));
        table.setRowHeight(24);
        L_Message.setFont(new Font("Tahoma", 0, 14));
        bottom.add(L_Message, BorderLayout.CENTER);
        bottom.add(btnSave, BorderLayout.EAST);
        getContentPane().add(cboxTable, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        setPreferredSize(new Dimension(500, 450));
        pack();
    }
}
