/*
 * Applies the app's table look to the JTable given to the constructor: changeHeader styles the
 * header and row height, ClearRows empties the rows, and autoResize fits each column to its
 * content. Each method works only on that table, so a caller can make a fresh instance per call,
 * as ReportFrame does. ClearRows casts the model to DefaultTableModel, so a table with any other
 * model throws ClassCastException there.
 */
package uistyle.table.style;

import conf.Application;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * The app's look for a JTable with a DefaultTableModel: header style, clearing rows and fitting
 * column widths.
 */
public class TableStyle {

    JTable table;

    public TableStyle(JTable table) {
        this.table = table;
    }

    public void changeHeader() {
        JTableHeader header = table.getTableHeader();
        header.setFont(new Font("Tahoma", Font.BOLD, 13));
        header.setBackground(Application.THEME_BACK_COLOR);
        header.setForeground(Color.WHITE);
        // Keeps the header's computed width and fixes only its height, at 30 pixels.
        header.setPreferredSize(new Dimension(header.getPreferredSize().width, 30));
        table.setRowHeight(25);
    }

    public void ClearRows() {
        ((DefaultTableModel) table.getModel()).setRowCount(0);
    }

    /**
     * Sets each column's width to its widest cell or header.
     */
    public void autoResize() {
        // With auto resize off, the preferred widths set below stay as set instead of being
        // stretched to fill the viewport.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        for (int col = 0; col < table.getColumnCount(); col++) {
            TableColumn column = table.getColumnModel().getColumn(col);
            // Row -1 asks the header renderer for the header cell, so the header text's width is
            // the starting minimum.
            Component head = table.getTableHeader().getDefaultRenderer()
                    .getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col);
            int width = head.getPreferredSize().width;
            for (int row = 0; row < table.getRowCount(); row++) {
                // prepareRenderer loads the cell's value into the component, so its preferred
                // width reflects that content.
                Component cell = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
                width = Math.max(width, cell.getPreferredSize().width);
            }
            // Adds 16 pixels of padding: a widest cell of 84 gives a column of 100.
            column.setPreferredWidth(width + 16);
        }
    }
}
