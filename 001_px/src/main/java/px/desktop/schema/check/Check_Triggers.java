package px.desktop.schema.check;

import app.db.query.DbUpdater;
import app.db.schema.DbTables;
import app.db.schema.Triggers_Drop;

/**
 * Queues every inserted or updated row for the sync push: a trigger on each table of the APP
 * schema writes the table name and the row's ID into SYNC_LOG, which SyncLoader reads in ID order.
 * The triggers are dropped and made again on every check, so a table that lost its triggers (a
 * column rename drops them) or is new gets them back.
 *
 * It also posts the ledgers: no code writes LEDGER_ACCOUNT, which every ledger report reads. An
 * account voucher (AC_VOUCHER, from Save_Voucher or Account_Voucher_Save) posts its AMOUNT and its
 * TAX_AMOUNT (none when unset), as ReceiptLoader totals it, as a debit row (SL_NO 1) and a credit
 * row (SL_NO 2) under its VCH_TYPE and VCH_NO, the pair AccountLoader and AcVoucherLoader look
 * postings up by; an update (a soft delete too) follows.
 * A ledger's detail row posts its opening (TOTAL_DEBIT, TOTAL_CREDIT) as the 'OPP. BALANCE' row,
 * VOUCHER_NO the ledger id, dated 0 like the opening stock of V_BALANCE_SHEET.
 * An active sale, purchase, their returns and the credit and debit notes (INV_VOUCHER_MASTER) post
 * under VCH_TYPE and VOUCHER_NO, NOTE 'INV_VOUCHER_MASTER ' and the master's ID (a number repeats
 * over the years and types): one row a ledger, the party for GRAND_TOTAL against the account
 * ledger for the amount before tax, the tax ledgers (IGST, or CGST and SGST halves, by
 * IS_INTERSTATE; else TAX_LEDGER), round-off, extra-charge and adjustment ledgers for theirs; an
 * amount of no named ledger goes with the account ledger, and a master without one posts nothing.
 * The party is debited on SALE, PURCHASE RETURN and DRNOTE. An update (a cancel too) makes the
 * rows inactive and posts again.
 */
public class Check_Triggers {

