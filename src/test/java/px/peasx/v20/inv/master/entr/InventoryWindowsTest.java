/*
 * Prepares one database for the class: sets preference 3 on, adds a SOAPS category and a vendor
 * ledger, and creates two items by filling and saving the Inventory_Add form. Each test then opens
 * Inventory menu windows and reads their JTables or footer labels. The helpers find the first
 * component of a type depth-first, read the label in a frame's south slot, and run a table key
 * action while a timer answers any dialog with Yes. The tests share the database, and several
 * write to it: prices, a stock row, a scheme, a voucher, a third item and preferences. The
 * expected rows and totals assume those writes.
 */
package px.peasx.v20.inv.master.entr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import accounts.db.ledger.save.LedgerMaps;
import accounts.models.Ledgers;

import app.db.query.DbObject;
import app.db.query.DbUpdater;

import inventory.ui.stock.Negative_Stock;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.Timer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pos.ui.items.Item_SLNos;

import preference.models.PrefObserver;
import preference.models.Preference;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.menubar.Inventory;
import px.peasx.invdb.save.Stock_Save;
import px.peasx.models.inv.InvStock;
import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.entr.Voucher;
import px.peasx.v20.inv.category.ui.Inventory_Group_List;
import px.peasx.v20.inv.master.expiry.All_Items_NearExpiry;
import px.peasx.v20.inv.master.expiry.Expiry_Party_Summary;
import px.peasx.v20.inv.master.expiry.Items_Expiry_All;
import px.peasx.v20.inv.master.ui.All_Items;
import px.peasx.v20.inv.master.ui.All_Items_WithBatch;
import px.peasx.v20.inv.master.ui.Items_ByVendor;
import px.peasx.v20.inv.pricing.ui.Price_ItemPtr;
import px.peasx.v20.inv.pricing.ui.Price_List;
import px.peasx.v20.inv.pricing.ui.Pricing_Schemes;
import px.peasx.v20.inv.stock.reports.ClStk_AllItems;
import px.peasx.v20.inv.stock.reports.ClStk_CatSummary;
import px.peasx.v20.inv.stock.reports.ClStk_CompanySummary;
import px.peasx.v20.inv.stock.reports.ClStk_GroupSummary;
import px.peasx.v20.inv.stock.reports.Stock_Summary;
import px.peasx.v20.inv.stock.reports.Stock_Values;

import testsupport.TestDb;

/**
 * The Inventory menu's item, price, stock, expiry and serial-number windows on two items made
 * through New Item with batches on: a biscuit bought from a vendor (2 DOZ at 36 a dozen, batch B1,
 * expired yesterday) and a soap in its own category (5 NOS at 20, expiring in ten days). The
 * dialogs of the Delete key need a display (xvfb-run).
 */
class InventoryWindowsTest {

    /**
     * Milliseconds in a day, used to date one batch in the past and one in the future.
     */
    static final long DAY = 24L * 60 * 60 * 1000;
    static long biscuit, soap;

    @BeforeAll
    static void setUp() {
        TestDb.use("invwindows");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        // Preference 3 is stored as YES and then reloaded, so the forms used below see the new
        // value.
        new DbUpdater().setQuery("UPDATE PREFERENCE SET VALUE = ? WHERE ID = ?").bindParam("YES").bindParam(3L).executeRow();
        Preference.loadAll();
        Map cat = new HashMap();
        cat.put("P_ID", 1);
        cat.put("CATEGORY_NAME", "SOAPS");
        cat.put("IS_ACTIVE", "YES");
        // The new category is picked as index 1 of the form's category box for the soap, and the
        // biscuit takes index 0.
        new DbUpdater().setQuery("INVENTORY_CATEGORY", cat, true).executeRow();
        Ledgers vendor = new Ledgers();
        vendor.setLedgerName("SUPPLIER CO");
        vendor.setChildGroupId(25);
        vendor.setParentGroupId(4);
        // LedgerMaps builds the master columns; the id from the insert is set on the ledger before
        // the detail map is built, so the detail row carries it.
        Map cols = new LedgerMaps(vendor).getLedger();
        cols.put("IS_ACTIVE", "YES");
        vendor.setId(new DbUpdater().setQuery("LEDGER_MASTER", cols, true).executeAndGetId());
        new DbUpdater().setQuery("LEDGER_DETAIL", new LedgerMaps(vendor).getLedgerDetail()).executeRow();

        // The biscuit expires a day ago and takes vendor index 1. The soap expires in ten days and
        // takes vendor index 0, so only the biscuit has a vendor.
        biscuit = newItem("BISCUIT", "DOZ", 0, "36", "2", "B1", System.currentTimeMillis() - DAY, true);
        soap = newItem("SOAP", "NOS", 1, "20", "5", "N/A", System.currentTimeMillis() + 10 * DAY, false);
    }

