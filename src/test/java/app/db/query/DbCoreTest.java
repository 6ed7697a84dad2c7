package app.db.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db.schema.DbTables;
import app.users.db.UserLoginL;
import app.users.db.UserLogin_Save;
import app.users.models.UserLogin;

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
        long id = new DbUpdater().setQuery("USER_LOGIN", cols, true).executeAndGetId();
        assertTrue(id > 1);
        new DbUpdater().setQuery("UPDATE USER_LOGIN SET LOGIN_TO = ? WHERE ID = ?")
                .bindParam(9L).bindParam(id).executeRow();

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
        updater.executeAll(rows -> called[0]++);
        assertEquals(0, called[0]);
        assertEquals(0, new DbLoader().setQuery("SELECT COUNT(*) FROM USER_LOGIN WHERE USERNAME = 'kept?'").getCount());
    }
}
