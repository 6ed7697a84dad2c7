/*
 * Runs the Sale menu against a book filled in setUp: two items, two ledgers typed into Create new
 * Ledger, a SALE B2B type saved in Configure Voucher Type, and two bills saved through Sale
 * screens the menu opens, one cash under SALE B2B and one to a customer. Windows are reached by
 * label text: find() takes the component a given number of places after a label or button, and
 * pick() chooses a combo entry by its text. The two tests that save extra Sale bills cancel them
 * again, so the others keep reading a 590 total. The gateway started in setUp is stopped in
 * tearDown.
 */
package uistyle.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import accounts.db.account.load.StatementLoader;
import accounts.v2.account.ledger.ui.Ledger_New;

import app.db.query.DbUpdater;
import app.http.crm.req.Check_Company;
import app.utils.xtra.KeyValue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import preference.ui.Preference_Setup_Sale;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.stock.StockCounter;
import px.peasx.posdb.vchitem.Inv_Voucher_Counter;
import px.peasx.v20.pos.entr.ui.Sale;
import px.peasx.v20.pos.reports.BillSettlement;
import px.peasx.v20.pos.sale.ui.Datewise;
import px.peasx.v20.pos.sale.ui.Receipt_FromSaleInCounter;
import px.peasx.v20.pos.vchMode.entr.VchMode_Sales;
import px.peasx.v20.pos.vchType.VchType_Setup;

import testsupport.Gateway;
import testsupport.TestDb;

/**
 * The Sale menu's windows on one book: SOAP (boxes of 12 PCS, 120 PCS in stock) and RICE (100 KG),
 * a customer ASHA STORES and a sales ledger made through Create new Ledger, a voucher type SALE B2B
 * made in Configure Voucher Type, then two bills saved through the Sale screen the menu opens: a
 * cash one under SALE B2B (2 BOX SOAP at 100 less 10%, 5 KG RICE at 50: 430) and one to the
 * customer found by name (6 PCS SOAP at 10, 2 KG RICE at 50: 160). The gateway stand-in takes the
 * shared bill.
 */
class SaleWindowsTest {

    static JDesktopPane desk = new JDesktopPane();
    static px.peasx.menubar.Sale menu;
    static VchType_Setup types;
    static long soap, rice;

    @BeforeAll
    static void setUp() throws Exception {
        TestDb.use("salewindows");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        // The gateway is started and has the company registered before Check_Company runs; the
        // share test later reads the gateway's own database.
        Gateway.start();
        Gateway.registerCompany("Asha Share");
        new Check_Company().check();
        menu = new px.peasx.menubar.Sale(desk);
        // SOAP counts in PCS with 12 to a BOX and starts at 120 PCS; RICE counts one PCS to a KG
        // and starts at 100.
        soap = TestDb.item("SOAP", 1, "BOX", 12, 80, 120);
        rice = TestDb.item("RICE", 1, "KG", 1, 40, 100);
        // This phone number is what the share window fills in and what the customer list search
        // later matches.
        ledger("ASHA STORES", "SUNDRY DEBTORS", "9800000002");
        ledger("SALES", "SALES ACCOUNTS", "");
        // The new type gets its own number series with prefix B, so the cash bill is numbered B1.
        types = open("Configure Voucher Type");
        types.name.setText("SALE B2B");
        types.prefix.setText("B");
        types.save();
        Sale cash = bill("SALE B2B", "");
        // 2 BOX at 100 less 10% is 180; with 5 KG at 50 (250) the bill is 430.
        cash.lines.addLine(new InventoryLists().getItemsForSale("SOAP", false).get(0), "BOX", 2, 100, 10);
        cash.lines.addLine(new InventoryLists().getItemsForSale("RICE", false).get(0), "KG", 5, 50, 0);
        assertTrue(cash.save());
        Sale credit = bill("SALE", "ASHA");
        // 6 PCS at 10 (60) plus 2 KG at 50 (100) make 160, the SOAP sold in its smaller unit.
        credit.lines.addLine(new InventoryLists().getItemsForSale("SOAP", false).get(0), "PCS", 6, 10, 0);
        credit.lines.addLine(new InventoryLists().getItemsForSale("RICE", false).get(0), "KG", 2, 50, 0);
        assertTrue(credit.save());
    }

    @AfterAll
    static void tearDown() throws Exception {
        Gateway.stop();
    }