    /**
     * Fills and saves the item form, then searches by the item code and returns the item id of the
     * last match. The code is the first two letters of the name, or empty for an empty name.
     */
    static long newItem(String name, String unit, int category, String cost, String qty, String batch, long exp, boolean vendor) {
        Inventory_Add form = new Inventory_Add();
        form.tf_Code.setText(name.isEmpty() ? "" : name.substring(0, 2));
        form.tf_Name.setText(name);
        form.cb_Category.setSelectedIndex(category);
        form.cb_Unit.setSelectedItem(unit);
        form.tf_Mrp.setText("50");
        form.tf_CostExcl.setText(cost);
        form.tf_Qty.setText(qty);
        form.tf_Batch.setText(batch);
        // An exp of 0 leaves the expiry date empty.
        form.dp_Exp.setDate(exp == 0 ? null : new Date(exp));
        form.cb_Vendor.setSelectedIndex(vendor ? 1 : 0);
        form.save();
        ArrayList<px.peasx.models.inv.ViewInventory> found = new InventoryLists().getSearch(form.tf_Code.getText());
        return found.get(found.size() - 1).getItemId();
    }

    static JTable table(JInternalFrame window) {
        return find(window.getContentPane(), JTable.class);
    }

    /**
     * Depth-first over the component tree: each child is tested before its own children are
     * searched, and the first match in component order wins. Returns null when nothing matches.
     */
    static <T> T find(Container parent, Class<T> type) {
        for (Component c : parent.getComponents()) {
            T found = type.isInstance(c) ? type.cast(c) : c instanceof Container ? find((Container) c, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Assumes the content pane uses BorderLayout with a JLabel in its south slot; any other layout
     * or component there fails with ClassCastException.
     */
    static String footer(JInternalFrame window) {
        return ((JLabel) ((BorderLayout) window.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH)).getText();
    }

    /**
     * Presses key on the row of window's table, answering Yes (or OK) to each dialog it opens.
     */
    static void press(JInternalFrame window, int row, int key) {
        JTable table = table(window);
        table.setRowSelectionInterval(row, row);
        // Every 200 ms, sets YES on the JOptionPane of each showing dialog. That closes a confirm
        // or message dialog opened by the action below.
        Timer answer = new Timer(200, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    find(((JDialog) w).getContentPane(), JOptionPane.class).setValue(JOptionPane.YES_OPTION);
                }
            }
        });
        answer.start();
        // The action is looked up by the key code as a string and is run with a null event; the
        // timer is stopped only after it returns.
        table.getActionMap().get(String.valueOf(key)).actionPerformed(null);
        answer.stop();
    }

    @Test
    void newItemsAreListedWithTheirBatchVendorCategoryAndSchemePricesAndEdited() {
        JTable items = table(new All_Items());
        assertEquals(2, items.getRowCount());
        assertEquals("BISCUIT", items.getValueAt(0, 1));
        // Row 0 is the biscuit; its stock text is trimmed before comparing.
        assertEquals("2 DOZ", items.getValueAt(0, 8).toString().trim());
        // 36 a dozen gives 3.0 per sub-unit, that is 36 / 12.
        assertEquals(3.0, new InventoryLists().getAllBatches(biscuit).get(0).getCostWithoutTaxSU());
        JTable batches = table(new All_Items_WithBatch());
        assertEquals("B1", batches.getValueAt(0, 2));
        assertEquals("", batches.getValueAt(0, 3));
        assertTrue(!batches.getValueAt(0, 4).toString().isEmpty());
        JTable vendors = table(new Items_ByVendor());
        // Only the biscuit was saved with a vendor, so one row.
        assertEquals(1, vendors.getRowCount());
        assertEquals("SUPPLIER CO", vendors.getValueAt(0, 0));
        JTable groups = table(new Inventory_Group_List());
        assertEquals("SOAPS", groups.getValueAt(1, 2));
        // Opens the form on the soap's first batch with a no-op callback. After saving a new HSN,
        // All_Items row 1 shows 3401 and the category is still SOAPS.
        Inventory_Add edit = new Inventory_Add(new InventoryLists().getAllBatches(soap).get(0), () -> { });
        edit.tf_Hsn.setText("3401");
        edit.save();
        assertEquals("3401", table(new All_Items()).getValueAt(1, 4));
        assertEquals("SOAPS", table(new All_Items()).getValueAt(1, 3));

        Map scheme = new HashMap();
        scheme.put("SCHEME_NAME", "WHOLESALE");
        // The scheme's generated id links the INVENTORY_SCHEMES row below to the soap and its
        // pricing id at 18.5.
        long schemeId = new DbUpdater().setQuery("INVENTORY_SCHEME_MASTER", scheme, true).executeAndGetId();
        Map price = new HashMap();
        price.put("SCHEME_ID", schemeId);
        price.put("INV_ID", soap);
        price.put("PRICING_ID", new InventoryLists().getAllBatches(soap).get(0).getPricingId());
        price.put("PRICE_WITH_TAX", 18.5);
        new DbUpdater().setQuery("INVENTORY_SCHEMES", price).executeRow();
        JTable schemes = table(new Pricing_Schemes());
        assertEquals("SOAP", schemes.getValueAt(0, 1));
        assertEquals(18.5, schemes.getValueAt(0, 4));
    }

