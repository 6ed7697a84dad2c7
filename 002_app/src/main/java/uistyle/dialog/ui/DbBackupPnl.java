/*
 * Builds the fixed layout of the backup dialog's content and exposes its working controls through
 * getters. The owning dialog uses them to attach listeners and hand them to the backup code.
 * Everything is created once in initComponents, called from the constructor; the panel holds no
 * listeners or logic. An outer panel holds a title row and an etched inner panel laid out as a
 * two-column grid: message, then location label and send-to-server checkbox, then directory field,
 * then progress bar, then the Cancel and Start buttons.
 */
package uistyle.dialog.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class DbBackupPnl extends JPanel {

    public DbBackupPnl() {
        initComponents();
    }

    /**
     * Getters return the checkbox, directory field, both buttons, message label and progress bar;
     * the two other labels and both panels serve layout only.
     */
    private JCheckBox Chk_SendOnline;
    private JTextField TF_Dir;
    private JButton btnCancel;
    private JButton btnCheck;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JLabel l_Message;
    private JProgressBar pBar;

    /**
     * Rows of jPanel3 start at 1, and GridBagLayout gives an unused row 0 no height. Column 0 uses
     * 25-pixel left insets and column 1 uses 25-pixel right insets, so the label, field, bar and
     * buttons line up at both edges.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jPanel3 = new JPanel();
        l_Message = new JLabel();
        btnCheck = new JButton();
        btnCancel = new JButton();
        pBar = new JProgressBar();
        Chk_SendOnline = new JCheckBox();
        jLabel3 = new JLabel();
        TF_Dir = new JTextField();

        setBackground(new Color(0, 102, 102));
        setLayout(new GridBagLayout());

        jPanel1.setLayout(new GridBagLayout());

        // In the Font constructor, style 0 means plain and 1 means bold.
        jLabel1.setFont(new Font("Tahoma", 0, 24)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("REQUIRES BACKUP");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(20, 10, 5, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        l_Message.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        l_Message.setHorizontalAlignment(SwingConstants.CENTER);
        l_Message.setText("Your database needs backup");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The message is the only cell in jPanel3 with weighty, so it takes all extra height and
        // the rows below keep their preferred height.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(l_Message, gridBagConstraints);

        btnCheck.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        btnCheck.setText("START");
        btnCheck.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 0)));
        // Without content fill, the button paints only its text and red line border over the panel
        // behind it.
        btnCheck.setContentAreaFilled(false);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // ipadx and ipady add 30 and 12 pixels to the button's preferred width and height.
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 25);
        jPanel3.add(btnCheck, gridBagConstraints);

        btnCancel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        btnCancel.setText("CANCEL");
        btnCancel.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 0)));
        btnCancel.setContentAreaFilled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 25, 5, 5);
        jPanel3.add(btnCancel, gridBagConstraints);

        // The progress bar spans both columns on row 4, with the same 25-pixel side insets as the
        // field above it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 25, 5, 25);
        jPanel3.add(pBar, gridBagConstraints);

        Chk_SendOnline.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // Starts checked, so sending to the server is on by default until the user clears it.
        Chk_SendOnline.setSelected(true);
        Chk_SendOnline.setText("Send to server");
        Chk_SendOnline.setHorizontalAlignment(SwingConstants.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 25);
        jPanel3.add(Chk_SendOnline, gridBagConstraints);

        jLabel3.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        // Same color as the outer panel's background.
        jLabel3.setForeground(new Color(0, 102, 102));
        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setText("Backup Location");
        jLabel3.setVerticalAlignment(SwingConstants.BOTTOM);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 25, 2, 2);
        jPanel3.add(jLabel3, gridBagConstraints);

        TF_Dir.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        TF_Dir.setHorizontalAlignment(SwingConstants.LEFT);
        // Initial directory text, which the user can edit before starting.
        TF_Dir.setText("D:/Backup");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 25, 3, 25);
        jPanel3.add(TF_Dir, gridBagConstraints);


        // The inner panel sits under the title in row 1 and takes all extra space in jPanel1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
        jPanel1.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        add(jPanel1, gridBagConstraints);
    }//GEN-END:initComponents

    public JButton getBtnCancel() {
        return btnCancel;
    }

    /**
     * Returns the START button, whose field is btnCheck.
     */
    public JButton getBtnOK() {
        return btnCheck;
    }
    public JProgressBar getPBar(){
        return pBar;
    }
    public JLabel getL_Message(){
        return l_Message;
    }
    public JTextField gettfDir(){
        return TF_Dir;
    }
    public JCheckBox getChkBox(){
        return Chk_SendOnline;
    }
}
