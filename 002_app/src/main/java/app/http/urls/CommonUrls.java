package app.http.urls;

/**
 * Addresses of the CRM gateway, each built on CRM_SERVER.
 */
public interface CommonUrls {

    public static final String CRM_SERVER = "http://crm.example:8080/crm";
    //TELL THE SERVER TO COPY THE UPLOADED BACKUP ONWARDS
    public static final String RESTORE_S3_TO_EC2 = CRM_SERVER + "/backup/restore";
}
