/*
 * Manages users on the remote service: contacts in CONTACTS and their links to companies in
 * SOFT_USERS. Each method fills a column map, plus a key map for updates, turns it into form
 * parameters through MySQLQuery or MySQLUpdater and posts it with HttpPost. The two check methods
 * share a private parser that stores a matched row as the Users model read back through getUser.
 * That field keeps its last match until another check succeeds.
 */
package app.http.crm.req;

import app.http.connect.HttpPost;
import app.http.connect.JParser;
import app.http.connect.JSONParser;
import app.http.connect.MySQLQuery;
import app.http.connect.MySQLUpdater;
import app.users.models.Users;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

public class CRM__SoftUser {
    
    // inserting new user with default company id and user id
    public String insertDefault(){
        // Links Application.PEASX_USER_ID to Application.COMPANY_ID in SOFT_USERS and returns the
        // raw reply. Any exception is caught and answered with a JSON string whose SUCCESS is 0,
        // so callers can parse the result either way. An IOException inside the post is already
        // caught there and yields an empty string instead.
        try{
            System.out.println("Inserting new user..");
            Map map = new HashMap<>();
            Map prm = new HashMap<>();

            System.out.println("user: " + Application.PEASX_USER_ID + " | company: " + Application.COMPANY_ID);

            map.put("CONTACT_ID", Application.PEASX_USER_ID);
            map.put("COMPANY_ID", Application.COMPANY_ID);
            map.put("CREATE_ON", System.currentTimeMillis());
            map.put("CREATE_BY", Application.PEASX_USER_ID);

            prm.put("CONTACT_ID", Application.PEASX_USER_ID);
            prm.put("COMPANY_ID", Application.COMPANY_ID);

            MySQLUpdater updater = new MySQLUpdater("SOFT_USERS").setColumns(map);

            HttpPost post = new HttpPost()
                    .setUrl("http://crm.example:8080/crm/db/insert")
                    .setData(updater.getParams());

            String json = post.getResponse();
            System.out.println("New User: " + json);
            return json;
            
        }catch(Exception ex){ System.out.println("Error: " + ex.toString()); }
        
        return "{\"SUCCESS\":0}";
    }
    
    
    
    
    // check for a contact by email
    
    public boolean checkEmail(Users user){
        // The email goes in args beside the ? placeholder instead of being joined into the filter
        // text.
        String filter = "EMAIL = ? ";
        Object[] args = new Object[]{user.getEmail()};
        
        MySQLQuery query = new MySQLQuery("CONTACTS").select(SELECT)
                .filter(filter, args);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());
        
