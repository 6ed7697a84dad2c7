/*
 * Exercises the CRM request classes against a local gateway server that is started once for the
 * class. It checks that company registration, trial validity, invoices, soft users, tickets,
 * document shares and cloud-function saves reach the gateway's database and come back into the
 * local one. Setup selects a test database and a fresh temporary companies file, resets the
 * recorded schema version and runs the full database check before starting the gateway, so tables
 * exist before any test runs. Tests share the gateway and the local COMPANY table, and most begin
 * by registering a fresh company. Tests that take the gateway down bring it back up in a finally
 * block.
 */
package app.http.crm.req;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.comp.db.CompanyLoader;
import app.comp.db.Company;
import app.comp.db.Company_Save;
import app.comp.ui.Renewals;
import app.db.query.DbUpdater;
import app.http.connect.FSSave;
import app.http.connect.HttpCheck;
import app.http.connect.HttpConnect;
import app.http.connect.JSONParser;
import app.http.share.SendDocumentViaMsg;
import app.sqlite.tables.Connect;
import app.users.models.Users;

import conf.Application;

import java.awt.Component;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import testsupport.Gateway;
import testsupport.TestDb;

class CrmGatewayTest {

    @BeforeAll
    static void setUp() throws Exception {
        // Selects the named test database before anything opens a connection, so the reset and
        // check below run against it.
        TestDb.use("httpcrm");
        // A new temporary folder per run gives the companies file a clean start, so no company
        // rows from earlier runs are read.
        Connect.FILE = Files.createTempDirectory("http-companies").resolve("companies.db").toString();
        // Clearing the stored version makes checkDatabase run its full creation pass instead of
        // skipping as already updated.
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        Gateway.start();
    }

    @AfterAll
    static void tearDown() throws Exception {
        // Stops the shared gateway so its port is released for later test classes.
        Gateway.stop();
    }

    static long daysLeft(Company company) {
        // Counts whole days between the validity timestamp and now, truncated by integer division:
        // a validity just under 30 days ahead gives 29, which is why fresh registrations are
        // expected to show 29.
        return (company.getValidTill() - System.currentTimeMillis()) / (24 * 60 * 60 * 1000L);
    }

    /**
     * Writes a local company row with only a name and a validity, used to plant an expired or
     * stale company before a check.
     */
    static void saveLocal(String name, long validTill) {
        Company company = new Company();
        company.setCompanyName(name);
        company.setValidTill(validTill);
        new Company_Save().save(company);
    }

    @Test
    void registeredCompanyIsLoadedBackAndSavedLocallyWithItsTrial() {
        // Empties the local COMPANY table so the check must fetch the company from the gateway
        // rather than reuse a saved row.
        new DbUpdater().setQuery("DELETE FROM COMPANY").execute();
        long id = Gateway.registerCompany("Asha Stores");
        Company remote = new CRM__CompanyLoader().loadThisCompany();
        assertEquals(id, remote.getId());
        assertEquals(29, daysLeft(remote));

        // check() copies the remote company into the local table, so the name and the exact
        // validity timestamp must match what the gateway returned.
        Check_Company check = new Check_Company();
        check.check();
        Company local = new CompanyLoader().getCurrentCompany();
        assertEquals("Asha Stores", local.getCompanyName());
        assertEquals(remote.getValidTill(), local.getValidTill());
        assertTrue(check.isValid());
    }

    @Test
    void expiredOrNegativeValidTillInvalidatesAndShowsOnlyRenewals() throws Exception {
        Gateway.registerCompany("Lapsed Stores");
        Mdl_Invoice invoice = new Mdl_Invoice();
        invoice.setPayableAmount(250);
        invoice.setCompanyId(Application.COMPANY_ID);
        new Req_Invoice().createInvoice(invoice);
        Check_Company check = null;
        // Two lapsed cases, a timestamp one second in the past and a negative value, and each must
        // be judged invalid.
        for (long validTill : new long[]{System.currentTimeMillis() - 1000, -1}) {
            saveLocal("Lapsed Stores", validTill);
            check = new Check_Company();
            check.check();
            assertFalse(check.isValid());
            // In both cases the check rewrites the local validity to 1, whatever past or negative
            // value it found.
            assertEquals(1, new CompanyLoader().getCurrentCompany().getValidTill());
        }
        // The desktop starts with one frame already open, yet after renewal it must hold exactly
        // one frame, the renewals window, so the existing frame is expected to be gone.
        JDesktopPane desk = new JDesktopPane();
        JInternalFrame open = new JInternalFrame();
        desk.add(open);
        JMenuBar menu = new JMenuBar();
        check.RenewSubscription(menu, desk);
        assertFalse(menu.isVisible());
        assertEquals(1, desk.getAllFrames().length);
        Renewals renewals = (Renewals) desk.getAllFrames()[0];
        ArrayList<String> shown = new ArrayList<>();
        // The unpaid amount is filled in asynchronously, so the labels are re-read every 100 ms
        // for up to about 5 seconds until the 250 invoice created above shows as Rs 250.00.
        for (int i = 0; i < 50 && !shown.contains("Unpaid amount: Rs 250.00"); i++) {
            Thread.sleep(100);
            shown.clear();
            // Relies on the renewals content pane's first child being a panel whose children are
            // all labels.
            for (Component c : ((JPanel) renewals.getContentPane().getComponent(0)).getComponents()) {
                shown.add(((JLabel) c).getText());
            }
        }
        assertTrue(shown.contains("Lapsed Stores") && shown.contains("Unpaid amount: Rs 250.00"), shown.toString());
    }

