/*
 * Records user logins on the remote CRM. start updates the company's last-login time on a one-off
 * background thread, then starts a scheduled job that uploads locally stored unsynced login rows,
 * one per run. After an upload succeeds, the local row is deleted and the user's LAST_ACTIVE is
 * updated; when no unsynced row remains, the scheduler shuts itself down. The userLogin field
 * carries the row from SyncHistory to updateLogInLocal, so the two run in that order on the
 * scheduler thread.
 */
package app.http.crm.req;

import app.http.connect.HttpCheck;
import app.http.connect.HttpPost;
import app.http.connect.JSONParser;
import app.http.connect.MySQLUpdater;
import app.http.urls.CommonUrls;
import app.users.db.UserLoginL;
import app.users.db.UserLogin_Save;
import app.users.models.UserLogin;

import conf.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LoginHistory implements CommonUrls {

    public void start() {
        ExecutorService lastLogin = Executors.newSingleThreadExecutor();
        lastLogin
                .execute(() -> {
                    new CRM__CompanySave()
                            .updateLastLogin();

                });
        // shutdown lets the submitted task finish before the thread is released; startHistorySync
        // runs without waiting for it.
        lastLogin.shutdown();

        startHistorySync();

    }

    public void startHistorySync() {
        Runnable sync = ()
                -> {
            //check internet, if available sync data
            if (!new HttpCheck().hasInternet()) {
                System.out.println("No internet detected. Sync aborted.");
                return;
            }
            SyncHistory();

        };
        logHist
                = Executors.newSingleThreadScheduledExecutor();
        //every 5 mins, sync last login activity
        logHist.
                scheduleAtFixedRate(sync, 20, 300, TimeUnit.SECONDS);
    }

    UserLogin userLogin;
    ScheduledExecutorService logHist;

    private void SyncHistory() {
        //load userLogin
        userLogin = new UserLoginL().getUnsynced();
        // An id of 0 marks that no unsynced row was found.
        if (userLogin.getId() == 0) {
            System.out.println("Log History synchronizer is shuting down. No Login History");
            logHist.shutdown();
            return;
        }
        //loadModel to map
        Map data = new HashMap();
        data.put("COMPANY_ID", Application.COMPANY_ID);
        data.put("CONTACT_ID", Application.PEASX_USER_ID);
        data.put("USER_NAME", userLogin.getUserName());
        data.put("SYSTEM_NAME", userLogin.getSystemName());
        data.put("LOGIN_AT", userLogin.getLoginFrom());
        data.put("APP_VERSION", Application.DB_VERSION);

        MySQLUpdater updater = new MySQLUpdater("SOFT_LOGIN_HISTORY")
                .setColumns(data);
        //save online
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/insert")
                .setData(updater.getParams());
        String response = post.getResponse();
        updateLogInLocal(response);

    }

    private void updateMyLogin() {
        // Returns without a request when COMPANY_ID is 0. Otherwise LAST_ACTIVE is set on the
        // SOFT_USERS row matched by both company id and contact id.
        if(Application.COMPANY_ID==0) return;
        Map cols = new HashMap();
        cols.put("LAST_ACTIVE", System.currentTimeMillis());
        Map params = new HashMap();
        params.put("COMPANY_ID", Application.COMPANY_ID);
        params.put("CONTACT_ID", Application.PEASX_USER_ID);
        MySQLUpdater updater = new MySQLUpdater("SOFT_USERS")
                .setColumns(cols)
                .setParams(params);
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/update")
                .setData(updater.getParams());
        String json = post.getResponse();
        System.out.println("My Login: " + json);
    }

    public void updateLogInLocal(String jsonStr) {
        JSONParser parser = new JSONParser(jsonStr);
        parser.parse();
        // On failure the local row is kept and can be sent again on a later tick.
        if (parser.getIntSuccess() > 0) {
            System.out.println("Log History updated: " + parser.getIntSuccess());
            new UserLogin_Save().delete(userLogin.getId());
            updateMyLogin();
        } else {
            System.out.println("Log History not updated");
        }
    }

}
