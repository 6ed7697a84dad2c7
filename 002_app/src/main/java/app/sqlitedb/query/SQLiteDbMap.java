/*
 * Reads a single row as a column-to-value map, handing the result set to ResultToMap inside the
 * callback given to the inherited load.
 */
package app.sqlitedb.query;

import app.db.query.ResultToMap;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

public class SQLiteDbMap extends SQLiteLoader {
    
    public SQLiteDbMap() {
    }
    

    public Map<String, Object> getRow() {
        load((ResultSet result) -> row = new ResultToMap(result).getRow());
        return row;
    }
    
    Map<String, Object> row = new HashMap<>();
}
