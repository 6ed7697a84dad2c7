/*
 * Builds the Ledgers menu for the main desktop. Each item, when clicked, constructs a new
 * accounting window (ledger setup, lists, statements, cash books, outstanding balances or final
 * reports) and passes it, with the shared desktop pane, to one of the window-opening helpers. The
 * constructor stores the pane, then creates and arranges the items, then attaches the listeners.
 * The listeners read the item fields, so the items have to exist before the listeners are
 * attached. Separators split the menu into four blocks: ledger maintenance, books, outstanding
 * balances and final statements.
 */
package px.peasx.menubar;

import accounts.v2.account.group.ui.Group_Summary;
import accounts.v2.account.group.ui.Ledger_Group_List;
import accounts.v2.account.ledger.ui.CashFlow_Monthly;
import accounts.v2.account.ledger.ui.Ledger_CashN_Bank;
import accounts.v2.account.ledger.ui.Ledger_Debtors_n_Creditors;
import accounts.v2.account.ledger.ui.Ledger_New;
import accounts.v2.account.ledger.ui.Ledger_Statement_Monthly;
import accounts.v2.account.ledger.ui.Ledger_View_All;
import accounts.v2.account.ledger.ui.Trial_Balance;
import accounts.v2.acref.ui.Creditors_Payable;
import accounts.v2.acref.ui.Debtors_Receivable;
import accounts.v2.bsheet.ui.Balance_Sheet;
import accounts.v2.pnl.ui.Profit_n_Loss_Account;

import globals.WindowOpen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import px.peasx.v20.pos.daybook.DayBook_Stastics;

import uiAction.win.WindowOpener;

/**
 * Top-level menu in which every listener-bearing item opens its window inside the one desktop pane
 * given to the constructor.
 */
public class Ledgers extends JMenu {

    /**
     * The listeners read this field when an item is clicked, not when the menu is built, so
     * whatever pane it holds at click time is the one used.
     */
    JDesktopPane desktopPane;

    JMenuItem Ledger;
    JMenuItem LedgerList;
    JMenuItem DebtorsNCreditors;
    JMenuItem LedgerGroups;
    JMenuItem LedgerStatements;

    JMenuItem DayBook;
    JMenuItem CashFlow;
    JMenuItem CashBank;
    JMenuItem GroupSummary;
    JMenuItem outStandingReceivable;
    JMenuItem outStandingPayable;

    JMenuItem SaleRegister;
    JMenuItem PurchaseRegister;
    JMenuItem JournalRegister;

    JMenuItem TrialBalance;
    JMenuItem PLAccount;
    JMenuItem BalanceSheet;

    /**
     * init must run before Actions. Actions calls addActionListener on the item fields, which are
     * still null until init assigns them, so the other order would throw a NullPointerException.
     */
    public Ledgers(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        init();
        Actions();
    }

