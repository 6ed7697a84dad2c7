/*
 * Turns a map of column names to values into INSERT text, or that map plus a WHERE map into UPDATE
 * text. Each value gets a ? in the text, and the values are collected in placeholder order for
 * DbUpdater to bind.
 */
package app.db.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds an INSERT or an UPDATE from column and WHERE maps; the value lists follow the order of
 * the placeholders, columns first and WHERE values after.
 */
public class DbQuery {

    String tableName;
    String query = "";
    List<Object> columnValues = new ArrayList<>();
    List<Object> paramValues = new ArrayList<>();

    public DbQuery(String tableName) {
        this.tableName = tableName;
    }

    public DbQuery build(Map cols) {
        List<String> names = new ArrayList<>();
        List<String> marks = new ArrayList<>();
        // The map's own iteration order sets both the column list and the value order, so the two
        // line up; for example, {A=1, B=2} on table T gives INSERT INTO T (A,B) VALUES (?,?) with
        // values [1, 2].
        for (Object e : cols.entrySet()) {
            names.add(((Map.Entry) e).getKey().toString());
            marks.add("?");
            columnValues.add(((Map.Entry) e).getValue());
        }
        query = "INSERT INTO " + tableName + " (" + String.join(",", names)
                + ") VALUES (" + String.join(",", marks) + ")";
        return this;
    }

    /**
     * SET values go to columnValues and WHERE values to paramValues; DbUpdater binds the column
     * values first, matching SET coming before WHERE in the text.
     */
    public DbQuery build(Map cols, Map where) {
        query = "UPDATE " + tableName + " SET " + join(cols, ",", columnValues)
                + " WHERE " + join(where, " AND ", paramValues);
        return this;
    }

    private static String join(Map map, String sep, List<Object> values) {
        List<String> parts = new ArrayList<>();
        for (Object e : map.entrySet()) {
            parts.add(((Map.Entry) e).getKey() + "=?");
            values.add(((Map.Entry) e).getValue());
        }
        return String.join(sep, parts);
    }

    public String getQuery() {
        return query;
    }

    public List<Object> getColumnValues() {
        return columnValues;
    }

    public List<Object> getParamValues() {
        return paramValues;
    }
}
