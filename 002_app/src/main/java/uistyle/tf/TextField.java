package uistyle.tf;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JTextField;

/**
 * Makes text fields in the app's standard style.
 */
public class TextField {

    /**
     * Each call returns a new field: 2 pixels above and below the text, 6 either side.
     */
    public JTextField text() {
        JTextField field = new JTextField();
        field.setFont(new Font("Tahoma", Font.PLAIN, 14));
        field.setMargin(new Insets(2, 6, 2, 6));
        return field;
    }
}