    private void init() {
        setText("Ledgers");

        Ledger = new JMenuItem("Create new Ledger");
        LedgerList = new JMenuItem("List of Ledgers");
        DebtorsNCreditors = new JMenuItem("Debtors and Creditors");
        LedgerGroups = new JMenuItem("Ledger Groups");
        LedgerStatements = new JMenuItem("Ledger Statements");

        DayBook = new JMenuItem("Day Book");
        CashBank = new JMenuItem("Cash and Bank Book");
        CashFlow = new JMenuItem("Cash Flow");

        GroupSummary = new JMenuItem("Group Summary");
        outStandingReceivable = new JMenuItem("Outstanding | Receivable");
        outStandingPayable = new JMenuItem("Outstanding | Payable");

        SaleRegister = new JMenuItem("Sale Register");
        PurchaseRegister = new JMenuItem("Purchase Register");
        JournalRegister = new JMenuItem("Journal Register");

        TrialBalance = new JMenuItem("Trial Balance");
        PLAccount = new JMenuItem("Profit and Loss Account");
        BalanceSheet = new JMenuItem("Balance Sheet");

        // Ctrl+L fires the same listener as clicking Create new Ledger, without the user opening
        // the menu first.
        Ledger.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK));

        this.add(Ledger);
        this.add(LedgerList);
        this.add(DebtorsNCreditors);
        this.add(LedgerStatements);
        this.add(LedgerGroups);
        // LedgerStatements is added a second time here. A Swing component can have only one
        // parent, so this second add moves it. The menu therefore shows it after Ledger Groups,
        // not after Debtors and Creditors.
        this.add(LedgerStatements);
        // The separators here and below are what split the menu into its visual blocks. Item order
        // on screen follows these add calls alone.
        this.add(new JSeparator());
        this.add(DayBook);
        this.add(CashFlow);
        this.add(CashBank);
        this.add(GroupSummary);
        this.add(new JSeparator());
        this.add(outStandingReceivable);
        this.add(outStandingPayable);
        this.add(new JSeparator());
        this.add(TrialBalance);
        this.add(PLAccount);
        this.add(BalanceSheet);

    }

    /**
     * Attaches one listener to each item placed in the menu. Every click constructs a fresh window
     * object and hands it on; any reuse of an already open window would have to happen inside the
     * helper.
     */
    private void Actions() {

        Ledger.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // WindowOpen.openDown takes the window first and the pane second. The WindowOpener
                // calls further down take the pane in their constructor instead.
                WindowOpen win = new WindowOpen();
                Ledger_New lgl = new Ledger_New();
                win.openDown(lgl, desktopPane);
            }
        });

        LedgerList.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpen win = new WindowOpen();
                Ledger_View_All lgl = new Ledger_View_All();
                win.openDown(lgl, desktopPane);
            }
        });

        DebtorsNCreditors.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Same behaviour as the handlers above, written as one chained expression.
                new WindowOpen().openDown(new Ledger_Debtors_n_Creditors(), desktopPane);
            }
        });

        LedgerGroups.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowOpen win = new WindowOpen();
                Ledger_Group_List lgl = new Ledger_Group_List();
                win.openDown(lgl, desktopPane);
            }
        });

        LedgerStatements.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Statements go through Open, not OpenDown, making this the only item in the menu
                // opened that way.
                new WindowOpener(desktopPane).Open(new Ledger_Statement_Monthly());
            }
        });

        // The lambda form is equivalent to the anonymous ActionListener classes used elsewhere in
        // this method.
        DayBook.addActionListener(e -> {
            new WindowOpener(desktopPane).OpenDown(new DayBook_Stastics());
        });

        CashBank.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new Ledger_CashN_Bank());

            }
        });

        CashFlow.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new CashFlow_Monthly());

            }
        });

        GroupSummary.addActionListener(e -> {
            WindowOpen win = new WindowOpen();
            Group_Summary lgl = new Group_Summary();
            win.openDown(lgl, desktopPane);
        });

        outStandingReceivable.addActionListener(e -> {
            new WindowOpener(desktopPane).OpenDown(new Debtors_Receivable());
        });

        outStandingPayable.addActionListener(e -> {
            new WindowOpener(desktopPane).OpenDown(new Creditors_Payable());
        });

        PLAccount.addActionListener(e -> {
            // Uses the no-argument WindowOpener and passes the pane as the first argument of
            // openDown. The other WindowOpener calls here pass the pane to the constructor
            // instead.
            new WindowOpener().openDown(desktopPane, new Profit_n_Loss_Account());
        });
        BalanceSheet.addActionListener(e -> {
            new WindowOpener(desktopPane).OpenDown(new Balance_Sheet());
        });

        // Registered after P&L and Balance Sheet, but listener order has no effect on where the
        // item appears. The menu order comes only from init.
        TrialBalance.addActionListener(e -> {
            WindowOpen win = new WindowOpen();
            Trial_Balance lgl = new Trial_Balance();
            win.openDown(lgl, desktopPane);
        });

    }

}
