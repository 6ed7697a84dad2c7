package app.http.crm.req;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.comp.db.Company_2;
import app.http.connect.FSSave;
import app.http.connect.HttpCheck;
import app.http.connect.JSONParser;
import app.users.models.Users;

import conf.Application;

import java.util.ArrayList;

import javax.swing.JLabel;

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
        TestDb.use("httpcrm");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        Gateway.start();
    }

    @AfterAll
    static void tearDown() throws Exception {
        Gateway.stop();
    }

    @Test
    void registeredCompanyLoadsBackWithItsTrial() {
        long id = Gateway.registerCompany("Asha Stores");
        assertTrue(id > 0);
        Company_2 loaded = new CRM__CompanyLoader().loadThisCompany();
        assertEquals(id, loaded.getId());
        assertEquals("Asha Stores", loaded.getCompanyName());
        long days = (loaded.getValidTill() - System.currentTimeMillis()) / (24 * 60 * 60 * 1000L);
        assertEquals(29, days);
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
        user.setPeasxID(crm.saveContact(user));
        crm.assignToCompany(user.getPeasxID());
        crm.updateAccess(user);
        assertTrue(crm.checkEmail(user));

        CRM__SoftUserLoader loader = new CRM__SoftUserLoader();
        ArrayList<Users> users = loader.getUsers(loader.pullAll());
        assertEquals(1, users.size());
        assertEquals("ravi", users.get(0).getUserName());
        assertEquals("ADMIN", users.get(0).getAccess());
        assertEquals(user.getPeasxID(), users.get(0).getPeasxID());
    }

    @Test
    void invoiceStoredCountsAsUnpaid() {
        Gateway.registerCompany("Mala Textiles");
        Mdl_Invoice invoice = new Mdl_Invoice();
        invoice.setCompanyId(Application.COMPANY_ID);
        invoice.setPayableAmount(1180);
        assertTrue(new Req_Invoice().createInvoice(invoice) > 0);
        invoice.setIsPaid("Y");
        new Req_Invoice().createInvoice(invoice);
        assertEquals(1180, new Req_Invoice().getUnpaid());
    }

    @Test
    void ticketStored() throws Exception {
        Gateway.registerCompany("Tara Optics");
        JSONParser reply = new JSONParser(new CRM__Tickets().insert("Printer", "Bills do not print"));
        reply.parse();
        assertEquals("Printer", Gateway.value("gateway.db", "SELECT SUBJECT FROM TICKETS WHERE ID = " + reply.getLongSuccess()));
    }

    @Test
    void cloudFunctionSaveStoresTheRow() throws Exception {
        Gateway.registerCompany("Neel Foods");
        new FSSave().insert(new JSONObject().put("INVOICE_NO", "A-17"));
        assertEquals("A-17", Gateway.value("gateway.db", "SELECT INVOICE_NO FROM FS_DATA"));
    }

    @Test
    void callsFailQuietlyWhenTheGatewayIsDown() throws Exception {
        Gateway.down();
        try {
            assertFalse(new HttpCheck().hasInternet());
            assertEquals("", new CRM__CompanyLoader().loadThisCompany().getCompanyName());
            assertEquals("", new CRM__CompanySave().insert(new Company_2()));
            assertEquals(0, new Req_Invoice().getUnpaid());
        } finally {
            Gateway.up();
        }
        assertTrue(new HttpCheck().hasInternet());
    }
}
