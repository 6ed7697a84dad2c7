/*
 * Writes and deletes USER_LOGIN rows through DbUpdater. save records a new login from the model's
 * user and system names, stamps its start with the time save runs, and sets LOGIN_TO to 0.
 */
package app.users.db;

import app.db.query.DbUpdater;
import app.users.models.UserLogin;

import java.util.HashMap;
import java.util.Map;

public class UserLogin_Save {
    
    public void save(UserLogin log){

        Map cols= new HashMap();
        cols.put("USERNAME",    log.getUserName());
        // getSystemName may look up the local host name here if the model has no system name yet.
        cols.put("SYSTEM_NAME", log.getSystemName());
        cols.put("LOGIN_FROM",  System.currentTimeMillis());
        cols.put("LOGIN_TO",    0);
        DbUpdater db = new DbUpdater();
        db.setQuery("USER_LOGIN", cols);
        db.executeRow();
        
    }
    
    public void delete(long id){
        
        // The id is a long, so the added text is only digits and an optional minus sign.
        String QUERY = "DELETE FROM USER_LOGIN WHERE ID = "+id;
        new DbUpdater().setQuery(QUERY).executeRow();
        
    }
}
