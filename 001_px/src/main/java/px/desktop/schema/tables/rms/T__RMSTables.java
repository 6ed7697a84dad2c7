/*
 * Declares RMS_TABLE: a table number and name as text, and an active flag.
 */
package px.desktop.schema.tables.rms;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "RMS_TABLE")
public interface T__RMSTables {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(50)") String TABLE_NO = "";
    @DataType(type = "VARCHAR(100)") String TABLE_NAME = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
