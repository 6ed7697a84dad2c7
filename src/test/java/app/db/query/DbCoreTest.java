/*
 * Checks the database helpers directly: DbUpdater writes, DbLoader and DbObject read, and a batch
 * in DbUpdater or SQLiteUpdater keeps nothing when one of its statements fails. All tests but the
 * SQLite one use the USER_LOGIN table made in setUp; the writing test leaves one row there, and
 * the failed batch leaves none.
 */
package app.db.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db.schema.DbTables;
import app.users.db.UserLoginL;
import app.users.db.UserLogin_Save;
import app.sqlitedb.query.SQLiteUpdater;
import app.users.models.UserLogin;

import conf.Application;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.desktop.schema.tables.utility.T__UserLogin;

import testsupport.TestDb;

class DbCoreTest {

    @BeforeAll
    static void setUp() {
        TestDb.use("core");
        new DbTables().createTable(T__UserLogin.class);
        // The second call on a table that already exists must pass without error.
        new DbTables().createTable(T__UserLogin.class);
    }

    @Test
    void writesThroughDbUpdaterAndReadsBackThroughLoaders() {
        UserLogin log = new UserLogin();
        log.setUserName("asha");
        log.setSystemName("desk-1");
        new UserLogin_Save().save(log);

        Map cols = new HashMap();
        cols.put("USERNAME", "ravi");
        cols.put("LOGIN_FROM", 5L);
        // The true flag makes the insert return the generated id, which comes after the id of the
        // row saved just before.
        long id = new DbUpdater().setQuery("USER_LOGIN", cols, true).executeAndGetId();
        assertTrue(id > 1);
        new DbUpdater().setQuery("UPDATE USER_LOGIN SET LOGIN_TO = ? WHERE ID = ?")
                .bindParam(9L).bindParam(id).executeRow();

        // getHistory lists the rows in insertion order here, asha then ravi, and getUnsynced
        // returns asha's row, the one saved through UserLogin_Save.
        ArrayList<UserLogin> all = new UserLoginL().getHistory();
        assertEquals(2, all.size());
        assertEquals("asha", new UserLoginL().getUnsynced().getUserName());
        assertEquals("desk-1", all.get(0).getSystemName());
        assertEquals(9, all.get(1).getLoginTo());
        assertEquals(5, new DbLoader().setQuery("SELECT SUM(LOGIN_FROM) FROM USER_LOGIN WHERE ID = ?")
                .bindParam(id).getSum());

        new UserLogin_Save().delete(id);
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM USER_LOGIN").getCount());
    }

    @Test
    void emptyResultsGiveZeroAndEmptyModels() {
        DbLoader none = new DbLoader().setQuery("SELECT SUM(LOGIN_FROM) FROM USER_LOGIN WHERE ID < 0");
        // SUM over no rows comes back as 0, and get() returns an object with id 0 rather than
        // null.
        assertEquals(0, none.getSum());
        assertEquals(0, new DbLoader().setQuery("SELECT COUNT(*) FROM USER_LOGIN WHERE ID < 0").getCount());
        DbObject<UserLogin> db = new DbObject<>(UserLogin.class).setQuery("SELECT * FROM USER_LOGIN WHERE ID < 0");
        assertEquals(0, db.get().getId());
        assertTrue(db.getAll().isEmpty());
    }

    @Test
    void failedBatchRollsBackEveryStatement() {
        DbUpdater updater = new DbUpdater();
        updater.addQuery("INSERT INTO USER_LOGIN (USERNAME) VALUES ('kept?')");
        updater.addQuery("INSERT INTO NO_SUCH_TABLE (X) VALUES (1)");
        int[] called = {0};
        // The failing second insert rolls back the first, and the row callback is never run.
        updater.executeAll(rows -> called[0]++);
        assertEquals(0, called[0]);
        assertEquals(0, new DbLoader().setQuery("SELECT COUNT(*) FROM USER_LOGIN WHERE USERNAME = 'kept?'").getCount());
    }

    @Test
    void sqliteBatchWithAStatementThatFailedToPrepareWritesNothing() throws Exception {
        String year = Application.FISCAL_YEAR;
        // The SQLite file is named by FISCAL_YEAR plus .db, so pointing it into a temp folder
        // keeps this test's file apart.
        Application.FISCAL_YEAR = Files.createTempDirectory("sqlite").resolve("year").toString();
        try {
            new SQLiteUpdater().setQuery("CREATE TABLE NOTES (TEXT VARCHAR(20))").executeRow();
            SQLiteUpdater batch = new SQLiteUpdater();
            batch.addQuery("NOTES", Map.of("TEXT", "kept?"));
            // NO_SUCH_COLUMN makes this statement fail to prepare, and that must keep the earlier
            // "kept?" row out as well.
            batch.addQuery("NOTES", Map.of("NO_SUCH_COLUMN", 1));
            batch.executeAll();
            try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + Application.FISCAL_YEAR + ".db");
                    ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM NOTES")) {
                assertEquals(0, rs.getInt(1));
            }
        } finally {
            // Restored so the later tests see the real fiscal year.
            Application.FISCAL_YEAR = year;
        }
    }
}
