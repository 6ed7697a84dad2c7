/*
 * Checks the Return and Production menus against a book filled in setUp: two items made with
 * TestDb, two ledgers made by setting the Ledger_New form's private fields through reflection, and
 * six vouchers saved from entry screens built directly, each given its party by an anonymous
 * subclass. The stock test sums the movements of SOAP, the item-offer test counts what each return
 * screen lists, and check() clicks every menu item on a cleared desktop and compares a text form
 * of the opened window with an expected string.
 */
package uistyle.frame;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import accounts.models.Ledgers;
import accounts.v2.account.ledger.ui.Ledger_New;

import app.utils.xtra.KeyValue;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;

import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.stock.StockCounter;
import px.peasx.menubar.Production;
import px.peasx.menubar.Return;
import px.peasx.v20.pos.entr.VoucherEntry;
import px.peasx.v20.pos.entr.ui.CRNote;
import px.peasx.v20.pos.entr.ui.Consumption;
import px.peasx.v20.pos.entr.ui.DRNote;
import px.peasx.v20.pos.entr.ui.Purchase_Return;
import px.peasx.v20.pos.entr.ui.Sale_Return;

import testsupport.TestDb;

/**
 * The Return and Production menus on one book: SOAP (50 in stock at 10) and SALT (none), a
 * customer and a supplier made through Create new Ledger, then, through the entry screens, a sale
 * return of 3 SOAP at 15 from the customer, a purchase return of 2 at 10 to the supplier, a credit
 * note of 1 at 5 and a debit note of 1 at 4, a consumption of 4 and a production of 6.
 */
class ReturnWindowsTest {

    static long soap, customer, supplier;

    @BeforeAll
    static void setUp() throws Exception {
        TestDb.use("returnwindows");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        // SOAP starts with 50 at cost 10; SALT has none, which the item-offer test relies on.
        soap = TestDb.item("SOAP", 1, "NOS", 1, 10, 50);
        TestDb.item("SALT", 1, "NOS", 1, 5, 0);
        // The numbers are group keys matched against the form's combo entries by key, not by name.
        customer = ledger("RAVI TRADERS", 26);
        supplier = ledger("MOHAN SUPPLIERS", 25);
        // Each anonymous subclass sets ledgerId in an instance initializer, before its lines are
        // filled; 3 at 15 makes the 45.0 the Sale Return list shows.
        save(new Sale_Return() {{ ledgerId = customer; }}.lines, 3, 15);
        // 2 at 10 makes the purchase return's 20.0.
        save(new Purchase_Return() {{ ledgerId = supplier; }}.lines, 2, 10);
        // The notes carry 1 at 5 and 1 at 4, and leave the stock as it was.
        save(new CRNote() {{ ledgerId = customer; }}.lines, 1, 5);
        save(new DRNote() {{ ledgerId = supplier; }}.lines, 1, 4);
        // Consumption of 4 at 10 is 40 and production of 6 at 10 is 60, as the Production menu
        // lists them.
        save(new Consumption().lines, 4, 10);
        save(new px.peasx.v20.pos.entr.ui.Production().lines, 6, 10);
    }

    static long ledger(String name, long group) throws Exception {
        Ledger_New form = new Ledger_New();
        ((JTextField) field(form, "tf_Name")).setText(name);
        ((JTextField) field(form, "tf_City")).setText("PUNE");
        JComboBox box = (JComboBox) field(form, "cbox_Group");
        for (int i = 0; i < box.getItemCount(); i++) {
            if (((KeyValue) box.getItemAt(i)).getNumKey() == group) {
                box.setSelectedIndex(i);
            }
        }
        form.save();
        // After save the form's ledger field holds the saved ledger, and its id is returned.
        return ((Ledgers) field(form, "ledger")).getId();
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so the field must be declared in
        // Ledger_New itself, not in a parent class.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static void save(VoucherEntry.Lines lines, double qnty, double rate) {
        lines.addLine(new InventoryLists().getItemsForSale("SOAP", true).get(0), qnty, rate);
        // The lines panel lives inside its entry screen, found as the nearest VoucherEntry
        // ancestor, and that screen is the one saved.
        assertTrue(((VoucherEntry) SwingUtilities.getAncestorOfClass(VoucherEntry.class, lines)).save());
    }

