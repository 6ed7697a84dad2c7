package px.desktop.schema.data;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import java.util.Arrays;

/**
 * The rows the code reads by a fixed id or name, each inserted only when its ID is missing.
 */
public class Default_Data {

    /**
     * Rows are only ever added, never updated, so running this again is harmless and keeps any
     * edits made to seeded rows. ID 1 of one table and ID 1 of another are separate rows.
     */
    public void Insert_Default_Data() {
        // Q_Ledgers, PLAccountLoader and V_BALANCE_SHEET read groups by id: 2 current asset,
        // 5/6 indirect expenses/income, 10 purchase, 11 sales, 13/14/28 bank, 16 cash, 24 stock in
        // hand, 25 creditors, 26 debtors, 29/30 direct expenses/income. The balance sheet and P&L
        // loaders take parent 1 as a primary group; 1 is its own parent so the self-join keeps it.
        insert("LEDGER_GROUP", "PARENT_ID, GROUP_NAME, NATURE, HAS_ADDRESS, INTEREST", new Object[][]{
            {1, 1, "PRIMARY", "PRIMARY", "NO", "NO"},
            {2, 1, "CURRENT ASSET", "ASSET", "NO", "NO"},
            {3, 1, "FIXED ASSETS", "ASSET", "NO", "NO"},
            {4, 1, "CURRENT LIABILITIES", "LIABILITY", "NO", "NO"},
            {5, 1, "INDIRECT EXPENSES", "EXPENSES", "NO", "NO"},
            {6, 1, "INDIRECT INCOME", "INCOME", "NO", "NO"},
            {7, 1, "CAPITAL ACCOUNT", "LIABILITY", "NO", "NO"},
            {8, 1, "LOANS (LIABILITY)", "LIABILITY", "NO", "NO"},
            {9, 1, "INVESTMENTS", "ASSET", "NO", "NO"},
            {10, 1, "PURCHASE ACCOUNTS", "EXPENSES", "NO", "NO"},
            {11, 1, "SALES ACCOUNTS", "INCOME", "NO", "NO"},
            {12, 4, "DUTIES & TAXES", "LIABILITY", "NO", "NO"},
            {13, 2, "BANK ACCOUNTS", "ASSET", "YES", "NO"},
            {14, 8, "BANK OD ACCOUNTS", "LIABILITY", "YES", "NO"},
            {15, 2, "DEPOSITS (ASSET)", "ASSET", "NO", "NO"},
            {16, 2, "CASH-IN-HAND", "ASSET", "NO", "NO"},
            {17, 2, "LOANS & ADVANCES (ASSET)", "ASSET", "YES", "NO"},
            {18, 1, "MISC. EXPENSES (ASSET)", "ASSET", "NO", "NO"},
            {19, 4, "PROVISIONS", "LIABILITY", "NO", "NO"},
            {20, 7, "RESERVES & SURPLUS", "LIABILITY", "NO", "NO"},
            {21, 8, "SECURED LOANS", "LIABILITY", "YES", "NO"},
            {22, 8, "UNSECURED LOANS", "LIABILITY", "YES", "NO"},
            {23, 1, "SUSPENSE ACCOUNT", "LIABILITY", "NO", "NO"},
            {24, 2, "STOCK IN HAND", "ASSET", "NO", "NO"},
            {25, 4, "SUNDRY CREDITORS", "LIABILITY", "YES", "NO"},
            {26, 2, "SUNDRY DEBTORS", "ASSET", "YES", "NO"},
            {27, 1, "BRANCH / DIVISIONS", "LIABILITY", "YES", "NO"},
            {28, 8, "BANK CC ACCOUNTS", "LIABILITY", "YES", "NO"},
            {29, 1, "DIRECT EXPENSES", "EXPENSES", "NO", "NO"},
            {30, 1, "DIRECT INCOME", "INCOME", "NO", "NO"}});

        // Ledger 1 is CASH, the walk-in party and the default vendor (ViewInventory). The ledger
        // views need its detail row, the sale lookup and the GST views its address row. Ledgers 2
        // SALES and 3 PURCHASE are the account ledgers, 4 GST the tax ledger, of the seeded SALE and
        // PURCHASE types.
        insert("LEDGER_MASTER", "LEDGER_NAME, PARENT_GROUP_ID, CHILD_GROUP_ID, NATURE, MAINTAIN_OUTSTANDING, IS_ACTIVE, IS_VISIBLE",
                new Object[][]{{1, "CASH", 2, 16, "ASSET", "NO", "YES", "YES"}, {2, "SALES", 1, 11, "INCOME", "NO", "YES", "YES"},
                    {3, "PURCHASE", 1, 10, "EXPENSES", "NO", "YES", "YES"}, {4, "GST", 4, 12, "LIABILITY", "NO", "YES", "YES"}});
        // Each detail row has the same ID as its LEDGER_ID. LEDGER_TYPE is 0 for all four. Only
        // CASH has SHOW_IN_SALE set to YES, so the other three stay out of the sale list.
        insert("LEDGER_DETAIL", "LEDGER_ID, LEDGER_TYPE, GST_APPLICABLE, SHOW_IN_LEDGER_MASTER, SHOW_IN_SALE",
                new Object[][]{{1, 1, 0, "NO", "YES", "YES"}, {2, 2, 0, "NO", "YES", "NO"}, {3, 3, 0, "NO", "YES", "NO"},
                    {4, 4, 0, "NO", "YES", "NO"}});
        // Only ID and LEDGER_ID are given, so every other address column starts null.
        insert("ADDRESS_BOOK", "LEDGER_ID", new Object[][]{{1, 1}});

        // Read by Preference.getValue(id) in the Inventory and Sale menus: 3 batches, 19 point
        // system, 25 receipt at the counter, 27 item serial numbers, 42 item PTR.
        insert("PREFERENCE", "NAME, VALUE, IS_ACTIVE", new Object[][]{
            {3, "ENABLE BATCH", "NO", "NO"},
            {19, "ENABLE POINT SYSTEM", "NO", "NO"},
            {25, "RECEIPT IN COUNTER", "NO", "NO"},
            {27, "ITEM SERIAL NO", "NO", "NO"},
            {42, "ITEM PTR", "NO", "YES"}});

        // GST rates; tax class 1 (0%) is ViewInventory's default, TaxLoader finds a rate by
        // INTEGRATED_TAX and TaxClass_Updater matches it to TAX_PERCENTAGE.
        insert("STATUTORY_MASTER", "TAX_TYPE, TAX_NAME, INTEGRATED_TAX, CESS, VAT", new Object[][]{
            {1, "GST", "GST 0%", 0.0, 0.0, 0.0},
            {2, "GST", "GST 5%", 5.0, 0.0, 0.0},
            {3, "GST", "GST 12%", 12.0, 0.0, 0.0},
            {4, "GST", "GST 18%", 18.0, 0.0, 0.0},
            {5, "GST", "GST 28%", 28.0, 0.0, 0.0}});

        // Db_InvUnits lists these for items; NOS is ViewInventory's default unit. ALT_UNIT,
        // CONVERSION and DECIMAL_SCALE give the sub unit, sub units per unit and decimals.
        insert("INVENTORY_UNITS", "UNIT, FORMAL_NAME, ALT_UNIT, GST_UNIT_NAME, CONVERSION, DECIMAL_SCALE, IS_ACTIVE", new Object[][]{
            {1, "NOS", "NUMBERS", "NOS", "NOS-NUMBERS", 1, 0, "YES"},
            {2, "PCS", "PIECES", "PCS", "PCS-PIECES", 1, 0, "YES"},
            {3, "DOZ", "DOZENS", "NOS", "DOZ-DOZENS", 12, 0, "YES"},
            {4, "BOX", "BOX", "BOX", "BOX-BOX", 1, 0, "YES"},
            {5, "KGS", "KILOGRAMS", "GMS", "KGS-KILOGRAMS", 1000, 3, "YES"},
            {6, "GMS", "GRAMS", "GMS", "GMS-GRAMMES", 1, 0, "YES"},
            {7, "LTR", "LITRE", "MLT", "LTR-LITRES", 1000, 3, "YES"},
            {8, "MTR", "METERS", "CMS", "MTR-METERS", 100, 2, "YES"}});

        // Godown 1 holds the stock (InvStock, Stock_Updater); items need a group and a category
        // row to show in VIEW_INVENTORY, and nothing else writes INVENTORY_CATEGORY.
        insert("INVENTORY_GODOWN", "GODOWN_NAME, IS_ACTIVE", new Object[][]{{1, "MAIN-LOCATION", "YES"}});
        // GENERAL is seeded with P_ID equal to its own ID, 1, the same way ledger group 1 is its
        // own parent.
        insert("INVENTORY_CATEGORY", "P_ID, CATEGORY_NAME, SUPPLY_TYPE, MAINTAIN_STOCK, IS_ACTIVE",
                new Object[][]{{1, 1, "GENERAL", "GOODS", "YES", "YES"}});

        // The voucher types that VchType_Setup lists for the Sale and Purchase menus; their
        // invoices post to the SALES and PURCHASE ledgers, their tax to GST (Check_Triggers).
        insert("INV_VOUCHER_TYPES", "VCH_GROUP, VCH_TYPE, PREFIX, INVENTORY_IO, TAX_IO, IS_ACTIVE, AC_LEDGER, TAX_LEDGER", new Object[][]{
            {1, "SALE", "SALE", "", "OUT", "N/A", "YES", 2, 4},
            {2, "PURCHASE", "PURCHASE", "", "IN", "N/A", "YES", 3, 4}});

        // GSTStates lists PLACE_LIST; the ID is the GST state code.
        insert("PLACE_LIST", "PLACE_NAME, STATE_CODE", new Object[][]{
            {1, "JAMMU AND KASHMIR", 1}, {2, "HIMACHAL PRADESH", 2}, {3, "PUNJAB", 3}, {4, "CHANDIGARH", 4},
            {5, "UTTARAKHAND", 5}, {6, "HARYANA", 6}, {7, "DELHI", 7}, {8, "RAJASTHAN", 8},
            {9, "UTTAR PRADESH", 9}, {10, "BIHAR", 10}, {11, "SIKKIM", 11}, {12, "ARUNACHAL PRADESH", 12},
            {13, "NAGALAND", 13}, {14, "MANIPUR", 14}, {15, "MIZORAM", 15}, {16, "TRIPURA", 16},
            {17, "MEGHALAYA", 17}, {18, "ASSAM", 18}, {19, "WEST BENGAL", 19}, {20, "JHARKHAND", 20},
            {21, "ODISHA", 21}, {22, "CHHATTISGARH", 22}, {23, "MADHYA PRADESH", 23}, {24, "GUJARAT", 24},
            {26, "DADRA AND NAGAR HAVELI AND DAMAN AND DIU", 26}, {27, "MAHARASHTRA", 27}, {29, "KARNATAKA", 29},
            {30, "GOA", 30}, {31, "LAKSHADWEEP", 31}, {32, "KERALA", 32}, {33, "TAMIL NADU", 33},
            {34, "PUDUCHERRY", 34}, {35, "ANDAMAN AND NICOBAR ISLANDS", 35}, {36, "TELANGANA", 36},
            {37, "ANDHRA PRADESH", 37}, {38, "LADAKH", 38}, {97, "OTHER TERRITORY", 97}});
    }

