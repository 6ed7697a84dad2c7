/*
 * An internal frame where the user enters a company ID and a fiscal year, then downloads that
 * pair's zip, located by S3FileLocation.getZipData, into a local data folder through S3Download.
 * Clicking DOWNLOAD reads both fields on the event thread, disables the button and starts a
 * background thread for the transfer. When the transfer returns, the button is re-enabled and the
 * frame closed, back on the event thread. The constructor builds the form first and then binds a
 * Utils_DbRestore helper to the same progress bar and message label, so initComponents must run
 * before loadDefault.
 */
package dev.jalviren.ui;

import app.aws.s3.S3Download;
import app.aws.s3.S3FileLocation;
import app.comp.ui.Utils_DbRestore;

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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class DownloadData extends javax.swing.JInternalFrame {

    /**
     * Starts with a warning text. The same label is handed to the restore helper in loadDefault
     * and to S3Download during a download.
     */
    private JLabel L_Message;
    private JButton btnDownload;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JSeparator jSeparator1;
    /**
     * The progress bar is shared with Utils_DbRestore and S3Download, which receive it directly.
     */
    private JProgressBar pBar;
    private JTextField tf_company;
    private JTextField tf_fy;

    /**
     * Created in loadDefault and bound to this frame and to pBar and L_Message.
     */
    Utils_DbRestore utilsRestore;

    /**
     * Creates new form DownloadData
     */
    public DownloadData() {
        initComponents();
        loadDefault();
    }

    /**
     * Must run after initComponents, because setUI needs pBar and L_Message to exist already.
     * Called earlier, it would pass nulls.
     */
    private void loadDefault() {
        setBackground(Application.FRAME_TRANSPARENT);
        utilsRestore = new Utils_DbRestore(this);

        utilsRestore.setUI(pBar, L_Message);
    }

    /**
     * Runs the download off the event thread so the UI stays responsive. The button and fields are
     * handled on the event thread, before the download and after it.
     */
    private void runRestore() {
        // Disabled before the thread starts, so a second click cannot start another download into
        // the same file.
        btnDownload.setEnabled(false);

        // Both fields are read here on the event thread. The worker lambda captures these strings
        // instead of touching the Swing text fields itself.
        String companyId = tf_company.getText();
        String fYear = tf_fy.getText();
        new Thread(() -> {
            String s3Location = S3FileLocation.getZipData(companyId, fYear);
            // Company 12 and year 2022-23 give data/12/2022-23.zip, relative to the working
            // directory. Empty fields give data//.zip.
            String localLocation = "data/" + companyId + "/" + fYear + ".zip";

            S3Download download = new S3Download(localLocation, s3Location);
            // This runs on the worker thread. The invokeLater below is queued only after download
            // returns.
            download.download(pBar, L_Message);

            // Runs only if download returns normally. If it throws, the thread ends here and the
            // button stays disabled.
            SwingUtilities.invokeLater(() -> {
                btnDownload.setEnabled(true);
                doDefaultCloseAction();
            });
        }).start();
    }

    /**
     * Builds nested GridBagLayout panels. The teal jPanel3 holds jPanel1, whose rows are the [x]
     * close label, the title, a separator, the input panel jPanel4 and the button panel jPanel2.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel3 = new JPanel();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel2 = new JPanel();
        btnDownload = new JButton();
        L_Message = new JLabel();
        jLabel3 = new JLabel();
        jPanel4 = new JPanel();
        jLabel4 = new JLabel();
        tf_company = new JTextField();
        jLabel5 = new JLabel();
        tf_fy = new JTextField();
        pBar = new JProgressBar();

        setClosable(true);
        getContentPane().setLayout(new GridBagLayout());

        jPanel3.setBackground(new java.awt.Color(0, 102, 102));
        jPanel3.setMinimumSize(new java.awt.Dimension(900, 400));
        // pack works from preferred sizes, so this panel asks for 600x300. With the 30-pixel
        // insets on every side set at the end, that comes to 660x360 of content area.
        jPanel3.setPreferredSize(new java.awt.Dimension(600, 300));
        jPanel3.setLayout(new GridBagLayout());

        jPanel1.setMinimumSize(new java.awt.Dimension(541, 400));
        jPanel1.setPreferredSize(new java.awt.Dimension(677, 400));
        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(153, 0, 0));
        jLabel1.setText("DOWNLOAD DATA");
        // jPanel1 rows are 0 close label, 1 title, 2 separator, 3 input panel and 5 button panel.
        // Row 4 holds nothing, and GridBagLayout gives an empty row no height.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        jPanel1.add(jSeparator1, gridBagConstraints);

        jPanel2.setLayout(new GridBagLayout());

        btnDownload.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        btnDownload.setMnemonic('R');
        btnDownload.setText("DOWNLOAD");
        btnDownload.setBorder(BorderFactory.createLineBorder(new java.awt.Color(255, 51, 0)));
        btnDownload.setContentAreaFilled(false);
        // The listener only forwards to btnDownloadActionPerformed, which starts runRestore.
        btnDownload.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDownloadActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // The internal padding makes the button 60 pixels wider and 12 pixels taller than its
        // natural size.
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(btnDownload, gridBagConstraints);

        L_Message.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        L_Message.setForeground(new java.awt.Color(255, 51, 0));
        L_Message.setHorizontalAlignment(SwingConstants.CENTER);
        L_Message.setText("It is recomanded not to use this without developer's guide.");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        // With weightx 1.0 the message label takes any extra width in jPanel2, so the centred text
        // stays centred as the frame widens.
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(L_Message, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel1.add(jPanel2, gridBagConstraints);

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel3.setText("[x]");
        jLabel3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // The [x] label works as a close button, and the hand cursor set above marks it as
        // clickable.
        jLabel3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel3MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        // The EAST anchor together with weightx 1.0 keeps [x] at the right edge of its row as the
        // panel widens.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel1.add(jLabel3, gridBagConstraints);

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new GridBagLayout());

        jLabel4.setBackground(new java.awt.Color(204, 204, 204));
        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel4.setText(" Company ID");
        // Needed for the grey background to be painted, because a JLabel is not opaque by default.
        jLabel4.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel4, gridBagConstraints);

        tf_company.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        // Both text fields have weightx 1.0, so extra width is shared evenly between them while
        // the two labels keep their natural width.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(tf_company, gridBagConstraints);

        jLabel5.setBackground(new java.awt.Color(204, 204, 204));
        jLabel5.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel5.setText(" Fiscal Year");
        jLabel5.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 1, 1, 1);
        jPanel4.add(jLabel5, gridBagConstraints);

        tf_fy.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(tf_fy, gridBagConstraints);

        pBar.setBackground(new java.awt.Color(204, 204, 204));
        pBar.setOpaque(true);
        // This text only appears once string painting is turned on for the bar, and this form does
        // not turn it on.
        pBar.setString("0% Complete");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // Spans all four columns of the label-and-field row above, so the bar runs the full width
        // of jPanel4.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel4.add(pBar, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // weighty 1.0 gives the input panel any extra height in jPanel1.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel1.add(jPanel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel3.add(jPanel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // No fill is set, so jPanel3 keeps its preferred size and stays centred in the content
        // pane when the frame grows.
        gridBagConstraints.insets = new Insets(30, 30, 30, 30);
        getContentPane().add(jPanel3, gridBagConstraints);

        // Sizes the frame from the preferred layout, so it has to come after every add above.
        pack();
    }// </editor-fold>                        

    /**
     * All download work lives in runRestore; this handler only starts it.
     */
    private void btnDownloadActionPerformed(ActionEvent evt) {
        runRestore();
    }

    private void jLabel3MouseClicked(MouseEvent evt) {
        // Closes the frame through its default close action, the same path as the title-bar close
        // button enabled by setClosable(true).
        doDefaultCloseAction();
    }

}
