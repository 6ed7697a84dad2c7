/*
 * Checks that one saved stock journal reads back the same way in the stock counter, the journal
 * lists, the day books, the movement and statement reports, the inward/outward reports and the
 * bill-of-material list. setUp selects a named test database and checks it, then inserts a
 * category and two items and saves the journal. The tests share that data, so none of them may
 * change the journal. The pick helper sets a name in each filter combo box of a window, and cell
 * reads a value from its table model.
 */
package uistyle.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db.query.DbUpdater;

import inventory.ui.stock.Inv_Movement;
import inventory.ui.stock.Inv_Statement_Details;
import inventory.ui.stock.Inv_Statement_Summary;
import inventory.ui.stock.Stock_IO_Category;
import inventory.ui.stock.Stock_IO_Datewise;
import inventory.ui.stock.Stock_IO_Group;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.stock.StockCounter;
import px.peasx.v20.inv.boms.ui.Inv_BomMasterList;
import px.peasx.v20.pos.daybook.Day_Book;
import px.peasx.v20.pos.daybook.Day_Book_Details;
import px.peasx.v20.pos.entr.VoucherLines;
import px.peasx.v20.pos.entr.ui.StockJournal;
import px.peasx.v20.pos.jrnl.ui.JournalDatewise;
import px.peasx.v20.pos.jrnl.ui.Journal_Item_Summary;

import testsupport.TestDb;

/**
 * One stock journal, saved through the voucher-entry base, consumes 2 boxes of FLOUR (10 pieces a
 * box, 5 boxes in stock at 100 a box) and produces 10 CAKE (none in stock, in their own category);
 * each report window then reads it for today. The window tests sit in ReportFrame's package to
 * read its table and footer.
 */
class StockJournalWindowsTest {

    /**
     * Ids of the two items made in setUp, which the stock counter and BOM tests look up.
     */
    static long flour, cake;
    /**
     * Kept after saving so a test can check what save left in it: an emptied consumed side and the
     * next voucher number.
     */
    static StockJournal journal;

    @BeforeAll
    static void setUp() {
        // The database must be selected and checked before any rows are inserted below.
        TestDb.use("inv2windows");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        // Column-to-value pairs; with the true flag, executeAndGetId returns the new category id,
        // which puts CAKE in its own category apart from FLOUR's category 1.
        Map category = new HashMap();
        category.put("P_ID", 1);
        category.put("CATEGORY_NAME", "BAKERY");
        category.put("IS_ACTIVE", "YES");
        long bakery = new DbUpdater().setQuery("INVENTORY_CATEGORY", category, true).executeAndGetId();
        // 50 opening pieces at 10 a box make the 5 boxes that the reports show.
        flour = TestDb.item("FLOUR", 1, "BOX", 10, 100, 50);
        cake = TestDb.item("CAKE", bakery, "NOS", 1, 20, 0);

        journal = new StockJournal();
        // Each side takes the first item found by name; 2 boxes at 100 gives the 200.0 value
        // checked later, and 10 at 20 gives 200 for CAKE.
        journal.consumed.addLine(new InventoryLists().getItemsForSale("FLOUR", false).get(0), 2, 100);
        journal.produced.addLine(new InventoryLists().getItemsForSale("CAKE", true).get(0), 10, 20);
        // If this save fails, setup fails, and none of the report tests can pass.
        assertTrue(journal.save());
    }

    static <T extends ReportFrame> T pick(T window, String name) {
        // The name goes into every combo box in the filter panel; a non-editable JComboBox ignores
        // a name it does not list.
        for (Component c : window.filters.getComponents()) {
            if (c instanceof JComboBox) {
                ((JComboBox) c).setSelectedItem(name);
            }
        }
        // The window is returned with its own type so a test can build, filter and read it in one
        // expression.
        return window;
    }

    static Object cell(ReportFrame window, int row, int column) {
        // Reads the model rather than the rendered cell, so numbers keep their types, such as
        // Double 200.0.
        return window.model.getValueAt(row, column);
    }

    @Test
    void stockJournalMovesBothStocksUnderOneNumber() {
        // {opening, inward, lost, outward, closing} in pieces.
        assertEquals(30, new StockCounter().getTotalItemSum(flour)[4]);
        // FLOUR: 2 boxes times 10 is 20 pieces out, and 50 minus 20 leaves the 30 closing; CAKE
        // gets 10 in and closes at 10.
        assertEquals(20, new StockCounter().getTotalItemSum(flour)[3]);
        assertEquals(10, new StockCounter().getTotalItemSum(cake)[1]);
        assertEquals(10, new StockCounter().getTotalItemSum(cake)[4]);
        // After save, the consumed side is cleared and numbering moves to 2, so both sides were
        // saved as number 1.
        assertEquals(0, journal.consumed.list.size());
        assertEquals(2, journal.nextNumber());
    }

