/*
 * Builds a five-row form, fills it from the loaded user when editing, and on Save copies the
 * fields back into that user before the CRM calls and the local save.
 */
package app.users.user.ui;

import app.http.crm.req.CRM__SoftUser;
import app.users.db.User_Loader;
import app.users.db.User_Save;
import app.users.models.Users;
import app.users.user.utils.Reloader;

import conf.Application;

import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import uistyle.frame.FormRows;
import uistyle.tf.TextField;

/**
 * Adds a user (peasxId 0) or edits the user with that PEASX_ID: the contact is saved on the CRM,
 * which gives a new user's PEASX_ID, then in USERS, and the list is reloaded.
 */
public class NewUser extends javax.swing.JInternalFrame {

    /**
     * The one Users object the form edits; save() writes into it, so a new user's CRM id is on it
     * before the local save.
     */
    Users user;
    Reloader reloader;

    public NewUser(long peasxId, Reloader reloader) {
        super(peasxId == 0 ? "New User" : "Edit User", false, true);
        this.reloader = reloader;
        initComponents();
        // An id of 0 gives a blank user and loads nothing.
        user = peasxId == 0 ? new Users() : new User_Loader().loadById(peasxId);
        if (peasxId != 0) {
            tf_Name.setText(user.getUserName());
            tf_Email.setText(user.getEmail());
            tf_Phone.setText(user.getPhone());
            tf_Password.setText(user.getPassword());
            cbox_Access.setSelectedItem(user.getAccess());
        }
    }

    public void save() {
        user.setUserName(tf_Name.getText().trim());
        user.setEmail(tf_Email.getText().trim());
        user.setPhone(tf_Phone.getText().trim());
        // getPassword gives a char array, turned into a String here.
        user.setPassword(new String(tf_Password.getPassword()));
        user.setAccess((String) cbox_Access.getSelectedItem());

        CRM__SoftUser crm = new CRM__SoftUser();
        // A 0 id marks a user the CRM has not seen; saveContact's return becomes the id, which
        // assignToCompany then needs, so these two run in this order.
        if (user.getPeasxID() == 0) {
            user.setPeasxID(crm.saveContact(user));
            crm.assignToCompany(user.getPeasxID());
        } else {
            crm.updateContact(user);
            crm.updateAccess(user);
        }
        ArrayList<Users> list = new ArrayList<>();
        list.add(user);
        // The local save takes a list, so the single user goes in a one-element list.
        new User_Save().save(list);
        // Reload runs after both saves, so the list reads the stored user.
        reloader.reload();
        dispose();
    }

    private void initComponents() {
        getContentPane().setLayout(new GridBagLayout());
        String[] labels = {"User Name", "Email", "Phone No", "Password", "Access"};
        tf_Name = new TextField().text();
        tf_Email = new TextField().text();
        tf_Phone = new TextField().text();
        tf_Password = new JPasswordField();
        cbox_Access = new JComboBox<>(new String[]{"User", Application.ACCESS});
        javax.swing.JComponent[] fields = {tf_Name, tf_Email, tf_Phone, tf_Password, cbox_Access};
        // labels and fields pair by index, each pair on row i in column 0.
        for (int i = 0; i < fields.length; i++) {
            FormRows.add(getContentPane(), 0, i, labels[i], fields[i], 220);
        }
        btn_Save = new JButton("Save");
        btn_Save.addActionListener(e -> save());
        FormRows.addButton(getContentPane(), 1, labels.length, btn_Save);
        pack();
    }

    JTextField tf_Name;
    JTextField tf_Email;
    JTextField tf_Phone;
    JPasswordField tf_Password;
    JComboBox<String> cbox_Access;
    JButton btn_Save;
}
