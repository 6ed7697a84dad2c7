/*
 * Keeps a text file per company and year that holds the schema version last applied, and compares
 * it with the version built into the code. DbAlreadyUpdated decides whether CheckDatabase may
 * skip, updateDbVersion records a finished run, and reset forces the next check to run.
 */
package px.peasx.dbcheck;

import px.peasx.dbcheck.upg.DbUpgrade;

import conf.Application;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FileUtils;

public class DbVersion {

  private static final int DB_VERSION = 240426;
  /**
   * The path is built when each DbVersion is made, from the company and year values at that moment.
   */
  private final String FILENAME = "info/files/db_version_" + Application.COMPANY_ID + "_" + Application.FISCAL_YEAR + ".txt";

  public boolean DbAlreadyUpdated() {

    // Publishes the code's version to Application.DB_VERSION on every check, whatever the file
    // says.
    Application.DB_VERSION = DB_VERSION;
    int db_version = 0;

    FileReader fr = null;
    BufferedReader br = null;

    try {

      File file = new File(FILENAME);

      // A missing file is created holding 0, so a year never checked before reads 0 and is
      // reported as not updated.
      if (!file.exists()) {
        file.createNewFile();
        FileUtils.writeStringToFile(file, "0");
      }

      String content = FileUtils.readFileToString(new File(FILENAME));
      // A file with non-numeric text throws NumberFormatException, which the IOException catch
      // below does not handle.
      db_version = Integer.parseInt(content);
      System.out.println("DB VERSION: " + db_version);

      if (db_version < DB_VERSION) {
        return false;
      }

      return true;

    } catch (IOException e) {
      System.out.println("" + e.toString());
    } finally {
      try {

        if (br != null) {
          br.close();
        }

        if (fr != null) {
          fr.close();
        }

      } catch (IOException ex) {
        System.out.println("" + ex.toString());
      }
    }

    // Reached only after an IOException, so a read failure also counts as not updated.
    return false;

  }

  public void updateDbVersion() {
    File file = new File(FILENAME);
    try {
      new DbUpgrade().upgrade();
      FileUtils.writeStringToFile(file, "" + DB_VERSION);
    } catch (IOException ex) {
      Logger.getLogger(CheckDatabase.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

  public void reset() {
    File file = new File(FILENAME);
    try {
      FileUtils.writeStringToFile(file, "0");
    } catch (IOException ex) {
      Logger.getLogger(CheckDatabase.class.getName()).log(Level.SEVERE, null, ex);
    }
  }

}
