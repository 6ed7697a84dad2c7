/*
 * Builds the Purchase drop-down for the application's menu bar and wires each entry to open a
 * window on the JDesktopPane passed to the constructor. The constructor first runs init, which
 * creates the items, sets the F4 and Ctrl+F4 shortcuts and adds everything in display order with
 * separators. It then runs Actions, which attaches one click listener per item. Each listener
 * builds a new window object on every click and passes it, with the stored pane, to either
 * WindowOpen or WindowOpener. Nothing here adds or removes items after construction, so the menu's
 * layout is fixed once built.
 */
package px.peasx.menubar;

import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import pos.ui.items.Purchase_ItemCategory_Summary;
import pos.ui.items.Purchase_ItemGroup_Summary;
import pos.ui.purchase.Item_List_ByParty;
import pos.ui.purchase.Item_Summary_ByParty;
import pos.ui.purchase.MonthlySummary;
import pos.ui.purchase.Party_Summery;

import px.peasx.v20.pos.entr.ui.GRNote;
import px.peasx.v20.pos.grnote.ui.GRN_Datewise;
import px.peasx.v20.pos.items.ui.Item_Summary;
import px.peasx.v20.pos.purchase.ui.Datewise;
import px.peasx.v20.pos.purchase.ui.Paid_ForPurchase;
import px.peasx.v20.pos.purchase.ui.Purchase_Party_Monthly;
import px.peasx.v20.pos.vchType.VchType_Setup;

import uiAction.win.WindowOpener;

/**
 * A JMenu subclass, so an instance can be added straight to a menu bar; it needs the desktop pane
 * at construction because every entry opens its window there.
 */
public class Purchase extends JMenu{
    
    /**
     * Kept so the listeners, which run long after the constructor returns, can still reach the
     * pane; it is not checked for null here.
     */
    JDesktopPane desktopPane;
    
    /**
     * All items are created in init and read in Actions; they stay null until init has run.
     */
    JMenuItem Purchase, 
    
            Purchase_Datewise, 
            Purchase_Monthly, 
            Purchase_Payment,
            Purchase_Partywise, 
            Purchase_Party_Summery,
            
            Purchase_ItemSummary, 
            Purchase_ItemGroupSummary,
            Purchase_ItemCategorySummary,
            Purchase_Item_By_Party_Summary,
            Purchase_Item_By_Party_Details,
            
            grNote,
            grnDatewise,
            
            Purchase_VoucherType;

    /**
     * The order matters: Actions calls addActionListener on every item field, so running it before
     * init would throw a NullPointerException on the first unassigned item.
     */
    public Purchase( JDesktopPane dp ) {
        desktopPane = dp;
        init();
        Actions();
    }
    
