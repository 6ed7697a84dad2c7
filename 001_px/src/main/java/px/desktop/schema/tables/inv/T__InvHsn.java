/*
 * Declares INVENTORY_HSN_MASTER, which pairs an HSN_NO text code with a description of up to 1000
 * characters.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INVENTORY_HSN_MASTER")
public interface T__InvHsn {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(50)") String HSN_NO = "";
    @DataType(type = "VARCHAR(1000)") String HSN_DESCRIPTION = "";
}
