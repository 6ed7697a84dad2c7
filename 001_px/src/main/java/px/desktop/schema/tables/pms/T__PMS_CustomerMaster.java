/*
 * Declares PMS_CUSTOMER_MASTER with an ID, customer name up to 255 characters and a gender as
 * text.
 */
package px.desktop.schema.tables.pms;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "PMS_CUSTOMER_MASTER")
public interface T__PMS_CustomerMaster {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(255)") String CUSTOMER_NAME = "";
    @DataType(type = "VARCHAR(20)") String CUSTOMER_GENDER = "";
}
