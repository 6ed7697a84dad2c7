/*
 * Drives the GST menu's windows end to end against one embedded database. setUp opens GST Setup
 * and the HSN master from the menu to make the rate and the code, creates the item directly, adds
 * an interstate sale type, and saves five bills through the entry screens. The tests then open the
 * registers, returns, GSTR windows, export and masters from the same menu, and compare table cells
 * with figures worked from those bills. Every window is read back through open(), which takes the
 * first frame on the shared static desktop as the one just opened.
 */
package uistyle.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import accounts.db.tax.TaxLoader;
import accounts.ui.statutory.Statutory_Setup;

import app.db.query.DbUpdater;
import app.utils.xtra.KeyValue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import px.peasx.gst.ui.GstReport;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.save.Inventory_CreateNew;
import px.peasx.menubar.GST;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;
import px.peasx.v20.inv.hsn.ui.Inventory_HSN;
import px.peasx.v20.pos.entr.VoucherEntry;
import px.peasx.v20.pos.entr.ui.Purchase;
import px.peasx.v20.pos.entr.ui.Purchase_Return;
import px.peasx.v20.pos.entr.ui.Sale;
import px.peasx.v20.pos.entr.ui.Sale_Return;
import px.peasx.v20.pos.vchType.VchType_Setup;

import testsupport.TestDb;

/**
 * The GST menu's windows on one book: a 3% rate made in GST Setup, HSN 1006 made in the HSN
 * master and an item RICE of both; through the entry screens, a sale of 1000 to a registered
 * local customer, an interstate sale of 500 to CASH (a type marked interstate in VchType_Setup),
 * a purchase of 1000, a sale return of 200 and a purchase return of 200, all taxed at 3%.
 */
class GstWindowsTest {

    /**
     * One desktop for the whole class; the windows the menu opens land here, and open() reads them
     * back from it.
     */
    static JDesktopPane desk = new JDesktopPane();
    static GST menu;

    @BeforeAll
    static void setUp() {
        // A database name of its own keeps these bills apart from the other window tests' books.
        TestDb.use("gstwindows");
        new DbVersion().reset();
        // The database check runs before any window opens; the 18% rate the setup test later finds
        // already present is not made anywhere in this class.
        new CheckDatabase(new JLabel()).checkDatabase();
        menu = new GST(desk);
        // The rate is saved by the GST Setup window itself; if save() returns false, setUp fails
        // and no test runs.
        Statutory_Setup setup = (Statutory_Setup) open("GST Setup");
        setup.tf_Name.setText("GST 3%");
        setup.tf_Rate.setValue(3.0);
        assertTrue(setup.save());
        // The HSN code is added through the master window; the HSN test later finds 1006 as its
        // second row.
        Inventory_HSN hsn = (Inventory_HSN) open("HSN/SAC Master");
        hsn.code.setText("1006");
        hsn.description.setText("RICE");
        hsn.add();
        ViewInventory rice = new ViewInventory();
        rice.setItemCode("RICE");
        rice.setItemName("RICE");
        rice.setGroupId(1);
        rice.setCategoryId(1);
        rice.setHsnCode("1006");
        // The tax class is looked up by percentage, so it is the id of the 3% rate saved just
        // above; get() throws if that save did not land.
        rice.setTaxClass(new TaxLoader().byPercentage(3.0).get().getId());
        rice.setTaxPercentage(3);
        rice.setCostWithoutTax(50);
        rice.setPriceWithoutTax(100);
        // A fresh InvStock gives RICE no opening stock; the bills below only need its price and
        // its tax.
        new Inventory_CreateNew().createNew(rice, new InvStock());
        // A second SALE type marked interstate; the bill saved under it is the one whose tax lands
        // in one interstate column.
        VchType_Setup types = new VchType_Setup("SALE");
        types.name.setText("SALE IGST");
        types.prefix.setText("I");
        types.interstate.setSelected(true);
        types.save();

        // Both parties get a GSTN and the same state code, which the registers and GSTR windows
        // show in their party columns.
        long anand = party("ANAND STORES", "27AAACA1111A1Z1"), mehta = party("MEHTA AGENCIES", "27AAACM2222M1Z2");
        Sale sale = new Sale();
        // 10 at 100 gives 1000 taxable and, at 3%, 30 of tax, split 15 and 15 because SALE is not
        // interstate.
        save(sale, sale.lines, anand, 10, 100);
        // The type is changed on the same Sale screen before its second bill; that bill's party is
        // id 1, which the sales register lists as CASH.
        select(sale, "SALE IGST");
        // 5 at 100 is 500 under SALE IGST, so its 15 of tax sits in the interstate column in one
        // piece.
        save(sale, sale.lines, 1, 5, 100);
        Purchase purchase = new Purchase();
        // 20 at 50 gives 1000 of purchases with 15 and 15 of input tax.
        save(purchase, purchase.lines, mehta, 20, 50);
        Sale_Return saleReturn = new Sale_Return();
        // 2 at 100 returned by the registered customer: 200 taxable, 3 and 3.
        save(saleReturn, saleReturn.lines, anand, 2, 100);
        Purchase_Return purchaseReturn = new Purchase_Return();
        // 4 at 50 returned to the supplier: also 200 taxable, 3 and 3.
        save(purchaseReturn, purchaseReturn.lines, mehta, 4, 50);
    }

