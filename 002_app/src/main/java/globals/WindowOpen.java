/*
 * Opens an internal frame hung from the top of the given desktop pane.
 */
package globals;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import uiAction.win.WindowOpener;

public class WindowOpen {

    public void openDown(JInternalFrame frame, JDesktopPane desk) {
        new WindowOpener(desk).OpenDown(frame);
    }
}
