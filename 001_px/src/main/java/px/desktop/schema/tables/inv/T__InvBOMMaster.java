/*
 * Declares INVENTORY_BOM_MASTER. Each row names a BOM for the item INV_ID and gives it a DOUBLE
 * QNTY and a text UNIT, matching the row shape of INVENTORY_BOM_ITEMS.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INVENTORY_BOM_MASTER")
public interface T__InvBOMMaster {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String INV_ID = "";
    @DataType(type = "VARCHAR(255)") String BOM_NAME = "";
    @DataType(type = "DOUBLE") String QNTY = "";
    @DataType(type = "VARCHAR(50)") String UNIT = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
