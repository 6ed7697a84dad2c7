package app.comp.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.aws.s3.Aws;
import app.aws.s3.S3Clients;
import app.aws.s3.S3Download;
import app.aws.s3.S3FileLocation;
import app.db.query.DbUpdater;

import conf.Application;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import org.apache.commons.io.FileUtils;
import org.apache.derby.jdbc.EmbeddedDriver;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dev.jalviren.ui.DownloadData;
import px.peasx.Start;
import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import testsupport.Gateway;
import testsupport.TestDb;

/**
 * Backup to a local zip and S3, restore from S3 (Tools > Restore Backup), DownloadData; needs the
 * s3rver of stubs/start-s3.sh running, and starts the gateway stand-in that the backup tells.
 */
class BackupRestoreTest {

    /**
     * restoreOfAMissingBackupLeavesTheDataAndSaysWhy switches to COMPANY + 1, which never gets a
     * backup, and cleanUp deletes the folders for both ids.
     */
    static final long COMPANY = 9301;
    static JTextField location;
    static JLabel backupStatus = new JLabel();

    @BeforeAll
    static void backUp() throws Exception {
        // The S3 settings are set first as system properties, pointing at the local stub on
        // S3_PORT, or 4568 when that is unset.
        System.setProperty("s3.endpoint", "http://localhost:" + System.getenv().getOrDefault("S3_PORT", "4568"));
        System.setProperty("s3.accessKey", "S3RVER");
        System.setProperty("s3.secretKey", "S3RVER");
        Gateway.start();
        TestDb.use("s3");
        Application.COMPANY_ID = COMPANY;
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        // This Spices row is what restoreFromS3BringsTheRowsBack expects the restore to bring back
        // after it renames it.
        Map row = new HashMap();
        row.put("CATEGORY_NAME", "Spices");
        new DbUpdater().setQuery("INVENTORY_CATEGORY", row).execute();

        location = new JTextField(Files.createTempDirectory("peasx-backup").toString());
        Utils_DbBackup backup = new Utils_DbBackup();
        // The checked box sends the backup on to S3 and the gateway; the test with it unchecked
        // ends at the local zip.
        backup.setupUI(new JProgressBar(), location, backupStatus, new JCheckBox("", true));
        backup.runBackupUp();
    }

    @AfterAll
    static void cleanUp() throws Exception {
        Gateway.stop();
        new EmbeddedDriver();
        // File.delete removes a directory only when it is empty, so each parent folder goes only
        // if nothing else is left in it.
        for (String dir : new String[]{"restore", "oldData", "data"}) {
            FileUtils.deleteQuietly(new File(dir, COMPANY + ""));
            FileUtils.deleteQuietly(new File(dir, COMPANY + 1 + ""));
            new File(dir).delete();
        }
    }

