/*
 * Maps query results onto a model class. get returns one built model and getAll returns a list,
 * each by running Result over the result set inside the inherited load callback.
 */
package app.sqlitedb.query;

import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class SQLiteObject<T> extends SQLiteLoader {
    
    public SQLiteObject(Class<T> klass) {
        this.klass = klass;
    }

    public T get() {
        load((ResultSet rs) -> {
            Result<T> res = new Result<>(klass, rs).build();
            t = res.getModel();
        });
        return t;
    }
    
    public ArrayList<T> getAll() {
        load((ResultSet rs) -> {
            Result<T> res = new Result<>(klass, rs).build();
            arrList = res.getList();
        });
        return arrList;
    }
    
    /**
     * Starts empty, so getAll returns an empty list if the callback never assigns it; t stays null
     * in the same case.
     */
    ArrayList<T> arrList = new ArrayList<>();
    T t;
    Class<T> klass;
}
