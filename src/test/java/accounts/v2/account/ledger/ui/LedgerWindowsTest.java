/*
 * Builds a small book of four ledgers and three vouchers once, then opens each Ledgers-menu window
 * and reads its table model or footer label to check balances that follow from those postings. The
 * static helpers ledger, voucher and pick drive the entry form and the saver, while find, rows,
 * row and footer walk a window's component tree to reach its first table or its south label. All
 * tests share the one database built in setUp, so a test that adds a ledger gives it a zero
 * opening, and a test that adds a voucher deletes it again, leaving the other tests' totals as
 * they were.
 */
package accounts.v2.account.ledger.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import accounts.db.acVoucher.loader.AcVoucherLoader;
import accounts.db.acVoucher.sav.Save_Voucher;
import accounts.models.AcVoucher;
import accounts.v2.account.group.ui.Group_Summary;
import accounts.v2.account.group.ui.Ledger_Group_List;
import accounts.v2.acref.ui.Creditors_Payable;
import accounts.v2.acref.ui.Debtors_Receivable;
import accounts.v2.bsheet.ui.Balance_Sheet;
import accounts.v2.pnl.ui.Profit_n_Loss_Account;

import app.db.query.DbLoader;
import app.utils.xtra.KeyValue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import px.peasx.v20.pos.daybook.DayBook_Stastics;

import testsupport.TestDb;

/**
 * The Ledgers menu's windows on one book: a customer (opening 500 Dr), a supplier (1500 Cr) and a
 * bank (1000 Dr) made through Create new Ledger, an expense ledger, then a receipt of 400 from the
 * customer into cash, a payment of 600 to the supplier from the bank and 150 of rent paid in cash,
 * saved through Save_Voucher and posted by the database triggers.
 */
class LedgerWindowsTest {

    /**
     * Ledger ids returned by ledger() in setUp; the tests look rows up by these ids, boxed as
     * Long.
     */
    static long customer, supplier, bank, rent;

    @BeforeAll
    static void setUp() {
        // The named test database is chosen first, and the version reset and schema check then run
        // on it.
        TestDb.use("ledgerwindows");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        // Groups are picked by key: 26 shows in the ledger list as SUNDRY DEBTORS, and 25 and 13
        // are the keys Group_Summary reports for the supplier and the bank.
        customer = ledger("RAVI TRADERS", 26, 500, "Dr");
        supplier = ledger("MOHAN SUPPLIERS", 25, 1500, "Cr");
        bank = ledger("STATE BANK", 13, 1000, "Dr");
        rent = ledger("SHOP RENT", 5, 0, "Dr");
        // Ledger 1 is the one the trial balance lists as CASH: the receipt debits it 400 and the
        // rent payment credits it 150, leaving 250 Dr. With the customer at 100 Dr, the bank at
        // 400 Dr and rent at 150 Dr, that makes the 900 of debits that match the supplier's 900
        // Cr.
        voucher("RECEIPT", 1, customer, 400);
        voucher("PAYMENT", supplier, bank, 600);
        voucher("PAYMENT", rent, 1, 150);
    }

    /**
     * Fills a new Ledger_New form as a user would, saves it and returns the id of the ledger the
     * form holds after saving; every ledger made here gets the city PUNE.
     */
    static long ledger(String name, long group, double opening, String side) {
        Ledger_New form = new Ledger_New();
        form.tf_Name.setText(name);
        pick(form.cbox_Group, group);
        form.tf_Opening.setValue(opening);
        form.cbox_DrCr.setSelectedItem(side);
        form.tf_City.setText("PUNE");
        form.save();
        return form.ledger.getId();
    }

    static long voucher(String type, long debit, long credit, double amount) {
        AcVoucher vch = new AcVoucher();
        vch.setVoucherType(type);
        // The number comes from getMaxNum for the type before the insert, so the first PAYMENT
        // gets 1, which the cash and bank book shows as voucher "1" for the 600 payment; the
        // voucher number text is that same number as a string.
        vch.setNum(new Save_Voucher().getMaxNum(type));
        vch.setVoucherNo("" + vch.getNum());
        vch.setLogdate(System.currentTimeMillis());
        vch.setDr_ledgerId(debit);
        vch.setCrLedgerId(credit);
        vch.setAmount(amount);
        // insert returns the new id, which is stored back on the voucher so the caller can later
        // load, update or delete it.
        vch.setId(new Save_Voucher().insert(vch));
        return vch.getId();
    }

