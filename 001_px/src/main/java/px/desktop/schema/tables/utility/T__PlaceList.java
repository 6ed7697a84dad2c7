/*
 * Declares PLACE_LIST, which holds a place name, a state name and an INTEGER state code.
 */
package px.desktop.schema.tables.utility;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "PLACE_LIST")
public interface T__PlaceList {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(255)") String PLACE_NAME = "";
    @DataType(type = "VARCHAR(100)") String STATE = "";
    @DataType(type = "INTEGER") String STATE_CODE = "";
}
