/*
 * Runs the database check once on a fresh test database and inspects what it created: tables,
 * views matching those declared in the PxViews source, seeded rows and identity counters. Further
 * tests cover the version record that makes a second run skip, the separate version kept per year,
 * the voucher, item and quantity upgrade steps, the sync log queue and the recheck window. Tests
 * that switch databases with TestDb.use switch back to the check database in finally blocks, so
 * the state left by setUp stays in place for the others.
 */
package px.peasx.dbcheck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;
import app.db.schema.DbTables;
import app.users.db.UserLogin_Save;
import app.users.models.UserLogin;

import conf.Application;
import data.Kanexon;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.upg.MargeInvConfig;
import px.peasx.dbcheck.upg.MargeInvVchConfig;
import px.peasx.dbcheck.upg.QntyDecimal_Updater;
import sync.db.SyncLoader;
import sync.db.SyncSave;
import testsupport.TestDb;

class CheckDatabaseTest {

    /**
     * Everything printed on the setup thread during the one check in setUp.
     */
    static String output;

    /**
     * One check on a fresh database, with everything it prints kept for the tests.
     */
    @BeforeAll
    static void setUp() {
        TestDb.use("check");
        // Resetting the version makes the check run in full rather than skip.
        new DbVersion().reset();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Only this thread's print: a background push of an earlier test class may print meanwhile.
        Thread self = Thread.currentThread();
        // Bytes written from other threads still go to the real System.out, so the captured text
        // holds only the check's own prints.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                (Thread.currentThread() == self ? printed : out).write(b);
            }
        }, true));
        try {
            new CheckDatabase(new JLabel()).checkDatabase();
        } finally {
            System.setOut(out);
        }
        output = printed.toString();
    }

    /**
     * Reads the view names from the PxViews source file, relative to the working folder, so the
     * expected set follows that source with no list kept here.
     */
    static TreeSet<String> pxViewNames() throws Exception {
        String source = new String(Files.readAllBytes(Paths.get("001_px/src/main/java/px/peasx/dbcheck/PxViews.java")));
        TreeSet<String> names = new TreeSet<>();
        // Matches CREATE VIEW name AS with upper-case letters, digits and underscores, so a view
        // written any other way is not counted.
        Matcher m = Pattern.compile("CREATE VIEW\\s+([A-Z0-9_]+)\\s+AS").matcher(source);
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    /**
     * Runs a COUNT query with one bound id and returns the count.
     */
    static int count(String sql, long id) {
        return new DbLoader().setQuery(sql).bindParam(id).getCount();
    }

    @Test
    void freshCheckMakesEveryViewAndSeedRowWithoutAnError() throws Exception {
        assertFalse(output.contains("Error") || output.contains("Exception"), output);
        assertEquals(pxViewNames(), new TreeSet<>(new DbTables<>().getViewList()));
        // The fixed number of tables the check must create.
        assertEquals(47, new DbTables<>().getTableList().size());

        // Each listed seeded ledger group must appear exactly once in the view.
        for (long group : new long[]{1, 2, 5, 6, 10, 11, 13, 14, 16, 24, 25, 26, 28, 29, 30}) {
            assertEquals(1, count("SELECT COUNT(*) FROM VIEW_LEDGER_GROUP WHERE ID = ?", group), "group " + group);
        }
        for (long pref : new long[]{3, 19, 25, 27, 42}) {
            assertEquals(1, count("SELECT COUNT(*) FROM PREFERENCE WHERE VALUE = 'NO' AND ID = ?", pref), "preference " + pref);
        }
        assertEquals(1, count("SELECT COUNT(*) FROM VIEW_LEDGER_MASTER_SALE WHERE LEDGER_NAME = 'CASH' AND LEDGER_GROUP = 16 AND ID = ?", 1));
        assertEquals(1, count("SELECT COUNT(*) FROM INVENTORY_GODOWN WHERE ID = ?", 1));
        assertEquals(1, count("SELECT COUNT(*) FROM STATUTORY_MASTER WHERE INTEGRATED_TAX = 0 AND ID = ?", 1));
        assertEquals(1, count("SELECT COUNT(*) FROM INVENTORY_UNITS WHERE UNIT = 'NOS' AND ID = ?", 1));

        // The seeded ids must not hold back the generated ones.
        Map cols = new HashMap();
        cols.put("PARENT_ID", 26);
        cols.put("GROUP_NAME", "LOCAL DEBTORS");
        // The new group must get id 31, one past 30, the highest seeded group checked above, which
        // shows that the identity counter was moved past the seeds.
        assertEquals(31, new DbUpdater().setQuery("LEDGER_GROUP", cols, true).executeAndGetId());
    }

    @Test
    void secondRunSkipsOnceTheVersionIsWritten() throws Exception {
        // DbVersion names its file after the year in use, the check database's.
        assertTrue(new DbVersion().DbAlreadyUpdated());
        JLabel label = new JLabel();
        new CheckDatabase(label).checkDatabase();
        assertEquals("Please wait while checking views", label.getText());
    }

    @Test
    void eachYearKeepsItsOwnVersion() {
        // Resetting another year's version must leave the one written for the check year in place.
        TestDb.use("other");
        new DbVersion().reset();
        TestDb.use("check");
        assertTrue(new DbVersion().DbAlreadyUpdated());
    }

    @Test
    void voucherMergePassesAConfigWithoutInventoryIO() {
        Map master = new HashMap();
        master.put("VCH_TYPE", "SALE");
        // A master row with only its type and a config row with only MASTER_ID, so the merge meets
        // a config with no inventory direction and must leave INVENTORY_IO null.
        long id = new DbUpdater().setQuery("INV_VOUCHER_MASTER", master, true).executeAndGetId();
        new DbUpdater().setQuery("INSERT INTO INV_VOUCHER_CONFIG (MASTER_ID) VALUES (?)").bindParam(id).execute();
        new MargeInvVchConfig(new JLabel()).start();
        assertEquals(1, count("SELECT COUNT(*) FROM INV_VOUCHER_MASTER WHERE INVENTORY_IO IS NULL AND ID = ?", id));
        // Removes both rows so the shared check database is as before for later tests.
        new DbUpdater().setQuery("DELETE FROM INV_VOUCHER_CONFIG WHERE MASTER_ID = ?").bindParam(id).execute();
        new DbUpdater().setQuery("DELETE FROM INV_VOUCHER_MASTER WHERE ID = ?").bindParam(id).execute();
    }

    @Test
    void itemMergePassesAConfigWithoutUnit() {
        Map item = new HashMap();
        item.put("NAME", "SOAP");
        // An item with only a name and a config row with only INV_ID, so the merge must pass a
        // config without a unit and leave UNIT null.
        long id = new DbUpdater().setQuery("INVENTORY_MASTER", item, true).executeAndGetId();
        new DbUpdater().setQuery("INSERT INTO INVENTORY_CONFIG (INV_ID) VALUES (?)").bindParam(id).execute();
        new MargeInvConfig(new JLabel()).start();
        assertEquals(1, count("SELECT COUNT(*) FROM INVENTORY_MASTER WHERE UNIT IS NULL AND ID = ?", id));
        new DbUpdater().setQuery("DELETE FROM INVENTORY_CONFIG WHERE INV_ID = ?").bindParam(id).execute();
        new DbUpdater().setQuery("DELETE FROM INVENTORY_MASTER WHERE ID = ?").bindParam(id).execute();
    }

    @Test
    void quantityUpgradeCopiesRowsWithANullOldQuantity() {
        // A database from before the quantities turned DOUBLE: a stock row without closing stock,
        // a voucher line without billed quantity.
        TestDb.use("qnty");
        try {
            new DbUpdater().setQuery("CREATE TABLE INVENTORY_STOCKS (ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, "
                    + "OPENING_STOCK INTEGER, INWARD_STOCK INTEGER, OUTWARD_STOCK INTEGER, LOST_STOCK INTEGER, CLOSING_STOCK INTEGER)").execute();
            new DbUpdater().setQuery("CREATE TABLE INV_VOUCHER (ID BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, QNTY_BILLED INTEGER, "
                    + "QNTY_SHIPPED INTEGER, QNTY_UNBILLED INTEGER, QNTY_STR_BILLED VARCHAR(100), QNTY_STR_SHIPPED VARCHAR(100), "
                    + "QNTY_STR_UNBILLED VARCHAR(100))").execute();
            new DbUpdater().setQuery("INSERT INTO INVENTORY_STOCKS (OPENING_STOCK, INWARD_STOCK, OUTWARD_STOCK, LOST_STOCK) VALUES (5, 0, 0, 0)").execute();
            new DbUpdater().setQuery("INSERT INTO INV_VOUCHER (QNTY_SHIPPED) VALUES (2)").execute();
            // The upgrade must keep the non-null values in the first row, id 1, of each table.
            new QntyDecimal_Updater(new JLabel()).start();
            assertEquals(1, count("SELECT COUNT(*) FROM INVENTORY_STOCKS WHERE OPENING_STOCK = 5 AND ID = ?", 1));
            assertEquals(1, count("SELECT COUNT(*) FROM INV_VOUCHER WHERE QNTY_SHIPPED = 2 AND ID = ?", 1));
        } finally {
            // Switches back even on failure so later tests use the check database.
            TestDb.use("check");
        }
    }

    @Test
    void savedRowIsQueuedAndPushedFromSyncLog() {
        // Empties the queue so the counts below see only this test's entries.
        new DbUpdater().setQuery("DELETE FROM SYNC_LOG").execute();
        UserLogin login = new UserLogin();
        login.setUserName("asha");
        new UserLogin_Save().save(login);
        long id = new DbLoader().setQuery("SELECT MAX(ID) FROM USER_LOGIN").getLongValue(1);
        new DbUpdater().setQuery("UPDATE USER_LOGIN SET LOGIN_TO = 5 WHERE ID = ?").bindParam(id).execute();
        // The insert and the update each queue one entry for the same row, which gives 2.
        assertEquals(2, count("SELECT COUNT(*) FROM SYNC_LOG WHERE TABLE_NAME = 'USER_LOGIN' AND GEN_ID = ?", id));

        SyncLoader loader = new SyncLoader();
        // The loaded entry names the table, carries the row id as params and holds the column
        // values, including the user name.
        Map data = loader.getData();
        assertEquals("USER_LOGIN", data.get("table_name"));
        assertEquals("" + id, data.get("params"));
        assertTrue(data.get("columns").toString().contains("asha"));
        new SyncSave().deleteSync(loader.getSyncId());
        // Deleting the loaded entry by its sync id leaves the other of the two.
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM SYNC_LOG").getCount());
    }

    @Test
    void recheckRunsTheCheckForTheChosenYear() throws Exception {
        TestDb.use("recheck");
        // Opening and closing a connection creates the recheck year's database before the window
        // is built.
        new Kanexon().db().close();
        TestDb.use("check");
        DbRecheck recheck = new DbRecheck();
        // Picks the recheck year in every combo box of the window, then clicks START in the next
        // loop.
        for (Component c : components(recheck.getContentPane())) {
            if (c instanceof JComboBox) {
                ((JComboBox) c).setSelectedItem("recheck");
            }
        }
        for (Component c : components(recheck.getContentPane())) {
            if (c instanceof JButton && ((JButton) c).getText().equals("START")) {
                ((JButton) c).doClick();
            }
        }
        // The recheck runs in the background and the window closes when it ends, so polling every
        // 100 ms for up to about 60 seconds waits for that.
        for (int i = 0; i < 600 && !recheck.isClosed(); i++) {
            Thread.sleep(100);
        }
        try {
            assertTrue(recheck.isClosed());
            // The chosen year becomes the current fiscal year, and its database gets every
            // declared view and ledger row 1.
            assertEquals("recheck", Application.FISCAL_YEAR);
            assertEquals(pxViewNames(), new TreeSet<>(new DbTables<>().getViewList()));
            assertEquals(1, count("SELECT COUNT(*) FROM LEDGER_MASTER WHERE ID = ?", 1));
        } finally {
            TestDb.use("check");
        }
    }

    static java.util.List<Component> components(Container parent) {
        // Depth-first list of every descendant component, so combo boxes and buttons inside nested
        // panels are found.
        java.util.List<Component> all = new java.util.ArrayList<>();
        for (Component c : parent.getComponents()) {
            all.add(c);
            if (c instanceof Container) {
                all.addAll(components((Container) c));
            }
        }
        return all;
    }
}
