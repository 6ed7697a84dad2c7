/*
 * Builds the Sale drop-down for the menu bar and rebuilds its contents whenever the preference
 * publisher emits. The constructor runs init to create every item and set the F2 and Ctrl+F2
 * shortcuts, then addItems to lay out the menu, then Actions to attach listeners, and last
 * subscribes a NofityPref observer. addItems reads two preference values on each call: one picks
 * which receipt item is shown and the other decides whether the point and customer items appear.
 * Because every rebuild reuses the item objects created once in init, listeners attached once in
 * Actions keep working across rebuilds.
 */
package px.peasx.menubar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import pos.ui.ewaybill.EwayBillDatewise;
import pos.ui.items.Sale_ItemCategory_Summary;
import pos.ui.items.Sale_ItemGroup_Summary;
import pos.ui.items.Sale_Item_Agewise;
import pos.ui.sale.Discount_Items;
import pos.ui.sale.Item_List_ByParty;
import pos.ui.sale.Item_Summary_ByParty;

import preference.models.PrefObserver;
import preference.models.Preference;
import preference.ui.Preference_Setup_Sale;

import px.peasx.v20.pos.crm.ui.Member_List;
import px.peasx.v20.pos.crm.ui.Point_Config_List;
import px.peasx.v20.pos.items.ui.Item_Summary;
import px.peasx.v20.pos.sale.ui.Datewise;
import px.peasx.v20.pos.sale.ui.MonthlySummary;
import px.peasx.v20.pos.sale.ui.Receipt_FromSale;
import px.peasx.v20.pos.sale.ui.Receipt_FromSaleInCounter;
import px.peasx.v20.pos.sale.ui.Sale_Party_Monthly;
import px.peasx.v20.pos.sale.ui.Sale_Party_Summary;
import px.peasx.v20.pos.vchMode.entr.VchMode_Sales;
import px.peasx.v20.pos.vchType.VchType_Setup;

import uiAction.win.WindowOpener;

/**
 * Unlike the Purchase and Return menus, its item list can change while the application runs,
 * driven by preference values.
 */
public class Sale extends JMenu{
    
    /**
     * Captured by every listener and read at click time to place the opened window.
     */
    JDesktopPane desktopPane;
    
    /**
     * Created once in init and reused by every rebuild in addItems; replacing these objects would
     * leave the new ones without the listeners added in Actions.
     */
    JMenuItem Sale, 
            Sale_Datewise, 
            Sale_Monthly, 
            
            Sale_Receipt,
            Sale_Receipt_InCounter,
            
            Sale_Partywise, 
            Sale_Party_Summery,
            Sale_ItemSummary,
            
            Sale_ItemGroupSummary,
            Sale_ItemCategorySummary,
            
            Sale_Item_By_Party_Summary,
            Sale_Item_By_Party_Details,
            Sale_Item_Agewise,
            Sale_Discount_Bill,
            Sale_Discount_Item,
            
            ewayBill,
            Sale_VchMode,
            Sale_VchModeView,
            
            Sale_PointConfig,
            Sale_PointList,
            Sale_Customer_New,
            View_All_Customers,
            
    Sale_VoucherType,
    Sale_Config;

    
    /**
     * Order matters: addItems adds the fields that init assigns, and Actions needs them non-null;
     * the subscription comes last so a rebuild cannot run before the items exist.
     */
    public Sale( JDesktopPane dp ) {
        desktopPane = dp;
        init();
        addItems();
        Actions();
        // Each emission of the preference list reaches NofityPref.onNext, which reruns addItems on
        // the emitting thread.
        PrefObserver.get().getPub().subscribe( new NofityPref() );
    }
    
