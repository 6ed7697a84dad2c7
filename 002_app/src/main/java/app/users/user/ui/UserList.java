/*
 * Shows users in a table with a New User button; User__List fills the table and wires its actions,
 * and this frame reloads it when a form saves.
 */
package app.users.user.ui;

import app.users.user.utils.Reloader;
import app.users.user.utils.User__List;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import uiAction.win.WindowOpener;

/**
 * The users of this company: Enter edits the selected user, Delete removes it, New User adds one.
 */
public class UserList extends javax.swing.JInternalFrame implements Reloader {

    User__List users;

    public UserList() {
        super("Users", true, true, true, true);
        table = new JTable(new DefaultTableModel(new Object[]{"ID", "User Name", "Email", "Phone No", "Access"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // No cell is editable, so keys such as Enter act on the row rather than opening a
                // cell editor.
                return false;
            }
        });
        btn_New = new JButton("New User");
        // The form opens on this frame's desktop pane, and passing this as the Reloader lets it
        // refresh this list after it saves.
        btn_New.addActionListener(e -> new WindowOpener(this).OpenDown(new NewUser(0, this)));
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(btn_New, BorderLayout.SOUTH);
        setSize(700, 420);

        users = new User__List(this, this);
        users.setupTable(table);
        users.setActions();
        users.Load_Users();
    }

    @Override
    public void reload() {
        users.Load_Users();
    }

    JTable table;
    JButton btn_New;
}
