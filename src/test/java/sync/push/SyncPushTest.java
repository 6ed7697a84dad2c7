/*
 * Exercises the sync push, login history and file upload against a local gateway process run
 * through Gateway, on a fresh database whose SYNC_LOG starts empty. Inserting a LEDGER_MASTER row
 * queues a SYNC_LOG row; a push round removes it only once the gateway has taken it. pushRound
 * puts a new single-thread executor into Sync_Up's private static service field by reflection,
 * runs one push directly, and then shuts that executor down so no follow-up run overlaps later
 * tests. Tests that change Application.COMPANY_ID or the HttpConnect.GATEWAY_URL property restore
 * them in finally blocks.
 */
package sync.push;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;
import app.http.connect.HttpConnect;
import app.http.connect.JSONParser;
import app.http.crm.req.CRM__SoftUser;
import app.users.db.UserLogin_Save;
import app.users.models.UserLogin;

import com.sun.net.httpserver.HttpServer;

import conf.Application;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import sync.local_backup.utils.FileUpload;
import testsupport.Gateway;
import testsupport.TestDb;

class SyncPushTest {

    static long companyId;

    @BeforeAll
    static void setUp() throws Exception {
        TestDb.use("httpsync");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        // Empties SYNC_LOG so the counts only see rows written by these tests.
        new DbUpdater().setQuery("DELETE FROM SYNC_LOG").execute();
        Gateway.start();
        // registerCompany also makes the new company the current one in Application.
        companyId = Gateway.registerCompany("Sync Stores");
    }

    @AfterAll
    static void tearDown() throws Exception {
        Gateway.stop();
    }

    static long writeLedger(String name) {
        Map cols = new HashMap();
        cols.put("LEDGER_NAME", name);
        return new DbUpdater().setQuery("LEDGER_MASTER", cols, true).executeAndGetId();
    }

    /**
     * Number of SYNC_LOG rows queued for that ledger id.
     */
    static int queued(long ledgerId) {
        return new DbLoader().setQuery("SELECT COUNT(*) FROM SYNC_LOG WHERE TABLE_NAME = 'LEDGER_MASTER' AND GEN_ID = ?")
                .bindParam(ledgerId).getCount();
    }

    /** One round of the Sync_Up job, on an executor of its own that is stopped afterwards. */
    static void pushRound() throws Exception {
        Field service = Sync_Up.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, Executors.newSingleThreadScheduledExecutor());
        // Runs one push on the test thread; anything it schedules lands on the executor set just
        // above.
        Sync_Up.runPush.run();
        ((ScheduledExecutorService) service.get(null)).shutdownNow();
    }

    @Test
    void pushesTheQueuedLedgerAndDeletesItsSyncLogRow() throws Exception {
        long id = writeLedger("Cash Sales");
        assertEquals(1, queued(id));
        pushRound();
        assertEquals(0, queued(id));
        // The gateway keeps one SQLite file per company and fiscal year under sync/.
        String db = "sync/" + companyId + "/" + Application.FISCAL_YEAR + ".db";
        assertEquals("Cash Sales", Gateway.value(db, "SELECT LEDGER_NAME FROM LEDGER_MASTER WHERE ID = " + id));
    }

    @Test
    void refusedOrUnsentPushKeepsTheRow() throws Exception {
        // A company id 1000 past the registered one: the push is refused and the row stays. Then,
        // with the gateway URL on a dead port, the row stays again.
        Application.COMPANY_ID = companyId + 1000;
        long id = writeLedger("Bank");
        try {
            pushRound();
            assertEquals(1, queued(id));
            Gateway.down();
            Application.COMPANY_ID = companyId;
            pushRound();
            assertEquals(1, queued(id));
        } finally {
            Application.COMPANY_ID = companyId;
            Gateway.up();
        }
        // With the id and URL restored, the same row is sent and removed.
        pushRound();
        assertEquals(0, queued(id));
    }

    @Test
    void failedPushIsTriedAgain() throws Exception {
        // A proxy before the gateway that answers 502 with no body.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(0), 0);
        proxy.createContext("/", x -> {
            // Port 0 gave a free port; the -1 length sends the 502 with no body.
            x.sendResponseHeaders(502, -1);
            x.close();
        });
        proxy.start();
        long id = writeLedger("Petty Cash");
        Field service = Sync_Up.class.getDeclaredField("service");
        service.setAccessible(true);
        ScheduledExecutorService first = Executors.newSingleThreadScheduledExecutor();
        service.set(null, first);
        try {
            System.setProperty(HttpConnect.GATEWAY_URL, "http://localhost:" + proxy.getAddress().getPort());
            Sync_Up.runPush.run();
        } finally {
            // Restores the gateway URL even if the run throws, so the retry below reaches the
            // gateway.
            Gateway.up();
            proxy.stop(0);
        }
        // After the failed push Sync_Up has swapped in a new executor and shut the first one. The
        // new one is shut down here so its scheduled retry does not run alongside pushRound.
        ScheduledExecutorService next = (ScheduledExecutorService) service.get(null);
        next.shutdownNow();
        // The next round waits on an executor of its own, as after a refused push.
        assertTrue(first.isShutdown() && next != first);
        pushRound();
        assertEquals(0, queued(id));
    }

    @Test
    void loginHistoryPushesLoginRowsAndLastLogin() throws Exception {
        // The user id is set before the CRM insert; the id of the created user comes back in the
        // reply.
        Application.PEASX_USER_ID = 7;
        JSONParser created = new JSONParser(new CRM__SoftUser().insertDefault());
        created.parse();
        UserLogin login = new UserLogin();
        login.setUserName("asha");
        login.setSystemName("desk-1");
        new UserLogin_Save().save(login);

        LoginHistory history = new LoginHistory();
        history.startHistorySync();
        // Waits up to 600 × 100 ms for the history job to empty USER_LOGIN.
        for (int i = 0; i < 600 && new DbLoader().setQuery("SELECT COUNT(*) FROM USER_LOGIN").getCount() > 0; i++) {
            Thread.sleep(100);
        }
        // Stops the history executor and waits up to ten seconds for a running pass to end.
        history.logHist.shutdown();
        history.logHist.awaitTermination(10, TimeUnit.SECONDS);
        assertEquals("asha", Gateway.value("gateway.db", "SELECT USER_NAME FROM SOFT_LOGIN_HISTORY WHERE COMPANY_ID = " + companyId));
        assertEquals(0, new DbLoader().setQuery("SELECT COUNT(*) FROM USER_LOGIN").getCount());
        assertNotNull(Gateway.value("gateway.db", "SELECT LAST_ACTIVE FROM SOFT_USERS WHERE ID = " + created.getLongSuccess()));
    }

    @Test
    void fileUploadStoresTheFileAtTheGateway() throws Exception {
        Path file = Files.createTempFile("backup", ".zip");
        Files.writeString(file, "zip bytes");
        // The upload URL passed in is not where the file ends up: it is checked under the
        // gateway's data folder below.
        JSONParser reply = new JSONParser(new FileUpload().doUpload(file.toString(), "http://sync.example:8080/crm/upload"));
        reply.parse();
        assertTrue(reply.getLongSuccess() > 0);
        // The file is stored under files/, then the company id and the fiscal year, with its own
        // name.
        Path stored = Gateway.data.resolve("files/" + companyId + "/" + Application.FISCAL_YEAR + "/" + file.getFileName());
        assertEquals("zip bytes", Files.readString(stored));
    }
}
