package app.http.connect;

import java.util.Map;

import org.json.JSONObject;

public class FSSave {
    
    // Each save returns the server's reply, empty when the post failed.
    public String insert(JSONObject cols){
        
        // insert posts the object as a JSON body, while update sends the map as form fields; both
        // URLs come from FSUrls.
        HttpPost post = new HttpPost().setUrl(FSUrls.get().getInsertUrl());
        
        return post.postJSON(cols);
    }
    
    public String update(Map cols){
        HttpPost post = new HttpPost().setData(cols).setUrl(FSUrls.get().getUpdateUrl());
        return post.getResponse();
    }
    
    private String tableName = "";
}
