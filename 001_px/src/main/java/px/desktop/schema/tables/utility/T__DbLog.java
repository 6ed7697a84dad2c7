/*
 * Declares DB_LOG: a table name, a GEN_ID, an action text up to 20 characters and a BIGINT date.
 */
package px.desktop.schema.tables.utility;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "DB_LOG")
public interface T__DbLog {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(100)") String TABLE_NAME = "";
    @DataType(type = "BIGINT") String GEN_ID = "";
    @DataType(type = "VARCHAR(20)") String ACTION = "";
    @DataType(type = "BIGINT") String LONGDATE = "";
}
