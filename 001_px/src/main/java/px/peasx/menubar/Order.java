/*
 * Builds the Order menu, which covers sale orders, purchase orders and challans. Each block has an
 * entry form, datewise, partywise and party-summary views, and item summaries. The constructor
 * stores the desktop pane, creates and adds the items, and then attaches listeners. The listeners
 * read the item fields, so that order is required. Every click constructs a new window and passes
 * it to WindowOpener, which is bound to the same pane. Window classes that share simple names
 * across the sale-order, purchase-order and challan packages are told apart by writing the latter
 * two with full package names.
 */
package px.peasx.menubar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import pos.ui.sale_order.Item_Statement;
import pos.ui.sale_order.Item_Statement_Summary;
import pos.ui.sale_order.Party_Summery;
import pos.ui.sale_order.Partywise;

import px.peasx.v20.pos.challan.ui.CLN_Datewise;
import px.peasx.v20.pos.entr.ui.Challan;
import px.peasx.v20.pos.entr.ui.Purchase_Order;
import px.peasx.v20.pos.entr.ui.Sale_Order;
import px.peasx.v20.pos.items.ui.Item_Summary;
import px.peasx.v20.pos.po.ui.PO_Datewise;
import px.peasx.v20.pos.so.ui.SO_Datewise;

import uiAction.win.WindowOpener;

/**
 * Menu whose items each open one window in the desktop pane held by this instance. F6 and Ctrl+F6
 * give keyboard access to the two challan entries.
 */
public class Order extends JMenu {

    /**
     * Read only inside the listeners, so the pane held at click time is the one every new window
     * is attached to.
     */
    JDesktopPane desktopPane;

    /**
     * This field has the same name as the imported Sale_Order window class. In `new Sale_Order()`
     * the name is resolved as a type, so the field does not interfere. The same holds for
     * Purchase_Order and Challan.
     */
    JMenuItem Sale_Order;
    JMenuItem Sale_Order_Datewise;
    JMenuItem Sale_Order_Partywise;
    JMenuItem Sale_Order_Party_Summery;
    
    /**
     * Listed under the sale-order block; its listener opens the sale_order Item_Statement_Summary
     * window.
     */
    JMenuItem Order_Item_Summary;
    JMenuItem Order_Item_Party; 
    
    JMenuItem Purchase_Order;
    JMenuItem Purchase_Order_Datewise;
    JMenuItem Purchase_Order_Partywise;
    JMenuItem Purchase_Order_Party_Summery;
    
    /**
     * Purchase-side counterparts of the two order item views; both are opened from the
     * purchase_order package.
     */
    JMenuItem Recept_Item_Summary;
    JMenuItem Recept_Item_Party; 
    
    JMenuItem Challan;
    JMenuItem Challan_Datewise;
    JMenuItem Challan_Partywise;
    JMenuItem Challan_Party_Summery;
    JMenuItem Challan_Item_Summary;

    /**
     * init must come before Actions, because Actions calls addActionListener on fields that init
     * assigns. The reverse order would throw a NullPointerException on the first field.
     */
    public Order(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        init();
        Actions();
    }

