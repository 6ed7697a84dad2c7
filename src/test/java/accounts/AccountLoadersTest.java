/*
 * Builds one accounts book in its own test database, then checks the group lists, balance sheet,
 * ledger statement, profit and loss and voucher totals against postings whose sums are worked out
 * below. setUp runs once for the class, and all three tests read the ledgers it makes. The third
 * test changes shared rows: it saves a voucher dated day 60 and moves MISC INCOME to group 30.
 */
package accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import accounts.db.acVoucher.loader.AcVchList;
import accounts.db.acVoucher.sav.Save_Voucher;
import accounts.db.account.load.BalanceSheet_Loader;
import accounts.db.account.load.StatementLoader;
import accounts.db.ledger.save.LedgerMaps;
import accounts.db.ledger.save.LedgerUpdate;
import accounts.db.lgroup.GroupListLoader;
import accounts.db.lgroup.GroupLoader;
import accounts.db.placc.PLAccount;
import accounts.db.placc.PLAccountLoader;
import accounts.models.AcVoucher;
import accounts.models.Accounts;
import accounts.models.Ledger_Groups;
import accounts.models.Ledgers;

import app.db.query.DbUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;
import testsupport.TestDb;

/**
 * Ledgers made as the ledger window makes them (LedgerMaps through DbUpdater), the opening set on
 * LEDGER_DETAIL (Check_Triggers posts it), other postings written straight to LEDGER_ACCOUNT, read
 * back through the account loaders.
 */
class AccountLoadersTest {

    /**
     * One day in milliseconds. Every date here is a whole number of days from zero, so 10 * DAY is
     * day ten.
     */
    static final long DAY = 86_400_000L;
    /**
     * Filled by setUp and read by the tests. misc keeps the whole Ledgers bean because the third
     * test edits and re-saves it.
     */
    static long debtor, sales, rent, branchGroup;
    static Ledgers misc;

    @BeforeAll
    static void setUp() {
        // The database is selected before reset and checkDatabase, and both run before any ledger
        // is written, so the seeded groups the test relies on (1, 2, 5, 6, 11, 25, 26) exist.
        TestDb.use("accounts");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();

        // The new group sits under group 11 with INCOME nature. Its id is kept so the tests can
        // see postings to a child group of 11.
        Map group = new HashMap();
        group.put("PARENT_ID", 11);
        group.put("GROUP_NAME", "BRANCH SALES");
        group.put("NATURE", "INCOME");
        branchGroup = new DbUpdater().setQuery("LEDGER_GROUP", group, true).executeAndGetId();

        // ledger() copies the parent id and nature from the group it is given, so each ledger
        // falls under that group's branch.
        debtor = ledger("RAVI TRADERS", 26).getId();
        sales = ledger("SALES", 11).getId();
        rent = ledger("RENT", 5).getId();
        long branch = ledger("BRANCH SALES", branchGroup).getId();
        misc = ledger("MISC INCOME", 6);

        // A 500 opening debit for the debtor. The statement test expects it as the first balance,
        // before the day-10 sale of 1000 brings it to 1500.
        new DbUpdater().setQuery("UPDATE LEDGER_DETAIL SET TOTAL_DEBIT = 500 WHERE LEDGER_ID = ?").bindParam(debtor).execute();
        // Balanced pairs: a sale of 1000 on day 10; rent of 200 paid from ledger 1 on day 12; a
        // branch sale of 300 into ledger 1 on day 40. Ledger 1 nets 300 - 200 = 100. The misc
        // receipt of 50 on day 30 has no opposite row.
        post(debtor, 10 * DAY, "SALE", 1000, 0);
        post(sales, 10 * DAY, "SALE", 0, 1000);
        post(rent, 12 * DAY, "PAYMENT", 200, 0);
        post(1, 12 * DAY, "PAYMENT", 0, 200);
        post(branch, 40 * DAY, "SALE", 0, 300);
        post(1, 40 * DAY, "SALE", 300, 0);
        post(misc.getId(), 30 * DAY, "RECEIPT", 0, 50);
    }

    /**
     * Reads the group, fills a Ledgers bean, inserts LEDGER_MASTER, and then builds the
     * LEDGER_DETAIL map from the bean once it holds the new id.
     */
    static Ledgers ledger(String name, long groupId) {
        Ledger_Groups g = new GroupLoader().byId(groupId).get();
        Ledgers l = new Ledgers();
        l.setLedgerName(name);
        l.setChildGroupId(groupId);
        l.setParentGroupId(g.getParentId());
        l.setNature(g.getNature());
        Map cols = new LedgerMaps(l).getLedger();
        cols.put("IS_ACTIVE", "YES");
        l.setId(new DbUpdater().setQuery("LEDGER_MASTER", cols, true).executeAndGetId());
        new DbUpdater().setQuery("LEDGER_DETAIL", new LedgerMaps(l).getLedgerDetail()).executeRow();
        return l;
    }

