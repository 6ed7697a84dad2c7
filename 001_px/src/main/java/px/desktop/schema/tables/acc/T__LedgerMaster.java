/*
 * Declares LEDGER_MASTER, the named ledgers. Each ledger is placed in the LEDGER_GROUP tree by two
 * group ids.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "LEDGER_MASTER")
public interface T__LedgerMaster {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(255)") String LEDGER_NAME = "";
    @DataType(type = "VARCHAR(255)") String LEDGER_ALIAS = "";
    /**
     * In every seeded ledger, PARENT_GROUP_ID equals the PARENT_ID of the CHILD_GROUP_ID group.
     * CASH has child 16, whose parent is 2, and GST has child 12, whose parent is 4.
     */
    @DataType(type = "BIGINT") String PARENT_GROUP_ID = "";
    @DataType(type = "BIGINT") String CHILD_GROUP_ID = "";
    @DataType(type = "VARCHAR(50)") String NATURE = "";
    @DataType(type = "VARCHAR(10)") String MAINTAIN_OUTSTANDING = "";
    @DataType(type = "BIGINT") String CREATE_ON = "";
    @DataType(type = "VARCHAR(100)") String CREATE_BY = "";
    @DataType(type = "BIGINT") String MODIFY_ON = "";
    @DataType(type = "VARCHAR(100)") String MODIFY_BY = "";
    /**
     * IS_ACTIVE and IS_VISIBLE default to 'YES' when an insert leaves them out.
     */
    @DataType(type = "VARCHAR(10) DEFAULT 'YES'") String IS_ACTIVE = "";
    @DataType(type = "VARCHAR(10) DEFAULT 'YES'") String IS_VISIBLE = "";
}