    @Test
    void pricesTypedIntoThePriceListsShowInTheLists() {
        // A fresh All_Items reads 70.0, so an edit typed into the price list's table is saved, not
        // only kept in the table.
        table(new Price_List()).setValueAt(70.0, 0, 3);
        assertEquals(70.0, table(new All_Items()).getValueAt(0, 6));
        table(new Price_ItemPtr()).setValueAt(42.0, 1, 4);
        assertEquals(42.0, table(new Price_ItemPtr()).getValueAt(1, 4));
    }

    @Test
    void stockReportsValueTheOpeningStockAtCost() {
        ClStk_AllItems closing = new ClStk_AllItems();
        // The biscuit's closing value is 2 × 36 = 72 and the soap's is 5 × 20 = 100, which gives
        // the 172 total checked in each summary.
        assertEquals(72.0, table(closing).getValueAt(0, 6));
        assertEquals("Total closing value: 172.0", footer(closing));
        assertEquals(172.0, table(new ClStk_GroupSummary()).getValueAt(0, 3));
        JTable categories = table(new ClStk_CatSummary());
        assertEquals(72.0, categories.getValueAt(0, 4));
        assertEquals(100.0, categories.getValueAt(1, 4));
        JTable companies = table(new ClStk_CompanySummary());
        // The company summary counts both items.
        assertEquals(2, companies.getValueAt(0, 2));
        assertEquals(172.0, companies.getValueAt(0, 3));
        Stock_Summary summary = new Stock_Summary();
        assertEquals("2 DOZ", table(summary).getValueAt(0, 3).toString().trim());
        assertTrue(footer(summary).endsWith("Closing: 172.0"));
        Stock_Values values = new Stock_Values();
        // 5 soaps at the MRP of 50 that newItem types for every item.
        assertEquals(5 * 50.0, table(values).getValueAt(1, 7));
        assertTrue(footer(values).startsWith("Items: 2   Groups: 1   Categories: 2   Opening: 172.0"));
    }

    @Test
    void staleStockShowsAsZeroUntilStockSummaryReconcilesIt() {
        // Zeroes the soap's closing stock in its stock row, which makes it appear in
        // Negative_Stock.
        InvStock stale = new DbObject<>(InvStock.class).setQuery(InvStock.QUERY_LOAD_BY_PRICING_ID)
                .bindParam(new InventoryLists().getAllBatches(soap).get(0).getPricingId()).get();
        stale.setClosingStock(0);
        new Stock_Save(stale).updateOpeningNClosing();
        assertEquals("SOAP", table(new Negative_Stock()).getValueAt(0, 1));

        Stock_Summary summary = new Stock_Summary();
        table(summary).setRowSelectionInterval(1, 1);
        // Clicks the first JButton found in the summary window with the soap row selected.
        // Afterwards row 1 shows 5 NOS again and nothing is listed as negative.
        find(summary.getContentPane(), JButton.class).doClick();
        assertEquals("5 NOS", table(summary).getValueAt(1, 7));
        assertEquals(0, table(new Negative_Stock()).getRowCount());
    }

