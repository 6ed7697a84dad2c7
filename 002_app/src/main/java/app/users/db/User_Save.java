/*
 * Saves Users to the USERS table, keyed by PEASX_ID. save tries an update for each user first and
 * inserts only when no row changed, so one list can mix new and existing users. DbQuery builds
 * each query from a map of column names to values, and DbUpdater binds those values.
 */
package app.users.db;

import px.desktop.schema.tables.utility.T__Users;

import app.db.query.DbQuery;
import app.db.query.DbUpdater;
import app.users.models.Users;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class User_Save implements T__Users {

    public void save(ArrayList<Users> list) {
        for (Users usr : list) {
            boolean ok = updateUser(usr);
            if (!ok) {
                insertUser(usr);
            }
        }
    }

    private Map getColumns(Users usrs) {
        Map map = new HashMap();

        map.put("USERNAME", usrs.getUserName());
        map.put("PASSWORD", usrs.getPassword());
        map.put("EMP_ID", usrs.getEmpID());
        map.put("PEASX_ID", usrs.getPeasxID());
        map.put("PHONE_NO", usrs.getPhone());
        map.put("EMAIL", usrs.getEmail());
        map.put("CREATE_ON", usrs.getCreateOn());
        map.put("ACCESS", usrs.getAccess());
        map.put("IS_ACTIVE", usrs.getIsActive());
        return map;
    }

    /**
     * Only PEASX_ID goes into this map, so it alone supplies the key values that updateUser binds
     * after the column values.
     */
    private Map getParams(Users usrs) {
        Map map = new HashMap();
        map.put("PEASX_ID", usrs.getPeasxID());
        return map;
    }

    public boolean insertUser(Users user) {

        DbQuery query = new DbQuery("USERS").build(getColumns(user));
        DbUpdater updater = new DbUpdater()
                .setQuery(query.getQuery())
                .bindParam(query.getColumnValues());

        int rows = updater.executeRow();
        return rows > 0;
    }

    public boolean updateUser(Users user) {
        DbQuery query = new DbQuery("USERS").build(getColumns(user), getParams(user));

        DbUpdater updater = new DbUpdater()
                .setQuery(query.getQuery())
                .bindParam(query.getColumnValues())
                .bindParam(query.getParamValues());

        int rows = updater.executeRow();
        // This is true only when at least one row changed. save relies on a false result here to
        // fall back to insertUser.
        return rows > 0;
    }

    public boolean deleteUser(long id) {
        // The id is a long, so the added clause holds only digits and an optional minus sign.
        String query = "DELETE FROM USERS WHERE PEASX_ID = " + id;
        DbUpdater updater = new DbUpdater().setQuery(query);
        int rows = updater.executeRow();
        return rows > 0;
    }

}
