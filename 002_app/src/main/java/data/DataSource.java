/*
 * Wraps one c3p0 connection pool for the application's Derby database, created lazily by
 * getInstance from the settings in Application. The constructor picks embedded or network mode
 * from Application.HOST. It adds create=true to the URL, so a missing database is created on the
 * first connection. Callers borrow connections through getConnection. reset closes the pool,
 * builds a new one aimed at Derby's shutdown URL and clears the singleton, so the next getInstance
 * builds a fresh pool from whatever Application holds at that time.
 */
package data;

import com.mchange.v2.c3p0.ComboPooledDataSource;

import conf.Application;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

public class DataSource {

    /**
     * Set by getInstance and set back to null by reset.
     */
    private static DataSource datasource;
    private ComboPooledDataSource ds;
    

    private DataSource() throws IOException, SQLException, PropertyVetoException {

        String host = Application.HOST;
        String dataLocation = Application.DATA_LOCATION;
        String database = Application.FISCAL_YEAR;
        String password = Application.DATABASE_PASSWORD;
        boolean isLocalHost = host.equals("localhost");

        String DbUrlEmbaded_1 = "jdbc:derby:" + dataLocation + "/" + database + ";create=true;user=APP;password=" + password;
        String DbUrlEmbaded_2 = "jdbc:derby:" + dataLocation + "/" + database + "";

        String DbUrlNetwork_1 = "jdbc:derby://" + host + ":1527/" + dataLocation + "/" + database + ";create=true;user=APP;password=" + password;
        String DbUrlNetwork_2 = "jdbc:derby://" + host + ":1527/" + dataLocation + "/" + database + "";

        // silence c3p0 logging
        Properties p = new Properties(System.getProperties());
        // The new Properties keeps the current system properties as its defaults, so existing
        // lookups still resolve after setProperties installs it JVM-wide.
        p.put("com.mchange.v2.log.MLog", "com.mchange.v2.log.FallbackMLog");
        p.put("com.mchange.v2.log.FallbackMLog.DEFAULT_CUTOFF_LEVEL", "OFF");
        System.setProperties(p);

        ds = new ComboPooledDataSource();
        // The embedded driver runs Derby inside this process. The client driver needs a Derby
        // network server listening on the host, such as the one Start_Server starts.
        ds.setDriverClass((isLocalHost) ? "org.apache.derby.jdbc.EmbeddedDriver" : "org.apache.derby.jdbc.ClientDriver"); //loads the jdbc driver            
        ds.setJdbcUrl((isLocalHost) ? DbUrlEmbaded_1 : DbUrlNetwork_1);
        ds.setUser("APP");
        ds.setPassword("app");

        // the settings below are optional -- c3p0 can work with defaults
        ds.setInitialPoolSize(100);
        // With an increment of 100 and a maximum of Integer.MAX_VALUE, the pool grows 100
        // connections at a time with no practical upper bound.
        ds.setMinPoolSize(100);
        ds.setMaxPoolSize(Integer.MAX_VALUE);
        ds.setAcquireIncrement(100);
    }

    /**
     * Returns the existing pool, or builds one on the first call and on the first call after
     * reset.
     */
    public static DataSource getInstance() throws IOException, SQLException, PropertyVetoException {
        if (datasource == null) {
            datasource = new DataSource();
            return datasource;
        } else {
            return datasource;
        }
    }

    public Connection getConnection() throws SQLException {        
        // Takes a connection from the pool; closing it hands it back to the pool.
        return this.ds.getConnection();        
    }

    public void reset() throws IOException, SQLException, PropertyVetoException {

        System.out.println("Database is shutting down.");

        // The pool of the database left closes its connections.
        ds.close();
        ds = new ComboPooledDataSource();
        ds.setDriverClass((Application.HOST.equals("localhost")) ? "org.apache.derby.jdbc.EmbeddedDriver" : "org.apache.derby.jdbc.ClientDriver"); //loads the jdbc driver            
        // A Derby URL with no database name and shutdown=true is Derby's request to shut down the
        // whole embedded engine.
        String DbUrl = "jdbc:derby:" + ";shutdown=true";
        ds.setJdbcUrl(DbUrl);

        ds.setUser("APP");
        ds.setPassword("app");

        ds.resetPoolManager();
        System.out.println("Database shut down successfully");
        // Clearing the singleton makes the next getInstance rebuild the pool from the current
        // Application settings.
        datasource = null;
    }

}
