/*
 * Loads every row of STATUTORY_MASTER as Statutory objects: all() prepares the query and get()
 * runs it, mapping the result set into a list.
 */
package accounts.statutory_master;

import accounts.models.Statutory;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class TaxList {

    /**
     * Must be called before get(), which uses loader; returns this so calls can chain as
     * all().get().
     */
    public TaxList all(){
        loader = new DbLoader().setQuery(ALL);
        return this;
    }

    public ArrayList<Statutory> get(){
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Statutory> res = new Result<>(Statutory.class).setResult(rs).build();
                tList = res.getList();
            }
        });
        // Returns whatever tList holds once load returns, so it holds the newly built list only if
        // the callback has already run.
        return tList;
    }

    String ALL = "SELECT * FROM STATUTORY_MASTER";

    DbLoader loader;
    ArrayList<Statutory> tList;

}
