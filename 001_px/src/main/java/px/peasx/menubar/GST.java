/*
 * Builds the GST menu for a desktop pane. The constructor creates and lays out twelve items, then
 * gives each a listener that builds a new screen object on every click and opens it on that pane.
 * Most screens, such as the invoice views, the register, the returns and the export, go through
 * the shared opener field's openDown, which takes the pane and the screen. GST setup, the GST list
 * and the HSN/SAC master instead build a WindowOpener bound to the pane and call its OpenDown.
 * Nothing changes the layout after construction.
 */
package px.peasx.menubar;

import accounts.ui.statutory.Statutory_List;
import accounts.ui.statutory.Statutory_Setup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import px.peasx.gst.ui.export.GSTExport;
import px.peasx.gst.ui.gstr1.GSTR1_Dashboard;
import px.peasx.gst.ui.gstr2.GSTR2_Summary;
import px.peasx.gst.ui.gstr3b.GSTR3B_Dashboard;
import px.peasx.gst.ui.pos.GST_Purchase;
import px.peasx.gst.ui.pos.GST_Purchase_Return;
import px.peasx.gst.ui.pos.GST_Register;
import px.peasx.gst.ui.pos.GST_Sales;
import px.peasx.gst.ui.pos.GST_Sales_Return;
import px.peasx.v20.inv.hsn.ui.Inventory_HSN;

import uiAction.win.WindowOpener;

public class GST extends JMenu {

    /**
     * Pane that every screen opens on. It is set once in the constructor and read by the listeners
     * when an item is clicked.
     */
    JDesktopPane desktopPane;

    public GST(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        // init must run before Actions. The items only exist once init has created them, and
        // calling addActionListener on a still-null field would throw NullPointerException.
        init();
        Actions();
    }

    /**
     * Creates each item, then adds them in a fixed order with two separators. The groups are the
     * per-invoice GST views, the GSTR returns with export, and the setup and master screens. Add
     * order, not field declaration order, decides the on-screen order.
     */
    private void init() {
        setText("GST");

        GST_SalesInvoice = new JMenuItem("GST in Sales Invoice");
        GST_PurchaseInvoice = new JMenuItem("GST in Purchase Invoice");
        GST_SalesReturnInvoice = new JMenuItem("GST in Sales Return Invoice");
        GST_PurchaseReturnInvoice = new JMenuItem("GST in Purchase Return Invoice");
        // GST_IO opens the GST register of both directions: output (sale, purchase return) and
        // input (purchase, sale return).
        GST_IO = new JMenuItem("GST Input-Output Detail");
        GSTR_1_Summary = new JMenuItem("GSTR-1");
        GSTR_2_Summary = new JMenuItem("GSTR-2");
        GSTR_3B = new JMenuItem("GSTR-3B");

        GSTR_Export = new JMenuItem("Export GST Reports");

        Statutory_setup = new JMenuItem("GST Setup");
        Statutory = new JMenuItem("List of GST");
        hsnList = new JMenuItem("HSN/SAC Master");

        add(GST_SalesInvoice);
        add(GST_PurchaseInvoice);
        add(GST_SalesReturnInvoice);
        add(GST_PurchaseReturnInvoice);
        add(GST_IO);
        add(new JSeparator());
        add(GSTR_1_Summary);
        add(GSTR_2_Summary);
        add(GSTR_3B);
        add(GSTR_Export);
        add(new JSeparator());
        add(Statutory_setup);
        add(Statutory);
        add(hsnList);

    }

    /**
     * Each listener constructs a new screen object on every click and hands it to an opener
     * together with the pane.
     */
    private void Actions() {

        GST_SalesInvoice.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new GST_Sales());
            }
        });

        GST_PurchaseInvoice.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new GST_Purchase());
            }
        });

        GST_SalesReturnInvoice.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new GST_Sales_Return());
            }
        });

        GST_PurchaseReturnInvoice.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new GST_Purchase_Return());
            }
        });

        // This is the only item that passes arguments to its screen: a title that matches the menu
        // label, then four voucher-type strings in the order described where the item is created.
        GST_IO.addActionListener(e -> opener.openDown(desktopPane, new GST_Register("GST Input-Output Detail",
                "SALE", "PURCHASE RETURN", "PURCHASE", "SALE RETURN")));

        GSTR_1_Summary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new GSTR1_Dashboard());
            }
        });

        GSTR_2_Summary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new GSTR2_Summary());
            }
        });
        
        GSTR_3B.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new GSTR3B_Dashboard());
            }
        });

        GSTR_Export.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.openDown(desktopPane, new GSTExport());
            }
        });

        // These last three listeners build a WindowOpener bound to the pane on each click and use
        // its OpenDown. The listeners above pass the pane to the shared opener's openDown instead.
        Statutory_setup.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Statutory_Setup());
            }
        });

        Statutory.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Statutory_List());
            }
        });

        hsnList.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Inventory_HSN());
            }
        });

    }

    /**
     * The field initializer runs before the constructor body, so this opener exists before any
     * listener can read it. It is built without a pane, and the pane is supplied on each openDown
     * call.
     */
    WindowOpener opener = new WindowOpener();
    
    JMenuItem GST_SalesInvoice;
    JMenuItem GST_SalesReturnInvoice;
    JMenuItem GST_PurchaseInvoice;
    JMenuItem GST_PurchaseReturnInvoice;
    JMenuItem GST_IO;
    JMenuItem GSTR_1_Summary;
    JMenuItem GSTR_2_Summary;
    JMenuItem GSTR_3B;
    JMenuItem GSTR_Export;
    JMenuItem Statutory_setup;
    JMenuItem Statutory;
    JMenuItem hsnList;

}
