/*
 * Collects a table, columns, joins and a where clause and turns them into the two form fields a
 * gateway select needs; nothing is sent from here.
 */
package app.http.connect;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Builds the select that the gateway runs for /crm/db/get_row and /crm/db/get_all: the form
 * fields "query" and "args" (a JSON array bound to the ? marks).
 */
public class MySQLQuery {

    private final String table;
    private String columns = "*";
    private String joins = "";
    private String where = "";
    private JSONArray args = new JSONArray();

    public MySQLQuery(String table) {
        this.table = table;
    }

    public MySQLQuery select(String columns) {
        this.columns = columns;
        return this;
    }

    public MySQLQuery selectAll() {
        return select("*");
    }

    public MySQLQuery innerJoin(String table, String leftColumn, String rightColumn) {
        // Each call appends, so joins pile up in call order; e.g. innerJoin("B", "A.X", "B.X")
        // adds " INNER JOIN B ON A.X = B.X".
        joins += " INNER JOIN " + table + " ON " + leftColumn + " = " + rightColumn;
        return this;
    }

    public MySQLQuery where(String clause) {
        this.where = clause;
        return this;
    }

    /**
     * Sets the clause and its bound values together; where() alone replaces the clause but keeps
     * the earlier args.
     */
    public MySQLQuery filter(String clause, Object[] args) {
        this.where = clause;
        this.args = new JSONArray(args);
        return this;
    }

    public Map<String, String> getParam() {
        Map<String, String> map = new HashMap<>();
        // WHERE is added only when a clause is set.
        map.put("query", "SELECT " + columns + " FROM " + table + joins
                + (where.isEmpty() ? "" : " WHERE " + where));
        map.put("args", args.toString());
        return map;
    }

    public Map<String, String> getMap() {
        return getParam();
    }
}
