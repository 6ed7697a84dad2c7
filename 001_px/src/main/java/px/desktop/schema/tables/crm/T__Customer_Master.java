/*
 * Declares CUSTOMER_MASTER, whose rows pair a customer name and phone number with a ledger through
 * LEDGER_ID, plus an IS_ACTIVE text flag.
 */
package px.desktop.schema.tables.crm;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "CUSTOMER_MASTER")
public interface T__Customer_Master {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String LEDGER_ID = "";
    @DataType(type = "VARCHAR(255)") String CUSTOMER_NAME = "";
    @DataType(type = "VARCHAR(50)") String PHONE_NO = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
