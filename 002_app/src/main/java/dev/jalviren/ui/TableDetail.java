/*
 * Fills a combo box with the table names and, on each choice, refills the grid with one row per
 * column; CreateRow reuses these fields and loadDetail.
 */
package dev.jalviren.ui;

import app.db.schema.DbTables;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Dev-console window: the columns of a chosen table with their types and sizes.
 */
public class TableDetail extends javax.swing.JInternalFrame {

    /**
     * Package-private so CreateRow can read the choice and add to the model.
     */
    JComboBox<String> cboxTable;
    JTable table;
    DefaultTableModel model;

    public TableDetail() {
        // The components must exist before loadDefault fills the combo box.
        initComponents();
        loadDefault();
    }

    private void loadDefault() {
        for (String name : new DbTables<>().getTableList()) {
            cboxTable.addItem(name);
        }
        // The listener is added after the items, so filling the list does not reload the detail
        // per item; one explicit load follows.
        cboxTable.addActionListener(e -> loadDetail());
        loadDetail();
    }

    void loadDetail() {
        model.setRowCount(0);
        // Null when there are no tables; the grid then stays empty.
        if (cboxTable.getSelectedItem() != null) {
            for (String[] column : new DbTables<>().getTableDetail(cboxTable.getSelectedItem().toString())) {
                model.addRow(column);
            }
        }
    }

    private void initComponents() {
        cboxTable = new JComboBox<>();
        model = new DefaultTableModel(new Object[]{"COLUMN", "TYPE", "SIZE"}, 0);
        table = new JTable(model);

        setClosable(true);
        setResizable(true);
        setTitle("TABLE DETAIL");
        cboxTable.setFont(new Font("Tahoma", 0, 16));
        table.setFont(new Font("Tahoma", 0, 14));
        table.setRowHeight(24);
        getContentPane().add(cboxTable, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        setPreferredSize(new Dimension(500, 400));
        pack();
    }
}
