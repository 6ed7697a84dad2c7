package uiAction.table;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Binds a key on a table, by name, in the same maps as the table's own bindings, so a key such as
 * Enter or Delete does the given action instead; binding a name again replaces its action.
 */
public class TableKeys {

    protected JTable table;
    KeyStroke keyStroke;
    String name;

    public TableKeys(JTable table) {
        this.table = table;
    }

    /**
     * setKey must come before setAction, which binds the key and name set last.
     */
    public TableKeys setKey(int keyCode, String name) {
        return setKey(keyCode, 0, name);
    }

    public TableKeys setKey(int keyCode, int modifiers, String name) {
        this.keyStroke = KeyStroke.getKeyStroke(keyCode, modifiers, false);
        this.name = name;
        return this;
    }

    public void setAction(Action action) {
        // This map also takes the key while a cell editor inside the table has focus.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, name);
        table.getActionMap().put(name, action);
    }
}
