/*
 * Disables a key press on a table by binding its keystroke to a name whose action is null. The
 * binding goes in the input map used while the table or a child has focus. Both overloads work the
 * same way; the first uses no modifiers.
 */
package uiAction.table;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public class TableKeyRemover {
    JTable table;

    public TableKeyRemover(JTable table) {
        this.table = table;
    }
    public void removeKey(int key) {
        final KeyStroke keyStroke = KeyStroke.getKeyStroke(key, 0, false);
        final String keyName = String.valueOf(keyStroke);
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, keyName);
        table.getActionMap().put(keyName, null);
    }
    public void removeKey(int key, int modifier) {
        final KeyStroke keyStroke = KeyStroke.getKeyStroke(key, modifier, false);
        final String keyName = String.valueOf(keyStroke);
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, keyName);
        table.getActionMap().put(keyName, null);
    }
}
