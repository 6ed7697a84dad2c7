/*
 * Builds the shared UI database once, then checks three parts: the user list with its new-user
 * form and Delete key, the preference values refreshed through the PrefObserver publisher, and the
 * GST state list. The loopback server's counter starts at 500, so the first contact created
 * through the form gets 501. The tests rely on the rows the database check seeds.
 */
package app.users.user.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.db.query.DbUpdater;
import app.http.connect.HttpConnect;
import app.users.db.User_Loader;
import app.users.db.User_Save;
import app.users.models.Users;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import preference.models.PrefObserver;
import preference.models.Preference;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;

import testsupport.TestDb;

import uistyle.cbox.GSTStates;

/**
 * The users window, the preferences the menus read and the GST states list, on one checked
 * database, with a loopback server in place of the CRM that gives each inserted contact the next
 * id. The Delete key's confirm dialog needs a display (xvfb-run).
 */
class WindowPartsTest {

    /**
     * A loopback HTTP server shared by all tests, published to the code under test through the
     * gateway URL property.
     */
    static HttpServer crm;

    @BeforeAll
    static void setUp() throws Exception {
        TestDb.use("ui");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        AtomicLong ids = new AtomicLong(500);
        // Port 0 asks the system for any free port, read back below to build the gateway URL.
        crm = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        crm.createContext("/", exchange -> {
            // Every request, whatever its path, gets a SUCCESS value one higher than the last, so
            // 501, then 502 and so on.
            byte[] body = ("{\"SUCCESS\":" + ids.incrementAndGet() + "}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        crm.start();
        System.setProperty(HttpConnect.GATEWAY_URL, "http://127.0.0.1:" + crm.getAddress().getPort());
    }

    @AfterAll
    static void tearDown() {
        // Clears the property so later test classes do not post to the stopped server.
        System.clearProperty(HttpConnect.GATEWAY_URL);
        crm.stop(0);
    }

    @Test
    void listsSavedUsersAddsThroughNewUserAndDeletesWithTheDeleteKey() throws Exception {
        Users asha = new Users();
        asha.setUserName("asha");
        // A fixed contact id of 101 lets the pre-saved user be found again and checked as deleted.
        asha.setPeasxID(101);
        ArrayList<Users> saved = new ArrayList<>();
        saved.add(asha);
        new User_Save().save(saved);

        UserList window = new UserList();
        int rows = window.table.getRowCount();
        // The saved user is expected in the last row, with column 1 holding the user name.
        assertEquals("asha", window.table.getValueAt(rows - 1, 1));

        NewUser form = new NewUser(0, window);
        form.tf_Name.setText("ravi");
        form.tf_Email.setText("ravi@shop.test");
        // save() posts the contact to the loopback server, stores the returned id and appends a
        // row to the open list.
        form.save();
        assertEquals(rows + 1, window.table.getRowCount());
        assertEquals("ravi", window.table.getValueAt(rows, 1));
        long ravi = new User_Loader().byEmail("ravi@shop.test").getPeasxID();
        // The first id handed out by the counter that started at 500.
        assertEquals(501, ravi);

        // Selects the earlier user's row, the one just above the new user.
        window.table.setRowSelectionInterval(rows - 1, rows - 1);
        // The confirm dialog is modal and blocks inside the invokeAndWait call, so this timer,
        // which still fires under the modal loop, looks for a showing dialog every 200 ms and
        // answers Yes.
        Timer answerYes = new Timer(200, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    for (Component c : ((JDialog) w).getContentPane().getComponents()) {
                        if (c instanceof JOptionPane) {
                            ((JOptionPane) c).setValue(JOptionPane.YES_OPTION);
                        }
                    }
                }
            }
        });
        answerYes.start();
        // 127 is the Delete key code, the name under which the table's delete action is bound, and
        // the action is fired on the event thread as a key press would be.
        SwingUtilities.invokeAndWait(() -> window.table.getActionMap().get("127")
                .actionPerformed(new ActionEvent(window.table, 0, "")));
        answerYes.stop();
        assertEquals(rows, window.table.getRowCount());
        assertEquals("ravi", window.table.getValueAt(rows - 1, 1));
        // Loading the deleted id gives an empty user with id 0, while the new user is still found.
        assertEquals(0, new User_Loader().loadById(101).getPeasxID());
        assertEquals(ravi, new User_Loader().loadById(ravi).getPeasxID());
    }

    @Test
    void menusReadTheSavedValueWhenThePreferencesArePublished() {
        // Publishing the full list fills the values that getValue reads.
        PrefObserver.get().getPub().onNext(Preference.loadAll());
        assertEquals("NO", Preference.getValue(3));
        // An id with no preference reads as an empty string.
        assertEquals("", Preference.getValue(9999));

        new DbUpdater().setQuery("UPDATE PREFERENCE SET VALUE = ? WHERE ID = ?").bindParam("YES").bindParam(3L).executeRow();
        // The database change is not seen until the preferences are published again.
        assertEquals("NO", Preference.getValue(3));
        String[] seen = {""};
        PrefObserver.get().getPub().subscribe(list -> seen[0] = Preference.getValue(3));
        // An empty list is published, yet the subscriber reads YES, so the refreshed value does
        // not come from the list passed.
        PrefObserver.get().getPub().onNext(new ArrayList<>());
        assertEquals("YES", seen[0]);
    }

    @Test
    void gstStatesListsTheSeededStatesWithTheirCodes() {
        GSTStates states = new GSTStates(new JComboBox<>());
        // After loading, the first seeded state is the selected one, and the lookup by name
        // matches the mixed-case Kerala against the seeded list.
        states.loadStates();
        assertEquals("ANDAMAN AND NICOBAR ISLANDS", states.getState());
        assertEquals(35, states.getStateCode());
        assertEquals(32, states.getStateCode("Kerala"));
    }
}
