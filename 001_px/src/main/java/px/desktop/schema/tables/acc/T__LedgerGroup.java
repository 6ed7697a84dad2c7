/*
 * Declares LEDGER_GROUP, a tree of account groups linked through PARENT_ID, with NATURE and the
 * YES/NO flags stored as text.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "LEDGER_GROUP")
public interface T__LedgerGroup {

    @DataType(type = ID_PK) String ID = "";
    /**
     * Group 1, PRIMARY, is seeded as its own parent. For example, BANK ACCOUNTS (13) sits under
     * CURRENT ASSET (2), which sits under 1.
     */
    @DataType(type = "BIGINT") String PARENT_ID = "";
    @DataType(type = "VARCHAR(255)") String GROUP_NAME = "";
    @DataType(type = "VARCHAR(50)") String NATURE = "";
    @DataType(type = "VARCHAR(10)") String HAS_ADDRESS = "";
    @DataType(type = "VARCHAR(10)") String INTEREST = "";
}
