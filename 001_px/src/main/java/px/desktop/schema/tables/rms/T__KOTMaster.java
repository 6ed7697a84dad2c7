/*
 * Declares KOT_MASTER, which holds a MASTER_ID reference, a table number as text and a BIGINT
 * date.
 */
package px.desktop.schema.tables.rms;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "KOT_MASTER")
public interface T__KOTMaster {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String MASTER_ID = "";
    @DataType(type = "VARCHAR(50)") String TABLE_NO = "";
    @DataType(type = "BIGINT") String LONGDATE = "";
}