    @Test
    void expiryListsShowTheBatchPastOrNearItsDate() {
        // Only batch B1 is past its date, and only the soap falls in the near-expiry list; the
        // party summary counts one expired batch for the vendor.
        JTable expired = table(new Items_Expiry_All());
        assertEquals(1, expired.getRowCount());
        assertEquals("B1", expired.getValueAt(0, 2));
        JTable near = table(new All_Items_NearExpiry());
        assertEquals(1, near.getRowCount());
        assertEquals("SOAP", near.getValueAt(0, 1));
        JTable byParty = table(new Expiry_Party_Summary());
        assertEquals("SUPPLIER CO", byParty.getValueAt(0, 0));
        assertEquals(1, byParty.getValueAt(0, 1));
    }

    @Test
    void serialNumbersAreTrackedAndAnItemInAVoucherIsNotDeleted() {
        Map master = new HashMap();
        master.put("VCH_TYPE", "SALE");
        master.put("VOUCHER_NO", "S-1");
        master.put("LEDGER_ID", 1);
        master.put("IS_ACTIVE", "Y");
        InvVoucher line = new InvVoucher();
        // The voucher master's generated id ties the line to it; Voucher.getColumns turns the line
        // into the INV_VOUCHER columns.
        line.setMasterId(new DbUpdater().setQuery("INV_VOUCHER_MASTER", master, true).executeAndGetId());
        line.setItemId(biscuit);
        line.setBatchNo("B1");
        line.setItemSlNo("SN-1001");
        ArrayList<InvVoucher> lines = new ArrayList<>();
        lines.add(line);
        new DbUpdater().setQuery("INV_VOUCHER", new Voucher().getColumns(lines).get(0)).executeRow();
        JTable serials = table(new Item_SLNos());
        assertEquals(1, serials.getRowCount());
        assertEquals("SN-1001", serials.getValueAt(0, 0));
        assertEquals("BISCUIT", serials.getValueAt(0, 1));

        All_Items items = new All_Items();
        // Delete on the biscuit, which is now in a voucher, leaves both items listed.
        press(items, 0, 127);
        assertEquals(2, table(items).getRowCount());
    }

    @Test
    void newItemWithAnEmptyNameIsSavedAsTheSaversDoAndDeletedWithTheDeleteKey() {
        // Empty name, so empty code, quantity 0 and no expiry date. The item becomes row 2, and
        // Delete removes it.
        newItem("", "NOS", 0, "1", "0", "N/A", 0, false);
        All_Items items = new All_Items();
        assertEquals(3, table(items).getRowCount());
        assertEquals("", table(items).getValueAt(2, 1));
        press(items, 2, 127);
        assertEquals(2, table(items).getRowCount());
    }

    /**
     * Exact match on the menu text; returns null when no such item is in the menu.
     */
    static JMenuItem item(Inventory menu, String label) {
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(label)) {
                return (JMenuItem) c;
            }
        }
        return null;
    }

    /**
     * Writes the stored value only; the menu changes after the publish through PrefObserver below.
     */
    static void preference(long id, String value) {
        new DbUpdater().setQuery("UPDATE PREFERENCE SET VALUE = ? WHERE ID = ?").bindParam(value).bindParam(id).executeRow();
    }

    @Test
    void menuItemsFollowThePublishedPreferencesAndListOfAllItemsOpensOnce() {
        JDesktopPane desk = new JDesktopPane();
        Inventory menu = new Inventory(desk);
        // Preference 3 is YES from setUp: Near Expiry is present, serial tracking is absent, and
        // the PTR item exists but is hidden.
        assertTrue(item(menu, "Near Expiry Items") != null);
        assertEquals(null, item(menu, "Item Serial No. Tracking"));
        assertFalse(item(menu, "Price to Retailers (PTR)").isVisible());

        preference(3, "NO");
        preference(27, "YES");
        preference(42, "YES");
        // Publishing an empty list makes the menu apply the new values: Near Expiry is removed,
        // serial tracking is added, and PTR is shown.
        PrefObserver.get().getPub().onNext(new ArrayList<>());
        assertEquals(null, item(menu, "Near Expiry Items"));
        assertTrue(item(menu, "Item Serial No. Tracking") != null);
        assertTrue(item(menu, "Price to Retailers (PTR)").isVisible());
        // Turns preference 3 back on and publishes again; 27 and 42 stay YES.
        preference(3, "YES");
        PrefObserver.get().getPub().onNext(new ArrayList<>());

        item(menu, "List of All Items").doClick();
        // One click adds exactly one internal frame to the desktop.
        assertEquals(1, desk.getAllFrames().length);
    }
}
