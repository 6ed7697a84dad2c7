/*
 * Holds SQL text that reads inventory rows from VIEW_INVENTORY and, for sale lookups, from
 * VIEW_INVENTORY_POS. Each ? is a positional parameter to be bound in order. The search strings
 * take an exact code first and then a LIKE pattern for the name.
 */
package px.peasx.invdb.query;

public interface Q_Inventory {
    String VIEW_NAME = "VIEW_INVENTORY";
    String SELECT_ALL = "SELECT * FROM " + VIEW_NAME ;
    String SELECT_ALL_POS = "SELECT * FROM VIEW_INVENTORY_POS";
    String SELECT_LATEST = SELECT_ALL + " ORDER BY ID DESC FETCH FIRST 200 ROWS ONLY";
    String SELECT_SEARCH = SELECT_ALL + " WHERE CODE = ? OR NAME LIKE ? ORDER BY NAME ASC, ID ASC ";
    /**
     * Rows whose EXP_DATE is 0 or less are left out. Only positive dates below the bound value
     * count as expired.
     */
    String SELECT_EXPIRED = SELECT_ALL + " WHERE EXP_DATE > 0 AND EXP_DATE < ? ORDER BY EXP_DATE DESC";
    String SELECT_NEAR_EXPIRY = SELECT_ALL + " WHERE EXP_DATE > ? AND EXP_DATE < ? ORDER BY ID DESC";
    String SELECT_PARTY_EXPIRY = SELECT_ALL + " WHERE VENDOR_ID = ? AND (EXP_DATE > ? AND EXP_DATE < ? ) ORDER BY EXP_DATE ASC";
    String SELECT_BY_GROUP = SELECT_ALL + " WHERE GROUP_ID = ? ORDER BY NAME ASC ";
    String SELECT_BY_CATEGORY = SELECT_ALL + " WHERE CATEGORY_ID = ? ORDER BY NAME ASC";
    String SELECT_BY_HSN = SELECT_ALL + " WHERE HSN_CODE = ? ORDER BY NAME ASC";
    String SELECT_ALL_BATCHS = SELECT_ALL + " WHERE INV_ID = ? ";

    String SEARCH_IN_SALE = SELECT_ALL_POS + " WHERE CODE = ? OR NAME LIKE ? ORDER BY NAME ASC, ID ASC FETCH FIRST 20 ROWS ONLY ";
    /**
     * Parentheses keep the CLOSING_STOCK filter on both the code match and the name match, because
     * AND binds tighter than OR.
     */
    String SEARCH_IN_SALE_WITH_STOCK = SELECT_ALL_POS + " WHERE CLOSING_STOCK > 0 AND ( CODE = ? OR NAME LIKE ? ) ORDER BY NAME ASC , ID ASC FETCH FIRST 20 ROWS ONLY ";

}
