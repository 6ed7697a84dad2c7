package app.http.connect;

import java.util.Map;

import org.json.JSONObject;

public class FSSave {
    
    public void insert(JSONObject cols){
        
        HttpPost post = new HttpPost().setUrl(FSUrls.get().getInsertUrl());
        
        post.postJSON(cols);
    }
    
    public void update(Map cols){
        HttpPost post = new HttpPost().setData(cols).setUrl(FSUrls.get().getUpdateUrl());
        post.getResponse();
    }
    
    private String tableName = "";
}
