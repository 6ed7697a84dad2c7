/*
 * Declares the INVENTORY_UNITS table of unit names, alternate and GST unit names, with conversion
 * and decimal-scale settings.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INVENTORY_UNITS")
public interface T__InvUnits {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(50)") String UNIT = "";
    @DataType(type = "VARCHAR(100)") String FORMAL_NAME = "";
    @DataType(type = "VARCHAR(50)") String ALT_UNIT = "";
    @DataType(type = "VARCHAR(50)") String GST_UNIT_NAME = "";
    /**
     * CONVERSION and DECIMAL_SCALE are INTEGER, so only whole numbers fit; a fractional conversion
     * such as 2.5 cannot be stored here.
     */
    @DataType(type = "INTEGER") String CONVERSION = "";
    @DataType(type = "INTEGER") String DECIMAL_SCALE = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
