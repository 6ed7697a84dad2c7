/*
 * Internal frame that lets the user start a software update or, in a development folder, upload
 * new release archives. The constructor builds the Swing layout, then loadDef shows the working
 * directory and enables Upload only when build and nbproject folders exist there. Each button
 * starts a new background thread. Download writes the app name and a batch script, launches that
 * script and exits the JVM. Upload sends dist.zip and info/formats.zip to remote storage while
 * showing the progress bar. The userDir field set in loadDef is read by every later action, so
 * loadDef must run before them.
 */
package sync.softupdate.ui;

import app.utils.files.FileRW;

import conf.Application;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.io.FileUtils;

import app.aws.s3.S3FileLocation;
import app.aws.s3.S3Upload;
import sync.softupdate.utils.Utils_Download;
import sync.softupdate.utils.Utils_Upload;

public class DownloadUpdate extends javax.swing.JInternalFrame {

    /**
     * initComponents must come first, because loadDef uses progressBar, TF_Dir and btn_Upload,
     * which are null until they are built.
     */
    public DownloadUpdate() {
        initComponents();
        loadDef();
    }

    private void loadDef() {

        // Alpha 180 of 255 gives a partly see-through background.
        this.setBackground(new Color(240, 240, 240, 180));
        progressBar.setVisible(false);

        // The JVM's working directory; every file path in this frame is built from it, and it
        // replaces the placeholder text set in initComponents.
        userDir = System.getProperty("user.dir");
        TF_Dir.setText(userDir);

        File buildF = new File(userDir + File.separator + "build");
        File nbProj = new File(userDir + File.separator + "nbproject");

        // Upload stays disabled, as set in initComponents, unless both build and nbproject exist
        // under the working directory.
        if (buildF.exists() && nbProj.exists()) {
            btn_Upload.setEnabled(true);
        }

    }

