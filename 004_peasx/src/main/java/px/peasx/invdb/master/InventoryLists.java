/*
 * Holds read-only inventory lookups. Each method builds its own DbObject mapped to ViewInventory,
 * sets one SQL string on VIEW_INVENTORY or a related view, binds values in placeholder order and
 * returns all rows from getAll. No state is kept between calls, so the methods can be called in
 * any order.
 */
package px.peasx.invdb.master;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.invdb.query.Q_Inventory;
import px.peasx.models.inv.ViewInventory;

public class InventoryLists implements Q_Inventory {

    public ArrayList<ViewInventory> getAll() {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery("SELECT * FROM VIEW_INVENTORY");
        return dbObj.getAll();
    }

    /**
     * Returns the newest items by descending ID; FETCH FIRST caps the result at 200 rows however
     * large the view grows.
     */
    public ArrayList<ViewInventory> getLatest() {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery("SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC FETCH FIRST 200 ROWS ONLY");
        return dbObj.getAll();
    }

    /**
     * Returns every view row sharing one INV_ID, so a single item yields one row per entry it has
     * in the view.
     */
    public ArrayList<ViewInventory> getAllBatches(long invId) {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? ").bindParam(invId);
        return dbObj.getAll();
    }

    public ArrayList<ViewInventory> getByCategory(long categoryId) {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE CATEGORY_ID = ? ORDER BY NAME ASC").bindParam(categoryId);
        return dbObj.getAll();
    }

    public ArrayList<ViewInventory> getByGroup(long groupId) {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE GROUP_ID = ? ORDER BY NAME ASC ")
                .bindParam(groupId);
        return dbObj.getAll();
    }

    /**
     * Every row of VIEW_INVENTORY_CATEGORY: ID is the category, GROUP_ID and GROUP_NAME its parent.
     */
    public ArrayList<ViewInventory> getCategories() {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery("SELECT * FROM VIEW_INVENTORY_CATEGORY ORDER BY GROUP_NAME ASC, CATEGORY_NAME ASC");
        return dbObj.getAll();
    }

    public ArrayList<ViewInventory> getByHSN(String hsnCode) {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE HSN_CODE = ? ORDER BY NAME ASC")
                .bindParam(hsnCode);
        return dbObj.getAll();
    }

    /**
     * EXP_DATE is compared with System.currentTimeMillis(), so it is held as epoch milliseconds.
     * The EXP_DATE > 0 test drops rows whose value is zero, which would otherwise fall below any
     * current time and be listed as expired. Results run from the latest past expiry back to the
     * oldest.
     */
    public ArrayList<ViewInventory> getExpired() {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE EXP_DATE > 0 AND EXP_DATE < ? ORDER BY EXP_DATE DESC")
                .bindParam(System.currentTimeMillis());

        return dbObj.getAll();
    }

    /**
     * period[0] and period[1] are exclusive bounds, and the array needs at least two elements. For
     * example, {1000, 5000} matches EXP_DATE 1001 through 4999, while a range with period[0] >=
     * period[1] matches nothing.
     */
    public ArrayList<ViewInventory> getExpiry(long[] period) {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE EXP_DATE > ? AND EXP_DATE < ? ORDER BY ID DESC")
                .bindParam(period[0])
                .bindParam(period[1]);
        return dbObj.getAll();
    }

    /**
     * Uses the same exclusive range, limited to one VENDOR_ID and sorted soonest expiry first. The
     * binds go vendorId, period[0], period[1] to follow the placeholder order.
     */
    public ArrayList<ViewInventory> getExpiry(long vendorId, long[] period) {

        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);

        dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE VENDOR_ID = ? AND (EXP_DATE > ? AND EXP_DATE < ? ) ORDER BY EXP_DATE ASC")
                .bindParam(vendorId)
                .bindParam(period[0])
                .bindParam(period[1]);

        return dbObj.getAll();
    }

    /**
     * str is bound twice: once as-is for an exact CODE match and once wrapped in % for a substring
     * NAME match. So "rice" finds code "rice" or a name like "basmati rice 5kg". Any % or _ inside
     * str also acts as a LIKE wildcard.
     */
    public ArrayList<ViewInventory> getSearch(String str) {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery("SELECT * FROM VIEW_INVENTORY WHERE CODE = ? OR NAME LIKE ? ORDER BY NAME ASC, ID ASC ");
        dbObj.bindParam(str);
        dbObj.bindParam("%" + str + "%");
        return dbObj.getAll();
    }

    /**
     * Feeds point-of-sale lookups from VIEW_INVENTORY_POS, capped at 20 rows. When showZeroStock
     * is false, the query keeps only CLOSING_STOCK > 0. Its parentheses make that stock filter
     * apply to both the code match and the name match. Both queries take the same two binds in the
     * same order.
     */
    public ArrayList<ViewInventory> getItemsForSale(String str, boolean showZeroStock) {
        String query = showZeroStock
                ? "SELECT * FROM VIEW_INVENTORY_POS WHERE CODE = ? OR NAME LIKE ? ORDER BY NAME ASC, ID ASC FETCH FIRST 20 ROWS ONLY "
                : "SELECT * FROM VIEW_INVENTORY_POS WHERE CLOSING_STOCK > 0 AND ( CODE = ? OR NAME LIKE ? ) ORDER BY NAME ASC , ID ASC FETCH FIRST 20 ROWS ONLY ";
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(query);
        dbObj.bindParam(str);
        dbObj.bindParam("%" + str + "%");

        return dbObj.getAll();
    }

    /**
     * The inner join leaves out items whose VENDOR_ID has no LEDGER_MASTER row. The ledger name is
     * selected under the alias VENDOR_NAME so it lands in that ViewInventory field.
     */
    public ArrayList<ViewInventory> getItemsByVendor() {

        String QUERY = "SELECT INV.*, LED.LEDGER_NAME AS VENDOR_NAME FROM VIEW_INVENTORY INV "
                + " INNER JOIN LEDGER_MASTER LED ON LED.ID = INV.VENDOR_ID ";

        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(QUERY);
        return dbObj.getAll();
    }

    /**
     * Uses the same join, keeping only vendors whose ledger name contains searchString.
     */
    public ArrayList<ViewInventory> getItemsByVendor(String searchString) {

        String QUERY = "SELECT INV.*, LED.LEDGER_NAME AS VENDOR_NAME FROM VIEW_INVENTORY INV "
                + " INNER JOIN LEDGER_MASTER LED ON LED.ID = INV.VENDOR_ID "
                + " WHERE LED.LEDGER_NAME LIKE ? ";

        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(QUERY);
        dbObj.bindParam("%" + searchString + "%");
        return dbObj.getAll();
    }

}
