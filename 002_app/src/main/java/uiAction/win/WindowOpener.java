/*
 * Picks the desktop pane from the constructor used, then places, shows, raises and selects the
 * frame in one shared step.
 */
package uiAction.win;

import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * Adds an internal frame to a desktop pane and brings it to the front: the "Down" forms hang it
 * from the top, centred across; Open/open centre it both ways.
 */
public class WindowOpener {

    JDesktopPane desk;
    JInternalFrame parent;

    public WindowOpener() {
    }

    public WindowOpener(JDesktopPane desk) {
        this.desk = desk;
    }

    public WindowOpener(JInternalFrame parent) {
        this.parent = parent;
    }

    private JDesktopPane pane() {
        // A parent frame supplies the pane it currently sits in; otherwise the pane given to the
        // constructor is used.
        return parent != null ? parent.getDesktopPane() : desk;
    }

    public void OpenDown(JInternalFrame frame) {
        openDown(pane(), frame);
    }

    public void Open(JInternalFrame frame) {
        open(pane(), frame);
    }

    public void openDown(JDesktopPane desk, JInternalFrame frame) {
        show(desk, frame, false);
    }

    public void open(JDesktopPane desk, JInternalFrame frame) {
        show(desk, frame, true);
    }

    private void show(JDesktopPane desk, JInternalFrame frame, boolean centre) {
        desk.add(frame);
        // Only a frame with no size yet is packed, so one sized by setSize keeps its size.
        if (frame.getWidth() == 0 && frame.getHeight() == 0) {
            frame.pack();
        }
        // E.g. a 1000-wide pane and a 700-wide frame give x = 150; a frame wider than the pane is
        // clamped to 0.
        int x = Math.max(0, (desk.getWidth() - frame.getWidth()) / 2);
        int y = centre ? Math.max(0, (desk.getHeight() - frame.getHeight()) / 2) : 0;
        frame.setLocation(x, y);
        frame.setVisible(true);
        frame.moveToFront();
        try {
            // Selecting can be vetoed; the frame then stays shown but unselected.
            frame.setSelected(true);
        } catch (PropertyVetoException ex) {
            System.out.println("Error: " + ex.toString());
        }
    }
}
