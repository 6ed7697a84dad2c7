package app.http.connect;

import conf.Application;

public class FSUrls {
    private static FSUrls fsUrls;
    
    public static FSUrls get(){
        if(fsUrls == null){
            fsUrls = new FSUrls();
            BASE_URL = Application.getCompany().getOnlineAccessUrl();
        }
        return fsUrls;
    }
    
    public String getInsertUrl(){
        return FS_INSERT;
    }
    
    public String getUpdateUrl(){
        return FS_UPDATE;
    }
    
    
    private static String BASE_URL = "https://cloud-functions.example/crm";
    private static String FS_INSERT = BASE_URL + "/data/insert";
    private static String FS_UPDATE = BASE_URL + "/data/update";
    private static String FS_SAVE = BASE_URL + "/data/save";
    private static String FS_PULL = BASE_URL + "/data/pull";
}
