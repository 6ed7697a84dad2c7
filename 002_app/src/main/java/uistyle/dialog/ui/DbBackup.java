package uistyle.dialog.ui;

import app.comp.ui.Utils_DbBackup;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Undecorated modal dialog that asks for a database backup and runs it off the event thread.
 */
public class DbBackup extends JDialog{
    private Window parent;
    DbBackupPnl root;
    JButton btnCancel,btnStart;
    JProgressBar pBar;
    JLabel l_msg;
    JTextField tf_Dir;
    JCheckBox chk_SendOnline;

    public DbBackup(Window parent) {
        super(parent,Dialog.ModalityType.APPLICATION_MODAL);
        this.parent = parent;
        buildDialog();
    }
    private void buildDialog(){//initialize
        // Closing only hides the dialog, so the same instance and its fields can be shown again.
        this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        this.setUndecorated(true);
        this.setSize(600, 300);
        this.setPreferredSize(new Dimension(600, 300));
        this.getRootPane().setOpaque(false);
        this.getContentPane().setLayout(new GridBagLayout());
        initBody();
        // Pack after the body is added so the preferred 600x300 size and panel layout are applied.
        this.pack();
        setActions();
        this.setLocationRelativeTo(parent);
    }
    private void initBody(){
        root=new DbBackupPnl();
        l_msg=root.getL_Message();
        pBar=root.getPBar();
        btnCancel=root.getBtnCancel();
        btnStart=root.getBtnOK();
        tf_Dir=root.gettfDir();
        chk_SendOnline=root.getChkBox();

        GridBagConstraints gbconst=new GridBagConstraints();
        gbconst.gridx=0;
        gbconst.gridy=0;
        gbconst.gridwidth=1;
        gbconst.gridheight=1;
        gbconst.fill=GridBagConstraints.BOTH;
        gbconst.anchor=GridBagConstraints.CENTER;
        gbconst.weightx=1d;
        gbconst.weighty=1d;
        this.getContentPane().setLayout(new GridBagLayout());
        this.getContentPane().add(root,gbconst);
    }
    private void setActions(){
        btnCancel.addActionListener(e -> this.setVisible(false));
        // The backup runs on a new thread so the dialog stays responsive and the progress bar can
        // repaint. Both buttons are disabled here, on the event thread, for the whole run, so a
        // second backup cannot start and Cancel cannot hide the dialog midway.
        btnStart.addActionListener(e -> {
            btnCancel.setEnabled(false);
            btnStart.setEnabled(false);
            new Thread(() -> startBackup()).start();
        });
    }
    private void startBackup(){
        try {
            Utils_DbBackup back=new Utils_DbBackup();
            back.setupUI(pBar,tf_Dir,l_msg,chk_SendOnline);
            back.runBackupUp();
        } finally {
            // The dialog hides on the event thread once runBackupUp returns or throws; both
            // buttons stay disabled if it is shown again.
            SwingUtilities.invokeLater(() -> this.setVisible(false));
        }
    }
}
