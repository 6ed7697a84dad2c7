/*
 * Declares INVENTORY_CATEGORY. Default seeding inserts its only preset row: GENERAL, with P_ID 1,
 * SUPPLY_TYPE GOODS, MAINTAIN_STOCK YES and IS_ACTIVE YES.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INVENTORY_CATEGORY")
public interface T__InvCategory {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String P_ID = "";
    @DataType(type = "VARCHAR(255)") String CATEGORY_NAME = "";
    @DataType(type = "VARCHAR(50)") String SUPPLY_TYPE = "";
    @DataType(type = "VARCHAR(10)") String MAINTAIN_STOCK = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