    public void check() {
        for (String table : new DbTables<>().getTableList()) {
            // A trigger on SYNC_LOG would queue its own entries without end.
            if (table.equals("SYNC_LOG")) {
                continue;
            }
            // Dropping first lets CREATE TRIGGER reuse the same names on every check.
            new Triggers_Drop().dropTriggers(table);
            create(table, "INSERT");
            create(table, "UPDATE");
        }
        // audit ends with ")", which closes each VALUES row.
        String audit = ", N.CREATE_ON, N.CREATE_BY, N.MODIFY_ON, N.MODIFY_BY, N.IS_ACTIVE)";
        // A NULL tax counts as 0. For example, AMOUNT 100 with TAX_AMOUNT 118 posts 218, and with
        // TAX_AMOUNT NULL it posts 100.
        String amount = "N.AMOUNT + COALESCE(N.TAX_AMOUNT, 0)";
        trigger("POST_INSERT_AC_VOUCHER AFTER INSERT ON AC_VOUCHER REFERENCING NEW AS N", "INSERT INTO LEDGER_ACCOUNT"
                + " (SL_NO, LONGDATE, LEDGER_ID, PARTICULARS, VOUCHER_TYPE, VOUCHER_NO, DEBIT, CREDIT, CRDR,"
                + " CREATE_ON, CREATE_BY, MODIFY_ON, MODIFY_BY, IS_ACTIVE) VALUES"
                + " (1, N.LONGDATE, N.DR_LEDGER_ID, N.PARTICULARS, N.VCH_TYPE, N.VCH_NO, " + amount + ", 0, 'Dr'" + audit + ","
                + " (2, N.LONGDATE, N.CR_LEDGER_ID, N.PARTICULARS, N.VCH_TYPE, N.VCH_NO, 0, " + amount + ", 'Cr'" + audit);
        // The postings are found by the old type and number, so a renumbered voucher carries its
        // rows along with it.
        trigger("POST_UPDATE_AC_VOUCHER AFTER UPDATE ON AC_VOUCHER REFERENCING OLD AS O NEW AS N", "UPDATE LEDGER_ACCOUNT SET"
                + " LEDGER_ID = CASE WHEN SL_NO = 1 THEN N.DR_LEDGER_ID ELSE N.CR_LEDGER_ID END,"
                + " DEBIT = CASE WHEN SL_NO = 1 THEN " + amount + " ELSE 0 END, CREDIT = CASE WHEN SL_NO = 1 THEN 0 ELSE " + amount + " END,"
                + " LONGDATE = N.LONGDATE, PARTICULARS = N.PARTICULARS, VOUCHER_TYPE = N.VCH_TYPE, VOUCHER_NO = N.VCH_NO,"
                + " MODIFY_ON = N.MODIFY_ON, MODIFY_BY = N.MODIFY_BY, IS_ACTIVE = N.IS_ACTIVE"
                + " WHERE VOUCHER_TYPE = O.VCH_TYPE AND VOUCHER_NO = O.VCH_NO");
        // This row has no SL_NO and is dated 0. VOUCHER_NO holds the ledger id as text.
        trigger("POST_INSERT_LEDGER_DETAIL AFTER INSERT ON LEDGER_DETAIL REFERENCING NEW AS N", "INSERT INTO LEDGER_ACCOUNT"
                + " (LONGDATE, LEDGER_ID, PARTICULARS, VOUCHER_TYPE, VOUCHER_NO, DEBIT, CREDIT, CRDR, IS_ACTIVE) VALUES (0, N.LEDGER_ID,"
                + " 'OPENING BALANCE', 'OPP. BALANCE', TRIM(CHAR(N.LEDGER_ID)), COALESCE(N.TOTAL_DEBIT, 0), COALESCE(N.TOTAL_CREDIT, 0), N.CRDR, 'YES')");
        // This fires only when a total is updated, and CRDR follows the new totals.
        trigger("POST_UPDATE_LEDGER_DETAIL AFTER UPDATE OF TOTAL_DEBIT, TOTAL_CREDIT ON LEDGER_DETAIL REFERENCING NEW AS N",
                "UPDATE LEDGER_ACCOUNT SET DEBIT = COALESCE(N.TOTAL_DEBIT, 0), CREDIT = COALESCE(N.TOTAL_CREDIT, 0), CRDR = N.CRDR"
                + " WHERE LEDGER_ID = N.LEDGER_ID AND VOUCHER_TYPE = 'OPP. BALANCE'");
        // Each VALUES row is a ledger and a signed amount. A ledger of 0 or NULL falls to the tax
        // ledger, then to AC_LEDGER. Rows on the same ledger merge and keep the lowest SL, and net
        // sums under 0.005 are dropped. For example, a SALE with GRAND_TOTAL 118,
        // AMOUNT_AFTER_DISCOUNT 100 and TAX_AMOUNT 18, not interstate, posts party 118 Dr, account
        // 100 Cr, CGST 9 Cr and SGST 9 Cr.
        String invoice = "INSERT INTO LEDGER_ACCOUNT (SL_NO, LONGDATE, LEDGER_ID, PARTICULARS, NOTE, VOUCHER_TYPE, VOUCHER_NO, DEBIT, CREDIT, CRDR,"
                + " CREATE_ON, CREATE_BY, MODIFY_ON, MODIFY_BY, IS_ACTIVE) SELECT MIN(SL), N.LONGDATE, L, N.VCH_GROUP, 'INV_VOUCHER_MASTER '"
                + " || TRIM(CHAR(N.ID)), N.VCH_TYPE, N.VOUCHER_NO, CASE WHEN SUM(X) > 0 THEN SUM(X) ELSE 0 END, CASE WHEN SUM(X) < 0"
                + " THEN -SUM(X) ELSE 0 END, CASE WHEN SUM(X) > 0 THEN 'Dr' ELSE 'Cr' END, N.CREATE_ON, N.CREATE_BY, N.MODIFY_ON, N.MODIFY_BY, 'YES'"
                + " FROM (SELECT SL, COALESCE(NULLIF(L, 0), NULLIF(T, 0), N.AC_LEDGER) AS L, X * CASE WHEN N.VCH_GROUP IN"
                + " ('SALE', 'PURCHASE RETURN', 'DRNOTE') THEN 1 ELSE -1 END AS X FROM (VALUES (1, N.LEDGER_ID, 0, N.GRAND_TOTAL),"
                + " (2, N.AC_LEDGER, 0, -N.AMOUNT_AFTER_DISCOUNT), (3, N.IGST_LEDGER, N.TAX_LEDGER, CASE WHEN N.IS_INTERSTATE = 'Y'"
                + " THEN -N.TAX_AMOUNT ELSE 0 END), (4, N.CGST_LEDGER, N.TAX_LEDGER, CASE WHEN N.IS_INTERSTATE = 'Y' THEN 0 ELSE"
                + " -N.TAX_AMOUNT / 2 END), (5, N.SGST_LEDGER, N.TAX_LEDGER, CASE WHEN N.IS_INTERSTATE = 'Y' THEN 0 ELSE -N.TAX_AMOUNT / 2 END),"
                + " (6, N.ROFF_LEDGER, 0, -N.ROUND_OFF), (7, N.EXT_CHRG_LEDGER, 0, -N.CHARGED_AMOUNT), (8, N.ADJUSTMENT_LEDGER, 0, -N.ADJUSTMENT))"
                + " V (SL, L, T, X) WHERE N.IS_ACTIVE = 'Y' AND N.AC_LEDGER > 0 AND N.VCH_GROUP IN"
                + " ('SALE', 'PURCHASE', 'SALE RETURN', 'PURCHASE RETURN', 'CRNOTE', 'DRNOTE')) R GROUP BY L HAVING ABS(SUM(X)) >= 0.005";
        trigger("POST_INSERT_INV_VOUCHER_MASTER AFTER INSERT ON INV_VOUCHER_MASTER REFERENCING NEW AS N", invoice);
        // This is created before POST_UPDATE. Triggers on the same event fire in creation order,
        // so the old rows go inactive before the new ones are posted. Reversed, the fresh rows
        // would be deactivated too.
        trigger("UNPOST_UPDATE_INV_VOUCHER_MASTER AFTER UPDATE ON INV_VOUCHER_MASTER REFERENCING OLD AS O",
                "UPDATE LEDGER_ACCOUNT SET IS_ACTIVE = 'NO' WHERE NOTE = 'INV_VOUCHER_MASTER ' || TRIM(CHAR(O.ID)) AND IS_ACTIVE = 'YES'");
        trigger("POST_UPDATE_INV_VOUCHER_MASTER AFTER UPDATE ON INV_VOUCHER_MASTER REFERENCING NEW AS N", invoice);
    }

    private void create(String table, String event) {
        // The table name goes in as a literal. N.ID requires every table to have an ID column.
        trigger("SYNC_" + event + "_" + table + " AFTER " + event + " ON " + table + " REFERENCING NEW AS N",
                "INSERT INTO SYNC_LOG (TABLE_NAME, GEN_ID) VALUES ('" + table + "', N.ID)");
    }

    private void trigger(String head, String action) {
        // FOR EACH ROW makes N refer to each changed row.
        new DbUpdater().setQuery("CREATE TRIGGER " + head + " FOR EACH ROW " + action).execute();
    }
}
