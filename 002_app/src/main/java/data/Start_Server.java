/*
 * Starts and stops a Derby network server so the database can be reached over the network when
 * Application.HOST is not "localhost". In localhost mode each method returns at once, because
 * DataSource then uses the embedded driver. Both connect variants bind the server to a host and
 * Application.PORT, start it and ping it. Any exception is printed and swallowed rather than
 * thrown. shutDownServer uses the instance stored in SERVER, so it needs an earlier connect that
 * got as far as assigning it.
 */
package data;

import conf.Application;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.derby.drda.NetworkServerControl;

public class Start_Server {

    public static NetworkServerControl SERVER;
    private static PrintWriter pw;

    /**
     * Binds to the host passed in, but the localhost check still reads Application.HOST rather
     * than this argument.
     */
    public static void connect(String HOST) {
        try {

            if (Application.HOST.equals("localhost")) {
                System.out.println("Server not required to start");
                return;
            }

            // Runs the operating system's hostname command only to print the local machine name;
            // the result is not used further.
            String hostname = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("hostname").getInputStream())).readLine();
            System.out.println("This host: " + hostname);
            
            SERVER = new NetworkServerControl(InetAddress.getByName(HOST), Application.PORT);
            SERVER.start(pw);
            // ping throws if the server is not answering, which sends control to the catch below.
            SERVER.ping();            
            System.out.println("Server is started...");

        } catch (Exception ex) {
            System.out.println("ERROR: " + ex.toString());
        }
    }

    public static void connect() {
        try {
            
            if (Application.HOST.equals("localhost")) {
                System.out.println("Server not required to start");
                return;
            }
            
            SERVER = new NetworkServerControl(InetAddress.getByName(Application.HOST), Application.PORT);
            SERVER.start(pw);
            SERVER.ping();            
            System.out.println("Server is started...");

        } catch (Exception ex) {
            System.out.println("ERROR: " + ex.toString());
            Logger.getLogger(Start_Server.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void shutDownServer() throws Exception {
        if (Application.HOST.equals("localhost")) {
            System.out.println("Server shutdown not required..");
            return;
        }
        // SERVER is still null here if no connect call reached the assignment.
        SERVER.shutdown();
        System.out.println("Server shut down.");
    }
    

}
