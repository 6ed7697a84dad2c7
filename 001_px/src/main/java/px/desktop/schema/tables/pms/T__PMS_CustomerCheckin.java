/*
 * Declares PMS_CUSTOMER_CHECKIN, which pairs a BOOKING_ID with a CUSTOMER_ID and holds an active
 * flag.
 */
package px.desktop.schema.tables.pms;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "PMS_CUSTOMER_CHECKIN")
public interface T__PMS_CustomerCheckin {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String BOOKING_ID = "";
    @DataType(type = "BIGINT") String CUSTOMER_ID = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