        String json = post.getResponse();
        System.out.println("Checking Phone No: " + json);
        return parseCheking(json);
    }
    
    /**
     * Same lookup as checkEmail, keyed on PHONE_NO; true means a row was found and getUser now
     * returns it.
     */
    public boolean checkPhone(Users user){
        String filter = "PHONE_NO = ? ";
        Object[] args = new Object[]{user.getPhone()};
       
        MySQLQuery query = new MySQLQuery("CONTACTS").select(SELECT)
                .filter(filter, args);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());
        
        String json = post.getResponse();
        System.out.println("Checking Phone No: " + json);
        return parseCheking(json);
    }
    
    // Add new user to Contacts
    public long saveContact(Users usr){
        // Inserts a contact under the current company with fixed PARENT_TYPE, CREATE_BY and DOB
        // values, storing the user's access level as DESIGNATION. The long returned is whatever
        // JSONParser reads as the reply's success value after parse().
        Map map = new HashMap<>();
        
        map.put("PARENT_TYPE", 1);
        map.put("PARENT_ID", Application.COMPANY_ID);
        map.put("NAME", usr.getUserName());
        map.put("DESIGNATION", usr.getAccess());
        map.put("PHONE_NO", usr.getPhone());
        map.put("EMAIL", usr.getEmail());
        map.put("DOB", 0);
        map.put("CREATE_BY", 1);
        map.put("CREATE_ON", System.currentTimeMillis());
        map.put("IS_ACTIVE", "Y");
        map.put("PASSWORD", usr.getPassword());
        
        MySQLUpdater updater = new MySQLUpdater("CONTACTS").setColumns(map);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/insert")
                .setData(updater.getParams());
        
        String json = post.getResponse();
        
        JSONParser parser = new JSONParser(json); parser.parse();
        long id = parser.getLongSuccess();
        
        return id;
    }
    
    // Update user Info such as name, Phone, email, password 
    public int updateContact(Users usr){
        // Rewrites the name, phone, email and password of the contact whose ID is usr.getPeasxID()
        // and sets it active again; PARENT_ID and DESIGNATION are left unchanged. Returns the
        // reply's success value as an int.
        Map map = new HashMap<>();
        Map prm = new HashMap<>();
        
        map.put("PARENT_TYPE", 1);
        map.put("NAME", usr.getUserName());
        map.put("PHONE_NO", usr.getPhone());
        map.put("EMAIL", usr.getEmail());
        map.put("IS_ACTIVE", "Y");
        map.put("PASSWORD", usr.getPassword());
        
        prm.put("ID", usr.getPeasxID());
        
        MySQLUpdater updater = new MySQLUpdater("CONTACTS").setColumns(map).setParams(prm);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/update")
                .setData(updater.getParams());
        
        String json = post.getResponse();
        
        JSONParser parser = new JSONParser(json); parser.parse();
        
        return parser.getIntSuccess();
    }
    
    // Update Access 
    public void updateAccess(Users usr){
        // ACCESS lives on the SOFT_USERS link, so the key matches both the contact and
        // Application.COMPANY_ID, leaving the contact's links to other companies untouched.
        Map map = new HashMap<>();
        Map prm = new HashMap<>();
        
        map.put("ACCESS", usr.getAccess());
        
        prm.put("CONTACT_ID", usr.getPeasxID());
        prm.put("COMPANY_ID", Application.COMPANY_ID);  
        
        MySQLUpdater updater = new MySQLUpdater("SOFT_USERS").setColumns(map).setParams(prm);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/update")
                .setData(updater.getParams());
        
        String resp = post.getResponse();
        System.out.println("Access update: " + resp);
    }
    
    // assign a contact to the current company
    public void assignToCompany(long id){
        // Adds an active SOFT_USERS link from the contact to the current company with LAST_ACTIVE
        // 0; a zero contact id is skipped.
        if(id == 0) { return; }
        Map map = new HashMap<>();
        
        map.put("CONTACT_ID", id);
        map.put("COMPANY_ID", Application.COMPANY_ID);  
        map.put("CREATE_ON", System.currentTimeMillis());
        map.put("CREATE_BY", Application.PEASX_USER_ID);
        map.put("LAST_ACTIVE", 0);
        map.put("IS_ACTIVE", "Y");
        
        MySQLUpdater updater = new MySQLUpdater("SOFT_USERS").setColumns(map);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/insert")
                .setData(updater.getParams());
        
        String json = post.getResponse();
        
        System.out.println("Consultant assigned: " + json);
    }
    
    // add users to different companies
    public void addUserToCompany(long contactId, long companyId){
        // Same insert as assignToCompany but for any company id, with no check for zero ids.
        Map map = new HashMap<>();
        
        map.put("CONTACT_ID", contactId);
        map.put("COMPANY_ID", companyId);  
        map.put("CREATE_ON", System.currentTimeMillis());
        map.put("CREATE_BY", Application.PEASX_USER_ID);
        map.put("LAST_ACTIVE", 0);
        map.put("IS_ACTIVE", "Y");
        
        MySQLUpdater updater = new MySQLUpdater("SOFT_USERS").setColumns(map);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/insert")
                .setData(updater.getParams());
        
        String json = post.getResponse();
        
        System.out.println("Consultant assigned: " + json);
        
    }

    // deactivate a contact in SOFT_USERS of the current company
    public void removeFromCompany(long id){
        // Soft removal: the link row for this contact and the current company is set to IS_ACTIVE
        // 'N' rather than deleted, and a zero id is skipped.
        if(id == 0) { return; }
        
        Map map = new HashMap<>();
        Map prm = new HashMap<>();
        
        prm.put("CONTACT_ID", id);
        prm.put("COMPANY_ID", Application.COMPANY_ID);
        map.put("IS_ACTIVE", "N");
        
        MySQLUpdater updater = new MySQLUpdater("SOFT_USERS")
                .setColumns(map)
                .setParams(prm);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/update")
                .setData(updater.getParams());
        
        String json = post.getResponse();
        
        System.out.println("Consultant assigned: " + json);
        
    }

    /**
     * Marks every SOFT_USERS row of the given company inactive, since only COMPANY_ID is in the
     * key; there is no zero guard.
     */
    public void removeCompany(long companyId){
        Map map = new HashMap<>();
        Map prm = new HashMap<>();
        
        prm.put("COMPANY_ID", companyId);
        map.put("IS_ACTIVE", "N");
        
        MySQLUpdater updater = new MySQLUpdater("SOFT_USERS")
                .setColumns(map)
                .setParams(prm);
        
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/update")
                .setData(updater.getParams());
        
        String json = post.getResponse();
        
        System.out.println("Company removed: " + json);
    }
    
    
    
    
    /**
     * On a reply whose success value is above zero, the row replaces user. Otherwise user is left
     * as it was, so getUser can still return an earlier match or the initial empty Users.
     */
    private boolean parseCheking(String resp){
        JParser<Users> parser = new JParser<>(Users.class).setString(resp);
        
        if(parser.getIntSuccess() > 0){
            user = parser.getModel();
            return true;
        }
        
        return false;
    }
    
    public Users getUser(){ return user; }
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    /**
     * Column aliases rename ID to PEASX_ID and NAME to USER_NAME for the Users model that
     * parseCheking builds; PASSWORD is among the returned columns.
     */
    String SELECT = "ID AS PEASX_ID, NAME AS USER_NAME, PHONE_NO, EMAIL, PASSWORD, IS_ACTIVE";
    /**
     * Starts as an empty Users before any check succeeds.
     */
    Users user = new Users();
}
