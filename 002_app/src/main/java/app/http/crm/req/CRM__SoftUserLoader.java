/*
 * Reads the current company's active soft users from the remote CRM database and keeps them as
 * Users models. pullAll sends a join query and returns the raw JSON. getUsers parses such a reply
 * into the shared usrList, and totalUsers reports that list's size, so callers pass pullAll's
 * result to getUsers before asking for the count.
 */
package app.http.crm.req;

import app.http.connect.HttpPost;
import app.http.connect.JParser;
import app.http.connect.JSONParser;
import app.http.connect.MySQLQuery;
import app.users.models.Users;

import conf.Application;

import java.util.ArrayList;

public class CRM__SoftUserLoader {
    String listResp;

    public String pullAll() {
        // Aliases rename columns in the reply, so CONTACT_ID arrives as PEASX_ID and NAME as
        // USERNAME.
        String pQuery = "CONT.ID, USR.COMPANY_ID, USR.CONTACT_ID AS PEASX_ID, USR.ACCESS, CONT.NAME AS USERNAME,  "
                + "CONT.PHONE_NO, CONT.EMAIL, CONT.IS_ACTIVE ";
        String table1 = "CONTACTS CONT";
        String table2 = "SOFT_USERS USR";
        String fltr = "USR.COMPANY_ID = ? AND USR.IS_ACTIVE = 'Y'";
        MySQLQuery query = new MySQLQuery(table1)
                .select(pQuery)
                .innerJoin(table2, "USR.CONTACT_ID", "CONT.ID")
                .filter(fltr, new Object[]{Application.COMPANY_ID});

        HttpPost post = new HttpPost()
                .setData(query.getMap())
                .setUrl("http://crm.example:8080/crm/db/get_all");
        String response = post.getResponse();
        return response;
    }

    public ArrayList<Users> getUsers(String resp) {
        JParser<Users> parse = new JParser<Users>(Users.class).setString(resp);
        // A non-positive success count leaves the earlier list in place, so a failed reply returns
        // the last good list, or an empty list on first use.
        if (parse.getIntSuccess() > 0) {
            this.usrList = parse.getList();
        }
        return this.usrList;
    }
    ArrayList<Users> usrList = new ArrayList<>();

    private void parsePull(String resp) {
        System.out.println("Response: " + resp);
        JParser<Users> parse = new JParser<Users>(Users.class)
                .setString(resp);
        if (parse.getIntSuccess() > 0) {
            usrList = parse.getList();
        } else {
            //no user found, default user created, do pull again
            String ins = new CRM__SoftUser().insertDefault();
            JSONParser parser = new JSONParser(ins);
            parser.parse();
            if (parser.getIntSuccess() > 0) {
                pullAll();
            }

        }
    }

    public int totalUsers() {
        return this.usrList.size();
    }

}
