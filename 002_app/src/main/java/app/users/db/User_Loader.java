/*
 * Loads Users from the VIEW_USERS view. Each lookup builds a DbLoader with its query and bound
 * values, then passes an OnLoad callback. The callback turns the ResultSet into models through
 * getUser or getUsers and stores them in the user or userList field. The method returns that field
 * after load, so the caller gets whatever the callback stored by then. If the callback never ran,
 * the caller gets the fresh empty Users or list set just before loading. All calls on one instance
 * share these fields.
 */
package app.users.db;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;
import app.users.models.Users;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class User_Loader {

    public ArrayList<Users> loadAll() {
        // The list is reset before loading so that a list from an earlier call is not returned.
        userList = new ArrayList();

        String query = "SELECT * FROM VIEW_USERS ";

        DbLoader loader = new DbLoader().setQuery(query);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                userList = getUsers(rs);
            }
        });
        return userList;

    }

    public Users loadById(long id) {
        user = new Users();

        String query = "SELECT * FROM VIEW_USERS WHERE PEASX_ID = ? ";

        DbLoader loader = new DbLoader().setQuery(query).bindParam(1, id);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                user = getUser(rs);
            }
        });

        return user;

    }

    public Users loadByPhone(String userName) {
        user = new Users();

        String query = "SELECT * FROM VIEW_USERS WHERE EMAIL = ? OR PHONE_NO = ? ";

        // The same value is bound to both placeholders, so a user is found whether the argument is
        // their email or their phone number.
        DbLoader loader = new DbLoader().setQuery(query).
                 bindParam(1, userName).bindParam(2, userName);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                user = getUser(rs);
            }
        });

        return user;

    }
    
    
    public Users byEmail(String email) {
        user = new Users();

        String query = "SELECT * FROM VIEW_USERS WHERE EMAIL = ? ";

        DbLoader loader = new DbLoader().setQuery(query).bindParam(1, email);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                user = getUser(rs);
            }
        });

        return user;

    }
    
    public Users byPhone(String phone) {
        user = new Users();

        String query = "SELECT * FROM VIEW_USERS WHERE PHONE_NO = ? ";

        DbLoader loader = new DbLoader().setQuery(query).bindParam(1, phone);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                user = getUser(rs);
            }
        });

        return user;

    }
    
    public int getUserCount() {
        int total = 0;
        String query = "SELECT COUNT(*) AS TOTAL FROM VIEW_USERS ";

        DbLoader loader = new DbLoader().setQuery(query);
        // The count comes from DbLoader.getCount directly, without the callback and the shared
        // fields.
        total = loader.getCount();

        return total;

    }

    /**
     * Both helpers hand the ResultSet to Result for Users. They differ only in whether they take
     * its single model or its whole list.
     */
    public Users getUser(ResultSet rs) {

        Result<Users> result = new Result(Users.class)
                .setResult(rs).build();

        return result.getModel();
    }

    public ArrayList<Users> getUsers(ResultSet rs) {

        Result<Users> result = new Result(Users.class)
                .setResult(rs).build();

        return result.getList();
    }

    Users user = new Users();
    ArrayList<Users> userList = new ArrayList<>();

    Connection conn = null;
    PreparedStatement stmt = null;
    Statement stmtt = null;
    ResultSet rs = null;

}
