/*
 * Sets up one item, one supplier, a purchase bill and a GR note through the Purchase menu's own
 * entry windows, then opens the menu's report windows to check what they show. open clicks a menu
 * item on an emptied desktop and hands back the frame it put there, type fills the field that
 * follows a given label, and partywise opens a window and picks the supplier in its first combo
 * box. The table and footer readers and the ledger maker come from LedgerWindowsTest, and every
 * test reads the state that setUp saved once.
 */
package accounts.v2.account.ledger.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.List;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.stock.StockCounter;
import px.peasx.menubar.Purchase;
import px.peasx.models.inv.ViewInventory;
import px.peasx.v20.pos.entr.ui.GRNote;
import px.peasx.v20.pos.purchase.ui.Datewise;
import px.peasx.v20.pos.purchase.ui.Paid_ForPurchase;

import testsupport.TestDb;

/**
 * The Purchase menu's windows on one book: SOAP (a box of 12 pieces, none in stock) and a supplier
 * made through Create new Ledger; a credit purchase of 2 boxes at 240 and 6 pieces at 20 less 10%
 * (588) on the supplier's bill MS-77, and a GR note of 1 box, both saved through the entry screens
 * the menu opens. It sits beside LedgerWindowsTest to share its ledger maker and table readers.
 */
class PurchaseWindowsTest {

    /**
     * Every window the menu opens lands on this desktop, which open() empties before each click.
     */
    static JDesktopPane desk = new JDesktopPane();
    static Purchase menu;
    static long soap, supplier;
    /**
     * Kept after setUp so a test can check how the bill window stands after its save.
     */
    static px.peasx.v20.pos.entr.ui.Purchase bill;

    @BeforeAll
    static void setUp() {
        TestDb.use("purchasewindows");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        soap = TestDb.item("SOAP", 1, "BOX", 12, 240, 0);
        supplier = LedgerWindowsTest.ledger("MOHAN SUPPLIERS", 25, 0, "Cr");
        menu = new Purchase(desk);
        ViewInventory inv = new InventoryLists().getItemsForSale("SOAP", true).get(0);
        bill = (px.peasx.v20.pos.entr.ui.Purchase) open("Purchase");
        // postActionEvent fires the field's action, as pressing Enter would, once the party text
        // is in.
        type(bill, "Party", "MOHAN").postActionEvent();
        type(bill, "Bill No.", "MS-77");
        type(bill, "Bill Date", "05-04-2024");
        // 2 boxes at 240 make 480, and 6 pieces at 20 less 10% make 108, so the bill totals 588.
        bill.lines.addLine(inv, 2, 240);
        bill.lines.addLine(inv, "PCS", 6, 20, 10);
        assertTrue(bill.save());
        GRNote note = (GRNote) open("GR Note");
        type(note, "Party", "MOHAN").postActionEvent();
        note.lines.addLine(inv, 1, 240);
        assertTrue(note.save());
    }