    private void init() {
        setText("Order");

        Sale_Order = new JMenuItem("Sale Order");
        Sale_Order_Datewise = new JMenuItem("Sale Order | Datewise View");
        Sale_Order_Partywise = new JMenuItem("Sale Order | Partywise View");
        Sale_Order_Party_Summery = new JMenuItem("Sale Order | Party Summary");
        Order_Item_Summary = new JMenuItem("Order And Sold Summary");
        Order_Item_Party = new JMenuItem("Order And Sold By Party");
        
        Purchase_Order = new JMenuItem("Purchase Order");
        Purchase_Order_Datewise = new JMenuItem("Purchase Order | Datewise View");
        Purchase_Order_Partywise = new JMenuItem("Purchase Order | Partywise View");
        Purchase_Order_Party_Summery = new JMenuItem("Purchase Order | Party Summary");
        Recept_Item_Summary = new JMenuItem("Received Item Qnty Summary");
        Recept_Item_Party = new JMenuItem("Received Item Qnty By Party");
        
        Challan = new JMenuItem("Challan");
        Challan_Datewise = new JMenuItem("Challan | Datewise View");
        Challan_Partywise = new JMenuItem("Challan | Partywise View");
        Challan_Party_Summery = new JMenuItem("Challan | Party Summary");
        Challan_Item_Summary = new JMenuItem("Challan | Item Summary");

        // These add calls alone fix the on-screen order. The two separators divide sale orders,
        // purchase orders and challans into three blocks.
        this.add(Sale_Order);
        this.add(Sale_Order_Datewise);
        this.add(Sale_Order_Partywise);
        this.add(Sale_Order_Party_Summery);
        this.add(Order_Item_Summary);
        this.add(Order_Item_Party);        
        this.add(new JSeparator());
        this.add(Purchase_Order);
        this.add(Purchase_Order_Datewise);
        this.add(Purchase_Order_Partywise);
        this.add(Purchase_Order_Party_Summery);
        this.add(Recept_Item_Summary);
        this.add(Recept_Item_Party);        
        this.add(new JSeparator());
        this.add(Challan);
        this.add(Challan_Datewise);
        this.add(Challan_Partywise);
        this.add(Challan_Party_Summery);        
        this.add(Challan_Item_Summary);        

        // Plain F6 opens the challan entry form and Ctrl+F6 opens the challan datewise view. Both
        // fire the same listeners as clicking the items, without opening the menu.
        Challan.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
        Challan_Datewise.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F6, KeyEvent.CTRL_DOWN_MASK));

    }

    /**
     * Attaches one listener to each of the seventeen items. Every handler builds a fresh window
     * instance per click and passes it to a WindowOpener created for this menu's pane.
     */
    private void Actions() {

        Sale_Order.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Sale_Order());

            }
        });

        Sale_Order_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new SO_Datewise());

            }
        });

        Sale_Order_Partywise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Partywise here is the imported sale_order class. The purchase_order and challan
                // classes with the same simple name are written with full package names below,
                // because only one of them can be imported.
                new WindowOpener(desktopPane).OpenDown(new Partywise());

            }
        });

        Sale_Order_Party_Summery.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Party_Summery());
            }
        });

        Order_Item_Summary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Item_Statement_Summary and Item_Statement, imported from pos.ui.sale_order, back
                // the two sale-side item entries.
                new WindowOpener(desktopPane).OpenDown(new Item_Statement_Summary());
            }
        });

        Order_Item_Party.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Item_Statement());
            }
        });

        Purchase_Order.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Purchase_Order());

            }
        });

        Purchase_Order_Datewise.addActionListener(e -> {
            new WindowOpener(desktopPane).OpenDown(new PO_Datewise());
        });

        Purchase_Order_Partywise.addActionListener(e -> {
            // The fully qualified name picks the purchase-order Partywise window instead of the
            // imported sale-order class of the same name.
            new WindowOpener(desktopPane).OpenDown(new pos.ui.purchase_order.Partywise());
        });

        Purchase_Order_Party_Summery.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new pos.ui.purchase_order.Party_Summery());

            }
        });

        // Listeners are registered in the reverse of the display order here, which is harmless
        // since registration order does not affect the menu layout.
        Recept_Item_Party.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new pos.ui.purchase_order.Item_Statement());

            }
        });
        
         Recept_Item_Summary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new pos.ui.purchase_order.Item_Statement_Summary());

            }
        });
        
        

        Challan.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Challan is both this item's field name and the imported window type. The
                // creation expression resolves to the type, as with Sale_Order.
                new WindowOpener(desktopPane).OpenDown(new Challan());

            }
        });

        Challan_Datewise.addActionListener(e -> {
            new WindowOpener(desktopPane).OpenDown(new CLN_Datewise());
        });

        Challan_Partywise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Both challan views below come from the pos.ui.challan package, again qualified
                // to avoid the clash with the imported sale_order names.
                new WindowOpener(desktopPane).OpenDown(new pos.ui.challan.Partywise());

            }
        });

        Challan_Party_Summery.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new pos.ui.challan.Party_Summery());

            }
        });

        Challan_Item_Summary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Item_Summary is the only window in this menu built with an argument; here it
                // receives the literal "CHALLAN".
                new WindowOpener(desktopPane).OpenDown(new Item_Summary("CHALLAN"));

            }
        });

    }

}
