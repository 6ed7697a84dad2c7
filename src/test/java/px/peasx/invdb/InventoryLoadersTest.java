/*
 * Builds a fresh inventory database, adds a SOAPS category under parent 1 and two items through
 * TestDb.item, then checks the list, count, value, reconcile and pricing code against them. setUp
 * runs once for the class, so every test reads the same two items and the same stock rows, and
 * changes made by one test stay in the database for the others.
 */
package px.peasx.invdb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db.query.DbObject;
import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.pricing.Pricing_Save;
import px.peasx.invdb.save.Inventory_CreateNew;
import px.peasx.invdb.save.Stock_Save;
import px.peasx.invdb.stock.StockCounter;
import px.peasx.invdb.stock.Stock_AutoReconcile;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.StockFactory;
import px.peasx.models.inv.ViewInventory;
import testsupport.TestDb;

/**
 * Two items made through Inventory_CreateNew, in one group and two categories, read back through
 * the stock loaders.
 */
class InventoryLoadersTest {

    /**
     * Ids set once by setUp and read by the tests; soapCategory is the generated id of the
     * inserted category.
     */
    static long boxes, soap, soapCategory;

    @BeforeAll
    static void setUp() {
        TestDb.use("inventory");
        // The version is reset before checkDatabase runs, and both finish before any row is
        // inserted.
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();

        // A raw column map for DbUpdater; P_ID 1 puts the new category under the same parent as
        // category 1, which is why getTotalGroups is 1 below.
        Map cat = new HashMap();
        cat.put("P_ID", 1);
        cat.put("CATEGORY_NAME", "SOAPS");
        cat.put("IS_ACTIVE", "YES");
        soapCategory = new DbUpdater().setQuery("INVENTORY_CATEGORY", cat, true).executeAndGetId();

        // 50 pieces at 100 a box of 10 is worth 500; 5 soaps at 20 are worth 100.
        boxes = TestDb.item("BOX ITEM", 1, "BOX", 10, 100, 50);
        // Box goes into category 1 and soap into soapCategory, giving the two categories counted
        // by getTotalCategory.
        soap = TestDb.item("SOAP", soapCategory, "NOS", 1, 20, 5);
    }

    /**
     * Loads the stock row tied to the pricing id of the item's first batch; get(0) throws if the
     * item has no batch.
     */
    static InvStock stockRow(long invId) {
        return new DbObject<>(InvStock.class).setQuery(InvStock.QUERY_LOAD_BY_PRICING_ID)
                .bindParam(new InventoryLists().getAllBatches(invId).get(0).getPricingId()).get();
    }

    @Test
    void createdItemsAreListedCountedAndValued() {
        assertEquals(2, new InventoryLists().getAll().size());
        assertEquals(50, new InventoryLists().getAllBatches(boxes).get(0).getCurrentStock());

        StockCounter counter = new StockCounter();
        // For the box item, the first and fifth entries are both 50 and the middle three are 0, as
        // it has only its opening stock.
        assertArrayEquals(new double[]{50, 0, 0, 0, 50}, counter.getTotalItemSum(boxes));
        // 600 is the box value of 500 plus the soap value of 100.
        assertEquals(600, counter.getTotalValueSum()[4]);
        assertEquals(600, counter.getTotalOpeningValue());
        // With the soap category and true only the soap's 100 is counted; with 1 and false the
        // whole 600 is.
        assertEquals(100, counter.getInOutClosingValues(soapCategory, true)[2]);
        assertEquals(600, counter.getInOutClosingValues(1, false)[2]);
        assertEquals(2, counter.getTotalItems());
        assertEquals(1, counter.getTotalGroups());
        assertEquals(2, counter.getTotalCategory());
    }

    @Test
    void savedStockIsReconciledAtTheItemValue() {
        InvStock stale = stockRow(soap);
        // Zeroes the closing figures and saves them; updateOpeningNClosing reports one changed
        // row, and the counter then reads 0.
        stale.setClosingStock(0);
        stale.setClosingValue(0);
        assertEquals(1, new Stock_Save(stale).updateOpeningNClosing());
        assertEquals(0, new StockCounter().getTotalItemSum(soap)[4]);

        // Reconciling by the stock row's id brings closing stock back to 5 and closing and opening
        // value to 5 × 20 = 100.
        new Stock_AutoReconcile(stale.getId()).reconcile();
        InvStock row = stockRow(soap);
        assertEquals(5, row.getClosingStock());
        assertEquals(100, row.getClosingValue());
        assertEquals(100, row.getOpeningValue());
    }

    @Test
    void stockWithNoSubUnitValueIsShownInItsUnit() {
        // With a sub-unit value of 0, only the main unit is shown and the PCS part is left out.
        assertEquals("5 NOS", StockFactory.getStrStock(5, 0, 0, "NOS", "PCS"));
    }

    @Test
    void pricesAreUpdatedForTheBatch() {
        Pricing_Save price = new Pricing_Save();
        price.setMrp(175);
        price.setCost_without_tax(100);
        // Updates the box item's prices for batch "N/A"; re-reading its first batch shows MRP 175
        // and cost 100.
        assertTrue(price.UpdatePrices(boxes, "N/A"));
        ViewInventory row = new InventoryLists().getAllBatches(boxes).get(0);
        assertEquals(175, row.getMRP());
        assertEquals(100, row.getCostWithoutTax());
    }
}
