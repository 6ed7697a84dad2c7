/*
 * Declares INVENTORY_SCHEME_MASTER, which holds only an ID and a SCHEME_NAME of up to 255
 * characters.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INVENTORY_SCHEME_MASTER")
public interface T__InvSchemeMaster {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(255)") String SCHEME_NAME = "";
}
