/*
 * Reads USER_LOGIN rows through DbObject as UserLogin models. getHistory returns every row as a
 * list, and getUnsynced runs the same unfiltered query but returns the single model from
 * DbObject.get.
 */
package app.users.db;

import app.db.query.DbObject;
import app.users.models.UserLogin;

import java.util.ArrayList;

public class UserLoginL {
    
    public ArrayList<UserLogin> getHistory(){
        ArrayList<UserLogin> list = new ArrayList<>();
        String qury ="SELECT * FROM USER_LOGIN";
        DbObject<UserLogin> db = new DbObject (UserLogin.class);
        db.setQuery(qury);
        list  = db.getAll();
        
        return list;
    }

    public UserLogin getUnsynced() {
        String qury ="SELECT * FROM USER_LOGIN";
        
        DbObject<UserLogin> db = new DbObject (UserLogin.class);
        db.setQuery(qury);
        
        return db.get();
    }
    
}
