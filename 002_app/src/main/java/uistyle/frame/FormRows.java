package uistyle.frame;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Lays an entry form out on a GridBagLayout: each field beside its label, the Save button below.
 */
public class FormRows {

    /**
     * The label at (column, row), its field in the next column, widened by width.
     */
    public static void add(Container pane, int column, int row, String label, JComponent field, int width) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = column;
        gbc.gridy = row;
        // The label sits 12 pixels from the left and 8 before its field; rows are 6 apart.
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(6, 12, 0, 8);
        pane.add(new JLabel(label), gbc);
        // The field takes the next column; fill stretches it across the cell and ipadx widens it
        // by width pixels, e.g. 220.
        gbc.gridx++;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.ipadx = width;
        gbc.insets = new Insets(6, 0, 0, 12);
        pane.add(field, gbc);
    }

    public static void addButton(Container pane, int column, int row, JButton button) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = column;
        gbc.gridy = row;
        // With column 1, EAST puts the button under the fields at their right edge.
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = new Insets(12, 0, 12, 12);
        pane.add(button, gbc);
    }
}