    /**
     * Only creates items and sets shortcuts; adding them to the menu is left to addItems so that
     * step can be repeated.
     */
    private void init(){
        setText("Sale");
        Sale = new JMenuItem("Sale");
        Sale_Datewise = new JMenuItem("Sale | Datewise View");
        Sale_Monthly = new JMenuItem("Sale | Monthly Summary");
        Sale_Receipt = new JMenuItem("Receipt Against Sale");
        // Same label as Sale_Receipt on purpose: addItems shows only one of the two, so the user
        // sees one "Receipt Against Sale" entry whose window depends on a preference.
        Sale_Receipt_InCounter = new JMenuItem("Receipt Against Sale");
        
        Sale_Partywise = new JMenuItem("Sale | Partywise View");
        Sale_Party_Summery = new JMenuItem("Sale | Party Summary");
        
        Sale_ItemSummary = new JMenuItem("Sale | Item Summary");
        Sale_ItemGroupSummary = new JMenuItem("Sale | Item Group Summary");
        Sale_ItemCategorySummary = new JMenuItem("Sale | Item Category Summary");
        Sale_Item_By_Party_Summary = new JMenuItem("Sale | Item By Party Summary");
        Sale_Item_By_Party_Details = new JMenuItem("Sale | Item By Party Details");
        Sale_Item_Agewise = new JMenuItem("Sale | Agewise Items");
        Sale_Discount_Bill = new JMenuItem("Sale | Discount By Invoice");
        Sale_Discount_Item = new JMenuItem("Sale | Discount By Item");
        
        Sale_VchMode = new JMenuItem("Sale Entry | Voucher Mode");
        Sale_VchModeView = new JMenuItem("View Voucher Mode Sales");
        
        Sale_PointList = new JMenuItem("Point System");
        Sale_Customer_New = new JMenuItem("Sale | New Customer");
        View_All_Customers = new JMenuItem("Sale | Customer List");
        
        ewayBill = new JMenuItem("EwayBill");
        
        Sale_VoucherType  = new JMenuItem("Configure Voucher Type");
        Sale_Config = new JMenuItem("Change Sales Configuration");
        
        // F2 opens sale entry and Ctrl+F2 the datewise view; both items are always added, so the
        // shortcuts work whatever the preferences are.
        Sale.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2,0));
        Sale_Datewise.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2,KeyEvent.CTRL_DOWN_MASK));
        
         
    }
    
    /**
     * Rebuilds the whole item list from current preferences; it runs once from the constructor and
     * again on every preference emission.
     */
    private void addItems(){
        
        // Compared with exact, case-sensitive equals, so only the string "YES" turns the option
        // on; any other value, such as "yes" or "NO", leaves it off.
        boolean enablePoint = 
                Preference.getValue(19).equals("YES");
        
        boolean enableCounterSale = 
                Preference.getValue(25).equals("YES");
        
        // Without clearing, each rebuild would add a second copy of every separator and item; on
        // the first call the menu is empty and this is skipped.
        if ( getMenuComponentCount() > 0 ) removeAll();
                
        add(Sale);
        add(Sale_Datewise);
        add(Sale_Monthly);
        // Example: if preference 25 is "YES", Sale_Receipt_InCounter is added and a click opens
        // Receipt_FromSaleInCounter; otherwise Sale_Receipt opens Receipt_FromSale.
        add(enableCounterSale? Sale_Receipt_InCounter : Sale_Receipt);
        add(Sale_Partywise);
        add(Sale_Party_Summery);
        add(new JSeparator());
        add(Sale_ItemSummary);
        add(Sale_ItemGroupSummary);
        add(Sale_ItemCategorySummary);
        add(Sale_ItemCategorySummary);
        add(new JSeparator());
        
        add(Sale_Item_Agewise);
        add(Sale_Item_By_Party_Summary);
        add(Sale_Item_By_Party_Details);
        add(Sale_Discount_Item);
        // When preference 19 is "YES" a separator plus the point list and customer list items are
        // added; otherwise all three are left out and ewayBill follows the discount item directly.
        if( enablePoint ){
            add(new JSeparator());
            add(Sale_PointList);
            add(View_All_Customers);
        } 
        add(ewayBill);
        
        add(new JSeparator());
        add(Sale_VchMode);
        add(Sale_VchModeView);
        
        add(new JSeparator());
        add(Sale_VoucherType);
        add(Sale_Config);
        
        // Needed because the rebuild can happen after the menu has already been shown, and the
        // popup must lay out and redraw its new children.
        revalidate();
        repaint();
    }
    
    /**
     * Listeners are attached to every item once, including items addItems may leave out, so an
     * item that a later rebuild brings in already has its action.
     */
    private void Actions(){
        
        Sale.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                // Full package name needed because the simple name Sale refers to this menu class.
                opn.openDown(desktopPane, new px.peasx.v20.pos.entr.ui.Sale() );
            }
        });
        
        Sale_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.openDown(desktopPane, new Datewise());
            }
        });
        
        Sale_Monthly.addActionListener((e)->{
            WindowOpener opn = new WindowOpener(desktopPane);
            opn.OpenDown(new MonthlySummary());
        });
        
        // Only one of this listener and the next can be reached at a time, since addItems adds
        // only one of the two receipt items.
        Sale_Receipt.addActionListener((e)->{
            WindowOpener opn = new WindowOpener(desktopPane);
            opn.OpenDown( new Receipt_FromSale() );
        });
        
        Sale_Receipt_InCounter.addActionListener((e)->{
            WindowOpener opn = new WindowOpener(desktopPane);
            opn.OpenDown( new Receipt_FromSaleInCounter() );
        });
        
        Sale_Partywise.addActionListener( new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.openDown(desktopPane, new Sale_Party_Monthly() );
            }
            
        });
        
        Sale_Party_Summery.addActionListener( new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.open(desktopPane, new Sale_Party_Summary());
            }
            
        });
        
        Sale_Discount_Item.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.open( desktopPane, new Discount_Items() );
            }
        });
        
        Sale_Item_By_Party_Summary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.open(desktopPane, new Item_Summary_ByParty());
            }
        });
        
        Sale_Item_Agewise.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.open( desktopPane, new Sale_Item_Agewise() );
            }
        });
        
        Sale_Item_By_Party_Details.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.open(desktopPane, new Item_List_ByParty());
            }
        });
        
         Sale_ItemSummary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener( desktopPane );
                // Same Item_Summary window as the Purchase menu; the "SALE" argument is what
                // separates the two.
                opn.OpenDown( new Item_Summary("SALE") );
            }
        });
         
        Sale_ItemGroupSummary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.open( desktopPane, new Sale_ItemGroup_Summary() );
            }
        });
        
        
        Sale_ItemCategorySummary.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.open( desktopPane, new Sale_ItemCategory_Summary() );
            }
        });
        
        Sale_PointList.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener(desktopPane);
                opn.OpenDown( new Point_Config_List() );
            }
        });
        
        View_All_Customers.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener(desktopPane);
                opn.OpenDown( new Member_List() );
            }
        });
        
        ewayBill.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.open( desktopPane, new EwayBillDatewise() );
            }
        });
        
        Sale_VchMode.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.open( desktopPane, new VchMode_Sales() );
            }
        });
        
        Sale_VchModeView.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The voucher-mode window lists the vouchers it saves (AcVchList.LoadListByVch).
                new WindowOpener().open( desktopPane, new VchMode_Sales() );
            }
        });
        
        Sale_VoucherType.addActionListener(new ActionListener() {
             @Override
             public void actionPerformed(ActionEvent e) {
                 WindowOpener opn = new WindowOpener();
                 // Shared with the Purchase menu, which passes "PURCHASE" instead of "SALE".
                 opn.open(desktopPane, new VchType_Setup("SALE") );
             }
        });
        
        Sale_Config.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener();
                opn.open(desktopPane, new Preference_Setup_Sale());
            }
        });
        
    }
    
    // Rebuilds the menu whenever preferences change
    class NofityPref implements Observer<ArrayList<Preference>>{

        /**
         * The Disposable is not stored, so this menu has no handle to end its own subscription.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }
        
        /**
         * Errors are dropped; after onError the publisher sends no more onNext calls, so the menu
         * stays as it was last built.
         */
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(ArrayList<Preference> k) {
            // The emitted list k is ignored; addItems reads its values again through
            // Preference.getValue.
            addItems();
        }
        
        @Override
        public void onComplete() {
        }
        
    }
}