    static void ledger(String name, String group, String phone) {
        Ledger_New form = new Ledger_New();
        ((JTextField) find(form, "Ledger Name", 1)).setText(name);
        pick((JComboBox) find(form, "Group", 1), group);
        ((JTextField) find(form, "Phone No", 1)).setText(phone);
        form.save();
    }

    /**
     * The Sale screen the menu opens, with the voucher type picked and, unless party is empty, the
     * party found by name.
     */
    static Sale bill(String type, String party) {
        Sale sale = open("Sale");
        pick((JComboBox) find(sale, "Type", 1), type);
        // An empty party leaves the party as the screen set it.
        if (!party.isEmpty()) {
            JTextField search = (JTextField) find(sale, "Party", 1);
            search.setText(party);
            search.postActionEvent();
        }
        return sale;
    }

    /**
     * Clicks the menu item and gives the window it opened.
     */
    static <T> T open(String item) {
        ((AbstractButton) find(menu.getPopupMenu(), item, 0)).doClick();
        // Unchecked cast to whatever window type the caller expects, taken as the first desktop
        // frame.
        return (T) desk.getAllFrames()[0];
    }

    /**
     * The component offset places after the label or button with that text.
     */
    static Component find(Container c, String text, int offset) {
        // A frame is searched through its content pane, where its labels and buttons sit.
        c = c instanceof JInternalFrame ? ((JInternalFrame) c).getContentPane() : c;
        Component[] parts = c.getComponents();
        for (int i = 0; i < parts.length; i++) {
            Object t = parts[i] instanceof JLabel ? ((JLabel) parts[i]).getText()
                    : parts[i] instanceof AbstractButton ? ((AbstractButton) parts[i]).getText() : null;
            // On a text match the sibling offset places on is returned, offset 0 being the label
            // or button itself; otherwise containers are searched depth first.
            Component found = text.equals(t) ? parts[i + offset] : parts[i] instanceof Container ? find((Container) parts[i], text, offset) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void pick(JComboBox box, String text) {
        for (int i = 0; i < box.getItemCount(); i++) {
            // Entries compare through String.valueOf, so KeyValue entries match on their text
            // form; the last matching entry stays selected.
            if (text.equals(String.valueOf(box.getItemAt(i)))) {
                box.setSelectedIndex(i);
            }
        }
    }

    static <T extends ReportFrame> T pick(T window, String party) {
        // The combo after the Party label in a report filters its rows by party.
        pick((JComboBox) find(window, "Party", 1), party);
        return window;
    }

    static void enter(ReportFrame window, int row) {
        window.table.setRowSelectionInterval(row, row);
        // Runs the table action stored under "10" on the selected row.
        window.table.getActionMap().get("10").actionPerformed(new ActionEvent(window.table, 0, ""));
    }

    static Object cell(ReportFrame window, int row, int column) {
        return window.model.getValueAt(row, column);
    }

    /**
     * The first row whose column holds value (a day's bills share one LONGDATE, so their order is
     * not fixed).
     */
    static int row(ReportFrame window, int column, Object value) {
        int row = 0;
        // With no such value the loop runs past the last row and the model read throws.
        while (!value.equals(cell(window, row, column))) {
            row++;
        }
        return row;
    }

    @Test
    void billsAreNumberedPerTypeTakeStockOutInEitherUnitAndAnEmptyBillIsNotSaved() {
        // SALE and the new SALE B2B.
        assertEquals(2, types.model.getRowCount());
        Datewise list = open("Sale | Datewise View");
        // 430 + 160 = 590 over the two bills.
        assertEquals("Vouchers: 2   Total: 590.0", list.footer.getText());
        // The customer's bill is number 1 in the SALE series; the cash bill is B1 in its own.
        assertEquals("ASHA STORES", cell(list, row(list, 1, "1"), 3));
        assertEquals("SALE B2B", cell(list, row(list, 1, "B1"), 2));
        // {opening, inward, lost, outward, closing} in sub units.
        assertEquals(90, new StockCounter().getTotalItemSum(soap)[4]);
        // RICE 100 - 5 - 2 = 93 KG; SOAP above is 120 - 24 - 6 = 90 PCS.
        assertEquals(93, new StockCounter().getTotalItemSum(rice)[4]);
        // A fresh Sale with no lines is refused.
        assertFalse(((Sale) open("Sale")).save());
    }

    @Test
    void aCancelledBillGivesItsStockBack() {
        Sale sale = bill("SALE", "");
        sale.lines.addLine(new InventoryLists().getItemsForSale("SOAP", false).get(0), "BOX", 1, 100, 0);
        // The next SALE number is 2, the customer's bill having taken 1.
        assertEquals(2, sale.nextNumber());
        assertTrue(sale.save());
        // One more BOX is 12 PCS: 90 - 12 = 78.
        assertEquals(78, new StockCounter().getTotalItemSum(soap)[4]);
        Datewise list = open("Sale | Datewise View");
        // Cancelling drops the bill from the list, back to two rows, and returns its 12 PCS to
        // stock.
        list.cancel(list.rows.get(row(list, 1, "2")));
        assertEquals(2, list.model.getRowCount());
        assertEquals(90, new StockCounter().getTotalItemSum(soap)[4]);
    }

    @Test
    void halfAKgSoldCountsAsHalfInTheItemsSoldQuantity() {
        Sale sale = bill("SALE", "");
        sale.lines.addLine(new InventoryLists().getItemsForSale("RICE", false).get(0), "KG", 0.5, 50, 0);
        assertTrue(sale.save());
        // Bills of type SALE: 2 KG to ASHA STORES and this 0.5 KG.
        double sold = new Inv_Voucher_Counter().getTotalIO(rice, true)[1];
        Datewise list = open("Sale | Datewise View");
        // The 0.5 KG bill is found by its 25.0 (0.5 at 50) in column 4 and cancelled, so the other
        // tests keep their 590.
        list.cancel(list.rows.get(row(list, 4, 25.0)));
        assertEquals(2.5, sold);
    }

    @Test
    void theSelectedBillSharedToAPhoneReachesTheGatewayAndTakesOneMessage() throws Exception {
        Datewise list = open("Sale | Datewise View");
        // The customer's bill, number 1, is the row shared.
        list.table.setRowSelectionInterval(row(list, 1, "1"), row(list, 1, "1"));
        ((AbstractButton) find(list, "Share", 0)).doClick();
        JInternalFrame share = desk.getAllFrames()[0];
        assertEquals("9800000002", ((JTextField) find(share, " Phone", 1)).getText());
        ((AbstractButton) find(share, "SEND", 0)).doClick();
        String balance = "SELECT SMS_BALANCE FROM COMPANY";
        // The loop gives the send up to 50 waits of 100 ms to lower the balance from 30.
        for (int i = 0; i < 50 && "30".equals(Gateway.value("gateway.db", balance)); i++) {
            Thread.sleep(100);
        }
        // One message costs one unit, 30 to 29; the request went to the invoice path with bill
        // number 1 in its document detail.
        assertEquals("29", Gateway.value("gateway.db", balance));
        assertEquals("/crm/whatsapp/soft/invoice", Gateway.value("gateway.db", "SELECT PATH FROM SHARE_REQUESTS WHERE SHARETO = '9800000002'"));
        assertEquals("1", Gateway.value("gateway.db", "SELECT JSON_EXTRACT(DOCDETAIL, '$.docNo') FROM SHARE_REQUESTS"));
    }

    @Test
    void monthlyAndPartyWindowsAgreeWithTheBills() {
        assertEquals("Vouchers: 2   Total: 590.0", ((ReportFrame) open("Sale | Monthly Summary")).footer.getText());
        // Only the 160 bill belongs to the customer.
        assertEquals("Vouchers: 1   Total: 160.0", pick((ReportFrame) open("Sale | Partywise View"), "ASHA STORES").footer.getText());
        ReportFrame parties = open("Sale | Party Summary");
        // Two party rows sharing the 590.
        assertEquals(2, parties.model.getRowCount());
        assertEquals("Total: 590.0", parties.footer.getText());
    }

    @Test
    void itemWindowsAgreeWithTheLines() {
        ReportFrame items = open("Sale | Item Summary");
        assertEquals("RICE", cell(items, 0, 0));
        // RICE 5 + 2 = 7 KG.
        assertEquals("7 KG", cell(items, 0, 2));
        // SOAP keeps both units, 2 BOX and 6 PCS, rather than one count of 30 PCS.
        assertEquals("2 BOX 6 PCS", cell(items, 1, 2));
        assertEquals("Total: 590.0", items.footer.getText());
        assertEquals("Total: 590.0", ((ReportFrame) open("Sale | Item Group Summary")).footer.getText());
        assertEquals("Total: 590.0", ((ReportFrame) open("Sale | Item Category Summary")).footer.getText());
        ReportFrame byParty = pick((ReportFrame) open("Sale | Item By Party Summary"), "ASHA STORES");
        // The customer bought SOAP only in PCS, shown as 6 PCS with a leading space.
        assertEquals(" 6 PCS", cell(byParty, row(byParty, 0, "SOAP"), 1));
        assertEquals("Total: 160.0", byParty.footer.getText());
        assertEquals(2, pick((ReportFrame) open("Sale | Item By Party Details"), "ASHA STORES").model.getRowCount());
        ReportFrame discounts = open("Sale | Discount By Item");
        assertEquals("SOAP", cell(discounts, 0, 3));
        // The 10% off 2 BOX at 100 is 20.
        assertEquals("Discount: 20.0", discounts.footer.getText());
        ReportFrame agewise = open("Sale | Agewise Items");
        assertEquals(2, agewise.model.getRowCount());
        assertEquals(0L, cell(agewise, 0, 4));
    }

    @Test
    void receiptsLowerTheBalanceAndTheSalePreferencesRebuildTheMenu() {
        BillSettlement receipt = open("Receipt Against Sale");
        // A 60 receipt against bill 1 of 160 leaves 100 open.
        enter(receipt, row(receipt, 1, "1"));
        receipt.amount.setText("60");
        assertTrue(receipt.save());
        // The cash bill B1 was settled when it was made: only the customer's bill is open.
        assertEquals("Bills: 1   Balance: 100.0", receipt.footer.getText());

        // Saving these preferences rebuilds the menu, so the same label now opens the counter
        // receipt window.
        Preference_Setup_Sale setup = open("Change Sales Configuration");
        setup.points.setText("YES");
        setup.counter.setText("YES");
        setup.save();
        BillSettlement counter = open("Receipt Against Sale");
        assertTrue(counter instanceof Receipt_FromSaleInCounter);
        enter(counter, 0);
        assertTrue(counter.save());
        // After the counter receipt is saved, column 5 of its row reads 0.0.
        assertEquals(0.0, cell(counter, 0, 5));
        // A points rule of 1 point per 100 is written straight to the table; the Point System
        // window then shows its amount.
        new DbUpdater().setQuery("INSERT INTO POINT_SYSTEM_CONFIG (AMOUNT, POINTS, IS_ACTIVE) VALUES (?, ?, ?)")
                .bindParam(100.0).bindParam(1.0).bindParam("YES").executeRow();
        assertEquals(100.0, cell(open("Point System"), 0, 0));
        ReportFrame members = open("Sale | Customer List");
        // The search matches the customer's phone number prefix once the list is reloaded.
        members.search.setText("9800");
        members.reload();
        assertEquals("ASHA STORES", cell(members, 0, 0));
        assertEquals("Customers: 1", members.footer.getText());
    }

    @Test
    void aVoucherModeSaleIsListedByViewVoucherModeSalesAndPostsWithItsTax() {
        VchMode_Sales entry = open("Sale Entry | Voucher Mode");
        pick(entry.party, "ASHA STORES");
        pick(entry.sales, "SALES");
        pick(entry.tax, "GST 5%");
        entry.amount.setText("1000");
        // 1000 at 5% gives 1050.
        assertTrue(entry.save());
        ReportFrame list = open("View Voucher Mode Sales");
        assertEquals("ASHA STORES", cell(list, 0, 2));
        assertEquals("Total: 1050.0", list.footer.getText());
        // The voucher names no tax ledger, so the tax goes with the sales ledger.
        Function<Object, List<String>> posted = l -> new StatementLoader(((KeyValue) l).getNumKey()).getStatement(0, Long.MAX_VALUE)
                .stream().filter(a -> VchMode_Sales.VCH_TYPE.equals(a.getVoucher_type())).map(a -> a.getDebit() + " " + a.getCredit()).toList();
        // Over all time, 0 to Long.MAX_VALUE, and counting only voucher-mode entries, the party is
        // debited 1050 and the sales ledger credited 1050.
        assertEquals(List.of("1050.0 0.0"), posted.apply(entry.party.getSelectedItem()));
        assertEquals(List.of("0.0 1050.0"), posted.apply(entry.sales.getSelectedItem()));
    }

    @Test
    void ewayBillShowsTheHsnDetailOfTheSelectedBill() {
        ReportFrame bills = open("EwayBill");
        // Entering bill 1 opens its HSN detail: one row per item, SOAP and RICE, taxable 60 + 100
        // = 160.
        enter(bills, row(bills, 1, "1"));
        ReportFrame hsn = (ReportFrame) desk.getAllFrames()[0];
        assertEquals(2, hsn.model.getRowCount());
        assertEquals("Taxable: 160.0", hsn.footer.getText());
    }
}
