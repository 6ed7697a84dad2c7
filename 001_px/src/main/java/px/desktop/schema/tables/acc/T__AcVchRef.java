/*
 * Declares the AC_VOUCHER_REF table in annotations: @Table gives the table name, each constant's
 * name is a column and its @DataType is the SQL type. The table's REF_TYPE, REF_NO, REF_DATE and
 * REF_AMOUNT columns repeat the same-named columns that AC_VOUCHER holds inline.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "AC_VOUCHER_REF")
public interface T__AcVchRef {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String VCH_ID = "";
    @DataType(type = "VARCHAR(50)") String REF_TYPE = "";
    @DataType(type = "VARCHAR(100)") String REF_NO = "";
    @DataType(type = "VARCHAR(50)") String REF_DATE = "";
    @DataType(type = "DOUBLE") String REF_AMOUNT = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
