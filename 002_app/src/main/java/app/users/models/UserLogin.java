/*
 * Holds one USER_LOGIN row: who logged in, from which machine, the login time span, and two flag
 * strings that default to "N". The setters carry @Column names so rows can be mapped onto them by
 * column. A new instance starts with the running application's user, and both times are set to the
 * moment it was created.
 */
package app.users.models;

import app.db.schema.Column;

import conf.Application;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class UserLogin {
    public static String TABLE_NAME = "USER_LOGIN";
    
    private long   id               = 0;
    private String userName     = Application.USERNAME;
    private String systemName   = "";
    private long loginFrom      = System.currentTimeMillis();
    private long loginTo        = System.currentTimeMillis();
    private String isLogged     = "N";
    private String isSynced     = "N";
    

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    @Column(name = "USERNAME")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    // A login loaded from USER_LOGIN keeps its stored name; a new one takes this machine's.
    public String getSystemName() {
        if (systemName != null && !systemName.isEmpty()) {
            return systemName;
        }

        // "Unknown" stays as the result only when the host lookup throws. Otherwise the name
        // becomes HOST/OS; for example, host "pc-01" on Windows 10 gives "PC-01/WINDOWS 10". The
        // result is stored in the field, so later calls return it without a new lookup.
        systemName = "Unknown";
        String osName = System.getProperty("os.name").trim().toUpperCase();
        try {

            systemName = InetAddress.getLocalHost().getHostName()
                    .toUpperCase().trim() + "/" + osName;

        } catch (UnknownHostException ex) {

            System.out.println("System Name not found");
        }

        return systemName;
    }

    @Column(name = "SYSTEM_NAME")
    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public long getLoginFrom() {
        return loginFrom;
    }

    @Column(name = "LOGIN_FROM")
    public void setLoginFrom(long loginFrom) {
        this.loginFrom = loginFrom;
    }

    public long getLoginTo() {
        return loginTo;
    }

    @Column(name = "LOGIN_TO")
    public void setLoginTo(long loginTo) {
        this.loginTo = loginTo;
    }

    public String getIsLogged() {
        return isLogged;
    }

    @Column(name ="IS_LOGGED")
    public void setIsLogged(String isLogged) {
        this.isLogged = isLogged;
    }

    public String getIsSynced() {
        return isSynced;
    }

    @Column(name = "IS_SYNCED")
    public void setIsSynced(String isSynced) {
        this.isSynced = isSynced;
    }
   
}