    @Test
    void journalListsAndSummariesShowEachSide() {
        JournalDatewise list = new JournalDatewise();
        assertEquals(2, list.model.getRowCount());
        assertEquals("1", cell(list, 0, 1));
        assertEquals("1", cell(list, 1, 1));
        assertEquals("CASH", cell(list, 0, 3));
        JDesktopPane desk = new JDesktopPane();
        // The list must sit in a desktop pane so the lines window it opens is added there.
        desk.add(list);
        // Row order is not fixed, so the consumption row is found by its type.
        int row = "CONSUMPTION".equals(cell(list, 0, 2)) ? 0 : 1;
        list.table.setRowSelectionInterval(row, row);
        // The table action bound to "10" opens the lines of the selected voucher.
        list.table.getActionMap().get("10").actionPerformed(new ActionEvent(list.table, 0, ""));
        VoucherLines lines = (VoucherLines) desk.getAllFrames()[0];
        assertEquals("FLOUR", cell(lines, 0, 0));
        assertEquals("2 BOX ", cell(lines, 0, 2));

        Journal_Item_Summary consumed = new Journal_Item_Summary("CONSUMPTION");
        assertEquals("Consumption | Item Summary", consumed.getTitle());
        assertEquals(1, consumed.model.getRowCount());
        assertEquals("2 BOX ", cell(consumed, 0, 1));
        // 2 boxes at 100 each.
        assertEquals(200.0, cell(consumed, 0, 2));
        Journal_Item_Summary produced = new Journal_Item_Summary("PRODUCTION");
        assertEquals("CAKE", cell(produced, 0, 0));
        assertEquals("10 NOS", cell(produced, 0, 1));
    }

    @Test
    void dayBooksShowBothVouchersAndTheirLines() {
        Day_Book book = new Day_Book();
        assertEquals(2, book.model.getRowCount());
        assertEquals("OUT", cell(book, 0, 4));
        assertEquals(200.0, cell(book, 0, 5));
        assertEquals("IN", cell(book, 1, 4));
        Day_Book_Details details = new Day_Book_Details();
        assertEquals(2, details.model.getRowCount());
        assertEquals("CAKE", cell(details, 1, 4));
        assertEquals("10 NOS", cell(details, 1, 6));
    }

    @Test
    void movementAndStatementsCountTheJournal() {
        Inv_Movement movement = new Inv_Movement();
        assertEquals(2, movement.model.getRowCount());
        // The FLOUR row is found by name, and CAKE is taken as the other row.
        int flourRow = "FLOUR".equals(cell(movement, 0, 0)) ? 0 : 1;
        assertEquals("2 BOX ", cell(movement, flourRow, 4));
        assertEquals(200.0, cell(movement, flourRow, 5));
        assertEquals("10 NOS", cell(movement, 1 - flourRow, 2));

        Inv_Statement_Summary summary = new Inv_Statement_Summary();
        assertEquals("CAKE", cell(summary, 0, 0));
        assertEquals("10 NOS", cell(summary, 0, 2));
        // FLOUR row: opening 5 boxes, 2 out, 3 left, and 3 times 100 is 300.0.
        assertEquals("5 BOX ", cell(summary, 1, 1));
        assertEquals("2 BOX ", cell(summary, 1, 3));
        assertEquals("3 BOX ", cell(summary, 1, 4));
        assertEquals(300.0, cell(summary, 1, 5));
        // 300 for FLOUR plus 10 CAKE at 20 gives 500.0.
        assertEquals("Closing value: 500.0", summary.footer.getText());

        Inv_Statement_Details tracking = pick(new Inv_Statement_Details(), "FLOUR");
        assertEquals(1, tracking.model.getRowCount());
        assertEquals("CONSUMPTION", cell(tracking, 0, 1));
        // Only the start of the footer is checked; the footer text is passed as the failure
        // message.
        assertTrue(tracking.footer.getText().startsWith("Opening: 5 BOX  | Inward: 0 BOX | Outward: 2 BOX  | Lost: 0 BOX | Closing: 3 BOX "),
                tracking.footer.getText());
    }

    @Test
    void inwardOutwardByItemCategoryAndGroup() {
        Stock_IO_Datewise datewise = pick(new Stock_IO_Datewise(), "FLOUR");
        assertEquals(1, datewise.model.getRowCount());
        assertEquals("OUT", cell(datewise, 0, 4));
        // FLOUR only went out, as 2 boxes worth 200.0.
        assertEquals("OUT: 2 BOX , 200.0    ", datewise.footer.getText());

        Stock_IO_Category category = pick(new Stock_IO_Category(), "BAKERY");
        assertEquals(1, category.model.getRowCount());
        assertEquals("CAKE", cell(category, 0, 4));
        assertEquals("10 NOS", cell(category, 0, 6));
        // Both journal lines fall under GENERAL, giving two rows.
        assertEquals(2, pick(new Stock_IO_Group(), "GENERAL").model.getRowCount());
    }

    @Test
    void billOfMaterialListsTheFinishedItem() {
        Map bom = new HashMap();
        bom.put("INV_ID", cake);
        bom.put("BOM_NAME", "CAKE BATCH");
        bom.put("QNTY", 10);
        bom.put("UNIT", "NOS");
        // This BOM row is written only in this test, for 10 NOS of CAKE.
        new DbUpdater().setQuery("INVENTORY_BOM_MASTER", bom).executeRow();
        Inv_BomMasterList list = new Inv_BomMasterList();
        assertEquals("CAKE BATCH", cell(list, 0, 0));
        assertEquals("CAKE", cell(list, 0, 1));
    }
}
