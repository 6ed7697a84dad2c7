/*
 * Builds the Inventory menu, whose layout depends on stored preferences and is rebuilt whenever
 * they change. The constructor creates all items in init, which also does the first layout through
 * addItems. It then attaches click listeners in Actions and subscribes an inner observer to the
 * preference publisher, so each later emission calls addItems again. addItems only removes and
 * re-adds the same item objects, so the listeners and shortcuts set during construction stay
 * attached across rebuilds. Most listeners open screens through one WindowOpener bound to the
 * pane, while others build a new one per click.
 */
package px.peasx.menubar;

import inventory.ui.stock.Inv_Movement;
import inventory.ui.stock.Inv_Statement_Details;
import inventory.ui.stock.Inv_Statement_Summary;
import inventory.ui.stock.Negative_Stock;
import inventory.ui.stock.Stock_IO_Category;
import inventory.ui.stock.Stock_IO_Datewise;
import inventory.ui.stock.Stock_IO_Group;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import pos.ui.items.Item_SLNos;

import preference.models.PrefObserver;
import preference.models.Preference;

import px.peasx.v20.inv.boms.ui.Inv_BomMasterList;
import px.peasx.v20.inv.category.ui.Inventory_Group_List;
import px.peasx.v20.inv.master.entr.Excel_Import;
import px.peasx.v20.inv.master.entr.Inventory_Add;
import px.peasx.v20.inv.master.expiry.All_Items_NearExpiry;
import px.peasx.v20.inv.master.expiry.Expiry_Party_Summary;
import px.peasx.v20.inv.master.expiry.Items_Expiry_All;
import px.peasx.v20.inv.master.ui.All_Items;
import px.peasx.v20.inv.master.ui.All_Items_WithBatch;
import px.peasx.v20.inv.master.ui.Items_ByVendor;
import px.peasx.v20.inv.pricing.ui.Price_ItemPtr;
import px.peasx.v20.inv.pricing.ui.Price_List;
import px.peasx.v20.inv.pricing.ui.Pricing_Schemes;
import px.peasx.v20.inv.stock.reports.ClStk_AllItems;
import px.peasx.v20.inv.stock.reports.ClStk_CatSummary;
import px.peasx.v20.inv.stock.reports.ClStk_CompanySummary;
import px.peasx.v20.inv.stock.reports.ClStk_GroupSummary;
import px.peasx.v20.inv.stock.reports.Stock_Summary;
import px.peasx.v20.inv.stock.reports.Stock_Values;
import px.peasx.v20.pos.daybook.Day_Book;
import px.peasx.v20.pos.daybook.Day_Book_Details;
import px.peasx.v20.pos.entr.ui.StockJournal;
import px.peasx.v20.pos.jrnl.ui.JournalDatewise;
import px.peasx.v20.pos.jrnl.ui.Journal_Item_Summary;

import uiAction.win.WindowOpener;

public class Inventory extends JMenu {

    /**
     * Pane passed to every WindowOpener in this menu. It is assigned before init and Actions run,
     * so both can use it.
     */
    JDesktopPane desktopPane;
    /**
     * Shared opener bound to desktopPane. It stays null until Actions creates it, and listeners
     * only read it on a click after construction has finished.
     */
    WindowOpener opener;

    public Inventory(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;

        // init must come before Actions because it creates the items. Attaching listeners any
        // earlier would throw NullPointerException on the null fields.
        init();
        // Listeners are attached only here. The preference subscription that follows calls only
        // addItems, never Actions, so each item keeps exactly one listener through every rebuild.
        Actions();

        // subscribe for Preference Update
        PrefObserver.get().getPub().subscribe(new NofityPref());
    }

