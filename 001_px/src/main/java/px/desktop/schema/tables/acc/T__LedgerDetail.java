/*
 * Declares LEDGER_DETAIL, the per-ledger settings, running totals and display flags keyed by
 * LEDGER_ID.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "LEDGER_DETAIL")
public interface T__LedgerDetail {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String LEDGER_ID = "";
    @DataType(type = "VARCHAR(50)") String INVENTORY_VALUE = "";
    /**
     * Default seeding gives ledgers 1 to 4 one row each, with LEDGER_TYPE 0, GST_APPLICABLE NO and
     * SHOW_IN_LEDGER_MASTER YES. Only ledger 1, CASH, also has SHOW_IN_SALE YES.
     */
    @DataType(type = "INTEGER") String LEDGER_TYPE = "";
    @DataType(type = "VARCHAR(10)") String GST_APPLICABLE = "";
    @DataType(type = "VARCHAR(50)") String COST_CENTER = "";
    @DataType(type = "DOUBLE") String TAX_RATE = "";
    @DataType(type = "DOUBLE") String INTEREST_RATE = "";
    /**
     * TOTAL_DEBIT, TOTAL_CREDIT, BALANCE and CREDIT_LIMIT have no default, so the seeded rows hold
     * NULL in these columns, not 0.
     */
    @DataType(type = "DOUBLE") String TOTAL_DEBIT = "";
    @DataType(type = "DOUBLE") String TOTAL_CREDIT = "";
    @DataType(type = "VARCHAR(5)") String CRDR = "";
    @DataType(type = "DOUBLE") String BALANCE = "";
    @DataType(type = "DOUBLE") String CREDIT_LIMIT = "";
    @DataType(type = "VARCHAR(10)") String CAN_EDIT_FROM_LEDGER_MASTER = "";
    @DataType(type = "VARCHAR(10)") String SHOW_IN_LEDGER_MASTER = "";
    @DataType(type = "VARCHAR(10)") String SHOW_IN_SALE = "";
}
