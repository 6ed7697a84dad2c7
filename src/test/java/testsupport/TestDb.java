package testsupport;

import conf.Application;
import data.Kanexon;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Points the program at an embedded Derby database in a temporary folder, one database per
 * name, made on first connect.
 */
public class TestDb {

    static Path folder;

    public static void use(String name) {
        try {
            if (folder == null) {
                folder = Files.createTempDirectory("peasx-test");
            }
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        new Kanexon().resetConnection();
        Application.HOST = "localhost";
        Application.DATA_LOCATION = folder.toString();
        Application.FISCAL_YEAR = name;
    }
}