    /**
     * Selects the item whose KeyValue numeric key equals key; every item must be a KeyValue or the
     * cast fails. All items are scanned, so with duplicate keys the last one wins, and with no
     * match the selection stays as it was.
     */
    static void pick(JComboBox box, long key) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (((KeyValue) box.getItemAt(i)).getNumKey() == key) {
                box.setSelectedIndex(i);
            }
        }
    }

    static TableModel rows(JInternalFrame frame) {
        return find(frame.getContentPane(), JTable.class).getModel();
    }

    /**
     * Depth-first search that returns the first component of the given type in component order, or
     * null. A matching component is returned without looking inside it, so a matching container
     * hides any matches nested in it.
     */
    static <T> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            T found = type.isInstance(k) ? type.cast(k) : k instanceof Container ? find((Container) k, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String footer(JInternalFrame frame) {
        // Needs a BorderLayout content pane with a JLabel in its SOUTH slot; any other component
        // there fails the cast, and an empty slot gives a NullPointerException.
        return ((JLabel) ((BorderLayout) frame.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH)).getText();
    }

    /**
     * The row whose column col holds value, as a list of its cells.
     */
    static List<Object> row(JInternalFrame frame, int col, Object value) {
        TableModel m = rows(frame);
        for (int r = 0; r < m.getRowCount(); r++) {
            // Matching uses equals on the cell value, so the boxed type must agree: a long id
            // matches a Long cell and 400.0 a Double, which is why 25L carries its suffix. Only
            // the first matching row is returned, and null when none matches.
            if (value.equals(m.getValueAt(r, col))) {
                List<Object> cells = new ArrayList<>();
                for (int c = 0; c < m.getColumnCount(); c++) {
                    cells.add(m.getValueAt(r, c));
                }
                return cells;
            }
        }
        return null;
    }

    @Test
    void newLedgerPostsItsOpeningAndTakesAnEmptyNameAsTheSaversDo() {
        // The opening balance is posted to LEDGER_ACCOUNT as an OPP. BALANCE entry whose voucher
        // number is the ledger id, so the customer's 500 Dr lands as a debit of 500.
        assertEquals(500, new DbLoader().setQuery("SELECT DEBIT FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'OPP. BALANCE'"
                + " AND VOUCHER_NO = ?").bindParam("" + customer).getSum());
        // The zero opening keeps this extra ledger from changing the balances the other tests
        // check.
        long blank = ledger("", 26, 0, "Dr");
        assertTrue(blank > 0);
        // Column 1 holds the name, so the empty name finds the blank ledger, and column 0 gives
        // back its id.
        assertEquals(blank, row(new Ledger_View_All(), 1, "").get(0));
    }

    @Test
    void ledgerListShowsBalancesFindsByNameAndAltersThroughLedgerNew() {
        Ledger_View_All list = new Ledger_View_All();
        assertEquals(List.of(customer, "RAVI TRADERS", "SUNDRY DEBTORS", "ASSET"), row(list, 1, "RAVI TRADERS").subList(0, 4));
        // Column 7 is the balance: the 500 Dr opening less the 400 receipt gives 100.00 Dr, and
        // 1500 Cr less the 600 payment gives 900.00 Cr.
        assertEquals("100.00 Dr", row(list, 0, customer).get(7));
        assertEquals("900.00 Cr", row(list, 0, supplier).get(7));

        // Passing an id opens the form on an existing ledger, loaded with its name and side.
        Ledger_New alter = new Ledger_New(supplier);
        assertEquals("MOHAN SUPPLIERS", alter.tf_Name.getText());
        assertEquals("Cr", alter.cbox_DrCr.getSelectedItem());
        alter.tf_City.setText("MUMBAI");
        alter.save();
        // The first text field in the list is its search box; reload applies it and leaves only
        // the supplier's row.
        find(list.getContentPane(), JTextField.class).setText("MOHAN");
        list.reload();
        assertEquals(1, rows(list).getRowCount());
        assertEquals("MUMBAI", rows(list).getValueAt(0, 5));
        assertEquals("900.00 Cr", rows(list).getValueAt(0, 7));

        // Phone numbers past the column's 50 characters fail the address update: the new name is not kept.
        alter = new Ledger_New(supplier);
        alter.tf_Name.setText("MOHAN AGENCIES");
        alter.tf_Phone.setText("98450 12345 / 98450 67890 / 080 2345 6789 / 080 2345 6790");
        alter.save();
        assertEquals("MOHAN SUPPLIERS", new Ledger_New(supplier).tf_Name.getText());
    }

    @Test
    void debtorsAndCreditorsAndTheOutstandings() {
        Ledger_Debtors_n_Creditors parties = new Ledger_Debtors_n_Creditors();
        // Column 9 here carries the same balances as the ledger list.
        assertEquals("100.00 Dr", row(parties, 0, customer).get(9));
        assertEquals("900.00 Cr", row(parties, 0, supplier).get(9));
        // Showing Creditors narrows the table to the one supplier.
        parties.show.setSelectedItem("Creditors");
        assertEquals(1, rows(parties).getRowCount());

        Debtors_Receivable receivable = new Debtors_Receivable();
        // The receivable table holds the amount as the number 100.0, while the footer formats the
        // total to two places.
        assertEquals(100.0, row(receivable, 0, customer).get(6));
        assertEquals("Total 100.00", footer(receivable));
        assertEquals("Total 900.00", footer(new Creditors_Payable()));
    }

    @Test
    void groupsListAndSummary() {
        Ledger_Group_List groups = new Ledger_Group_List();
        find(groups.getContentPane(), JTextField.class).setText("SUNDRY");
        groups.reload();
        assertEquals(2, rows(groups).getRowCount());

        Group_Summary summary = new Group_Summary();
        // Columns 3 to 6 are opening, debit, credit and closing. The supplier's group opens at
        // 1500 Cr, takes the 600 payment as a debit and closes at 900 Cr. The bank's group opens
        // at 1000 Dr, gives 600 as a credit and closes at 400 Dr.
        assertEquals(List.of("1500.00 Cr", 600.0, 0.0, "900.00 Cr"), row(summary, 0, 25L).subList(3, 7));
        assertEquals(List.of("1000.00 Dr", 0.0, 600.0, "400.00 Dr"), row(summary, 0, 13L).subList(3, 7));
    }

    @Test
    void monthlyStatementAndCashAndBankBook() {
        Ledger_Statement_Monthly monthly = new Ledger_Statement_Monthly();
        // Picking a ledger in the combo is enough to fill the table; the first row carries the 500
        // Dr opening.
        pick(monthly.ledger, customer);
        assertEquals("500.00 Dr", rows(monthly).getValueAt(0, 3));
        // The 400 row shows a debit of 0, a credit of 400 and the running balance of 100.00 Dr.
        assertEquals(List.of(0.0, 400.0, "100.00 Dr"), row(monthly, 2, 400.0).subList(1, 4));

        Ledger_CashN_Bank book = new Ledger_CashN_Bank();
        pick(book.ledger, bank);
        // The opening row carries OPP. BALANCE with the bank's id as its voucher number, as posted
        // when the ledger was made.
        assertEquals(List.of("OPP. BALANCE", "" + bank, 1000.0, 0.0, "1000.00 Dr"), row(book, 1, "STATE BANK").subList(3, 8));
        assertEquals(List.of("PAYMENT", "1", 0.0, 600.0, "400.00 Dr"), row(book, 6, 600.0).subList(3, 8));
        assertEquals("Total Debit 1000.00   Total Credit 600.00   Closing 400.00 Dr", footer(book));
        // The first combo in the window narrows the ledger choice; Bank leaves only the bank
        // ledger.
        find(book.getContentPane(), JComboBox.class).setSelectedItem("Bank");
        assertEquals(1, book.ledger.getItemCount());
    }

    @Test
    void dayBookAndCashFlow() {
        DayBook_Stastics dayBook = new DayBook_Stastics();
        // The two payments, 600 and 150, sum to 750 in one row with a count of 2.
        assertEquals(List.of(2, 750.0), row(dayBook, 1, "PAYMENT").subList(2, 4));
        assertEquals(List.of("RECEIPT", "Cash", 1, 400.0), row(dayBook, 0, "RECEIPT"));
        assertEquals("Receipts in cash 400.00   by bank 0.00", footer(dayBook));

        CashFlow_Monthly flow = new CashFlow_Monthly();
        // The 1000 Dr opening plus 400 in, less 750 out, gives a net of -350 and a close of 650.00
        // Dr.
        assertEquals(List.of("1000.00 Dr", 400.0, 750.0, -350.0, "650.00 Dr"), row(flow, 2, 400.0).subList(1, 6));
    }

    @Test
    void profitAndLossBalanceSheetAndTrialBalanceAgree() {
        Profit_n_Loss_Account pl = new Profit_n_Loss_Account();
        // The rent appears both as the Indirect Expenses group total and as an indented ledger row
        // beneath it.
        assertEquals(150.0, row(pl, 0, "Indirect Expenses").get(2));
        assertEquals(150.0, row(pl, 0, "    SHOP RENT").get(1));
        assertEquals("Net Loss 150.00", footer(pl));

        // Assets of 100 + 400 + 250 make 750; the supplier's 900 Cr less the 150 loss makes the
        // same 750 of liabilities.
        assertEquals("Liabilities 750.00   Assets 750.00   Difference 0.00", footer(new Balance_Sheet()));
        assertEquals("Total Debit 900.00   Total Credit 900.00   Difference 0.00", footer(new Trial_Balance()));
    }

    @Test
    void alteredAndDeletedVouchersFollowInTheBooks() {
        // A journal of 50 that debits rent and credits ledger 1, raised to 70 through update: rent
        // goes from 150 to 220 and CASH from 250 to 180, so the update replaced the posting rather
        // than adding to it. Deleting it brings rent back to 150 and leaves the other tests'
        // totals standing.
        long journal = voucher("JOURNAL", rent, 1, 50);
        AcVoucher vch = new AcVoucherLoader().getAccountVoucher(journal);
        vch.setAmount(70);
        new Save_Voucher().update(vch);
        assertEquals(220.0, row(new Trial_Balance(), 0, "SHOP RENT").get(2));
        assertEquals(180.0, row(new Trial_Balance(), 0, "CASH").get(2));
        new Save_Voucher().delete(journal);
        assertEquals(150.0, row(new Trial_Balance(), 0, "SHOP RENT").get(2));
    }
}
