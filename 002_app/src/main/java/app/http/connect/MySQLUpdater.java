package app.http.connect;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Builds the form fields of /crm/db/insert and /crm/db/update: table_name, the columns to write
 * and the params that pick the rows to update, each map as a JSON string.
 */
public class MySQLUpdater {

    private final String table;
    private Map columns = new HashMap();
    private Map params = new HashMap();

    public MySQLUpdater(String table) {
        this.table = table;
    }

    /**
     * The map is kept as given, so later changes to it show up in getParams.
     */
    public MySQLUpdater setColumns(Map columns) {
        this.columns = columns;
        return this;
    }

    public MySQLUpdater setParams(Map params) {
        this.params = params;
        return this;
    }

    /**
     * Both maps become JSON objects; one never set is sent as "{}".
     */
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("table_name", table);
        map.put("columns", new JSONObject(columns).toString());
        map.put("params", new JSONObject(params).toString());
        return map;
    }
}
