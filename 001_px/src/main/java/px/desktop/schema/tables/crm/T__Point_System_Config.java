/*
 * Declares POINT_SYSTEM_CONFIG, whose rows pair an AMOUNT with a POINTS value, both DOUBLE, and
 * carry an IS_ACTIVE text flag.
 */
package px.desktop.schema.tables.crm;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "POINT_SYSTEM_CONFIG")
public interface T__Point_System_Config {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "DOUBLE") String AMOUNT = "";
    @DataType(type = "DOUBLE") String POINTS = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
