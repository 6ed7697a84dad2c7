/*
 * Declares PREFERENCE, with NAME and VALUE text pairs and an active flag.
 */
package px.desktop.schema.tables.utility;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "PREFERENCE")
public interface T__Preference {

    @DataType(type = ID_PK) String ID = "";
    /**
     * NAME has no unique constraint, so the same name can appear in more than one row.
     */
    @DataType(type = "VARCHAR(255)") String NAME = "";
    @DataType(type = "VARCHAR(255)") String VALUE = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