    /**
     * Writes one active LEDGER_ACCOUNT row with voucher number "1" directly, bypassing the voucher
     * screens.
     */
    static void post(long ledgerId, long date, String type, double debit, double credit) {
        Map cols = new HashMap();
        cols.put("LEDGER_ID", ledgerId);
        cols.put("LONGDATE", date);
        cols.put("VOUCHER_TYPE", type);
        cols.put("VOUCHER_NO", "1");
        cols.put("DEBIT", debit);
        cols.put("CREDIT", credit);
        cols.put("IS_ACTIVE", "YES");
        new DbUpdater().setQuery("LEDGER_ACCOUNT", cols).executeRow();
    }

    /**
     * Reduces a group list to its ids, in the loader's order, so the asserts can use contains and
     * indexOf.
     */
    static List<Long> ids(ArrayList<Ledger_Groups> groups) {
        List<Long> ids = new ArrayList<>();
        groups.forEach(g -> ids.add(g.getId()));
        return ids;
    }

    @Test
    void groupsBalanceSheetAndStatementReadThePostings() {
        List<Long> assets = ids(new GroupListLoader().assetNLiability().get());
        assertTrue(assets.contains(26L) && !assets.contains(11L) && !assets.contains(1L));
        assertTrue(ids(new GroupListLoader().expenseNIncome().get()).containsAll(List.of(5L, 11L, branchGroup)));

        // Day 0 to day 50 covers every setUp posting. The balance of group 26 is 500 + 1000 =
        // 1500. The P&L is 1000 + 300 + 50 - 200 = 1150. Group 2 must come before group 26.
        BalanceSheet_Loader bs = new BalanceSheet_Loader(0, 50 * DAY);
        bs.loadAll();
        List<Long> sheet = ids(bs.getAssetNLiability());
        assertTrue(sheet.indexOf(2L) < sheet.indexOf(26L));
        assertEquals(1500, bs.getBalance(26));
        assertEquals(100, bs.getLedgerBalance(1));
        assertEquals("RAVI TRADERS", bs.getLedgerList(26).get(0).getLedgerName());
        assertEquals(1000 + 300 + 50 - 200, bs.getPLSummary());

        // Day 1 to day 20 gives two rows: the 500 brought forward, then the SALE that makes 1500,
        // leaving a debit (Dr) balance.
        StatementLoader st = new StatementLoader(debtor);
        ArrayList<Accounts> rows = st.getStatement(DAY, 20 * DAY);
        assertEquals(2, rows.size());
        assertEquals(500, rows.get(0).getBalance());
        assertEquals("SALE", rows.get(1).getVoucher_type());
        assertEquals(1500, rows.get(1).getBalance());
        assertEquals("Dr", st.getCrDr());
    }

    @Test
    void profitAndLossKeepsChildGroupPostingsToTheRange() {
        // Day 1 to day 20 holds only the sale of 1000 and the rent of 200 (group 5), so gross
        // profit is 1000 and net profit is 1000 - 200 = 800. Extending to day 50 adds the branch
        // sale in the child group, giving 1300. The misc income in group 6 is never counted as
        // sales.
        PLAccount pl = new PLAccountLoader(DAY, 20 * DAY).getPLSummary();
        assertEquals(1000, pl.getSalesAc());
        assertEquals(200, pl.getIndirectExp());
        assertTrue(pl.isGrossProfit() && pl.isNetProfit());
        assertEquals(1000, pl.getGrossPL());
        assertEquals(800, pl.getNetPL());
        assertEquals(200, new PLAccountLoader(DAY, 20 * DAY).getIndirectExpense().get(0).getBalance());

        assertEquals(1300, new PLAccountLoader(DAY, 50 * DAY).getPLSummary().getSalesAc());
    }

    @Test
    void savedVoucherAndLedgerEditReachTheLoaders() {
        // A receipt of 400 on day 60. countAndSum returns the count in id and the sum in amount,
        // so the result is 1 and 400.
        AcVoucher vch = new AcVoucher();
        vch.setVoucherType("RECEIPT");
        vch.setLogdate(60 * DAY);
        vch.setDr_ledgerId(1);
        vch.setCrLedgerId(debtor);
        vch.setAmount(400);
        assertTrue(new Save_Voucher().insert(vch) > 0);
        AcVoucher sum = new AcVchList().countAndSum(DAY, 70 * DAY, "RECEIPT");
        assertEquals(1, sum.getId());
        assertEquals(400, sum.getAmount());

        // After the move, the misc credit of 50 shows as -50 under group 30 and group 6 drops to
        // 0. Group 11 still has only the branch group as a child.
        misc.setChildGroupId(30);
        misc.setParentGroupId(1);
        assertTrue(new LedgerUpdate().setLedger(misc).updateLedger());
        BalanceSheet_Loader bs = new BalanceSheet_Loader(0, 50 * DAY);
        assertEquals(-50, bs.getBalance(30));
        assertEquals(0, bs.getBalance(6));
        assertEquals(List.of(branchGroup), ids(new GroupListLoader().byParentId(11).get()));
    }
}