    static long party(String name, String gstn) {
        // The ledger row is written straight to its table, not through a screen, and its generated
        // id is what the address row points at.
        Map ledger = new HashMap();
        ledger.put("LEDGER_NAME", name);
        ledger.put("IS_ACTIVE", "YES");
        long id = new DbUpdater().setQuery("LEDGER_MASTER", ledger, true).executeAndGetId();
        Map address = new HashMap();
        address.put("LEDGER_ID", id);
        address.put("GSTN", gstn);
        address.put("STATE_CODE", 27);
        new DbUpdater().setQuery("ADDRESS_BOOK", address).execute();
        return id;
    }

    /**
     * The party is chosen by a KeyValue carrying only its id with an empty label; the line uses
     * the first RICE the item search returns, and the save must succeed.
     */
    static void save(VoucherEntry entry, VoucherEntry.Lines lines, long party, double qnty, double rate) {
        select(entry, new KeyValue((int) party, ""));
        lines.addLine(new InventoryLists().getItemsForSale("RICE", true).get(0), qnty, rate);
        assertTrue(entry.save());
    }

    /**
     * Picks item in the screen's combo of that kind: the party (added first) or the type.
     */
    static void select(Container c, Object item) {
        // Walks the component tree depth first. A combo matches when its first entry has the same
        // class as item, so a KeyValue finds the party combo and a String finds the type combo.
        for (Component k : c.getComponents()) {
            if (k instanceof JComboBox && ((JComboBox) k).getItemCount() > 0 && ((JComboBox) k).getItemAt(0).getClass() == item.getClass()) {
                // The KeyValue is added before being selected because a non-editable combo only
                // selects an item equal to one in its list; the type name is already listed.
                if (item instanceof KeyValue) {
                    ((JComboBox) k).addItem(item);
                }
                ((JComboBox) k).setSelectedItem(item);
            } else if (k instanceof Container) {
                select((Container) k, item);
            }
        }
    }

