/*
 * Declares PMS_ROOM_BOOKING: a room reference, check-in and check-out dates, and an active flag.
 */
package px.desktop.schema.tables.pms;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "PMS_ROOM_BOOKING")
public interface T__PMS_RoomBooking {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String ROOM_ID = "";
    /**
     * Both dates are BIGINT numbers, and no constraint keeps CHECKOUT_DATE at or after
     * CHECKIN_DATE.
     */
    @DataType(type = "BIGINT") String CHECKIN_DATE = "";
    @DataType(type = "BIGINT") String CHECKOUT_DATE = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