    @Test
    void returnsAndProductionComeInAndPurchaseReturnsAndConsumptionGoOut() {
        // {opening, inward, lost, outward, closing}: in 3 + 6, out 2 + 4, the notes none.
        assertArrayEquals(new double[]{50, 9, 0, 6, 53}, new StockCounter().getTotalItemSum(soap));
    }

    @Test
    void purchaseReturnOffersOnlyItemsInStock() {
        // Purchase return offers only SOAP, the one item in stock; sale return offers both items.
        assertEquals(1, offered(new Purchase_Return().lines));
        assertEquals(2, offered(new Sale_Return().lines));
    }

    /**
     * The items an empty search offers: the search field and the item combo lead the line row.
     */
    static int offered(VoucherEntry.Lines lines) {
        // The lines panel's first component is the input row; posting its empty search field fills
        // the item combo after it.
        Container row = (Container) lines.getComponent(0);
        ((JTextField) row.getComponent(1)).postActionEvent();
        return ((JComboBox) row.getComponent(2)).getItemCount();
    }

    @Test
    void returnMenuOpensEachWindowOnItsVoucher() {
        String d = ReportFrame.date(System.currentTimeMillis());
        JDesktopPane desk = new JDesktopPane();
        // Expected strings follow menu order: entry screens show their title and next number 2,
        // one voucher of each having been saved; reports show their rows joined by " | ".
        check(new Return(desk), desk,
                "Sale Return No. 2", d + " | 1 | SALE RETURN | RAVI TRADERS | 45.0 | 0.0 | 45.0", "RAVI TRADERS | 1 | 45.0",
                "SOAP | 1 | 3 NOS | 45.0 | 0.0 | 0.0 | 45.0",
                "Purchase Return No. 2", d + " | 1 | PURCHASE RETURN | MOHAN SUPPLIERS | 20.0 | 0.0 | 20.0", "MOHAN SUPPLIERS | 1 | 20.0",
                "SOAP | 1 | 2 NOS | 20.0 | 0.0 | 0.0 | 20.0",
                "Credit Note | Invoice Mode No. 2", "Debit Note | Invoice Mode No. 2",
                d + " | 1 | CRNOTE | RAVI TRADERS | 5.0 | 0.0 | 5.0", d + " | 1 | DRNOTE | MOHAN SUPPLIERS | 4.0 | 0.0 | 4.0");
    }

    @Test
    void productionMenuOpensEachWindowOnItsVoucher() {
        String d = ReportFrame.date(System.currentTimeMillis());
        JDesktopPane desk = new JDesktopPane();
        // The Production list shows both vouchers, production first, each on its own line.
        check(new Production(desk), desk, "Consumption No. 2", d + " | 1 | CONSUMPTION | CASH | 40.0",
                "Production No. 2", d + " | 1 | PRODUCTION | CASH | 60.0\n" + d + " | 1 | CONSUMPTION | CASH | 40.0");
    }

    /**
     * Clicks each item of the menu in turn: the window it opens shows, an entry screen, its title
     * and next number, a report, its rows.
     */
    static void check(JMenu menu, JDesktopPane desk, String... expected) {
        // Counts the menu items clicked, so each one is paired with the next expected string.
        int n = 0;
        for (Component item : menu.getMenuComponents()) {
            if (item instanceof JMenuItem) {
                // Clearing the desktop before each click leaves only the new window at index 0.
                desk.removeAll();
                ((JMenuItem) item).doClick();
                assertEquals(expected[n++], shown(desk.getAllFrames()[0]));
            }
        }
        // The count must equal the number of expected strings, so none is left over unchecked.
        assertEquals(expected.length, n);
    }

    static String shown(JInternalFrame frame) {
        // An entry screen shows as its title and the number its next voucher would take.
        if (frame instanceof VoucherEntry) {
            return frame.getTitle() + " No. " + ((VoucherEntry) frame).nextNumber();
        }
        StringBuilder text = new StringBuilder();
        ReportFrame report = (ReportFrame) frame;
        for (int r = 0; r < report.model.getRowCount(); r++) {
            for (int c = 0; c < report.model.getColumnCount(); c++) {
                // Cells are joined with " | " and rows with newlines, with nothing before the
                // first cell of the first row.
                text.append(c == 0 ? (r == 0 ? "" : "\n") : " | ").append(report.model.getValueAt(r, c));
            }
        }
        return text.toString();
    }
}
