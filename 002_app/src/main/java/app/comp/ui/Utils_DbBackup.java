package app.comp.ui;

import app.aws.s3.S3FileLocation;
import app.aws.s3.S3Upload;
import app.db.schema.DbBackup;
import app.http.connect.HttpGet;
import app.http.connect.JSONParser;
import app.http.crm.req.CRM__CompanySave;
import app.http.urls.CommonUrls;
import app.utils.xtra.DateTimes;

import conf.Application;

import java.io.File;
import java.io.IOException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.io.FileUtils;

/**
 * Drives a local backup of the current fiscal year's data folder, zips it and, when the checkbox
 * is ticked, uploads the zip and asks the server to copy it onward.
 */
public class Utils_DbBackup {


    /**
     * Must be called before runBackupUp; every step writes to these components and would throw on
     * null.
     */
    public void setupUI( JProgressBar progress, JTextField tf_location, JLabel l_Status, JCheckBox checkBox) {
        this.progress = progress;
        this.tf_location = tf_location;
        this.l_Status = l_Status;
        this.checkBox = checkBox;
    }


    /**
     * Steps run in a fixed order: copy, zip, rename the copied folder, then upload. The zip must
     * be built before the rename, because the rename moves the folder the zip is read from.
     */
    public void runBackupUp() {
        l_Status.setText("Backup started, optimising data...");
        progress.setIndeterminate(true);
        progress.setVisible(true);

        String backupDir = BackupLocations.getBackupDir(tf_location);
        File directory = new File(backupDir);
        if (!directory.exists() ){
            l_Status.setText("Backup directory not found.");
            directory.mkdirs();
            l_Status.setText("Backup directory created..");
        }
        l_Status.setText("Local backup started.");
        // A failed copy stops the backup here; createZip reports failures only on the console.
        if (!backupData()) {
            l_Status.setText("Local backup failed.");
            progress.setVisible(false);
            return;
        }
        l_Status.setText("Local backup completed.");


        //Create zip file
        createZip();



        // Rename the file
        renameBackup();

        //Run S3 Backup
        runS3Backup();

    }

    private boolean backupData() {
        try {
            //Freeze the data so that data is not disturbed by others.
            new DbBackup().freezeData();


            //The following are data locations.
            String srcFileName = Application.DATA_LOCATION + File.separator + Application.FISCAL_YEAR;
            // Any previous copy at this path is removed first, so copyDirectory does not merge old
            // and new files.
            String destFileName = BackupLocations.getBackupFileName(tf_location);
            File oldData = new File(destFileName);
            //If old backup data exists, delete it first.
            if(oldData.exists()) {
                FileUtils.deleteDirectory(oldData);
            }

            //Copy the folder
            FileUtils.copyDirectory(new File(srcFileName), new File(destFileName));

            //Unfreeze the data so that jvm can access the data once again
            new DbBackup().unfreezeData();
            return true;

        } catch (IOException ex) {
            // The data is unfrozen after a failed copy too.
            new DbBackup().unfreezeData();
            System.out.println("Error in renaming the file. " + ex.toString());
            return false;
        }
    }

    private void createZip() {
        l_Status.setText("Creating zip...");
        String src = BackupLocations.getBackupFileName(tf_location);
        String dest = BackupLocations.getBackupZipName(tf_location);

        //If an old zip exists, delete it first.
        File existingZip = new File(dest);
        if(existingZip.exists()) {
            // The zip is rebuilt from scratch, so addFolder does not add to an older archive.
            existingZip.delete();
        }
        localBackupDone = false;
        try {
            ZipFile zipFile = new ZipFile(dest);
            ZipParameters parameters = new ZipParameters();
            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
            parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
            zipFile.addFolder(src, parameters);
            l_Status.setText("Zip created...");
            // Only set on a successful zip; runS3Backup uploads nothing when it is false. It is
            // cleared before each zip, so a later failed zip on the same instance uploads nothing.
            localBackupDone = true;
            progress.setVisible(false);

        } catch (ZipException ex) {
            System.out.println(ex);
        }
    }

    private boolean renameBackup() {
        boolean done = false;
        try {
            l_Status.setText("Finalizing local backup");
            // The timestamp makes each archived folder name unique to the minute, e.g.
            // name___2403151230.
            String curTime = new DateTimes().getStrDate(System.currentTimeMillis(), "yyMMddHHmm");
            String backupFile = BackupLocations.getBackupFileName(tf_location);
            File file = new File(backupFile);
            if (file.exists()) {
                l_Status.setText("Old backup database found. will be moved to new location.");
                // Moving the copied folder aside leaves the zip as the only file at the current
                // backup path.
                FileUtils.moveDirectory(file, new File(file + "___" + curTime));
                l_Status.setText("local backup complete");
                done = true;
            }
        } catch (IOException ex) {
            System.out.println("Error in renaming the file. " + ex.toString());
        }
        return done;
    }

    private void runS3Backup() {
        if (localBackupDone) {
            if (checkBox.isSelected()) {
                progress.setVisible(true);
                progress.setIndeterminate(true);
                l_Status.setText("Sending data to server");
                S3Upload upload = new S3Upload(BackupLocations.getBackupZipName(tf_location), S3FileLocation.getZipData());
                boolean done = upload.upload(progress, l_Status);
                if (done) {
                    progress.setVisible(false);
                    l_Status.setText("Backup complete");
                    //update the last backup in db
                    new CRM__CompanySave().updateLastBackup();

                    //Tell s3 to copy to the ec2
                    copytoEc2();
                }
            }

        }
    }

    /**
     * Success is read only from the JSON success field being above zero; any other reply is logged
     * and not shown in the status label.
     */
    public void copytoEc2(){
        HttpGet get = new HttpGet().setUrl(CommonUrls.RESTORE_S3_TO_EC2);
        String success = get.getResponse();
        JSONParser parser = new JSONParser(success);
        parser.parse();
        if (parser.getIntSuccess() > 0) {
            l_Status.setText("Backup completed");
            System.out.println("Data copied to ec2");
        } else {
            System.out.println("Data not copied to ec2");
        }

    }

    boolean localBackupDone = false;

    JTextField tf_location;
    JLabel l_Status;
    JProgressBar progress;
    JCheckBox checkBox;
}
