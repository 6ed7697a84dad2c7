package preference.ui;

import app.db.query.DbUpdater;

import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import preference.models.PrefObserver;
import preference.models.Preference;

import uiAction.tfield.TextToogle;
import uistyle.frame.FormRows;

/**
 * The sale preferences, YES or NO (the Y and N keys): 19 shows the point system and the customer
 * list in the Sale menu, 25 its receipt at the counter. Save writes them to PREFERENCE and
 * publishes the list, so the menus rebuild.
 */
public class Preference_Setup_Sale extends JInternalFrame {

    /**
     * The fields take the stored values once, when the frame is built.
     */
    public final JTextField points = new JTextField(Preference.getValue(19), 6);
    public final JTextField counter = new JTextField(Preference.getValue(25), 6);

    public Preference_Setup_Sale() {
        super("Change Sales Configuration", true, true, true, true);
        getContentPane().setLayout(new GridBagLayout());
        new TextToogle(points).yesNo();
        new TextToogle(counter).yesNo();
        FormRows.add(getContentPane(), 0, 0, "Enable Point System", points, 120);
        FormRows.add(getContentPane(), 0, 1, "Receipt In Counter", counter, 120);
        JButton save = new JButton("Save");
        save.addActionListener(e -> save());
        FormRows.addButton(getContentPane(), 1, 2, save);
        pack();
    }

    public void save() {
        set(19, points);
        set(25, counter);
        // This reloads after both updates, so the published list and the cached values hold the
        // saved text before the menus rebuild.
        PrefObserver.get().getPub().onNext(Preference.loadAll());
    }

    void set(long id, JTextField field) {
        // The trimmed text is stored. An id with no row updates nothing.
        new DbUpdater().setQuery("UPDATE PREFERENCE SET VALUE = ? WHERE ID = ?").bindParam(field.getText().trim()).bindParam(id).executeRow();
    }
}
