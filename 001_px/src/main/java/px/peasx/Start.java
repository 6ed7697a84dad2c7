/*
 * Runs all of start-up on the calling thread in a fixed order. A company must be in
 * DB__CompanyConfig before the server connects. A splash frame lasts only through the database
 * check, the company check and the preference load. The main frame is shown before the
 * subscription renewal, the login record and the pushes. One Check_Company object serves both the
 * check before the window and RenewSubscription after it. The Tools menu is built by tools, whose
 * items are wired through the add helper.
 */
package px.peasx;

import app.comp.db.Company;
import app.comp.ui.Utils_DbRestore;
import app.http.connect.JSONParser;
import app.http.crm.req.CRM__CompanySave;
import app.http.crm.req.Check_Company;
import app.sqlite.db.DB__CompanyConfig;
import app.sqlite.models.CompanyDetail;
import app.users.db.UserLogin_Save;
import app.users.models.UserLogin;
import app.users.user.ui.UserList;

import conf.Application;

import data.Start_Server;

import dev.jalviren.ui.DownloadData;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import preference.models.PrefObserver;
import preference.models.Preference;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbRecheck;
import px.peasx.menubar.GST;
import px.peasx.menubar.Inventory;
import px.peasx.menubar.Ledgers;
import px.peasx.menubar.Order;
import px.peasx.menubar.Production;
import px.peasx.menubar.Purchase;
import px.peasx.menubar.Return;
import px.peasx.menubar.Sale;

import sync.push.LoginHistory;
import sync.push.Sync_Up;
import sync.softupdate.ui.DownloadUpdate;

import uiAction.win.WindowOpener;
import uistyle.dialog.ui.DbBackup;

/**
 * Starts the program: the default company of the local company list (registered first when there
 * is none), the database server, the database check, the company and its subscription, the
 * preferences, then the main window and the background pushes.
 */
public class Start {

    public static void main(String[] args) {
        DB__CompanyConfig config = new DB__CompanyConfig();
        CompanyDetail company = config.getDefaultCompany();
        // An id of 0 means there is no default company; register either ends the process or
        // returns the default company read back after its insert.
        if (company.getId() == 0) {
            company = register(config);
        }
        // setAppData gets the company before Start_Server.connect runs.
        config.setAppData(company);
        Start_Server.connect();

        // The splash is a small frame centred on screen (null relative location); its label is
        // handed to CheckDatabase and the frame is disposed once preferences are loaded.
        JLabel status = new JLabel("Starting...", SwingConstants.CENTER);
        JFrame splash = new JFrame(Application.COMPANY_NAME);
        splash.add(status);
        splash.setSize(420, 110);
        splash.setLocationRelativeTo(null);
        splash.setVisible(true);
        new CheckDatabase(status).checkDatabase();

        // Kept in a variable because RenewSubscription is called on this same object later, once
        // the menu bar and desktop exist.
        Check_Company checkCompany = new Check_Company();
        checkCompany.check();
        // The loaded preferences are pushed to PrefObserver's publisher before any menu or window
        // is built.
        PrefObserver.get().getPub().onNext(Preference.loadAll());
        splash.dispose();

        JFrame frame = new JFrame(Application.COMPANY_NAME + " | " + Application.FISCAL_YEAR);
        JDesktopPane desktop = new JDesktopPane();
        JMenuBar menuBar = new JMenuBar();
        // Every menu is given the same desktop pane.
        menuBar.add(new Sale(desktop));
        menuBar.add(new Purchase(desktop));
        menuBar.add(new Order(desktop));
        menuBar.add(new Return(desktop));
        menuBar.add(new Production(desktop));
        menuBar.add(new Inventory(desktop));
        menuBar.add(new Ledgers(desktop));
        menuBar.add(new GST(desktop));
        menuBar.add(tools(frame, desktop));
        frame.setJMenuBar(menuBar);
        frame.add(desktop);
        // Closing the main window ends the JVM, including the push and login-history work started
        // at the end of main.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // 1200x760 is the restored size; MAXIMIZED_BOTH opens the window maximized.
        frame.setSize(1200, 760);
        frame.setExtendedState(Frame.MAXIMIZED_BOTH);
        frame.setVisible(true);
        // Called only after the frame is visible, with the finished menu bar and desktop.
        checkCompany.RenewSubscription(menuBar, desktop);

        // Only the user name is set on the login record, and it is saved once per start.
        UserLogin login = new UserLogin();
        login.setUserName(Application.USERNAME);
        new UserLogin_Save().save(login);
        Sync_Up.getInstance().startPush();
        new LoginHistory().start();
    }

