/*
 * setUp builds the book and sets the GST ledgers on the SALE type. The test saves five vouchers
 * through the entry screens, then reads the statement, receivables, payables, trial balance and
 * P&L screens with LedgerWindowsTest's row and footer helpers. After a bulk edit mark and the
 * cancel of the cash sale, it checks the totals again.
 */
package accounts.v2.account.ledger.ui;

import static accounts.v2.account.ledger.ui.LedgerWindowsTest.footer;
import static accounts.v2.account.ledger.ui.LedgerWindowsTest.ledger;
import static accounts.v2.account.ledger.ui.LedgerWindowsTest.pick;
import static accounts.v2.account.ledger.ui.LedgerWindowsTest.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import accounts.db.account.load.StatementLoader;
import accounts.models.Accounts;
import accounts.v2.acref.ui.Creditors_Payable;
import accounts.v2.acref.ui.Debtors_Receivable;
import accounts.v2.pnl.ui.Profit_n_Loss_Account;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.DbUpdater;

import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_InvVoucher;
import px.peasx.v20.pos.entr.ui.Purchase;
import px.peasx.v20.pos.entr.ui.Sale;
import px.peasx.v20.pos.entr.ui.Sale_Order;
import px.peasx.v20.pos.entr.ui.Sale_Return;
import px.peasx.v20.pos.reports.VoucherList;
import px.peasx.v20.pos.vchType.VchType_Setup;

import testsupport.TestDb;

/**
 * Invoices saved through the entry screens post to the ledger accounts (Check_Triggers): on a
 * book with the seeded SALES and PURCHASE ledgers and CGST and SGST ledgers set on the SALE type,
 * a credit sale of two lines with 18% GST, a cash sale, a purchase on credit (its tax to the GST
 * ledger seeded as the PURCHASE type's tax ledger), a sale return and a sale order, then the cash
 * sale cancelled.
 */
class InvoicePostingTest {

    /**
     * Party ledger ids made in setUp. The anonymous subclasses below set them as each voucher's
     * ledgerId.
     */
    static long customer, supplier;

    static ViewInventory item(String name) {
        return new InventoryLists().getItemsForSale(name, true).get(0);
    }

    @BeforeAll
    static void setUp() {
        TestDb.use("invoiceposting");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        customer = ledger("RAVI TRADERS", 26, 0, "Dr");
        supplier = ledger("MOHAN SUPPLIERS", 25, 0, "Cr");
        long cgst = ledger("CGST", 12, 0, "Cr"), sgst = ledger("SGST", 12, 0, "Cr");
        VchType_Setup setup = new VchType_Setup("SALE");
        // edit loads the first active SALE type, which TYPES returns lowest ID first. The fourth
        // and fifth ledger pickers then take the CGST and SGST ids before save.
        setup.edit(new DbObject<>(InvVoucherMaster.class).setQuery(Q_InvVoucher.TYPES).bindParam("SALE").get());
        pick(setup.ledgers.get(3), cgst);
        pick(setup.ledgers.get(4), sgst);
        setup.save();
        TestDb.item("SOAP", 1, "NOS", 1, 40, 100);
        TestDb.item("OIL", 1, "NOS", 1, 40, 100);
        // 18% tax on every pricing row, so every line below is taxed at 18%.
        new DbUpdater().setQuery("UPDATE INVENTORY_PRICING SET TAX_PERCENTAGE = 18").execute();
    }

    @Test
    void invoicesPostTheirPartsAndTheBooksFollow() {
        // The instance initializer sets the party before any line is added. cash gets no party,
        // and the cancel below finds it as the master with LEDGER_ID 1.
        Sale sale = new Sale() {{ ledgerId = customer; }};
        sale.lines.addLine(item("SOAP"), 2, 100);
        sale.lines.addLine(item("OIL"), 1, 50);
        Sale cash = new Sale();
        cash.lines.addLine(item("SOAP"), 1, 100);
        Purchase purchase = new Purchase() {{ ledgerId = supplier; }};
        purchase.lines.addLine(item("OIL"), 10, 40);
        Sale_Return back = new Sale_Return() {{ ledgerId = customer; }};
        back.lines.addLine(item("SOAP"), 1, 100);
        Sale_Order order = new Sale_Order() {{ ledgerId = customer; }};
        order.lines.addLine(item("SOAP"), 5, 100);
        assertTrue(sale.save() && cash.save() && purchase.save() && back.save() && order.save());

        List<Accounts> statement = new StatementLoader(customer).getStatement(0, Long.MAX_VALUE);
        // skip(1) drops the opening row, and sorting removes any dependence on the order of
        // same-day rows. The sale is 2 × 100 + 50 = 250 plus 18% = 295 debit. The return is 100 +
        // 18 = 118 credit.
        assertEquals(List.of("SALE 1 295.0 0.0", "SALE RETURN 1 0.0 118.0"), statement.stream().skip(1)
                .map(a -> a.getVoucher_type() + " " + a.getVoucher_no() + " " + a.getDebit() + " " + a.getCredit()).sorted().toList());
        // The debtor owes 295 - 118 = 177. The supplier is owed 10 × 40 = 400 plus 72 tax = 472.
        assertEquals(177.0, row(new Debtors_Receivable(), 0, customer).get(6));
        assertEquals(472.0, row(new Creditors_Payable(), 0, supplier).get(6));
        // A sale order posts no ledger rows.
        assertEquals(0, new DbLoader().setQuery("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = 'SALE ORDER'").getCount());
        Trial_Balance trial = new Trial_Balance();
        // CASH 118 comes from the cash sale. SALES is 250 + 100 - 100 = 250. SGST is 22.5 + 9 - 9
        // = 22.5. Debits are 177 + 118 + 400 + 72 = 767; credits are 472 + 250 + 22.5 + 22.5 =
        // 767.
        assertEquals(List.of(118.0, 400.0, 72.0, 250.0, 22.5), List.of(row(trial, 0, "CASH").get(2), row(trial, 0, "PURCHASE").get(2),
                row(trial, 0, "GST").get(2), row(trial, 0, "SALES").get(3), row(trial, 0, "SGST").get(3)));
        assertEquals("Total Debit 767.00   Total Credit 767.00   Difference 0.00", footer(trial));
        Profit_n_Loss_Account pl = new Profit_n_Loss_Account();
        assertEquals(List.of(400.0, 250.0), List.of(row(pl, 0, "Purchase Accounts").get(2), row(pl, 3, "Sales Accounts").get(5)));

        // An edit posts again in place of the old rows; a cancel takes them out.
        new DbUpdater().setQuery("UPDATE INV_VOUCHER_MASTER SET MODIFY_BY = 'EDIT'").execute();
        new VoucherList("Sales", "VIEW_SALE_MASTER", false).cancel(new DbObject<>(InvVoucherMaster.class)
                .setQuery("SELECT * FROM INV_VOUCHER_MASTER WHERE LEDGER_ID = 1").get());
        // 649 is 767 less the cash sale on each side: the cash debit of 118 is removed, as are the
        // sales credit of 100 and the CGST and SGST credits of 9 each.
        assertEquals("Total Debit 649.00   Total Credit 649.00   Difference 0.00", footer(new Trial_Balance()));
        // Neither the edit mark nor the cancel changes the customer's 177.
        assertEquals(177.0, row(new Debtors_Receivable(), 0, customer).get(6));
    }
}
