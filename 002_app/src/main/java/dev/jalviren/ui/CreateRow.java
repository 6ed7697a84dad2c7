/*
 * Extends the column grid with a fourth, editable VALUE column and sends the filled values to
 * DbUpdater as a column-to-value map.
 */
package dev.jalviren.ui;

import app.db.query.DbUpdater;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dev-console window: the columns of a chosen table, as in TableDetail, with a VALUE to type
 * against each; SAVE inserts them as one row. Columns left empty are not written.
 */
public class CreateRow extends TableDetail {

    private JButton btnSave;
    private JLabel L_Message;

    public CreateRow() {
        btnSave = new JButton("SAVE");
        L_Message = new JLabel(" ");
        JPanel bottom = new JPanel(new BorderLayout());

        setTitle("CREATE ROW");
        model.addColumn("VALUE");
        L_Message.setFont(new Font("Tahoma", 0, 14));
        bottom.add(L_Message, BorderLayout.CENTER);
        bottom.add(btnSave, BorderLayout.EAST);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        btnSave.addActionListener(e -> save());
        pack();
    }

    private void save() {
        // A value still being typed is not in the model until editing stops, so without this it
        // would be left out.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        Map cols = new HashMap();
        for (int i = 0; i < model.getRowCount(); i++) {
            // Column 3 is VALUE, after COLUMN, TYPE and SIZE; column 0 gives the name used as the
            // key.
            Object value = model.getValueAt(i, 3);
            if (value != null && !value.toString().isEmpty()) {
                cols.put(model.getValueAt(i, 0), value);
            }
        }
        int rows = new DbUpdater().setQuery(cboxTable.getSelectedItem().toString(), cols).executeRow();
        L_Message.setText(rows > 0 ? "Row created." : "Row not created.");
        // Reloading rebuilds the rows with empty VALUE cells, clearing the form for the next row;
        // after a failure the typed values stay.
        if (rows > 0) {
            loadDetail();
        }
    }
}
