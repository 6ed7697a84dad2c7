/*
 * Shows an internal frame where the user picks a fiscal-year data folder and forces a full
 * database check on it. The year list comes from the subfolders of the data location, and START
 * locks the controls and hands the work to a background thread. That thread switches
 * Application.FISCAL_YEAR, reconnects, clears the stored version so CheckDatabase cannot skip, and
 * runs it with the frame's message label as its progress display. Re-enabling after a failed
 * connection and closing after the check are posted to the event dispatch thread.
 */
package px.peasx.dbcheck;

import conf.Application;

import data.Kanexon;
import data.Start_Server;

import dev.jalviren.util.POPUp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.sql.Connection;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class DbRecheck extends javax.swing.JInternalFrame {

  /**
   * Components must exist before loadDef, which attaches the popup and fills cboxYear.
   */
  public DbRecheck() {

    initComponents();

    loadDef();

  }

  private void loadDef() {

    // An alpha of 100 out of 255 makes the frame background partly transparent.
    setBackground(new Color(240, 240, 240, 100));
    jPanel1.setComponentPopupMenu(new POPUp(this));
    // jPanel2 has no popup of its own, so it shows jPanel1's POPUp on right-click and the menu
    // also works over the inner area.
    jPanel2.setInheritsPopupMenu(true);

    loadDatabases();

  }

  private void loadDatabases() {

    File file = new File(Application.DATA_LOCATION);
    File[] dbList = file.listFiles();

    // Only directories become entries, and only by name; plain files in the data location are
    // ignored.
    for (File f : dbList) {
      if (f.isDirectory()) {
        cboxYear.addItem(f.getName());
      }
    }

    // An uneditable JComboBox ignores an item that is not in its list, so if no folder matches the
    // current year, the first folder added stays selected.
    cboxYear.setSelectedItem(Application.FISCAL_YEAR);

  }

  /**
   * Nests jPanel2 inside jPanel1 and jPanel3 inside jPanel2. jPanel3 is a two-column grid: the
   * prompt is in row 0, cboxYear in row 1, START and CANCEL side by side in row 2 and L_Message in
   * row 3, and the single-cell rows span both columns.
   */
  @SuppressWarnings("unchecked")
  private void initComponents() {

    jPanel1 = new javax.swing.JPanel();
    jPanel2 = new javax.swing.JPanel();
    jLabel1 = new javax.swing.JLabel();
    jPanel3 = new javax.swing.JPanel();
    jLabel3 = new javax.swing.JLabel();
    BtnChange = new javax.swing.JButton();
    jButton2 = new javax.swing.JButton();
    L_Message = new javax.swing.JLabel();
    cboxYear = new javax.swing.JComboBox<>();

    getContentPane().setLayout(new GridBagLayout());

    jPanel1.setBackground(new Color(0, 102, 102));
    jPanel1.setMinimumSize(new Dimension(400, 270));
    jPanel1.setPreferredSize(new Dimension(400, 270));

    jPanel1.setLayout(new GridBagLayout());

    jPanel2.setLayout(new GridBagLayout());

    jLabel1.setFont(new Font("Tahoma", 0, 22)); // NOI18N
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("CHECK DATABASE HEALTH");
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(10, 10, 0, 10);
    jPanel2.add(jLabel1, gridBagConstraints);

    jPanel3.setBorder(BorderFactory.createEtchedBorder());
    jPanel3.setLayout(new GridBagLayout());

    jLabel3.setFont(new Font("Tahoma", 0, 16));
    jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel3.setText("Select Year");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(10, 10, 0, 10);
    jPanel3.add(jLabel3, gridBagConstraints);

    BtnChange.setFont(new Font("Tahoma", 0, 14)); // NOI18N
    BtnChange.setText("START");
    BtnChange.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 51)));
    BtnChange.setContentAreaFilled(false);
    BtnChange.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        BtnChangeActionPerformed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.ipadx = 60;
    gridBagConstraints.ipady = 12;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(5, 20, 5, 5);
    jPanel3.add(BtnChange, gridBagConstraints);

    jButton2.setFont(new Font("Tahoma", 0, 14));
    jButton2.setText("CANCEL");
    jButton2.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 51)));
    jButton2.setContentAreaFilled(false);
    jButton2.setEnabled(false);
    jButton2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButton2ActionPerformed(evt);
      }
    });
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.ipadx = 60;
    gridBagConstraints.ipady = 12;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(5, 5, 5, 20);
    jPanel3.add(jButton2, gridBagConstraints);

    L_Message.setFont(new Font("Tahoma", 0, 16)); // NOI18N
    L_Message.setForeground(new Color(255, 51, 0));
    L_Message.setHorizontalAlignment(SwingConstants.CENTER);
    L_Message.setText("This option should not be skipped if started.");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(10, 10, 10, 10);
    jPanel3.add(L_Message, gridBagConstraints);

    cboxYear.setFont(new Font("Tahoma", 0, 16));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.ipadx = 8;
    gridBagConstraints.ipady = 8;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(5, 20, 1, 20);
    jPanel3.add(cboxYear, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(10, 10, 10, 10);
    jPanel2.add(jPanel3, gridBagConstraints);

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
    gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    // Because it is anchored to the top with a 100-pixel top inset and full vertical weight,
    // jPanel1 sits 100 pixels below the frame's top edge instead of being centred.
    gridBagConstraints.insets = new Insets(100, 0, 0, 0);
    getContentPane().add(jPanel1, gridBagConstraints);

    pack();
  }

  /**
   * Runs the check on a new thread so the dialog stays responsive while it works. The year box,
   * START and the frame's close are changed on the event dispatch thread.
   */
  private void BtnChangeActionPerformed(java.awt.event.ActionEvent evt) {

    // The year box and START are disabled here, before the thread starts, so that a second run
    // cannot start while this one is going. A connection failure enables them again.
    cboxYear.setEnabled(false);
    BtnChange.setEnabled(false);      
    // Replaces the warning text; CheckDatabase later overwrites this label with each stage's
    // message.
    L_Message.setText("Please wait.");

    Runnable r = () -> {

      start();

    };

    new Thread(r).start();

  }

  private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
  }

  /**
   * Runs on the worker thread, in this order: connection reset, year switch, server connect,
   * connection check, version reset, then the check itself.
   */
  private void start() {

    new Kanexon().resetConnection();

    // This must happen before connect and db() so that they use the selected year, and before the
    // DbVersion below, which names its file after it.
    Application.FISCAL_YEAR = cboxYear.getSelectedItem().toString();

    Start_Server.connect();

    Connection conn = new Kanexon().db();

    // A null connection stops here before the version file is touched, so the year's stored
    // version stays as it was.
    if (conn == null) {
      // These changes are posted to the event dispatch thread; once they apply, the user can pick
      // another year and press START again.
      SwingUtilities.invokeLater(() -> {
        L_Message.setText("Cannot connect to database.");
        cboxYear.setEnabled(true);
        BtnChange.setEnabled(true);
      });
      return;
    }

    DbVersion version = new DbVersion();
    // Writes 0 to this year's version file. The DbAlreadyUpdated call inside checkDatabase then
    // reads 0, finds it below the code's version and runs every stage instead of returning at
    // once.
    version.reset();
    // CheckDatabase builds its own DbVersion, which resolves to the same file because company and
    // year have not changed since the reset.
    CheckDatabase check = new CheckDatabase(L_Message);
    check.checkDatabase();
    // Reached only when checkDatabase returns normally; if it throws, the frame stays open with
    // START and the year box disabled.
    SwingUtilities.invokeLater(this::doDefaultCloseAction);

  }

  private javax.swing.JButton BtnChange;
  private javax.swing.JLabel L_Message;
  /**
   * Holds folder names from the data location; the selected one is copied into
   * Application.FISCAL_YEAR when a check starts.
   */
  private javax.swing.JComboBox<String> cboxYear;
  private javax.swing.JButton jButton2;
  private javax.swing.JLabel jLabel1;
  private javax.swing.JLabel jLabel3;
  private javax.swing.JPanel jPanel1;
  private javax.swing.JPanel jPanel2;
  private javax.swing.JPanel jPanel3;
}
