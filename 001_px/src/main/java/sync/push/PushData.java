/*
 * Sends one prepared map of sync data to the server's save endpoint. When the JSON reply has a
 * positive SUCCESS value, it deletes the local sync record with id synId and returns true.
 */
package sync.push;

import app.http.connect.HttpPost;

import java.util.HashMap;

import org.json.JSONObject;

import sync.db.SyncSave;

public class PushData implements Sync_Urls {

    HashMap map;

    public PushData(HashMap map, long synId) {
        this.map = map;
        this.synId = synId;
    }

    public boolean push() {
        HttpPost hpost = new HttpPost().setUrl(SEND_DATA_TO_SERVER).setData(map);
        String response = hpost.getResponse();

        JSONObject json = new JSONObject(response);
        long success = json.getLong("SUCCESS");

        if (success > 0) {
            new SyncSave().deleteSync(synId);
            return true;
        }

        return false;
    }
    long synId = 0L;
    boolean ok = false;
}
