/*
 * Declares INV_VOUCHER_TYPES: group, type name, number prefix and active flag, together with the
 * voucher settings columns inherited from InvVchDefaults.
 */
package px.desktop.schema.tables.invvch;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INV_VOUCHER_TYPES")
public interface T__InvVchTypes extends InvVchDefaults {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(50)") String VCH_GROUP = "";
    @DataType(type = "VARCHAR(50)") String VCH_TYPE = "";
    @DataType(type = "VARCHAR(20)") String PREFIX = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
