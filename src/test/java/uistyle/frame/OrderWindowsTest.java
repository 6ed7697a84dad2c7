/*
 * Exercises the Order menu against its own book. setUp makes two items through TestDb and two
 * ledgers through the ledger form, then saves a sale order, a purchase order and a challan from
 * windows the menu opens, plus a sale and a purchase on screens built directly. Fields are found
 * by the label in front of them, so the screens are driven much as a user would drive them. The
 * tests check that orders move no stock and read lists, summaries and pending quantities back
 * through assertRows, which compares row counts and leading cells. open() builds a fresh desktop
 * and Order menu on each call, so the window it returns is the only frame there.
 */
package uistyle.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import accounts.v2.account.ledger.ui.Ledger_New;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.stock.StockCounter;
import px.peasx.menubar.Order;
import px.peasx.models.pos.ChallanMaster;
import px.peasx.v20.pos.entr.VoucherEntry;
import px.peasx.v20.pos.entr.ui.Challan;
import px.peasx.v20.pos.entr.ui.Purchase;
import px.peasx.v20.pos.entr.ui.Purchase_Order;
import px.peasx.v20.pos.entr.ui.Sale;
import px.peasx.v20.pos.entr.ui.Sale_Order;
import px.peasx.v20.pos.reports.VoucherList;

import testsupport.TestDb;

/**
 * The Order menu's windows on one book: RICE (bags of 10, 10 bags in stock) and OIL (none in
 * stock), a customer and a supplier made through Create new Ledger; a sale order of 4 bags of RICE
 * and 5 OIL (3000) with a sale of 1 bag against it, a purchase order of 20 bags of RICE and 10 OIL
 * (11000) with a purchase of 4 OIL, and a challan of 2 bags of RICE (1200) with its delivery
 * details, each saved through its entry screen (the order screens opened from the menu).
 */
class OrderWindowsTest {

    /**
     * Item ids kept for the stock checks.
     */
    static long rice, oil;

    @BeforeAll
    static void setUp() {
        TestDb.use("orderwindows");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        // RICE counts in pieces with 10 to a BAG, so the 100 opening pieces are 10 bags; OIL has 1
        // to a NOS and no stock.
        rice = TestDb.item("RICE", 1, "BAG", 10, 500, 100);
        oil = TestDb.item("OIL", 1, "NOS", 1, 100, 0);
        ledger("RAVI TRADERS", "SUNDRY DEBTORS");
        ledger("MOHAN SUPPLIERS", "SUNDRY CREDITORS");

        Sale_Order order = open("Sale Order");
        // 4 bags at 600 and 5 OIL at 120: 2400 + 600 = 3000.
        save(order, order.lines, "RAVI", 4, 600, 5, 120);
        Sale sale = new Sale();
        // One bag sold to the same party and no OIL, which leaves 3 bags and 5 OIL pending on the
        // order.
        save(sale, sale.lines, "RAVI", 1, 600, 0, 0);
        Purchase_Order purchaseOrder = open("Purchase Order");
        // 20 bags at 500 and 10 OIL at 100: 10000 + 1000 = 11000.
        save(purchaseOrder, purchaseOrder.lines, "MOHAN", 20, 500, 10, 100);
        Purchase purchase = new Purchase();
        // Only OIL received, 4 NOS, which is the whole OIL stock the first test finds.
        save(purchase, purchase.lines, "MOHAN", 0, 0, 4, 100);
        Challan challan = open("Challan");
        // Pairs of label text and value; each value is typed into the field placed right after its
        // label.
        String[] delivery = {"Order No.", "PO-7", "Packets", "2", "Delivery Mode", "TRUCK", "Delivery Address", "GODOWN 4"};
        for (int i = 0; i < delivery.length; i += 2) {
            ((JTextField) find(challan.getContentPane(), JLabel.class, delivery[i], 1)).setText(delivery[i + 1]);
        }
        // 2 bags at 600 make the challan's 1200.
        save(challan, challan.lines, "RAVI", 2, 600, 0, 0);
    }

    static void ledger(String name, String group) {
        Ledger_New form = new Ledger_New();
        ((JTextField) form.getContentPane().getComponent(1)).setText(name);
        choose((JComboBox) form.getContentPane().getComponent(5), group);
        form.save();
    }

