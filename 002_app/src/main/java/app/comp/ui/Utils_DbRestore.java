/*
 * Restores the current fiscal year's data from a zip backup stored on S3. The zip is downloaded
 * into the restore directory. The database is shut down and the zip is extracted. The live data
 * folder is moved aside under oldData, and the extracted folder takes its place. The application
 * then shows a message and exits, because the database was shut down. setUI must be called before
 * restore.
 */
package app.comp.ui;

import app.aws.s3.S3Download;
import app.aws.s3.S3FileLocation;
import app.db.conn.Kanexon;
import app.utils.xtra.DateTimes;

import conf.Application;

import java.io.File;
import java.io.IOException;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.io.FileUtils;

public class Utils_DbRestore {
    JLabel l_Status;
    JProgressBar progress;
    JInternalFrame frame;

    public Utils_DbRestore(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Without this call, progress and l_Status stay null and restore throws a NullPointerException
     * on its first progress call.
     */
    public void setUI(JProgressBar progress, JLabel l_Status) {
        this.progress = progress;
        this.l_Status = l_Status;
    }


    public void restore(){
        // Look for the restore location or create one.
        File dir = new File(BackupLocations.getRestoreDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        
        progress.setVisible(true);
        progress.setIndeterminate(true);
        //Download the file from the server.
        l_Status.setText("Downloading file. Please wait.");
        S3Download downLoad = new S3Download(BackupLocations.getRestoreZipName(), S3FileLocation.getZipData());
        // When the download reports failure, the database is left running and no files are moved.
        if(downLoad.download(progress, l_Status)){
        	progress.setIndeterminate(true);
        	l_Status.setText("File downloaded");
        	boolean ok = copyFile();
		    // copyFile shuts the database down before it can fail, so a failure asks for the restart too.
		    resetConnection(ok);
        }
    }

    private boolean copyFile(){
        // The server and database are stopped before any file is touched, so the live folder is
        // not in use when it is moved.
        new Kanexon().shutDownServer();
        new Kanexon().shutdownDb();
		l_Status.setText("Restoring data...");
		// For example, 14:05 on 3 March 2024 gives 2403031405, which keeps each set of moved-aside
		// data separate.
		String curTime = new DateTimes().getStrDate(System.currentTimeMillis(), "yyMMddHHmm");
        boolean ok = false;
        try {
            //Unzip the file
            ZipFile zipFile = new ZipFile(BackupLocations.getRestoreZipName());
            zipFile.extractAll(BackupLocations.getRestoreDir());

            //Move the old data only to another location
            String moveOldSrc = Application.DATA_LOCATION + "/" + Application.FISCAL_YEAR;
            // Resolves to oldData/COMPANY_ID/FISCAL_YEAR__curTime, relative to the working
            // directory.
            String moveOldDest = "oldData/" + Application.COMPANY_ID + File.separator + Application.FISCAL_YEAR + "__" + curTime;
            FileUtils.moveDirectory(new File(moveOldSrc), new File(moveOldDest));

            //Move restored data to the live location
            String src = BackupLocations.getRestoreDir() + "/" + Application.FISCAL_YEAR;
            String dest = Application.DATA_LOCATION + "/" + Application.FISCAL_YEAR;
            // If this move throws, the old data stays under oldData and the method returns false.
            FileUtils.moveDirectory(new File(src), new File(dest));
            l_Status.setText("Data restored successfully...");
            progress.setVisible(false);
            ok = true;

        } catch (ZipException |IOException e) {
            l_Status.setText("Error while restoring the data...");
            progress.setVisible(false);
            System.out.println("Error while unzipping the file" + e.toString());
        }
        return ok;
    }

    private void resetConnection(boolean restored) {
        JOptionPane.showMessageDialog(null, restored ? "Data restored. Application needs restart"
                : "Data could not be restored. Application needs restart");
        // The dialog blocks until it is dismissed, and then the process exits whatever the
        // outcome.
        System.exit(0);
    }
}
