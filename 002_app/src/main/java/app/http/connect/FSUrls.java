/*
 * Hands out one shared instance whose getters return the insert and update endpoint URLs. The
 * first get() rebuilds the static URLs from the company's online access URL when that is
 * non-empty. Later calls reuse the instance and never rebuild, so the company must be loaded
 * before the first call.
 */
package app.http.connect;

import conf.Application;

public class FSUrls {
    private static FSUrls fsUrls;
    
    public static FSUrls get(){
        if(fsUrls == null){
            fsUrls = new FSUrls();
            // The company's online address, when it has one, is the base of the URLs below.
            if(!Application.getCompany().getOnlineAccessUrl().isEmpty()){
                BASE_URL = Application.getCompany().getOnlineAccessUrl();
                FS_INSERT = BASE_URL + "/data/insert";
                FS_UPDATE = BASE_URL + "/data/update";
                FS_SAVE = BASE_URL + "/data/save";
                FS_PULL = BASE_URL + "/data/pull";
            }
        }
        return fsUrls;
    }
    
    public String getInsertUrl(){
        return FS_INSERT;
    }
    
    public String getUpdateUrl(){
        return FS_UPDATE;
    }
    
    
    /**
     * Declared above the URLs built from it, since static fields initialise in text order; these
     * defaults hold until get() replaces them.
     */
    private static String BASE_URL = "https://cloud-functions.example/crm";
    private static String FS_INSERT = BASE_URL + "/data/insert";
    private static String FS_UPDATE = BASE_URL + "/data/update";
    private static String FS_SAVE = BASE_URL + "/data/save";
    private static String FS_PULL = BASE_URL + "/data/pull";
}
