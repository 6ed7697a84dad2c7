package app.comp.ui;

import conf.Application;

import java.nio.file.Paths;

import javax.swing.JTextField;

/**
 * Paths of the local backup, <location>/<company>/<fiscal year>(.zip), and of the downloaded
 * backup, restore/<company>/<fiscal year>.zip. The last segment is the fiscal year because
 * Utils_DbRestore takes the unzipped folder of that name as the live data.
 */
public class BackupLocations {

    /**
     * The company folder under the chosen location. The field is read on every call, so editing it
     * moves every path built from it.
     */
    public static String getBackupDir(JTextField loc) {
        return Paths.get(loc.getText(), String.valueOf(Application.COMPANY_ID)).toString();
    }

    public static String getBackupFileName(JTextField loc) {
        return Paths.get(getBackupDir(loc), Application.FISCAL_YEAR).toString();
    }

    public static String getBackupZipName(JTextField loc) {
        return getBackupFileName(loc) + ".zip";
    }

    /**
     * Relative, so it resolves against the process's working directory, not against the chosen
     * backup location.
     */
    public static String getRestoreDir() {
        return Paths.get("restore", String.valueOf(Application.COMPANY_ID)).toString();
    }

    public static String getRestoreZipName() {
        return Paths.get(getRestoreDir(), Application.FISCAL_YEAR + ".zip").toString();
    }
}
