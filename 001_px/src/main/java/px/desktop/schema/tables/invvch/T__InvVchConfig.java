/*
 * Declares INV_VOUCHER_CONFIG with ID and MASTER_ID, plus every column inherited from
 * InvVchDefaults.
 */
package px.desktop.schema.tables.invvch;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INV_VOUCHER_CONFIG")
public interface T__InvVchConfig extends InvVchDefaults {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String MASTER_ID = "";
}