    private void init(){
        setText("Purchase");
        Purchase = new JMenuItem("Purchase");
        Purchase_Datewise = new JMenuItem("Purchase | Datewise View");
        Purchase_Monthly = new JMenuItem("Purchase | Monthly Summary");
        Purchase_Payment = new JMenuItem("Payment Against Purchase");
        Purchase_Partywise = new JMenuItem("Purchase | Partywise View");
        Purchase_Party_Summery = new JMenuItem("Purchase | Party Summary");
       
        Purchase_ItemSummary = new JMenuItem("Purchase | Item Summary");
        Purchase_ItemGroupSummary = new JMenuItem("Purchase | Item Group Summary");
        Purchase_ItemCategorySummary = new JMenuItem("Purchase | Item Category Summary");
        Purchase_Item_By_Party_Summary = new JMenuItem("Purchase | Item By Party Summary");
        Purchase_Item_By_Party_Details = new JMenuItem("Purchase | Item By Party Details");
        
        grNote = new JMenuItem("GR Note");
        grnDatewise = new JMenuItem("GR Note Datewise View");
        
        Purchase_VoucherType = new JMenuItem("Configure Voucher Type");
        
        // F4 opens purchase entry and Ctrl+F4 opens the datewise view; as menu-item accelerators
        // they fire from the window holding the menu bar even while this menu is closed.
        Purchase.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4,0));
        Purchase_Datewise.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4,KeyEvent.CTRL_DOWN_MASK));
        
        // Menu order comes from these add calls, not from the field declaration order; the
        // separators split the items into entry and party views, item summaries, item-by-party
        // views, GR notes and configuration.
        add(Purchase);
        add(Purchase_Datewise);
        add(Purchase_Monthly);
        add(Purchase_Payment);
        add(Purchase_Partywise);
        add(Purchase_Party_Summery);
        add(new JSeparator());
        add(Purchase_ItemSummary);
        add(Purchase_ItemGroupSummary);
        add(Purchase_ItemCategorySummary);
        add(new JSeparator());
        add(Purchase_Item_By_Party_Summary);
        add(Purchase_Item_By_Party_Details);
        add(new JSeparator());
        add(grNote);
        add(grnDatewise);        
        add(new JSeparator());
        add(Purchase_VoucherType);
    }
    
    /**
     * Registers one listener per item, so each item opens exactly one window class; the listeners
     * close over desktopPane, not over a copy taken at registration.
     */
    private void Actions(){
        
        Purchase.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // A new opener and a new window object are made per click, so two clicks produce
                // two separate window instances; what the opener does with a second one is up to
                // WindowOpen.
                WindowOpen win = new WindowOpen();
                // Written with its full package name because the simple name Purchase here means
                // this menu class itself.
                px.peasx.v20.pos.entr.ui.Purchase f = 
                        new px.peasx.v20.pos.entr.ui.Purchase();
                win.openDown(f, desktopPane);
            }
        });
        
        Purchase_Monthly.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // This form of WindowOpener takes no pane in its constructor and receives it as
                // the first argument to openDown instead.
                WindowOpener opn = new WindowOpener();
                opn.openDown(desktopPane, new MonthlySummary());
            }
        });
        
        Purchase_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpen win = new WindowOpen();
                Datewise f = 
                        new Datewise();
                win.openDown(f, desktopPane);
            }
        });
        
       // Same pattern as the other listeners written as a lambda; here the pane goes into the
       // WindowOpener constructor and the window into OpenDown.
       Purchase_Payment.addActionListener((e)->{
           new WindowOpener(desktopPane).OpenDown( new Paid_ForPurchase() );
       });
        
        
        Purchase_Partywise.addActionListener( new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpen win = new WindowOpen();
                Purchase_Party_Monthly f = 
                        new Purchase_Party_Monthly();
                win.openDown(f, desktopPane);
            }
            
        });   
        
        Purchase_Party_Summery.addActionListener( new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpen win = new WindowOpen();
                Party_Summery f = 
                        new Party_Summery();
                win.openDown(f, desktopPane);
            }
            
        });
        
        Purchase_ItemSummary.addActionListener( new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                
                // Item_Summary is the same window class the Sale menu uses; the "PURCHASE"
                // argument is the only difference between the two entries.
                WindowOpener opn = new WindowOpener(desktopPane);
                opn.OpenDown(new Item_Summary("PURCHASE") );
                
            }
        });
        
        Purchase_ItemGroupSummary.addActionListener( new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                // Uses open rather than openDown, like the remaining entries below; the difference
                // between the two calls lies inside WindowOpener.
                opn.open(desktopPane, new Purchase_ItemGroup_Summary());
            }
        });
        
        Purchase_ItemCategorySummary.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.open(desktopPane, new Purchase_ItemCategory_Summary() );
            }
        });
        
        Purchase_Item_By_Party_Summary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.open(desktopPane, new Item_Summary_ByParty());
            }
        });
        
        Purchase_Item_By_Party_Details.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.open(desktopPane, new Item_List_ByParty());
            }
        });
        
        grNote.addActionListener(new ActionListener() {
             @Override
             public void actionPerformed(ActionEvent e) {
                 WindowOpener opn = new WindowOpener();
                 opn.open(desktopPane, new GRNote() );
             }
         });
        
        grnDatewise.addActionListener(new ActionListener() {
             @Override
             public void actionPerformed(ActionEvent e) {
                 WindowOpener opn = new WindowOpener();
                 opn.open(desktopPane, new GRN_Datewise() );
             }
         });
        
        Purchase_VoucherType.addActionListener(new ActionListener() {
             @Override
             public void actionPerformed(ActionEvent e) {
                 WindowOpener opn = new WindowOpener();
                 // VchType_Setup is shared with the Sale menu, which passes "SALE"; here
                 // "PURCHASE" selects the voucher type to configure.
                 opn.open(desktopPane, new VchType_Setup("PURCHASE") );
             }
        });
    }
    
}