    /**
     * Inserts each row whose ID (its first value) the table lacks. The identity then restarts
     * past the highest ID, because explicit ids do not move it and the next generated one would
     * collide.
     */
    private void insert(String table, String columns, Object[][] rows) {
        // Turns each column name into one placeholder, so the marks always match the column count.
        // For "NAME, VALUE, IS_ACTIVE" this gives "?,?,?,?". A row must therefore hold exactly one
        // value per column plus the leading ID.
        String marks = ("ID, " + columns).replaceAll("[^,]+", "?");
        // Becomes true once any row goes in. The identity is reset only when this is true.
        boolean inserted = false;
        // Row order does not matter, because each row carries its own explicit ID in row[0].
        for (Object[] row : rows) {
            // Table and column names are joined into the SQL text. Only the values are bound.
            int found = new DbLoader().setQuery("SELECT COUNT(*) FROM " + table + " WHERE ID = ?")
                    .bindParam(1, row[0]).getCount();
            // A row whose ID is already present is skipped, even if its other values differ.
            if (found == 0) {
                // The row values bind in order, ID first. The |= keeps the flag true once a single
                // insert reports a changed row.
                inserted |= new DbUpdater().setQuery("INSERT INTO " + table + " (ID, " + columns + ") VALUES (" + marks + ")")
                        .bindParam(Arrays.asList(row)).executeRow() > 0;
            }
        }
        // Nothing is altered when no row was added. A repeat run on a filled table therefore
        // leaves the identity where it was.
        if (inserted) {
            // MAX(ID) is never null here, because at least one row was just inserted. For
            // PLACE_LIST the highest seeded ID is 97, so next is 98.
            long next = new DbLoader().setQuery("SELECT MAX(ID) FROM " + table).getLongValue(1) + 1;
            // This puts the next generated ID just past the seeds. For LEDGER_GROUP that is 31.
            new DbUpdater().setQuery("ALTER TABLE " + table + " ALTER COLUMN ID RESTART WITH " + next).execute();
        }
    }
}