    /**
     * Picks the party found by name, then adds the lines (bags of RICE, OIL; a zero quantity adds
     * none) and saves.
     */
    static void save(VoucherEntry screen, VoucherEntry.Lines lines, String party, double bags, double bagRate, double oils, double oilRate) {
        // The field after the Party label is a search box; posting its action runs the search on
        // the typed name.
        JTextField search = (JTextField) find(screen.getContentPane(), JLabel.class, "Party", 1);
        search.setText(party);
        search.postActionEvent();
        // A zero quantity skips that item, so a bill can carry RICE only, OIL only, or both.
        if (bags > 0) {
            lines.addLine(new InventoryLists().getItemsForSale("RICE", true).get(0), bags, bagRate);
        }
        if (oils > 0) {
            lines.addLine(new InventoryLists().getItemsForSale("OIL", true).get(0), oils, oilRate);
        }
        assertTrue(screen.save());
    }

    /**
     * Clicks the Order menu item of that label; the window it opened.
     */
    @SuppressWarnings("unchecked")
    static <T extends JInternalFrame> T open(String label) {
        // A new desktop each call, so the clicked item's window is the only frame and index 0 is
        // that window.
        JDesktopPane desk = new JDesktopPane();
        for (Component c : new Order(desk).getMenuComponents()) {
            if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(label)) {
                ((JMenuItem) c).doClick();
            }
        }
        return (T) desk.getAllFrames()[0];
    }

    /**
     * The component offset places after the first one of that type (and text, when a label).
     */
    static Component find(Container c, Class<?> type, String text, int offset) {
        // Depth first over the tree: the first component of type, with matching label text when
        // text is given, returns its sibling offset places on; offset 0 returns the match itself.
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component k = c.getComponent(i);
            // With text given, type must be JLabel, because the match is cast to it to read its
            // text.
            if (type.isInstance(k) && (text == null || text.equals(((JLabel) k).getText()))) {
                return c.getComponent(i + offset);
            }
            // Only when this component does not match are its children searched, and the first hit
            // anywhere ends the search.
            Component found = k instanceof Container ? find((Container) k, type, text, offset) : null;
            if (found != null) {
                return found;
            }
        }
        // Null when nothing in the tree matches.
        return null;
    }

    static void choose(JComboBox box, String text) {
        // Every entry whose text equals is selected in turn, so the last one wins; with no match
        // the selection stays as it was.
        for (int i = 0; i < box.getItemCount(); i++) {
            if (box.getItemAt(i).toString().equals(text)) {
                box.setSelectedIndex(i);
            }
        }
    }

    static <T extends ReportFrame> T party(T window, String name) {
        // The first combo found in the filter panel is the party choice.
        choose((JComboBox) find(window.filters, JComboBox.class, null, 0), name);
        return window;
    }

    static Object[] row(ReportFrame window, int row) {
        // Every column is read through the model, including ones the expected rows leave out.
        Object[] cells = new Object[window.model.getColumnCount()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = window.model.getValueAt(row, i);
        }
        return cells;
    }

    static void assertRows(ReportFrame window, Object[]... rows) {
        // The row count must match exactly, so a call with no rows asserts that the window is
        // empty; each expected row is checked only against that many leading cells.
        assertEquals(rows.length, window.model.getRowCount(), window.getTitle());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(Arrays.asList(rows[i]), Arrays.asList(row(window, i)).subList(0, rows[i].length), window.getTitle());
        }
    }

    @Test
    void ordersLeaveTheStockAndAnOrderWithNoLinesIsNotSaved() {
        // {opening, inward, lost, outward, closing} in pieces: the sale and the challan took 3 bags.
        assertEquals(70, new StockCounter().getTotalItemSum(rice)[4]);
        // OIL closes at 4 pieces: the purchase of 4 moved it, the purchase order of 10 did not.
        assertEquals(4, new StockCounter().getTotalItemSum(oil)[4]);
        Sale_Order empty = open("Sale Order");
        // A new sale order with no lines is refused, and the next number stays 2 because only the
        // one saved order took a number.
        assertFalse(empty.save());
        assertEquals(2, empty.nextNumber());
    }

    @Test
    void saleOrderListsAndSummary() {
        ReportFrame datewise = open("Sale Order | Datewise View");
        // One row for the saved order, dated today and totalling 3000.
        assertRows(datewise, new Object[]{ReportFrame.date(System.currentTimeMillis()), "1", "SALE ORDER", "RAVI TRADERS", 3000.0, 0.0, 3000.0});
        assertEquals("Vouchers: 1   Total: 3000.0", datewise.footer.getText());
        assertRows(party(open("Sale Order | Partywise View"), "RAVI TRADERS"), new Object[]{ReportFrame.date(System.currentTimeMillis()), "1"});
        // The supplier placed no sale order, so the same view filtered to it is empty.
        assertRows(party(open("Sale Order | Partywise View"), "MOHAN SUPPLIERS"));
        assertRows(open("Sale Order | Party Summary"), new Object[]{"RAVI TRADERS", 1, 3000.0});
    }

    @Test
    void purchaseOrderListsAndSummary() {
        ReportFrame datewise = open("Purchase Order | Datewise View");
        assertRows(datewise, new Object[]{ReportFrame.date(System.currentTimeMillis()), "1", "PURCHASE ORDER", "MOHAN SUPPLIERS", 11000.0});
        // The search text picks the order out by its party's name.
        datewise.search.setText("MOHAN");
        datewise.search.postActionEvent();
        assertEquals(1, datewise.model.getRowCount());
        assertRows(party(open("Purchase Order | Partywise View"), "MOHAN SUPPLIERS"), new Object[]{ReportFrame.date(System.currentTimeMillis()), "1"});
        assertRows(open("Purchase Order | Party Summary"), new Object[]{"MOHAN SUPPLIERS", 1, 11000.0});
    }

    @Test
    void orderedSoldAndPending() {
        // Pending is ordered less sold: RICE 4 - 1 = 3 bags, OIL 5 - 0 = 5; the quantity strings
        // keep the spacing the windows give them.
        Object[][] sold = {{"RICE", "4 BAG ", "1 BAG ", "3 BAG "}, {"OIL", "5 NOS", "0 NOS", "5 NOS"}};
        ReportFrame byParty = party(open("Order And Sold By Party"), "RAVI TRADERS");
        assertEquals("Sold", byParty.model.getColumnName(2));
        assertRows(sort(byParty), sold);
        assertRows(sort(open("Order And Sold Summary")), sold);
        assertRows(party(open("Order And Sold By Party"), "MOHAN SUPPLIERS"));

        // Received against the purchase order: RICE 20 - 0 = 20, OIL 10 - 4 = 6.
        Object[][] received = {{"RICE", "20 BAG ", "0 BAG", "20 BAG "}, {"OIL", "10 NOS", "4 NOS", "6 NOS"}};
        assertRows(sort(party(open("Received Item Qnty By Party"), "MOHAN SUPPLIERS")), received);
        assertRows(sort(open("Received Item Qnty Summary")), received);
    }

    /**
     * RICE first, as the by-party query leaves the order to the database.
     */
    static ReportFrame sort(ReportFrame window) {
        // With two rows, moving row 1 to the top puts RICE first.
        if (!"RICE".equals(window.model.getValueAt(0, 0))) {
            window.model.moveRow(1, 1, 0);
        }
        return window;
    }

    @Test
    void challanListsSearchSummariesAndDeliveryDetails() {
        ReportFrame datewise = open("Challan | Datewise View");
        assertRows(datewise, new Object[]{ReportFrame.date(System.currentTimeMillis()), "1", "CHALLAN", "RAVI TRADERS", 1200.0, 0.0, 1200.0});
        // Searching by party text or by voucher number finds the challan; an unrelated party finds
        // none.
        for (String[] search : new String[][]{{"RAVI", "1"}, {"1", "1"}, {"MOHAN", "0"}}) {
            datewise.search.setText(search[0]);
            datewise.search.postActionEvent();
            assertEquals(Integer.parseInt(search[1]), datewise.model.getRowCount(), search[0]);
        }

        VoucherList partywise = party(open("Challan | Partywise View"), "RAVI TRADERS");
        assertRows(partywise, new Object[]{ReportFrame.date(System.currentTimeMillis()), "1"});
        ((JCheckBox) find(partywise.filters, JCheckBox.class, null, 0)).doClick();
        assertEquals("Vouchers: 1   Total: 1200.0", partywise.footer.getText());
        // The window keeps its loaded rows as ChallanMaster objects; the delivery values typed in
        // setUp come back, the packet count as the number 2.
        ChallanMaster challan = (ChallanMaster) partywise.rows.get(0);
        assertEquals(Arrays.asList("PO-7", 2, "TRUCK", "GODOWN 4", 1200.0),
                Arrays.asList(challan.getOrderNo(), challan.getPkt(), challan.getDeliveryMode(), challan.getDeliveryAddress(), challan.getGrandTotal()));
        assertRows(party(partywise, "MOHAN SUPPLIERS"));

        assertRows(open("Challan | Party Summary"), new Object[]{"RAVI TRADERS", 1, 1200.0});
        // One challan with 2 bags of RICE.
        assertRows(open("Challan | Item Summary"), new Object[]{"RICE", 1, "2 BAG "});
    }
}