    @Test
    void verifyCompanyRefreshesTheLocalCompany() {
        // A stale local company with validity 1 must be overwritten by the gateway's company name
        // and a fresh trial.
        saveLocal("Old Name", 1);
        Gateway.registerCompany("Kiran Hardware");
        // Runs the verifier's task directly on this thread, so its result can be checked without
        // waiting.
        new VerifyCompany().r.run();
        Company local = new CompanyLoader().getCurrentCompany();
        assertEquals("Kiran Hardware", local.getCompanyName());
        assertEquals(29, daysLeft(local));
    }

    @Test
    void companySaveKeepsTheRegistrantName() {
        // Only the id and the registrant are set, so the test shows that the registrant column is
        // written and read back on its own.
        Company company = new Company();
        company.setId(Application.COMPANY_ID);
        company.setRegistrantName("Ravi Kumar");
        new Company_Save().save(company);
        assertEquals("Ravi Kumar", new CompanyLoader().getCurrentCompany().getRegistrantName());
    }

    @Test
    void softUserSavedAndLoadedBack() {
        Gateway.registerCompany("Ravi Traders");
        Users user = new Users();
        user.setUserName("ravi");
        user.setEmail("ravi@shop.test");
        user.setPassword("pw");
        user.setAccess("ADMIN");
        CRM__SoftUser crm = new CRM__SoftUser();
        // saveContact returns the gateway's contact id, which is stored on the user before it is
        // assigned and its access updated.
        user.setPeasxID(crm.saveContact(user));
        crm.assignToCompany(user.getPeasxID());
        crm.updateAccess(user);
        assertTrue(crm.checkEmail(user));

        CRM__SoftUserLoader loader = new CRM__SoftUserLoader();
        // pullAll fetches the raw list and getUsers turns it into models, and for a freshly
        // registered company the only user must be the one just added.
        ArrayList<Users> users = loader.getUsers(loader.pullAll());
        assertEquals(1, users.size());
        assertEquals("ravi", users.get(0).getUserName());
        assertEquals("ADMIN", users.get(0).getAccess());
        assertEquals(user.getPeasxID(), users.get(0).getPeasxID());
        // The loader does not return the password, which reads back as an empty string.
        assertEquals("", users.get(0).getPassword());
    }

    @Test
    void removedUserStaysInHisOtherCompany() throws Exception {
        Gateway.registerCompany("Sita Stores");
        CRM__SoftUser crm = new CRM__SoftUser();
        long contact = crm.saveContact(new Users());
        crm.assignToCompany(contact);
        // The same contact also joins a second company id, offset by 1000 so it cannot clash with
        // the current one.
        crm.addUserToCompany(contact, Application.COMPANY_ID + 1000);
        crm.removeFromCompany(contact);
        // Reads rows straight from the gateway's own database file to see the per-company active
        // flag.
        String active = "SELECT IS_ACTIVE FROM SOFT_USERS WHERE CONTACT_ID = " + contact + " AND COMPANY_ID = ";
        // Removal marks only the current company's row inactive with N, and the other company's
        // row stays Y.
        assertEquals("N", Gateway.value("gateway.db", active + Application.COMPANY_ID));
        assertEquals("Y", Gateway.value("gateway.db", active + (Application.COMPANY_ID + 1000)));
    }

    @Test
    void invoiceStoredCountsAsUnpaid() {
        Gateway.registerCompany("Mala Textiles");
        Mdl_Invoice invoice = new Mdl_Invoice();
        invoice.setCompanyId(Application.COMPANY_ID);
        invoice.setPayableAmount(1180);
        assertTrue(new Req_Invoice().createInvoice(invoice) > 0);
        // The second invoice is marked paid, so it must not add to the unpaid total, which stays
        // at the first invoice's 1180.
        invoice.setIsPaid("Y");
        new Req_Invoice().createInvoice(invoice);
        assertEquals(1180, new Req_Invoice().getUnpaid());
    }

    @Test
    void ticketStored() throws Exception {
        Gateway.registerCompany("Tara Optics");
        // The reply's success value is the new ticket's row id, used to look its subject up in the
        // gateway database.
        JSONParser reply = new JSONParser(new CRM__Tickets().insert("Printer", "Bills do not print"));
        reply.parse();
        assertEquals("Printer", Gateway.value("gateway.db", "SELECT SUBJECT FROM TICKETS WHERE ID = " + reply.getLongSuccess()));
    }