    /**
     * Clicks the menu item and returns the window it opened.
     */
    static JInternalFrame open(String label) {
        // Emptying the desktop first leaves the new window as its only frame, so index 0 is the
        // one just opened; if no item matches, there is no frame and the index fails.
        desk.removeAll();
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenuItem && label.equals(((JMenuItem) c).getText())) {
                ((JMenuItem) c).doClick();
            }
        }
        return desk.getAllFrames()[0];
    }

    /**
     * Types text into the field that follows the label.
     */
    static JTextField type(Container c, String label, String text) {
        // Searches depth-first and takes the component right after a matching label as its field,
        // so that sibling must be a JTextField. Returns null when no label matches.
        Component[] parts = c.getComponents();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] instanceof JLabel && label.equals(((JLabel) parts[i]).getText())) {
                ((JTextField) parts[i + 1]).setText(text);
                return (JTextField) parts[i + 1];
            }
            JTextField found = parts[i] instanceof Container ? type((Container) parts[i], label, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static JInternalFrame partywise(String label) {
        JInternalFrame frame = open(label);
        LedgerWindowsTest.pick(LedgerWindowsTest.find(frame.getContentPane(), JComboBox.class), supplier);
        return frame;
    }

    @Test
    void purchaseBringsStockInUnderItsNumberAndTheGrNoteDoesNot() {
        // {opening, inward, lost, outward, closing} in pieces: 24 + 6 bought, the GR note's box not.
        assertEquals(30, new StockCounter().getTotalItemSum(soap)[1]);
        // 2 boxes of 12 plus 6 pieces make 30 pieces in, and the closing equals the inward figure
        // because the opening is zero.
        assertEquals(30, new StockCounter().getTotalItemSum(soap)[4]);
        // After saving bill 1, the window offers 2 as the next number and has cleared its lines.
        assertEquals(2, bill.nextNumber());
        assertEquals(0, bill.lines.list.size());

        Datewise list = (Datewise) open("Purchase | Datewise View");
        assertEquals(List.of("1", "PURCHASE", "MOHAN SUPPLIERS", 588.0, 0.0, 588.0, "MS-77"), LedgerWindowsTest.row(list, 1, "1").subList(1, 8));
        assertEquals("05-04-2024", list.rows.get(0).getBillDate());
        assertEquals(List.of("1", "GRN", "MOHAN SUPPLIERS"), LedgerWindowsTest.row(open("GR Note Datewise View"), 1, "1").subList(1, 4));
    }

    @Test
    void summariesShowThePurchase() {
        assertEquals("Vouchers: 1   Total: 588.0", LedgerWindowsTest.footer(open("Purchase | Monthly Summary")));
        assertEquals("Vouchers: 1   Total: 588.0", LedgerWindowsTest.footer(partywise("Purchase | Partywise View")));
        assertEquals(List.of("MOHAN SUPPLIERS", 1, 588.0), LedgerWindowsTest.row(open("Purchase | Party Summary"), 0, "MOHAN SUPPLIERS"));
        JInternalFrame items = open("Purchase | Item Summary");
        assertEquals("Purchase | Item Summary", items.getTitle());
        assertEquals(List.of("SOAP", 1), LedgerWindowsTest.row(items, 0, "SOAP").subList(0, 2));
        assertEquals(List.of("GENERAL", 1, 0.0, 588.0), LedgerWindowsTest.row(open("Purchase | Item Group Summary"), 0, "GENERAL"));
        assertEquals("Total: 588.0", LedgerWindowsTest.footer(open("Purchase | Item Category Summary")));
        assertEquals(List.of("SOAP", "2 BOX 6 PCS"), LedgerWindowsTest.row(partywise("Purchase | Item By Party Summary"), 0, "SOAP").subList(0, 2));
        // Each line in its own unit: the BOX line as BOX, the PCS line as PCS.
        TableModel details = LedgerWindowsTest.rows(partywise("Purchase | Item By Party Details"));
        // A Set, so the two detail rows may come in either order.
        assertEquals(Set.of("2 BOX ", " 6 PCS"), Set.of(details.getValueAt(0, 4), details.getValueAt(1, 4)));
        assertEquals("PURCHASE", LedgerWindowsTest.rows(open("Configure Voucher Type")).getValueAt(0, 0));
    }

    @Test
    void paymentAgainstTheBillLeavesTheRest() {
        Paid_ForPurchase paid = (Paid_ForPurchase) open("Payment Against Purchase");
        // The first listed bill is set directly on the window instead of being chosen through its
        // table.
        paid.bill = paid.rows.get(0);
        paid.amount.setText("200");
        assertTrue(paid.save());
        // 588 billed less 200 paid leaves 388.
        assertEquals(List.of("1", "MOHAN SUPPLIERS", 588.0, 200.0, 388.0), LedgerWindowsTest.row(paid, 1, "1").subList(1, 6));
        assertEquals("Bills: 1   Balance: 388.0", LedgerWindowsTest.footer(paid));
    }
}
