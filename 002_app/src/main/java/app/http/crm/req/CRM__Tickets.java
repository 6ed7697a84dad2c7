/*
 * Creates a support ticket in the remote CRM TICKETS table for the logged-in user and returns the
 * server's raw reply. The user's name and phone are copied from the local user record, and the
 * rest of the row uses fixed partner, type, priority and assignee values.
 */
package app.http.crm.req;

import app.http.connect.HttpPost;
import app.http.connect.MySQLUpdater;
import app.users.db.User_Loader;
import app.users.models.Users;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

public class CRM__Tickets {

    public String insert(String subject, String description){
        Users user = new User_Loader().loadById(Application.PEASX_USER_ID);
        Map map = new HashMap();
        Map prm = new HashMap();

        map.put("CONTACT_ID", Application.PEASX_USER_ID);
        map.put("PARTNER_ID", 1);
        map.put("TYPE_ID", 1);
        map.put("PRIORITY", "High");
        map.put("COMPANY_ID", Application.COMPANY_ID);
        map.put("SUBJECT", subject);
        map.put("DESCRIPTION", description);
        map.put("DESCRIPTION_CLOSE", "");
        map.put("NAME", user.getUserName());
        map.put("PHONE", user.getPhone());
        // Each currentTimeMillis call is separate, so SCHEDULE_DATE, REMIND_ON and CREATE_ON can
        // differ by a few milliseconds.
        map.put("SCHEDULE_DATE", System.currentTimeMillis());
        map.put("ASSIGNED_BY", 15);
        map.put("ASSIGNED_TO", 2);
        map.put("REMIND", "Y");
        map.put("REMIND_ON", System.currentTimeMillis());
        map.put("IS_DONE", "N");
        map.put("DONE_ON", 0);
        map.put("DONE_BY", 0);
        map.put("STATUS", 0);
        map.put("IS_ACTIVE", "Y");
        map.put("CREATE_BY", Application.PEASX_USER_ID);
        map.put("CREATE_ON", System.currentTimeMillis());
        map.put("MODIFY_BY", 0);
        map.put("MODIFY_ON", 0);

        // ID 0 is the only parameter entry sent with the column map for this insert.
        prm.put("ID", 0);

        MySQLUpdater updater = new MySQLUpdater("TICKETS")
                .setColumns(map)
                .setParams(prm);

        HttpPost post = new HttpPost("http://crm.example:8080/crm/db/insert")
                .setData(updater.getParams());
        String response = post.getResponse();

        return response;
    }
}