    /**
     * LIKE 'Spice%' matches both Spices and "Spices, dry", so this returns whichever name the
     * first row holds, or null when there is no row.
     */
    static String category() throws Exception {
        try (Connection conn = new data.Kanexon().db();
                ResultSet rs = conn.createStatement().executeQuery("SELECT CATEGORY_NAME FROM INVENTORY_CATEGORY WHERE CATEGORY_NAME LIKE 'Spice%'")) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    static Utils_DbRestore restorer(JLabel status) {
        Utils_DbRestore restore = new Utils_DbRestore(new JInternalFrame());
        restore.setUI(new JProgressBar(), status);
        return restore;
    }

    @Test
    void backupWritesTheLocalZipAndTheS3ObjectAndTellsTheGateway() throws Exception {
        assertEquals("Backup completed", backupStatus.getText());
        assertEquals("1", Gateway.value("gateway.db", "SELECT COUNT(*) FROM BACKUP_NOTICES"));
        // The zip sits under the backup folder, in a subfolder named by the company id, as s3.zip.
        assertEquals(Paths.get(location.getText(), COMPANY + "", "s3.zip").toString(), BackupLocations.getBackupZipName(location));
        assertTrue(new File(BackupLocations.getBackupZipName(location)).isFile());
        assertTrue(new S3Clients().getClient().doesObjectExist(Aws.BUCKET_PEASX, S3FileLocation.getZipData()));
    }

    @Test
    void backupNotSentToTheServerEndsWithTheLocalBackup() throws Exception {
        JLabel status = new JLabel();
        JProgressBar progress = new JProgressBar();
        Utils_DbBackup backup = new Utils_DbBackup();
        // With the box unchecked, the backup stops after the local zip and hides the progress bar.
        backup.setupUI(progress, new JTextField(Files.createTempDirectory("peasx-local").toString()), status, new JCheckBox("", false));
        backup.runBackupUp();
        assertEquals("local backup complete", status.getText());
        assertFalse(progress.isVisible());
    }

    @Test
    void backupToAFileInsteadOfAFolderStopsAndLeavesTheDataWritable() throws Exception {
        JLabel status = new JLabel();
        Utils_DbBackup backup = new Utils_DbBackup();
        // A temp file given as the backup location cannot hold a folder beneath it, so the local
        // step fails.
        backup.setupUI(new JProgressBar(), new JTextField(Files.createTempFile("peasx-backup", ".txt").toString()), status, new JCheckBox("", true));
        backup.runBackupUp();
        assertEquals("Local backup failed.", status.getText());
        Map row = new HashMap();
        row.put("USERNAME", "after backup");
        // The insert must finish within 20 seconds, and assertTimeoutPreemptively aborts it
        // otherwise, which catches a database left blocked by the failed backup.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> new DbUpdater().setQuery("USER_LOGIN", row).execute());
    }

    @Test
    void restoreFromS3BringsTheRowsBack() throws Exception {
        // Renaming the row before the restore means that reading Spices afterwards shows the data
        // came from the backup.
        new DbUpdater().setQuery("UPDATE INVENTORY_CATEGORY SET CATEGORY_NAME = ?").bindParam("Spices, dry").execute();
        // restore() downloads the zip, swaps it in through copyFile(), then asks for a restart and
        // exits; the test takes the first two steps as restore() does and stops before the exit.
        JLabel status = new JLabel();
        Utils_DbRestore restore = restorer(status);
        assertTrue(new S3Download(BackupLocations.getRestoreZipName(), S3FileLocation.getZipData()).download(new JProgressBar(), status));
        Method copyFile = Utils_DbRestore.class.getDeclaredMethod("copyFile");
        copyFile.setAccessible(true);
        assertEquals(true, copyFile.invoke(restore));
        assertEquals("Data restored successfully...", status.getText());
        new EmbeddedDriver(); // copyFile shut Derby down; the restarted program loads it anew
        assertEquals("Spices", category());
    }

    @Test
    void downloadDataFetchesTheYearZipIntoData() throws Exception {
        DownloadData window = new DownloadData();
        List<JTextField> fields = find(window.getContentPane(), JTextField.class);
        fields.get(0).setText(String.valueOf(COMPANY));
        fields.get(1).setText("s3");
        // The company id and the name s3, which the zip also carries, go into the first two fields
        // before the first button is clicked.
        find(window.getContentPane(), AbstractButton.class).get(0).doClick();
        // The window closes itself when the download ends; this loop waits for that with no upper
        // bound.
        while (!window.isClosed()) {
            Thread.sleep(100);
        }
        // The downloaded file must equal, byte for byte, the zip that backUp wrote locally.
        assertArrayEquals(Files.readAllBytes(Paths.get(BackupLocations.getBackupZipName(location))),
                Files.readAllBytes(Paths.get("data", COMPANY + "", "s3.zip")));
    }

    @Test
    void restoreOfAMissingBackupLeavesTheDataAndSaysWhy() throws Exception {
        // This company id has no object in the bucket, so the download fails.
        Application.COMPANY_ID = COMPANY + 1;
        try {
            // Tools > Restore Backup, as the program runs it: restore() on its own thread.
            JDesktopPane desktop = new JDesktopPane();
            JMenu tools = Start.tools(new JFrame(), desktop);
            ((JMenuItem) tools.getMenuComponent(3)).doClick();
            JLabel status = find(desktop.getAllFrames()[0].getContentPane(), JLabel.class).get(0);
            // Polls the first label in the restore window every 100 ms, at most 100 times or ten
            // seconds, until it reports an error.
            for (int i = 0; i < 100 && !status.getText().startsWith("Error"); i++) {
                Thread.sleep(100);
            }
            // This is the S3 message for a missing key, and the data folder for the fiscal year is
            // still there afterwards.
            assertEquals("Error: The specified key does not exist.", status.getText());
            assertTrue(new File(Application.DATA_LOCATION, Application.FISCAL_YEAR).isDirectory());
        } finally {
            // Put back so the later tests act on the company that has the backup.
            Application.COMPANY_ID = COMPANY;
        }
    }

    /**
     * Collects every component of the given type, depth-first, including those nested inside
     * matching containers, where LedgerWindowsTest.find stops at the first match.
     */
    static <T> List<T> find(Container parent, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }
}
