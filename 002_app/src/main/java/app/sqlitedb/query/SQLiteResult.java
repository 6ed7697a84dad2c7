/*
 * Returns one result row as a map from column name to value, using ResultToMap inside the callback
 * passed to the inherited load.
 */
package app.sqlitedb.query;

import app.db.query.ResultToMap;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

public class SQLiteResult extends SQLiteLoader {

    public SQLiteResult() {
    }
    

    public Map<String, Object> getRow() {
        load((ResultSet result) -> row = new ResultToMap(result).getRow());
        return row;
    }
    
    Map<String, Object> row = new HashMap<>();
}