    static JInternalFrame open(String item) {
        // Every item whose text equals the label is clicked.
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(item)) {
                ((JMenuItem) c).doClick();
            }
        }
        // The window returned is the first frame on the desktop, taken to be the one the click
        // just opened.
        return desk.getAllFrames()[0];
    }

    static ReportFrame report(String item) {
        return (ReportFrame) open(item);
    }

    /**
     * The cells of a row from column first on.
     */
    static List<Object> cells(ReportFrame w, int row, int first) {
        // The row comes from the model's data vector, cut from column first to the last column and
        // copied into a list, so assertEquals compares element by element.
        return Arrays.asList(w.model.getDataVector().get(row).subList(first, w.model.getColumnCount()).toArray());
    }

    static List<Object> gst(double... figures) {
        // Boxes each figure to Double, so gst(1000, 0) equals cells holding 1000.0 and 0.0.
        return Arrays.asList(Arrays.stream(figures).boxed().toArray());
    }

    static void enter(ReportFrame w, int row) {
        w.table.setRowSelectionInterval(row, row);
        // Runs the table action stored under "10" on the selected row; in these tests it opens the
        // window behind that row.
        w.table.getActionMap().get("10").actionPerformed(new ActionEvent(w.table, 0, ""));
    }

    @Test
    void registersSplitTheTaxByInterstate() {
        ReportFrame sales = report("GST in Sales Invoice");
        assertEquals(3, sales.model.getRowCount());
        // From column 3: party, GSTN, state code and then 3.0, the rate.
        assertEquals(Arrays.asList("ANAND STORES", "27AAACA1111A1Z1", 27, 3.0), cells(sales, 0, 3).subList(0, 4));
        // From column 9: 1000 taxable, nothing interstate, then 15 and 15.
        assertEquals(gst(1000, 0, 15, 15), cells(sales, 0, 9).subList(0, 4));
        assertEquals("CASH", sales.model.getValueAt(1, 3));
        // From column 8 the cash bill reads 515 in all (500 plus 15), 500 taxable, 15 interstate
        // and nothing in the two local columns.
        assertEquals(gst(515, 500, 15, 0, 0), cells(sales, 1, 8).subList(0, 5));
        assertEquals("Total", sales.model.getValueAt(2, 0));
        // The total row adds both sales: 1000 + 500 = 1500 taxable, 15 interstate and 15 in each
        // local column.
        assertEquals(gst(1500, 15, 15, 15), cells(sales, 2, 9).subList(0, 4));
        // The other three registers are read at row 1; each holds one bill of 1000 or 200 taxed at
        // 3%.
        assertEquals(gst(1000, 0, 15, 15), cells(report("GST in Purchase Invoice"), 1, 9).subList(0, 4));
        assertEquals(gst(200, 0, 3, 3), cells(report("GST in Sales Return Invoice"), 1, 9).subList(0, 4));
        assertEquals(gst(200, 0, 3, 3), cells(report("GST in Purchase Return Invoice"), 1, 9).subList(0, 4));
    }

    @Test
    void inputOutputDetailShowsBothDirections() {
        ReportFrame io = report("GST Input-Output Detail");
        // Nine rows, with a Total row at 5 followed by the purchase, purchase return, sale and
        // sale return lines.
        assertEquals(9, io.model.getRowCount());
        assertEquals(Arrays.asList("Total", "PURCHASE"), Arrays.asList(io.model.getValueAt(5, 0), io.model.getValueAt(5, 2)));
        assertEquals(Arrays.asList("PURCHASE RETURN", "SALE", "SALE RETURN"),
                Arrays.asList(io.model.getValueAt(6, 2), io.model.getValueAt(7, 2), io.model.getValueAt(8, 2)));
        // The SALE line carries the same 1500, 15, 15, 15 as the sales register's total row.
        assertEquals(gst(1500, 15, 15, 15), cells(io, 7, 9).subList(0, 4));
    }

    @Test
    void gstr1SectionsAgreeWithTheRegisters() {
        ReportFrame gstr1 = report("GSTR-1");
        // B2B holds the one bill to the registered party: count 1, 1000 taxable, 15 and 15.
        assertEquals(Arrays.asList("B2B", 1, 1000.0, 0.0, 15.0, 15.0), cells(gstr1, 0, 0).subList(0, 6));
        // B2C holds the cash interstate bill: 500 with its 15 in the interstate column.
        assertEquals(Arrays.asList("B2C", 1, 500.0, 15.0, 0.0, 0.0), cells(gstr1, 1, 0).subList(0, 6));
        // Credit notes hold the sale return: 200 with 3 and 3.
        assertEquals(Arrays.asList("Credit Notes", 1, 200.0, 0.0, 3.0, 3.0), cells(gstr1, 2, 0).subList(0, 6));
        // HSN 1006 sums both sales: a count of 2 for 1500.
        assertEquals(Arrays.asList("1006", 2, 1500.0), cells(gstr1, 3, 0).subList(0, 3));
        assertEquals(Arrays.asList("RICE", "NOS", 3.0, 15.0), cells(gstr1, 3, 7));
        // Entering the B2B row opens its detail window, found as the first desktop frame.
        enter(gstr1, 0);
        ReportFrame b2b = (ReportFrame) desk.getAllFrames()[0];
        assertEquals("GSTR-1 | B2B", b2b.getTitle());
        assertEquals("ANAND STORES", b2b.model.getValueAt(0, 3));
        assertEquals(2, b2b.model.getRowCount());
    }

    @Test
    void gstr2AndGstr3bAgreeWithTheRegisters() {
        ReportFrame gstr2 = report("GSTR-2");
        assertEquals(4, gstr2.model.getRowCount());
        assertEquals(Arrays.asList("Purchase", "MEHTA AGENCIES", "27AAACM2222M1Z2", 1, 1000.0, 0.0, 15.0, 15.0), cells(gstr2, 0, 0).subList(0, 8));
        assertEquals(Arrays.asList("Debit Notes", "Total"), cells(gstr2, 3, 0).subList(0, 2));
        assertEquals(gst(200, 0, 3, 3), cells(gstr2, 3, 4).subList(0, 4));
        ReportFrame gstr3b = report("GSTR-3B");
        // Outward supplies net of the sale return: 1500 - 200 = 1300, interstate 15, and 15 - 3 =
        // 12 in each local column.
        assertEquals(gst(1300, 15, 12, 12), cells(gstr3b, 2, 1).subList(0, 4));
        // Inward supplies net of the purchase return: 1000 - 200 = 800, with 12 and 12.
        assertEquals(gst(800, 0, 12, 12), cells(gstr3b, 6, 1).subList(0, 4));
        // Payable is what is left: 15 interstate with nothing to set against it, and 12 - 12 = 0
        // in each local column.
        assertEquals(Arrays.asList("GST payable", null, 15.0, 0.0, 0.0), cells(gstr3b, 7, 0).subList(0, 5));
    }

    @Test
    void exportWritesTheChosenReport() throws Exception {
        // The export window is set to GSTR-1 B2B, and write() puts that section in a temporary
        // CSV.
        GstReport export = (GstReport) StockJournalWindowsTest.pick(report("Export GST Reports"), "GSTR-1 B2B");
        File file = File.createTempFile("gstr1-b2b", ".csv");
        export.write(file);
        List<String> lines = Files.readAllLines(file.toPath());
        // Three lines in all: a quoted header first, the registered customer's bill on the second
        // line.
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).startsWith("\"Date\",\"Voucher No.\""));
        assertTrue(lines.get(1).contains("\"ANAND STORES\",\"27AAACA1111A1Z1\",\"27\",\"3.0\""));
    }

    @Test
    void gstSetupRefusesARateThatExistsAndAltersFromTheList() {
        Statutory_Setup setup = (Statutory_Setup) open("GST Setup");
        setup.tf_Name.setText("GST EIGHTEEN");
        setup.tf_Rate.setValue(18.0);
        // The 18% rate is refused under a new name because a rate of that percentage already
        // exists; the message names the existing entry.
        assertFalse(setup.save());
        assertEquals("GST 18.0% exists as GST 18%", setup.lbl_Message.getText());
        ReportFrame list = report("List of GST");
        // The 3% rate is row 5 of the list, with its 3.0 split into 1.5 and 1.5.
        assertEquals(Arrays.asList("GST 3%", "GST", 3.0, 1.5, 1.5), cells(list, 5, 1).subList(0, 5));
        // Entering the row opens GST Setup on that rate; the saved rename then shows in the same
        // list window.
        enter(list, 5);
        Statutory_Setup alter = (Statutory_Setup) desk.getAllFrames()[0];
        alter.tf_Name.setText("GST 3% (RICE)");
        assertTrue(alter.save());
        assertEquals("GST 3% (RICE)", list.model.getValueAt(5, 1));
    }

    @Test
    void hsnMasterAddsUpdatesAndListsTheItemsOfACode() {
        Inventory_HSN hsn = (Inventory_HSN) open("HSN/SAC Master");
        hsn.code.setText("0910");
        hsn.description.setText("GINGER");
        hsn.add();
        // add() reports the code it added.
        assertEquals("Added 0910", hsn.message.getText());
        hsn.description.setText("GINGER, DRIED");
        hsn.update();
        // After the update, 0910 is row 0 with its new description, ahead of 1006.
        assertEquals(Arrays.asList("0910", "GINGER, DRIED"), cells(hsn, 0, 0));
        assertEquals(2, hsn.model.getRowCount());
        // Picking row 1, code 1006, fills the items table with RICE, its name and 3.0.
        hsn.pick(1);
        assertEquals(Arrays.asList("RICE", "RICE", 3.0), Arrays.asList(hsn.items.getDataVector().get(0).toArray()));
    }
}
