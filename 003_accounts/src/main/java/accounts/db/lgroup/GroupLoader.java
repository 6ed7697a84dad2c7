/*
 * Loads a single ledger group: byId or byName stores a DbLoader with the matching query and bound
 * value, and get then runs it and keeps the model that Result produces.
 */
package accounts.db.lgroup;

import accounts.models.Ledger_Groups;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;

public class GroupLoader {

    Ledger_Groups group;
    DbLoader loader;

    public GroupLoader() {
    }

    public GroupLoader byId(long id) {
        loader = new DbLoader().setQuery(Ledger_Groups.QUERY_SELECT_ALL_BY_ID).bindParam(1, id);
        return this;
    }

    public GroupLoader byName(String groupName) {
        loader = new DbLoader().setQuery(Ledger_Groups.QUERY_SELECT_ALL_BY_NAME).bindParam(1, groupName);
        return this;
    }

    /**
     * This needs byId or byName to have been called first, and it returns the group field as the
     * callback left it, which is null if it was never assigned.
     */
    public Ledger_Groups get() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Ledger_Groups> result = new Result(Ledger_Groups.class)
                        .setResult(rs).build();
                group = result.getModel();
            }
        });
        return group;
    }
}
