/*
 * Builds the Return drop-down for the menu bar, covering sale returns, purchase returns and credit
 * or debit notes, and wires each entry to open a window on the shared desktop pane. The
 * constructor runs init to create the items and add them in display order, then Actions to attach
 * one listener per item. Every listener uses the same call shape: a WindowOpener built with the
 * stored pane, whose OpenDown receives a new window object made for that click. There are no
 * keyboard shortcuts and no later changes to the item list.
 */
package px.peasx.menubar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import px.peasx.v20.pos.crdrnote.ui.CrNote_Datewise;
import px.peasx.v20.pos.crdrnote.ui.DrNote_Datewise;
import px.peasx.v20.pos.entr.ui.CRNote;
import px.peasx.v20.pos.entr.ui.DRNote;
import px.peasx.v20.pos.entr.ui.Purchase_Return;
import px.peasx.v20.pos.entr.ui.Sale_Return;
import px.peasx.v20.pos.pr.ui.PR_Datewise;
import px.peasx.v20.pos.pr.ui.PR_Item_Summary;
import px.peasx.v20.pos.pr.ui.PR_Party_Summary;
import px.peasx.v20.pos.salertrn.ui.SR_Datewise;
import px.peasx.v20.pos.salertrn.ui.SR_Item_Summary;
import px.peasx.v20.pos.salertrn.ui.SR_Party_Summary;

import uiAction.win.WindowOpener;

/**
 * A JMenu subclass meant to sit in the menu bar beside the other menus; it holds nothing beyond
 * the pane and its items.
 */
public class Return extends JMenu{

    /**
     * Read by every listener at click time to tell WindowOpener where to open the window.
     */
    JDesktopPane desktopPane;

    /**
     * Assigned in init and used in Actions, so they are null until init has run.
     */
    JMenuItem Sale_Return,
            Sale_Return_Datewise,
            SR_PartySummary,
            
            Sale_Return_Item_Summery,
            Purchase_Return,
            Purchase_Return_Datewise, 
            PR_Party_Summary,
            
            pr_ItemSummary,
            creditNote, 
            debitNote,
            
            creditNoteDatewise,
            debitNoteDatewise;
           
            
            
    
    
    /**
     * init must come first, because Actions registers listeners on the item fields that init
     * assigns.
     */
    public Return( JDesktopPane dp ){
        desktopPane = dp;
        init();
        Actions();
    }
    
    private void init(){
        setText("Return");
        Sale_Return = new JMenuItem("Sale Return");
        Sale_Return_Datewise = new JMenuItem("Sale Return | Datewise View");
        SR_PartySummary = new JMenuItem("Sale Return | Party Summary");
        Sale_Return_Item_Summery = new JMenuItem("Sale Return | Item Summary");
        
        Purchase_Return = new JMenuItem("Purchase Return");
        Purchase_Return_Datewise = new JMenuItem("Purchase Return | Datewise View");
        PR_Party_Summary = new JMenuItem("Purchase Return | Party Summary");
        
        pr_ItemSummary = new JMenuItem("Purchase Return | Item Summary");
        
        // The two date-wise items are created here but added last, after the invoice-mode notes;
        // the add calls below decide the menu order.
        debitNoteDatewise = new JMenuItem("Debit Vouchers | By Date");
        creditNoteDatewise = new JMenuItem("Credit Vouchers | By Date");
        
        creditNote = new JMenuItem("Credit Note | Invoice Mode");
        debitNote = new JMenuItem("Debit Note | Invoice Mode");
        
        // Four groups split by separators: sale returns, purchase returns, invoice-mode notes,
        // then date-wise note views.
        add(Sale_Return);
        add(Sale_Return_Datewise);
        add(SR_PartySummary);
        add(Sale_Return_Item_Summery);
        add(new JSeparator());
        add(Purchase_Return);
        add(Purchase_Return_Datewise);
        add(PR_Party_Summary);
        add(pr_ItemSummary);
        
        add(new JSeparator());
        add(creditNote);
        add(debitNote);
        
        add(new JSeparator());
        add(creditNoteDatewise);
        add(debitNoteDatewise);
    }
    
    private void Actions(){
        
        // Each click builds a new WindowOpener bound to desktopPane and a new window object, so
        // repeated clicks create separate instances.
        Sale_Return.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener(desktopPane);
                // Sale_Return here names the imported window class; in a new expression Java reads
                // it as a type, so the menu-item field with the same name is not involved.
                opn.OpenDown(new Sale_Return() );
            }
        });
          
        Sale_Return_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener(desktopPane);
                opn.OpenDown(new SR_Datewise() );
            }
        });
        
        // Lambda form of the same listener; it behaves the same as the anonymous classes around
        // it.
        SR_PartySummary.addActionListener( (e) ->{
            new WindowOpener(desktopPane).OpenDown( new SR_Party_Summary() );
        });
          
        Sale_Return_Item_Summery.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener(desktopPane);
                opn.OpenDown( new SR_Item_Summary() );
            }
        });
        
        Purchase_Return.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener(desktopPane);
                // As with Sale_Return, this creates the imported window class even though a field
                // shares its name.
                opn.OpenDown( new Purchase_Return() );
            }
        });
        
        Purchase_Return_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener(desktopPane);
                opn.OpenDown( new PR_Datewise() );
            }
        });
        
        PR_Party_Summary.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpener opn = new WindowOpener(desktopPane);
                opn.OpenDown( new PR_Party_Summary() );
            }
        });
        
        
        pr_ItemSummary.addActionListener( (e) ->{
            new WindowOpener(desktopPane).OpenDown( new PR_Item_Summary() );
        });
        
        
        // The invoice-mode credit and debit notes come from the same entry package as the sale and
        // purchase return windows.
        creditNote.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown( new CRNote() );
        });
        
        debitNote.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown( new DRNote() );
        });
        
        creditNoteDatewise.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown( new CrNote_Datewise() );
        });
        
        debitNoteDatewise.addActionListener((e)->{
            new WindowOpener(desktopPane).OpenDown( new DrNote_Datewise() );
        });
        
        
    }
    
    
    
}