    /**
     * Creates each item object once for the menu's lifetime, sets the keyboard shortcuts, then
     * performs the first layout.
     */
    private void init() {
        setText("Inventory");
        NewItem = new JMenuItem("New Item");
        ItemGroups = new JMenuItem("Item Groups/Categories");
        AllItems = new JMenuItem("List of All Items");
        AllItems_Batch = new JMenuItem("List of All Items | Batch");
        AllItems_ByVendor = new JMenuItem("List of All Items | By Vendor");

        PriceList = new JMenuItem("Price List");
        PriceScheme = new JMenuItem("Pricing Schemes");
        PricePtr = new JMenuItem("Price to Retailers (PTR)");

        StockSummary = new JMenuItem("Stock Summary");
        ClosingStock = new JMenuItem("Closing/Current Stock");
        ClosingStockGrouped = new JMenuItem("Closing Stock | Grouped");

        ClosingStockCategory = new JMenuItem("Closing Stock | Category");
        ClosingStockCompany = new JMenuItem("Closing Stock | Company");
        MRP_Value = new JMenuItem("Valuation Summary");

        NegativeStock = new JMenuItem("Negative and Zero Stock");

        NearExpiry = new JMenuItem("Near Expiry Items");
        ExpiredItem = new JMenuItem("Expired Items");
        ExpiredByParty = new JMenuItem("Expired Items | By Party");

        InventoryDayBook = new JMenuItem("Inventory Day Book");
        InventoryDayBookD = new JMenuItem("Inventory Day Book | Details");
        MovementAnalysis = new JMenuItem("Movement Analysis");
        MovementAnalysis_Grouped = new JMenuItem("Movement Analysis | Grouped");
        StockLedgerAnalysis = new JMenuItem("Stock Ledger Analysis");
        itemSlNos = new JMenuItem("Item Serial No. Tracking");
        InventoryStatement_AllItems = new JMenuItem("Inventory Statement | All items");
        InventoryStatement_Details = new JMenuItem("Inventory Tracking");

        In_Out_Datewise = new JMenuItem("Inward & Outward | Datewise");
        In_Out_Category_Datewise = new JMenuItem("Inward & Outward | Category");
        In_Out_Grouped_Datewise = new JMenuItem("Inward & Outward  | Group");

        billOfMaterial = new JMenuItem("Bill of Material");
        StockJournal = new JMenuItem("Stock Journal");
        StockJournalDatewise = new JMenuItem("Stock Journal | Datewise");

        Consumption_Items = new JMenuItem("Consumption | Item Summary");
        Production_Items = new JMenuItem("Production | Item Summary");

        ImportExport = new JMenuItem("Import and Export Items");

        // addItems adds these four items regardless of preferences, so Ctrl+I, Ctrl+O, Ctrl+K and
        // Ctrl+0 stay present in the menu after every rebuild.
        NewItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK));
        AllItems.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
        ClosingStock.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.CTRL_DOWN_MASK));
        PriceList.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_0, InputEvent.CTRL_DOWN_MASK));
        // Runs last so that every item addItems refers to already exists. At this point the menu
        // is still empty, so addItems skips its removeAll branch.
        addItems();

    }

    /**
     * Lays the menu out from scratch according to three preference flags. The batch group is the
     * batch item list, three expiry reports and a separator, and it appears only when its flag is
     * on; the serial-number tracking item likewise depends on its own flag. The PTR price item is
     * always added but shown or hidden by its flag. This runs once from init and again on every
     * preference update, so it must handle a menu that is already filled.
     */
    private void addItems() {

        // A flag is on only when the stored value equals exactly "YES". Lowercase or any other
        // text leaves it off. The values are read fresh on every call.
        boolean batchEnabled = Preference.getValue(3).equals("YES");
        boolean itemSlNo = Preference.getValue(27).equals("YES");
        boolean itemPTR = Preference.getValue(42).equals("YES");

        // On a rebuild this clears the previous layout, separators included, so re-adding the same
        // item objects does not duplicate them. On the first call the count is 0 and nothing is
        // removed.
        if (this.getMenuComponentCount() > 0) {
            this.removeAll();
        }
        this.add(NewItem);
        this.add(ItemGroups);
        this.add(AllItems);
        this.add(PriceList);
        this.add(PriceScheme);
        this.add(PricePtr);
        this.add(AllItems_ByVendor);

        this.add(new JSeparator());

        this.add(ClosingStock);
        this.add(StockSummary);
        this.add(NegativeStock);
        this.add(ClosingStockGrouped);
        this.add(ClosingStockCategory);
        this.add(ClosingStockCompany);
        this.add(MRP_Value);

        this.add(new JSeparator());

        // Example: with the batch flag off and the serial flag on, the valuation item and its
        // separator are followed by the serial item, another separator, then the bill of material
        // block.
        if (batchEnabled) {
            this.add(AllItems_Batch);
            this.add(NearExpiry);
            this.add(ExpiredItem);
            this.add(ExpiredByParty);

            this.add(new JSeparator());
        }
        if (itemSlNo) {
            this.add(itemSlNos);
            this.add(new JSeparator());
        }

        this.add(billOfMaterial);
        this.add(StockJournal);
        this.add(StockJournalDatewise);
        this.add(Consumption_Items);
        this.add(Production_Items);

        this.add(new JSeparator());

        this.add(InventoryDayBook);
        this.add(InventoryDayBookD);
        this.add(MovementAnalysis);
        this.add(InventoryStatement_AllItems);
        this.add(InventoryStatement_Details);

        this.add(new JSeparator());

        this.add(In_Out_Datewise);
        this.add(In_Out_Category_Datewise);
        this.add(In_Out_Grouped_Datewise);

        // Import and export follows the inward/outward items directly, with no separator before
        // it.
        this.add(ImportExport);

        // Item PTR 
        PricePtr.setVisible(itemPTR);

        // Refresh
        this.revalidate();
        // Together with revalidate, this makes an already-built popup lay itself out again and
        // redraw after its items were removed and re-added.
        this.repaint();

    }

    private void Actions() {

        // The shared opener is created here rather than where the field is declared, because it
        // needs desktopPane, which the constructor sets before calling Actions.
        opener = new WindowOpener(desktopPane);

        NewItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Inventory_Add());
            }
        });

        ItemGroups.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Inventory_Group_List());
            }
        });

        // This listener is attached even while the batch flag keeps the item out of the menu. The
        // item therefore works as soon as a later preference update adds it; the same holds for
        // the expiry items and the serial-number item.
        AllItems_Batch.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new All_Items_WithBatch());
            }
        });

        AllItems_ByVendor.addActionListener(h -> {
            opener.OpenDown(new Items_ByVendor());
        });

        PriceList.addActionListener(g -> {
            opener.OpenDown(new Price_List());
        });

        PriceScheme.addActionListener(f -> {
            opener.OpenDown(new Pricing_Schemes());
        });

        // Like several later listeners, this builds a new WindowOpener bound to the same pane on
        // each click instead of using the shared opener. The listener stays attached whether the
        // item is visible or hidden.
        PricePtr.addActionListener(f -> {
            new WindowOpener(desktopPane).OpenDown(new Price_ItemPtr());
        });

        ClosingStock.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new ClStk_AllItems());
            }
        });
        ClosingStockGrouped.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new ClStk_GroupSummary());
            }
        });

        ClosingStockCategory.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new ClStk_CatSummary());
            }
        });

        ClosingStockCompany.addActionListener(f -> {
            opener.OpenDown(new ClStk_CompanySummary());
        });

        AllItems.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new All_Items());
            }
        });

        StockSummary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Stock_Summary());
            }
        });

        MRP_Value.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Stock_Values());
            }
        });

        NegativeStock.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Negative_Stock());
            }
        });

        ExpiredItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Items_Expiry_All());
            }
        });

        ExpiredByParty.addActionListener(h -> {
            opener.OpenDown(new Expiry_Party_Summary());
        });

        NearExpiry.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new All_Items_NearExpiry());
            }
        });

        itemSlNos.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Item_SLNos());
            }
        });

        InventoryDayBook.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Day_Book());
            }
        });

        InventoryDayBookD.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Day_Book_Details());
            }
        });

        MovementAnalysis.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Inv_Movement());
            }
        });

        InventoryStatement_AllItems.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Inv_Statement_Summary());
            }
        });

        InventoryStatement_Details.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Inv_Statement_Details());
            }
        });

        billOfMaterial.addActionListener(f -> {
            new WindowOpener(desktopPane).OpenDown(new Inv_BomMasterList());
        });

        StockJournal.addActionListener(f -> {
            new WindowOpener(desktopPane).OpenDown(new StockJournal());
        });

        StockJournalDatewise.addActionListener(f -> {
            new WindowOpener(desktopPane).OpenDown(new JournalDatewise());
        });

        // Consumption and Production open the same summary screen class and differ only in the
        // mode string passed to it.
        Consumption_Items.addActionListener(f -> {
            new WindowOpener(desktopPane).OpenDown(new Journal_Item_Summary("CONSUMPTION"));
        });

        Production_Items.addActionListener(f -> {
            new WindowOpener(desktopPane).OpenDown(new Journal_Item_Summary("PRODUCTION"));
        });

        // The three inward/outward items open three different screen classes with no arguments, so
        // the class alone decides the grouping.
        In_Out_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Stock_IO_Datewise());
            }
        });

        In_Out_Category_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Stock_IO_Category());
            }
        });

        In_Out_Grouped_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                opener.OpenDown(new Stock_IO_Group());
            }
        });

        ImportExport.addActionListener(f -> {
            opener.OpenDown(new Excel_Import());
        });

    }

    /**
     * Observer for the preference publisher. Only onNext acts; the other three callbacks are
     * empty, so an error or completion from the publisher leaves the last layout in place.
     */
    class NofityPref implements Observer<ArrayList<Preference>> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ArrayList<Preference> l) {
            // The emitted list is ignored. addItems reads the flags itself through
            // Preference.getValue and then rebuilds the whole menu.
            addItems();
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }

    }

    /**
     * These item fields are assigned in init. addItems and Actions both need them non-null, so any
     * new item must be created there before either method uses it.
     */
    JMenuItem NewItem;
    JMenuItem ItemGroups;
    JMenuItem AllItems;
    JMenuItem AllItems_Batch;
    JMenuItem AllItems_ByVendor;

    JMenuItem PriceList;
    JMenuItem PriceScheme;
    JMenuItem PricePtr;

    JMenuItem MRP_Value;

    JMenuItem ClosingStock;
    JMenuItem ClosingStockGrouped;
    JMenuItem ClosingStockCategory;
    JMenuItem ClosingStockCompany;
    JMenuItem NegativeStock;

    JMenuItem ExpiredItem;
    JMenuItem ExpiredByParty;
    JMenuItem NearExpiry;

    JMenuItem StockSummary;
    JMenuItem InventoryDayBook;
    JMenuItem InventoryDayBookD;
    JMenuItem MovementAnalysis;
    JMenuItem MovementAnalysis_Grouped;
    JMenuItem StockLedgerAnalysis;
    JMenuItem itemSlNos;
    JMenuItem InventoryStatement_AllItems;
    JMenuItem InventoryStatement_Details;

    JMenuItem In_Out_Datewise;
    JMenuItem In_Out_Grouped_Datewise;
    JMenuItem In_Out_Category_Datewise;

    JMenuItem billOfMaterial;
    JMenuItem StockJournal;
    JMenuItem StockJournalDatewise;

    JMenuItem Consumption_Items;
    JMenuItem Production_Items;

    JMenuItem ImportExport;
}
