package app.db.query;

import java.sql.ResultSet;
import java.util.Map;

import org.json.JSONObject;

/**
 * The first row of a query as a JSON object, or an empty one.
 */
public class DbJSON extends DbLoader {

    public JSONObject get() {
        JSONObject json = new JSONObject();
        load((ResultSet rs) -> {
            for (Map.Entry<String, Object> e : new ResultToMap(rs).getRow().entrySet()) {
                // SQL NULL is stored as JSONObject.NULL so the key is kept. On a failed query the
                // object stays empty.
                json.put(e.getKey(), e.getValue() == null ? JSONObject.NULL : e.getValue());
            }
        });
        return json;
    }
}