    /**
     * Starts Updater.exe from the working directory as a separate process without waiting for it;
     * a launch failure is only logged.
     */
    private void openUpdaterExe() {

        try {
            Runtime.getRuntime().exec(new String[]{userDir + File.separator + "Updater.exe"});
        } catch (IOException ex) {
            Logger.getLogger(DownloadUpdate.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Builds the nested GridBag layout. jPanel1, fixed at 500x300, holds jPanel2, whose rows are
     * the close label, title, bordered jPanel3 and message label. jPanel3 holds jPanel4 with the
     * location label, directory field, progress bar and the button row jPanel6. Must run before
     * any method that touches these fields.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        L_Message = new JLabel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        TF_Dir = new JTextField();
        jLabel3 = new JLabel();
        jPanel6 = new JPanel();
        btn_Upload = new JButton();
        Btn_Download = new JButton();
        progressBar = new JProgressBar();
        jLabel4 = new JLabel();

        GridBagConstraints gridBagConstraints;

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(500, 300));
        jPanel1.setPreferredSize(new Dimension(500, 300));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        // Style 0 is Font.PLAIN; the 1 used further down is Font.BOLD.
        jLabel1.setFont(new Font("Tahoma", 0, 24));
        jLabel1.setForeground(new Color(0, 102, 102));
        jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel1.setText("DOWNLOAD LATEST VERSION");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel2.add(jLabel1, gridBagConstraints);

        L_Message.setFont(new Font("Tahoma", 0, 14));
        L_Message.setHorizontalAlignment(SwingConstants.LEFT);
        L_Message.setText("Click Browse select a location for backup your data");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel2.add(L_Message, gridBagConstraints);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        jPanel4.setLayout(new GridBagLayout());

        TF_Dir.setEditable(false);
        TF_Dir.setFont(new Font("Tahoma", 0, 18));
        TF_Dir.setHorizontalAlignment(SwingConstants.LEFT);
        // Placeholder only; loadDef overwrites it with the working directory.
        TF_Dir.setText("D:/Backup");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel4.add(TF_Dir, gridBagConstraints);

        jLabel3.setFont(new Font("Tahoma", 1, 16));
        jLabel3.setForeground(new Color(0, 102, 102));
        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setText("Download Location");
        jLabel3.setVerticalAlignment(SwingConstants.BOTTOM);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel4.add(jLabel3, gridBagConstraints);

        jPanel6.setLayout(new GridBagLayout());

        btn_Upload.setFont(new Font("Tahoma", 0, 14));
        btn_Upload.setText("Upload");
        btn_Upload.setEnabled(false);
        btn_Upload.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_UploadActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // ipady 8 makes the button at least 8 pixels taller than its minimum height.
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel6.add(btn_Upload, gridBagConstraints);

        Btn_Download.setFont(new Font("Tahoma", 0, 14));
        Btn_Download.setText("Download Now");
        Btn_Download.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Btn_DownloadActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel6.add(Btn_Download, gridBagConstraints);

        // gridwidth 2 lets the button row span the same two columns as the directory field above
        // it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 0, 0, 0);
        jPanel4.add(jPanel6, gridBagConstraints);

        // Row 2 puts the progress bar between the directory field and the buttons; loadDef hides
        // it until an action starts.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel4.add(progressBar, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel3.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        jLabel4.setFont(new Font("Tahoma", 0, 14));
        // This label works as a close button through the mouse listener below.
        jLabel4.setText("[x]");
        jLabel4.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel4MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jLabel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weighty = 1.0;
        // The 80-pixel top inset with the NORTH anchor keeps the panel near the top of the frame
        // rather than centred.
        gridBagConstraints.insets = new Insets(80, 0, 0, 0);
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame from the preferred sizes, here 500x300 for jPanel1 plus the
        // 80-pixel top inset.
        pack();
    }

    /**
     * Runs the download on a new thread so the click returns at once; RunDownload ends the JVM on
     * success.
     */
    private void Btn_DownloadActionPerformed(ActionEvent evt) {
        Runnable r = () -> {
            RunDownload();
        };

        new Thread(r).start();
    }

    /**
     * Upload likewise runs on a separate new thread for each click.
     */
    private void btn_UploadActionPerformed(ActionEvent evt) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                RunUpload();
            }
        };

        new Thread(r).start();
    }

    private void jLabel4MouseClicked(MouseEvent evt) {
        doDefaultCloseAction();
    }

    /**
     * Uploads up to two archives in order, dist.zip then info/formats.zip, each only if it exists;
     * a missing one is skipped without a message. Nothing re-enables the buttons afterwards, so
     * they stay disabled.
     */
    private void RunUpload() {
          btn_Upload.setEnabled(false);
        Btn_Download.setEnabled(false);
        progressBar.setVisible(true);

        dist = userDir + File.separator + "dist.zip";
        formats = userDir + File.separator + "info" + File.separator + "formats.zip";

        File fileDist = new File(dist);
        File fileFormats = new File(formats);

        System.out.println(dist);
        System.out.println(formats);

        if (fileDist.exists()) {
            // S3Upload receives the progress bar and message label, and the message is overwritten
            // with fixed text once upload returns.
            new S3Upload(dist, S3FileLocation.getSoftFiles_dist_zip()).upload(progressBar, L_Message);
            progressBar.setVisible(false);
            L_Message.setText("dist uploaded");
        }

        if (fileFormats.exists()) {
            // Shown again because the dist branch hides it; if dist.zip was absent, it is already
            // visible from the start of the method.
            progressBar.setVisible(true);
            new S3Upload(formats, S3FileLocation.getSoftFiles_Formats()).upload(progressBar, L_Message);
            progressBar.setVisible(false);
            L_Message.setText("formats uploaded");
        }

    }

    /**
     * Hands the update over to an external updater. It writes the application name to app_name.txt
     * and writes a batch script that adds the bundled jre\bin to PATH and starts
     * updater\SoftUpdater.jar maximised. It then runs the script and exits. On an I/O failure the
     * user sees an error dialog and the buttons stay disabled.
     */
    private void RunDownload() {
        btn_Upload.setEnabled(false);
        Btn_Download.setEnabled(false);
        progressBar.setVisible(true);

        try {
            Btn_Download.setEnabled(false);

            FileRW app_name = new FileRW("app_name.txt");
            FileRW batFile = new FileRW("AcmebooksUpdate.bat");

            // Relative paths in the script resolve against the launched process's working
            // directory, which exec inherits from this JVM.
            String batScript = "@echo off\n"
                    + "SET PATH=%path%;\".\\jre\\bin\"\n"
                    + "START/MAX javaw -jar updater\\SoftUpdater.jar ";

            // Both files are written before the script starts, so they are on disk when it runs.
            app_name.write(Application.APP_NAME);
            batFile.write(batScript);

            Runtime.getRuntime().exec(new String[]{userDir + File.separator + "AcmebooksUpdate.bat"});

            // Exits at once without waiting for the script, so the running application closes
            // while the updater starts.
            System.exit(0);

        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "Error: " + ex.toString());
            Logger.getLogger(DownloadUpdate.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Unpacks dist.zip and info/formats.zip into upd under the working directory, then moves
     * upd/dist to newdist and upd/formats to info/newformats. Leftover folders from a previous run
     * are passed to delete first, because moveDirectory throws when its destination already
     * exists.
     */
    private void extract() {

        try {
            // Relative to the process's working directory, the same folder userDir names.
            File updDir = new File("upd");
            if (!updDir.exists()) {
                updDir.mkdir();
            }

            File srcdist = new File(userDir + File.separator + "upd" + File.separator + "dist");
            File destdist = new File(userDir + File.separator + "newdist");

            File srcFormats = new File(userDir + File.separator + "upd" + File.separator + "formats");
            File destFormats = new File(userDir + File.separator + "info" + File.separator + "newformats");

            if (srcdist.exists()) {
                srcdist.delete();
            }

            if (destdist.exists()) {
                destdist.delete();
            }

            if (srcFormats.exists()) {
                srcFormats.delete();
            }

            if (destFormats.exists()) {
                destFormats.delete();
            }

            ZipFile distFile = new ZipFile("dist.zip");
            distFile.extractAll(userDir + File.separator + "upd");

            ZipFile formatFile = new ZipFile("info/formats.zip");
            formatFile.extractAll(userDir + File.separator + "upd");

            // Runs after both extractions, so upd/dist and upd/formats exist only if the archives
            // contain those top-level folders.
            FileUtils.moveDirectory(srcdist, destdist);
            FileUtils.moveDirectory(srcFormats, destFormats);

        } catch (ZipException | IOException ex) {
            Logger.getLogger(DownloadUpdate.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private JButton Btn_Download;
    private JLabel L_Message;
    private JTextField TF_Dir;
    private JButton btn_Upload;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel6;
    private JProgressBar progressBar;

    Utils_Upload utilsUp;
    Utils_Download utilsDown;
    /**
     * Set once in loadDef; read by the upload, download, extract and updater-launch paths.
     */
    String userDir;
    /**
     * Full paths of the two archives, filled in by RunUpload each time it runs.
     */
    String dist;
    String formats;
}
