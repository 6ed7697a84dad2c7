/*
 * Declares the INV_EWAY_BILL table: a MASTER_ID reference, bill number and date, vehicle number,
 * transporter and an active flag.
 */
package px.desktop.schema.tables.invvch;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INV_EWAY_BILL")
public interface T__InvEwayBill {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String MASTER_ID = "";
    @DataType(type = "VARCHAR(50)") String EWAY_BILL_NO = "";
    /**
     * The bill date is a BIGINT number rather than a SQL date type.
     */
    @DataType(type = "BIGINT") String EWAY_BILL_DATE = "";
    @DataType(type = "VARCHAR(50)") String VEHICLE_NO = "";
    @DataType(type = "VARCHAR(255)") String TRANSPORTER = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
