/*
 * Declares PMS_BOOKING_RECEIPT: a booking reference, a BIGINT date, an amount and an active flag.
 */
package px.desktop.schema.tables.pms;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "PMS_BOOKING_RECEIPT")
public interface T__PMS_BookingReceipt {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String BOOKING_ID = "";
    @DataType(type = "BIGINT") String LONGDATE = "";
    /**
     * AMOUNT is DOUBLE with no default, so it is NULL when not given.
     */
    @DataType(type = "DOUBLE") String AMOUNT = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
