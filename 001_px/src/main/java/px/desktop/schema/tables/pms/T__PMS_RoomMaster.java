/*
 * Declares PMS_ROOM_MASTER, which holds only an ID and a display name.
 */
package px.desktop.schema.tables.pms;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "PMS_ROOM_MASTER")
public interface T__PMS_RoomMaster {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(255)") String DISPLAY_NAME = "";
}
