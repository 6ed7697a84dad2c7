package app.db.query;

import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Runs a query through DbLoader and maps its rows onto klass through Result.
 */
public class DbObject<T> {

    Class<T> klass;
    DbLoader loader = new DbLoader();

    public DbObject(Class<T> klass) {
        this.klass = klass;
    }

    public DbObject<T> setQuery(String query) {
        loader.setQuery(query);
        return this;
    }

    /**
     * Only the next-index form is offered, so parameters bind in call order.
     */
    public DbObject<T> bindParam(long value) {
        loader.bindParam(value);
        return this;
    }

    public DbObject<T> bindParam(double value) {
        loader.bindParam(value);
        return this;
    }

    public DbObject<T> bindParam(String value) {
        loader.bindParam(value);
        return this;
    }

    /**
     * The first row, or a new empty T when nothing matches or the query fails.
     */
    public T get() {
        ArrayList<T> list = getAll();
        // An empty T, never null, so a caller cannot tell "no match" from "query failed".
        return list.isEmpty() ? new Result<>(klass).newModel() : list.get(0);
    }

    /**
     * Every row, or an empty list.
     */
    public ArrayList<T> getAll() {
        ArrayList<T> list = new ArrayList<>();
        // Rows are copied out inside the callback, because the result set is closed once load
        // returns.
        loader.load((ResultSet rs) -> list.addAll(new Result<>(klass, rs).build().getList()));
        return list;
    }
}
