/*
 * Callback handed a query's open result set, before its first row.
 */
package app.db.query;

import java.sql.ResultSet;

public interface OnLoad {

    void result(ResultSet rs);
}