    @Test
    void documentShareIsRecordedAndTakesOneMessage() throws Exception {
        long id = Gateway.registerCompany("Uma Tailors");
        // Overrides sendSMS so that the request is posted through postMessage directly instead of
        // the default path.
        SendDocumentViaMsg share = new SendDocumentViaMsg() {
            @Override
            public void sendSMS() {
                postMessage();
            }
        };
        share.setUrl(SendDocumentViaMsg.URL_SHARE_ORDER_READY);
        share.getTf_PhoneNo().setText("9800000001");
        share.sendSMS();
        String balance = "SELECT SMS_BALANCE FROM COMPANY WHERE ID = " + id;
        // The balance starts at 30 for a new company, and polling every 100 ms for up to about 5
        // seconds waits for the share to be charged before 29 is asserted.
        for (int i = 0; i < 50 && "30".equals(Gateway.value("gateway.db", balance)); i++) {
            Thread.sleep(100);
        }
        assertEquals("29", Gateway.value("gateway.db", balance));
        // The share is recorded under the order-ready URL's path, with the phone number and the
        // sharing company's id.
        assertEquals("/crm/whatsapp/soft/tailor/order-ready", Gateway.value("gateway.db",
                "SELECT PATH FROM SHARE_REQUESTS WHERE SHARETO = '9800000001' AND SHAREDBY = " + id));
    }

    static String shareResult(SendDocumentViaMsg share) throws Exception {
        // Reads the private status label by reflection, sends, then polls for up to about 10
        // seconds until the text starts with Document, and returns whatever text is there.
        Field field = SendDocumentViaMsg.class.getDeclaredField("l_Message");
        field.setAccessible(true);
        JLabel message = (JLabel) field.get(share);
        share.sendSMS();
        for (int i = 0; i < 100 && !message.getText().startsWith("Document"); i++) {
            Thread.sleep(100);
        }
        return message.getText();
    }

    @Test
    void documentShareWithTheGatewayDownIsNotReportedAsShared() throws Exception {
        Gateway.registerCompany("Vani Prints");
        // With the gateway down the post fails, and the label must report the failure rather than
        // a share.
        Gateway.down();
        try {
            assertEquals("Document not shared.", shareResult(new SendDocumentViaMsg() {
                @Override
                public void sendSMS() {
                    postMessage();
                }
            }));
        } finally {
            // The finally block restores the gateway so later tests are not left without it.
            Gateway.up();
        }
    }

    @Test
    void documentShareWhoseFileIsNotUploadedIsNotSent() throws Exception {
        Gateway.registerCompany("Wasim Prints");
        // no document.pdf in the working folder, so its upload fails
        assertEquals("Document not shared.", shareResult(new SendDocumentViaMsg() {
            @Override
            public void sendSMS() {
                postMessage(new JSONObject());
            }
        }));
    }

    @Test
    void cloudFunctionSaveStoresTheRow() throws Exception {
        Gateway.registerCompany("Neel Foods");
        // the company's online address is the stand-in's, and an empty gateway.url redirects no post
        Application.getCompany().setOnlineAccessUrl(System.getProperty(HttpConnect.GATEWAY_URL) + "/crm");
        System.setProperty(HttpConnect.GATEWAY_URL, "");
        try {
            new FSSave().insert(new JSONObject().put("INVOICE_NO", "A-17"));
        } finally {
            // Runs in finally so later tests get the gateway back even if the insert throws.
            Gateway.up();
        }
        // The row must land in the gateway's FS_DATA table, reached through the company's own
        // online address.
        assertEquals("A-17", Gateway.value("gateway.db", "SELECT INVOICE_NO FROM FS_DATA"));
    }

    @Test
    void callsFailQuietlyWhenTheGatewayIsDown() throws Exception {
        Gateway.down();
        try {
            // Each call below must return an empty or zero result instead of throwing: no
            // internet, an empty company name, an empty insert reply and zero unpaid.
            assertFalse(new HttpCheck().hasInternet());
            assertEquals("", new CRM__CompanyLoader().loadThisCompany().getCompanyName());
            assertEquals("", new CRM__CompanySave().insert(new Company()));
            assertEquals(0, new Req_Invoice().getUnpaid());
            saveLocal("Lapsed Stores", 1);
            new VerifyCompany().r.run();
            // With the gateway unreachable, the verifier must leave the local validity untouched
            // at 1.
            assertEquals(1, new CompanyLoader().getCurrentCompany().getValidTill());
            new DbUpdater().setQuery("DELETE FROM COMPANY").execute();
            // A check with no local company and no gateway must finish without throwing.
            new Check_Company().check();
        } finally {
            Gateway.up();
        }
        // After Gateway.up the connectivity check must succeed again.
        assertTrue(new HttpCheck().hasInternet());
    }
}
