/*
 * Drives a Swing table that lists users. After construction, setupTable must run before Load_Users
 * and setActions, because those use the table, its DefaultTableModel and the TableStyle that
 * setupTable creates. The list field and the table rows are kept in the same order, so a row index
 * picks the matching Users. The Delete key removes a user locally and through CRM__SoftUser, and
 * the Enter key opens NewUser for that user with the Reloader.
 */
package app.users.user.utils;

import app.http.crm.req.CRM__SoftUser;
import app.users.db.User_Loader;
import app.users.db.User_Save;
import app.users.models.Users;
import app.users.user.ui.NewUser;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class User__List {

    private JTable table;
    private DefaultTableModel mdl;
    private JInternalFrame frame;
    Reloader reloader;
    TableStyle ts;
    ArrayList<Users> list;

    public User__List(JInternalFrame frame, Reloader reloader) {
        this.frame = frame;
        this.reloader = reloader;
    }

    public void setupTable(JTable table) {
        this.table = table;
        mdl = (DefaultTableModel) table.getModel();

        ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
    }

    public void Load_Users() {
        list = new User_Loader().loadAll();
        populateTable(list);
    }

    public void setActions() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnTable(table);

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.runOnKey(KeyEvent.VK_DELETE, new OnTableKey() {
            @Override
            public void run() {
                // Both key actions expect a selected row. With none selected, getSelectedRow gives
                // -1 and list.get throws.
                deleteUser(table.getSelectedRow());
            }
        });

        tKey.runOnKey(KeyEvent.VK_ENTER, new OnTableKey() {
            @Override
            public void run() {
                long peasxId = list.get(table.getSelectedRow()).getPeasxID();
                new WindowOpener(frame).OpenDown(new NewUser(peasxId, reloader));
            }
        });

    }

    public void deleteUser(int row) {

        int ans = JOptionPane.showConfirmDialog(null,
                "User will be deleted. He will not be able to access the system any more. Proceed?");

        // Any answer other than Yes, including No, Cancel or closing the dialog, leaves the user
        // in place.
        if (ans != JOptionPane.YES_OPTION) {
            return;
        }

        long peasxId = list.get(row).getPeasxID();
        boolean removed = new User_Save().deleteUser(peasxId);
        if (removed) {
            // The model row and the list entry are removed at the same index to keep them aligned.
            // The CRM removal runs only after the local delete changed at least one row.
            mdl.removeRow(row);
            list.remove(row);
            
            new CRM__SoftUser().removeFromCompany(peasxId);

        }

    }

    private void populateTable(ArrayList<Users> list) {

        // Rows are cleared first, so a reload replaces the table instead of adding to it. The
        // first visible column shows the row ID, while the actions use PEASX_ID from the list.
        ts.ClearRows();

        if (list.isEmpty()) {
            return;
        }

        for (Users user : list) {
            mdl.addRow(new Object[]{user.getId(), user.getUserName(),
                user.getEmail(), user.getPhone(), user.getAccess()});
        }

    }

}
