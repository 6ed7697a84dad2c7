/*
 * Declares INV_VOUCHER_POINT, which holds point inflow and outflow per VCH_MASTER_ID. Both columns
 * are DOUBLE, so fractional points are kept.
 */
package px.desktop.schema.tables.crm;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INV_VOUCHER_POINT")
public interface T__Inv_Voucher_Point {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String VCH_MASTER_ID = "";
    @DataType(type = "DOUBLE") String POINT_INWARD = "";
    @DataType(type = "DOUBLE") String POINT_OUTWARD = "";
}
