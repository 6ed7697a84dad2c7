/*
 * Reads only the first row of a result set into a map from column label to value; when there is no
 * row, the map is empty.
 */
package app.db.query;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The first row of a result set as column label to value.
 */
public class ResultToMap {

    ResultSet rs;

    public ResultToMap(ResultSet rs) {
        this.rs = rs;
    }

    public Map<String, Object> getRow() {
        Map<String, Object> row = new HashMap<>();
        try {
            if (rs.next()) {
                ResultSetMetaData md = rs.getMetaData();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    // A repeated label keeps the later column's value; on an SQL error, the
                    // columns read so far are returned.
                    row.put(md.getColumnLabel(i), rs.getObject(i));
                }
            }
        } catch (SQLException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return row;
    }
}
