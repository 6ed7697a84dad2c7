package uiAction.win;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;

/**
 * Binds a key, by name, on an internal frame's root pane, so it works wherever the focus is inside
 * that frame and nowhere else; binding a name again replaces its action.
 */
public class WinKeys {

    protected JInternalFrame frame;
    KeyStroke keyStroke;
    String name;

    public WinKeys(JInternalFrame frame) {
        this.frame = frame;
    }

    public WinKeys setKey(int keyCode, String name) {
        return setKey(keyCode, 0, name);
    }

    /**
     * setKey must come before setAction, which binds the key and name set last.
     */
    public WinKeys setKey(int keyCode, int modifiers, String name) {
        this.keyStroke = KeyStroke.getKeyStroke(keyCode, modifiers, false);
        this.name = name;
        return this;
    }

    public void setAction(Action action) {
        // On the root pane the key works for any focused child of this frame.
        frame.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, name);
        frame.getRootPane().getActionMap().put(name, action);
    }
}