    /**
     * First run: registers the company at the gateway under the name asked for, and keeps it in
     * the local company list as the default.
     */
    static CompanyDetail register(DB__CompanyConfig config) {
        // showInputDialog returns null on Cancel or close; null or a blank name exits with status
        // 0 before anything is sent.
        String name = JOptionPane.showInputDialog(null, "Company name", "Register your company", JOptionPane.QUESTION_MESSAGE);
        if (name == null || name.trim().isEmpty()) {
            System.exit(0);
        }
        Company company = new Company();
        // The name is trimmed for both the gateway and the local row, so " Main Store " is saved
        // as "Main Store".
        company.setCompanyName(name.trim());
        // The reply of CRM__CompanySave.insert is parsed, and getLongSuccess supplies the new
        // company id.
        JSONParser reply = new JSONParser(new CRM__CompanySave().insert(company));
        reply.parse();
        CompanyDetail detail = new CompanyDetail();
        detail.setId(reply.getLongSuccess());
        detail.setCompanyName(name.trim());
        // The || short-circuits, so config.Insert runs only when the gateway gave a non-zero id; a
        // zero id or a failed insert both exit with status 1.
        if (detail.getId() == 0 || !config.Insert(detail)) {
            JOptionPane.showMessageDialog(null, "The company could not be registered. Check the connection and start again.");
            System.exit(1);
        }
        // Returns the company read back from the list rather than detail itself.
        return config.getDefaultCompany();
    }

    /**
     * The windows that no other menu opens. Restore Backup shows the progress and status of
     * Utils_DbRestore, which replaces the open year's data with its S3 backup and asks for a restart.
     */
    public static JMenu tools(JFrame frame, JDesktopPane desktop) {
        JMenu menu = new JMenu("Tools");
        // One opener is shared by the items that open internal frames.
        WindowOpener opener = new WindowOpener(desktop);
        // Each click builds a new window, so clicking twice opens two.
        add(menu, "Database Check", () -> opener.OpenDown(new DbRecheck()));
        add(menu, "Users", () -> opener.OpenDown(new UserList()));
        // Backup and Restore opens a dialog owned by the main frame, not an internal frame on the
        // desktop.
        add(menu, "Backup and Restore", () -> new DbBackup(frame).setVisible(true));
        add(menu, "Restore Backup", () -> {
            // Not resizable, closable.
            JInternalFrame window = new JInternalFrame("Restore Backup", false, true);
            JProgressBar progress = new JProgressBar();
            JLabel status = new JLabel(" ", SwingConstants.CENTER);
            window.add(progress, BorderLayout.NORTH);
            window.add(status);
            window.setSize(420, 110);
            // The window is opened before the restore starts, so its bar and label are on screen
            // when setUI gives them to the restore.
            opener.OpenDown(window);
            Utils_DbRestore restore = new Utils_DbRestore(window);
            restore.setUI(progress, status);
            // Action listeners run on the Swing event thread, so the restore runs on its own
            // thread to keep that thread free to repaint the progress.
            new Thread(restore::restore).start();
        });
        add(menu, "Download Data", () -> opener.OpenDown(new DownloadData()));
        add(menu, "Software Update", () -> opener.OpenDown(new DownloadUpdate()));
        return menu;
    }

    /**
     * Wraps the Runnable as the item's action listener, ignoring the event object.
     */
    private static void add(JMenu menu, String text, Runnable action) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(e -> action.run());
        menu.add(item);
    }
}
