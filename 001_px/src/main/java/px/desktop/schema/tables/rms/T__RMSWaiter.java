/*
 * Declares RMS_WAITER: a waiter name, a phone number as text, and an active flag.
 */
package px.desktop.schema.tables.rms;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "RMS_WAITER")
public interface T__RMSWaiter {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(255)") String WAITER_NAME = "";
    @DataType(type = "VARCHAR(50)") String PHONE_NO = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
