/*
 * Holds process-wide settings as public static fields that other classes read and write directly,
 * with no synchronization. DataSource builds its Derby connection URL from HOST, DATA_LOCATION,
 * FISCAL_YEAR and DATABASE_PASSWORD. Start_Server uses HOST and PORT. DownloadData takes
 * FRAME_TRANSPARENT as its background. DataSource reads these values only when it builds its pool,
 * so changes take effect on the first getInstance call or the first call after reset.
 */
package conf;

import app.comp.db.Company;

import java.awt.Color;

public class Application {

    /**
     * setCompany and getCompany only wrap this public field, so a direct assignment has the same
     * effect.
     */
    public static Company COMPANY;
    public static void setCompany(Company c) {
        COMPANY = c;
    }
    public static Company getCompany(){
        return COMPANY;
    }

    public static long PEASX_USER_ID = 0l;
    public static long COMPANY_ID = 0l;
    public static String COMPANY_NAME = "";
    public static String APP_NAME = "";
    public static long VALID_TILL = 0;
    public static long PARTNER_ID = 1;
    public static int LICENCE_ALLOWED_COMPANY = 2;
    public static int LICENCE_ALLOWED_USER = 2;
    
    public static long EMP_ID = 0;
    public static long USER_ID = 1;
    public static String USERNAME = "USER";
    public static String ACCESS = "ADMIN";
    
    public static String DEFAULT_CURRENCY = "Rs";
    public static String DATE_FORMAT = "dd MMM yyyy";
    /**
     * DataSource uses this value, not DATABASE_NAME, as the database directory name under
     * DATA_LOCATION.
     */
    public static String FISCAL_YEAR = "2022-23";
    public static String DATABASE_NAME = "2022-23";
    public static long FISCAL_YEAR_START_DATE = 0;
    
    public static String USE_LOGIN = "YES";
    public static long LAST_LOGIN = System.currentTimeMillis();        
    public static String ADMIN_PASSWORD = "admin";
    public static long DEVICE_ID = 1001;
    
    public static String DATABASE_DRIVER = "";
    public static String DATA_LOCATION = "data/";
    /**
     * The exact string "localhost" selects Derby's embedded driver and makes Start_Server skip the
     * network server. Any other value selects the client driver and a server bound to that host.
     */
    public static String HOST = "localhost";
    /**
     * DataSource hard-codes 1527 in its URLs rather than reading this field.
     */
    public static int PORT = 1527;
    public static int DB_VERSION = 0;
    public static String DATABASE_USER_NAME = "APP";
    public static String DATABASE_PASSWORD = "app";
    public static String LOCAL_BACKUP_DIRECTORY = "D:/Backup";
    public static Color THEME_BACK_COLOR = new Color(0, 102, 102);
    /**
     * The alpha is 80 of 255, so frames painted with this colour come out as a translucent grey.
     */
    public static Color FRAME_TRANSPARENT = new Color(204, 204, 204, 80);    
    
    public static String FILE_EMAIL_SETUP = "info/files/email_setup.dat";
    public static String FILE_SMS_SETUP = "info/files/sms_setup.dat";

}
