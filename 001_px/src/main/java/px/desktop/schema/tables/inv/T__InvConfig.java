/*
 * Declares INVENTORY_CONFIG, settings keyed by INV_ID. UNIT, SUB_UNIT, SUB_UNIT_VALUE,
 * UNIT_DECIMAL_SCALE, SUPPLY_TYPE, STOCK and PACKING share names and types with INVENTORY_MASTER's
 * columns. Unlike that table, SUB_UNIT_VALUE here has no default of 1.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INVENTORY_CONFIG")
public interface T__InvConfig {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String INV_ID = "";
    @DataType(type = "VARCHAR(50)") String UNIT = "";
    @DataType(type = "VARCHAR(50)") String SUB_UNIT = "";
    @DataType(type = "INTEGER") String SUB_UNIT_VALUE = "";
    @DataType(type = "INTEGER") String UNIT_DECIMAL_SCALE = "";
    @DataType(type = "VARCHAR(50)") String SUPPLY_TYPE = "";
    @DataType(type = "VARCHAR(10)") String STOCK = "";
    @DataType(type = "VARCHAR(100)") String PACKING = "";
}
