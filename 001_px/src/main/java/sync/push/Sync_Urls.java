/*
 * Holds the base sync server address and the data-save endpoint built from it.
 */
package sync.push;

public interface Sync_Urls {

    //SYNC DATA TO SERVER
    public static final String SYNC_SERVER = "http://sync.example:8080/crm/derby/v01";
    public static final String SEND_DATA_TO_SERVER = SYNC_SERVER + "/req/save";
}
