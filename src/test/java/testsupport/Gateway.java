package testsupport;

import app.comp.db.Company;
import app.http.connect.HttpConnect;
import app.http.connect.JSONParser;
import app.http.crm.req.CRM__CompanySave;

import conf.Application;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

/**
 * Starts the gateway stand-in (stubs/start-gateway.sh) on a free port with its data in a
 * temporary folder, and points the program's outside URLs at it through gateway.url.
 */
public class Gateway {

    public static Path data;
    static int port;

    public static void start() throws Exception {
        // The data folder and port are new each run. stop reads the pid file from this folder.
        data = Files.createTempDirectory("gateway-test");
        port = freePort();
        // The script must exit 0 once the gateway is up and leave gateway-<port>.pid in the data
        // folder. waitFor blocks until it exits.
        Process p = new ProcessBuilder("bash", "stubs/start-gateway.sh", "" + port, data.toString()).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("gateway stand-in did not start");
        }
        up();
    }

    public static void up() {
        System.setProperty(HttpConnect.GATEWAY_URL, "http://localhost:" + port);
    }

    /** Points the program at a port where nothing listens. */
    public static void down() throws Exception {
        // freePort closes its socket before returning, so nothing listens on that port.
        System.setProperty(HttpConnect.GATEWAY_URL, "http://localhost:" + freePort());
    }

    public static void stop() throws Exception {
        // The process is destroyed only if it is still alive. The URL property is then cleared for
        // later code.
        long pid = Long.parseLong(Files.readString(data.resolve("gateway-" + port + ".pid")).trim());
        ProcessHandle.of(pid).ifPresent(ProcessHandle::destroy);
        System.clearProperty(HttpConnect.GATEWAY_URL);
    }

    /** Registers a company at the gateway through CRM__CompanySave and makes it the current one. */
    public static long registerCompany(String name) {
        Company company = new Company();
        company.setCompanyName(name);
        JSONParser parser = new JSONParser(new CRM__CompanySave().insert(company));
        parser.parse();
        // The gateway's ID becomes the current company's before setCompany.
        Application.COMPANY_ID = parser.getLongSuccess();
        company.setId(Application.COMPANY_ID);
        Application.setCompany(company);
        return Application.COMPANY_ID;
    }

    /** The first column of the first row of a query on the stand-in's SQLite file (or one under sync/). */
    public static String value(String file, String sql) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + data.resolve(file));
                ResultSet rs = c.createStatement().executeQuery(sql)) {
            // Returns null when the query yields no row.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    static int freePort() throws Exception {
        // Port 0 lets the OS pick. The socket closes on return, freeing the port.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
