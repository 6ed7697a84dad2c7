/*
 * Creates the application's reporting and lookup views by handing a CREATE VIEW statement, with a
 * label, to a new DbViews object for each view, all within one call to check(). The views flatten
 * several kinds of records into joined and filtered row sets: ledgers, inventory and stock
 * movements, voucher headers and lines, tax summaries, profit-and-loss and balance-sheet inputs,
 * and restaurant and booking tables. Several views select from views defined earlier in the same
 * method, so the order of the calls matters. VIEW_LEDGER_GROUP, VIEW_STOCK, VIEW_STOCK_IO,
 * V_PNLAC_VOUCHERS and the two balance-sheet steps each come before the views that read them. No
 * state is kept between calls, and each statement is a complete string of its own.
 */
package px.peasx.dbcheck;

import app.db.schema.DbViews;

/**
 * Has no fields; all of its work is the sequence of view definitions in check().
 */
public class PxViews {

    /**
     * Runs the definitions from top to bottom. The label passed to DbViews does not always match
     * the view name inside the SQL: "V_LEDGER_GROUP" creates VIEW_LEDGER_GROUP, and
     * "INVENTORY_SCHEMES" creates V_INVENTORY_SCHEMES. Other views refer to the name in the SQL,
     * so a rename must change the statement text. Moving a definition above a view it selects from
     * breaks that dependency.
     */
    public void check() {
        // Active users only. This table's flag is compared with 'Y', while most ledger and
        // inventory tables below use 'YES', so use the literal that matches the table being
        // filtered.
        new DbViews("VIEW_USERS").create("CREATE VIEW VIEW_USERS AS "
                + " SELECT * FROM USERS WHERE IS_ACTIVE = 'Y' ");

        // Self-join that puts each group's parent name beside it: LG_2 is the child row and LG_1
        // is the row whose ID equals the child's PARENT_ID. Because it is an inner join, a group
        // whose PARENT_ID matches no row is left out. The SQL is built from fragments that begin
        // or end with a space; dropping one fuses tokens, for example "AS" + "SELECT" becomes
        // "ASSELECT". VIEW_LEDGER_LIST, VIEW_LEDGER_ACCOUNT, V_PNLAC_LEDGERS and V_BALANCE_SHEET
        // all join to this view.
        new DbViews("V_LEDGER_GROUP").create(""
                + " CREATE VIEW VIEW_LEDGER_GROUP AS "
                + " SELECT LG_2.ID, LG_2.PARENT_ID "
                + ", LG_1.GROUP_NAME AS PARENT_GROUP_NAME, LG_2.GROUP_NAME, LG_2.NATURE, "
                + " LG_2.HAS_ADDRESS, LG_2.INTEREST "
                + "FROM LEDGER_GROUP AS LG_2 "
                + " INNER JOIN LEDGER_GROUP AS LG_1 ON LG_2.PARENT_ID = LG_1.ID ");

        // One row per active ledger, combining master, group, detail and address columns.
        // LEDGER_GROUP and LEDGER_DETAIL are inner joins, so a ledger missing either is dropped.
        // ADDRESS_BOOK is a left join, so a ledger with no address row stays, with null address
        // columns. The AS LEDGER_GROUP alias renames only CHILD_GROUP_ID; PARENT_GROUP_ID keeps
        // its own name.
        new DbViews("VIEW_LEDGER_MASTER").create(""
                + " CREATE VIEW VIEW_LEDGER_MASTER AS "
                + " SELECT "
                + " LM.ID, LM.LEDGER_NAME, LM.LEDGER_ALIAS, "
                + " LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID "
                + " AS LEDGER_GROUP, "
                + " LM.CREATE_ON, LM.CREATE_BY, LM.MODIFY_ON, LM.MODIFY_BY, LM.IS_ACTIVE, LM.IS_VISIBLE, LM.MAINTAIN_OUTSTANDING, "
                + " LG.GROUP_NAME, LG.NATURE, "
                + " LD.LEDGER_TYPE, LD.INVENTORY_VALUE, LD.COST_CENTER, LD.TAX_RATE, LD.INTEREST_RATE, "
                + " LD.CREDIT_LIMIT, LD.CAN_EDIT_FROM_LEDGER_MASTER, LD.SHOW_IN_LEDGER_MASTER, "
                + " LD.SHOW_IN_SALE, LD.TOTAL_DEBIT, LD.TOTAL_CREDIT, LD.CRDR, LD.BALANCE, "
                + "A.ADDRESS, A.STATE_CODE, A.STATE, A.CITY, A.ZIP, A.PHONE_NO, A.EMAIL, A.ADHAR_NO, "
                + " A.AREA, A.LOCALITY, A.ROUTE, A.GSTN, A.PAN_IT_NO, A.SALES_TAX_NO, A.CST_NO, A.LICENCE_NO, A.GST_REG_TYPE, "
                + " A.CUSTOMER_TYPE, A.MEMBER_NO, A.MEMBER_TYPE, A.B_DAY, A.A_DAY, "
                + " A.MEMBERSHIP_ISSUED, "
                + " A.MEMBERSHIP_EXPIRY, "
                + " A.MEMBERSHIP_AMOUNT, "
                + " A.POINTS, "
                + " A.POINTS_DIVDER, "
                + " A.REFER_BY, "
                + " A.LONGDATE, "
                + " A.CONVERTED_DATE "
                + " FROM LEDGER_MASTER LM  "
                + " INNER JOIN LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " INNER JOIN LEDGER_DETAIL LD ON LD.LEDGER_ID = LM.ID "
                + " LEFT JOIN ADDRESS_BOOK A ON A.LEDGER_ID = LM.ID "
                + " WHERE LM.IS_ACTIVE = 'YES' ");

        // Totals each ledger's active account entries. Rows are grouped by ledger id and every
        // descriptive column, which must all appear in GROUP BY because they are not aggregated.
        // The query starts from LEDGER_ACCOUNT, so a ledger with no active entry gives no row at
        // all. Example: entries with debits 100 and 50 and a credit of 30 give DEBIT 150 and
        // CREDIT 30. This view reads VIEW_LEDGER_GROUP, which is created above.
        new DbViews("V_LEDGER_LISTS").create(""
                + "CREATE VIEW VIEW_LEDGER_LIST AS "
                + " SELECT "
                + " LA.LEDGER_ID AS ID, "
                + " LM.LEDGER_NAME, "
                + " LM.PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
                + " LG.GROUP_NAME, "
                + " LG.NATURE, "
                + " SUM(LA.CREDIT) AS CREDIT, "
                + " SUM(LA.DEBIT) AS DEBIT "
                + " FROM LEDGER_ACCOUNT LA  "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
                + " INNER JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " WHERE LM.IS_ACTIVE = 'YES' AND LA.IS_ACTIVE = 'YES' "
                + " GROUP BY LA.LEDGER_ID, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID, LG.GROUP_NAME, LG.NATURE");

        // Same ledger shape as VIEW_LEDGER_MASTER but narrower, and NATURE is read from
        // LEDGER_MASTER itself. ADDRESS_BOOK is an inner join here, so a ledger is listed only if
        // it is active and has both a detail row and an address row.
        new DbViews("V_LEDGER_MASTER_SALE").create(""
                + "CREATE VIEW VIEW_LEDGER_MASTER_SALE AS "
                + " SELECT "
                + " LM.ID, "
                + " LM.LEDGER_NAME, "
                + " LM.LEDGER_ALIAS, "
                + " LM.PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
                + " LM.NATURE, "
                + " LM.MAINTAIN_OUTSTANDING, "
                + " LG.GROUP_NAME, "
                + " LM.CREATE_ON, "
                + " LM.CREATE_BY, "
                + "LM.MODIFY_ON, "
                + " LM.MODIFY_BY, "
                + "LM.IS_ACTIVE, "
                + " LM.IS_VISIBLE, "
                + " LD.SHOW_IN_SALE, "
                + " LD.CREDIT_LIMIT, "
                + " LD.LEDGER_TYPE, "
                + " A.ADDRESS, A.STATE, A.CITY, A.ZIP, A.PHONE_NO, A.EMAIL, A.ADHAR_NO, "
                + " A.AREA, A.LOCALITY, A.ROUTE, A.GSTN, A.PAN_IT_NO, A.SALES_TAX_NO, A.CST_NO, A.GST_REG_TYPE, "
                + " A.CUSTOMER_TYPE, A.MEMBER_NO, A.MEMBER_TYPE, A.B_DAY, A.A_DAY, "
                + " A.MEMBERSHIP_ISSUED, "
                + " A.MEMBERSHIP_EXPIRY, "
                + " A.MEMBERSHIP_AMOUNT, "
                + " A.POINTS, "
                + " A.POINTS_DIVDER, "
                + " A.REFER_BY, "
                + " A.LONGDATE, "
                + " A.CONVERTED_DATE "
                + " FROM LEDGER_MASTER LM  "
                + " INNER JOIN LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " INNER JOIN LEDGER_DETAIL LD ON LD.LEDGER_ID = LM.ID "
                + " INNER JOIN ADDRESS_BOOK A ON A.LEDGER_ID = LM.ID "
                + " WHERE LM.IS_ACTIVE = 'YES' ");

        // One row per active entry of an active ledger. BALANCE is DEBIT minus CREDIT for that row
        // alone: debit 500 with credit 200 gives 300, and a credit-only entry of 80 gives -80.
        // PARENT_GROUP_NAME comes from VIEW_LEDGER_GROUP, which must already exist.
        new DbViews("V_LEDGER_ACCOUNT").create(""
                + " CREATE VIEW VIEW_LEDGER_ACCOUNT AS "
                + " SELECT "
                + " LA.ID, "
                + " LA.SL_NO, "
                + " LA.LONGDATE, "
                + " LA.PARTICULARS, "
                + " LA.NOTE, "
                + " LA.VOUCHER_TYPE, "
                + " LA.VOUCHER_NO, "
                + " LA.LEDGER_ID, "
                + " LA.CREDIT, "
                + " LA.DEBIT, "
                + " LA.CRDR, "
                + " LA.DEBIT - LA.CREDIT AS BALANCE, "
                + " LM.LEDGER_NAME,  LM.LEDGER_ALIAS, "
                + " LM.PARENT_GROUP_ID,  LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
                + " LM.IS_ACTIVE AS ACTIVE_LEDGER, "
                + " LG.GROUP_NAME, "
                + " LG.PARENT_GROUP_NAME,  LG.NATURE, "
                + " LA.CREATE_ON, "
                + " LA.CREATE_BY, "
                + " LA.MODIFY_ON, "
                + " LA.MODIFY_BY, "
                + " LA.IS_ACTIVE "
                + " FROM LEDGER_ACCOUNT LA  "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
                + " INNER JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " WHERE LM.IS_ACTIVE = 'YES' AND LA.IS_ACTIVE = 'YES' ");

        // Active categories with their parent. IC_1 is the parent row found through P_ID; its name
        // is exposed as GROUP_NAME and the parent id as GROUP_ID. Only the child's IS_ACTIVE is
        // tested, so an inactive parent still supplies its name. A child whose P_ID matches no row
        // is dropped by the inner join.
        new DbViews("VIEW_INVENTORY_CATEGORY").create(""
                + "CREATE VIEW VIEW_INVENTORY_CATEGORY AS "
                + " SELECT IC_2.ID, IC_2.P_ID AS GROUP_ID "
                + ", IC_1.CATEGORY_NAME AS GROUP_NAME, "
                + " IC_2.CATEGORY_NAME, IC_2.SUPPLY_TYPE, IC_2.MAINTAIN_STOCK, "
                + " IC_2.IS_ACTIVE "
                + " FROM INVENTORY_CATEGORY AS IC_2 "
                + " INNER JOIN INVENTORY_CATEGORY AS IC_1 ON IC_2.P_ID = IC_1.ID WHERE IC_2.IS_ACTIVE = 'YES' ");

        // Data view
        new DbViews("VIEW_INVENTORY").create(""
                + "CREATE VIEW VIEW_INVENTORY AS "
                + "SELECT "
                + " STK.ID, STK.PRICING_ID, STK.CLOSING_STOCK,  "
                + " IP.INV_ID, IP.BATCH_NO, IP.MFG_DATE, IP.EXP_DATE, IP.TAX_CLASS, IP.IS_GST_RCM, "
                + " IP.MRP, IP.PTR, IP.STANDARD_COST, IP.SELLING_PRICE, IP.TAX_PERCENTAGE, IP.CESS_PERCENTAGE, "
                + " IP.COST_WITH_TAX, IP.COST_WITHOUT_TAX, IP.PRICE_WITH_TAX, IP.PRICE_WITHOUT_TAX, "
                + " IP.COST_WITH_TAX_SU, IP.COST_WITHOUT_TAX_SU, IP.PRICE_WITH_TAX_SU, IP.PRICE_WITHOUT_TAX_SU, "
                + " ( IP.COST_WITHOUT_TAX/IM.SUB_UNIT_VALUE ) * STK.CLOSING_STOCK AS CLOSING_STOCK_VALUE,  "
                + " IP.DISCOUNT_PERCENTAGE, IP.CURRENCY, IP.APPLY_FROM, IP.AVERAGE_COST, IP.MARGIN_PERCENTAGE, "
                + " IP.LAST_PURCHASE_COST, IP.MRP_UNIT, IP.SALES_UNIT, PURCHASE_UNIT, "
                + " IP.PRICE_INCL_TAX_1, IP.PRICE_INCL_TAX_2, IP.PRICE_INCL_TAX_3, IP.PRICE_INCL_TAX_4, IP.PRICE_INCL_TAX_5, "
                + "IP.PRICE_INCL_TAX_6, IP.PRICE_INCL_TAX_7, IP.PRICE_INCL_TAX_8, IP.PRICE_INCL_TAX_9, IP.PRICE_INCL_TAX_10, IP.PRICE_INCL_TAX_11, "
                + "IP.PRICE_EXCL_TAX_1, IP.PRICE_EXCL_TAX_2, IP.PRICE_EXCL_TAX_3, IP.PRICE_EXCL_TAX_4, "
                + " IP.PRICE_EXCL_TAX_5, IP.PRICE_EXCL_TAX_6, IP.PRICE_EXCL_TAX_7, IP.PRICE_EXCL_TAX_8, "
                + " IP.PRICE_EXCL_TAX_9, IP.PRICE_EXCL_TAX_10, IP.PRICE_EXCL_TAX_11, "
                + " IM.CODE, IM.NAME, IM.PART_NO, IM.COMPANY_ID, IM.GROUP_ID, IM.VENDOR_ID, "
                + " IM.CATEGORY_ID, IM.HSN_CODE, IM.DESCRIPTION, "
                + " IM.LEDGER_ID, IM.BILL_SUNDRY_IS_INCOME, IM.RACK_NO, IM.SELF_NO, "
                + " IM.IS_ACTIVE, "
                + " SMASTER.TAX_TYPE, SMASTER.TAX_NAME, "
                + " IM.SUPPLY_TYPE, IM.STOCK, IM.PACKING, "
                + " IM.UNIT, IM.SUB_UNIT, IM.SUB_UNIT_VALUE, IM.UNIT_DECIMAL_SCALE, "
                + " GRP.CATEGORY_NAME AS GROUP_NAME, "
                + "CAT.CATEGORY_NAME AS CATEGORY_NAME "
                + "FROM APP.INVENTORY_STOCKS STK "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + "INNER JOIN INVENTORY_PRICING IP ON IP.ID = STK.PRICING_ID "
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID "
                + " INNER JOIN STATUTORY_MASTER SMASTER ON SMASTER.ID = IP.TAX_CLASS "
                + " WHERE IM.IS_ACTIVE = 'YES' ");

        // Variant of VIEW_INVENTORY that also requires the stock row itself to be active. It skips
        // the category joins, so items whose group or category rows are missing still appear. It
        // leaves out cost columns such as CLOSING_STOCK_VALUE. In VIEW_INVENTORY that value is
        // tax-free cost per sub-unit times closing stock: cost 120 per unit, 12 sub-units per unit
        // and 30 in stock give 10 × 30 = 300. In both views, a pricing row whose TAX_CLASS has no
        // STATUTORY_MASTER match is dropped.
        new DbViews("VIEW_INVENTORY_POS").create(""
                + "CREATE VIEW VIEW_INVENTORY_POS AS "
                + "SELECT "
                + " STK.ID, STK.PRICING_ID, STK.CLOSING_STOCK,  "
                + " IP.INV_ID, IP.BATCH_NO, IP.MFG_DATE, IP.EXP_DATE, IP.TAX_CLASS, IP.IS_GST_RCM, "
                + " IP.MRP, IP.PTR, IP.STANDARD_COST, IP.SELLING_PRICE, IP.TAX_PERCENTAGE, IP.CESS_PERCENTAGE, "
                + " IP.COST_WITH_TAX, IP.COST_WITHOUT_TAX, IP.PRICE_WITH_TAX, IP.PRICE_WITHOUT_TAX, "
                + " IP.COST_WITH_TAX_SU, IP.COST_WITHOUT_TAX_SU, IP.PRICE_WITH_TAX_SU, IP.PRICE_WITHOUT_TAX_SU, "
                + " IP.DISCOUNT_PERCENTAGE, IP.MRP_UNIT, IP.SALES_UNIT, PURCHASE_UNIT, "
                + " IP.PRICE_INCL_TAX_1, IP.PRICE_INCL_TAX_2, IP.PRICE_INCL_TAX_3, IP.PRICE_INCL_TAX_4, IP.PRICE_INCL_TAX_5, "
                + "IP.PRICE_INCL_TAX_6, IP.PRICE_INCL_TAX_7, IP.PRICE_INCL_TAX_8, IP.PRICE_INCL_TAX_9, IP.PRICE_INCL_TAX_10, IP.PRICE_INCL_TAX_11, "
                + "IP.PRICE_EXCL_TAX_1, IP.PRICE_EXCL_TAX_2, IP.PRICE_EXCL_TAX_3, IP.PRICE_EXCL_TAX_4, "
                + " IP.PRICE_EXCL_TAX_5, IP.PRICE_EXCL_TAX_6, IP.PRICE_EXCL_TAX_7, IP.PRICE_EXCL_TAX_8, "
                + " IP.PRICE_EXCL_TAX_9, IP.PRICE_EXCL_TAX_10, IP.PRICE_EXCL_TAX_11, "
                + " IM.CODE, IM.NAME, IM.GROUP_ID, IM.VENDOR_ID, "
                + " IM.CATEGORY_ID, IM.HSN_CODE, IM.DESCRIPTION, "
                + " IM.LEDGER_ID, IM.BILL_SUNDRY_IS_INCOME, IM.RACK_NO, IM.SELF_NO, "
                + " SMASTER.TAX_TYPE, SMASTER.TAX_NAME, "
                + " IM.SUPPLY_TYPE, IM.STOCK, IM.PACKING, "
                + " IM.UNIT, IM.SUB_UNIT, IM.SUB_UNIT_VALUE, IM.UNIT_DECIMAL_SCALE "
                + " FROM APP.INVENTORY_STOCKS STK "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + "INNER JOIN INVENTORY_PRICING IP ON IP.ID = STK.PRICING_ID "
                + " INNER JOIN STATUTORY_MASTER SMASTER ON SMASTER.ID = IP.TAX_CLASS "
                + " WHERE IM.IS_ACTIVE = 'YES' AND STK.IS_ACTIVE = 'YES' ");

        // Per-batch stock figures for active items flagged as stock items. The cost of one
        // sub-unit is COST_WITHOUT_TAX divided by SUB_UNIT_VALUE, and the opening and closing
        // values multiply that cost by the stored quantities. With cost 120, 12 sub-units per
        // unit, opening 24 and closing 30: PRODUCT_VALUE is 10, OPENING_VALUE is 240 and
        // CLOSING_VALUE is 300. VIEW_STOCK_STATEMENT reads PRODUCT_VALUE and OPENING_STOCK from
        // this view.
        new DbViews("VIEW_STOCK").create(""
                + "CREATE VIEW VIEW_STOCK AS "
                + "SELECT "
                + " STK.ID, STK.PRICING_ID, STK.INV_ID, STK.BATCH_NO, "
                + " STK.OPENING_STOCK, "
                + " ( PRICE.COST_WITHOUT_TAX / IM.SUB_UNIT_VALUE ) * STK.OPENING_STOCK AS OPENING_VALUE, "
                + " STK.INWARD_STOCK, STK.INWARD_VALUE, "
                + " STK.OUTWARD_STOCK, STK.OUTWARD_VALUE, "
                + " STK.LOST_STOCK, STK.LOST_VALUE, "
                + " STK.CLOSING_STOCK, "
                + " ( PRICE.COST_WITHOUT_TAX / IM.SUB_UNIT_VALUE ) * STK.CLOSING_STOCK AS CLOSING_VALUE, "
                + " PRICE.COST_WITHOUT_TAX/IM.SUB_UNIT_VALUE AS PRODUCT_VALUE, "
                + " PRICE.COST_WITH_TAX/IM.SUB_UNIT_VALUE AS PRODUCT_VALUE_WITH_TAX, "
                + " PRICE.PRICE_WITHOUT_TAX/IM.SUB_UNIT_VALUE AS SALES_VALUE, "
                + " PRICE.PRICE_WITH_TAX/IM.SUB_UNIT_VALUE AS SALES_VALUE_WITH_TAX, "
                + " PRICE.MRP, "
                + " STK.CREATE_ON, STK.CREATE_BY, STK.MODIFY_ON, STK.MODIFY_BY, "
                + " IM.CODE, IM.NAME, "
                + " IM.UNIT, IM.SUB_UNIT, IM.SUB_UNIT_VALUE, "
                + " IM.PACKING, IM.SUPPLY_TYPE, IM.STOCK, "
                + " IM.COMPANY_ID, IM.VENDOR_ID, "
                + " IM.GROUP_ID, IC.CATEGORY_NAME AS GROUP_NAME, "
                + " IM.CATEGORY_ID, ICC.CATEGORY_NAME AS CATEGORY_NAME "
                + " FROM INVENTORY_STOCKS STK "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + " INNER JOIN INVENTORY_CATEGORY IC ON IC.ID = IM.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY ICC ON ICC.ID = IM.CATEGORY_ID "
                + " INNER JOIN INVENTORY_PRICING PRICE ON PRICE.ID = STK.PRICING_ID "
                + " WHERE IM.IS_ACTIVE = 'YES' AND IM.STOCK = 'YES' ");

        // Starts from pricing rows and uses left joins throughout. A pricing row with no scheme
        // still appears, with null scheme columns, and a pricing row with two schemes appears
        // twice. Scheme name and item code also come through left joins, so a missing match gives
        // nulls rather than dropping the row.
        new DbViews("INVENTORY_SCHEMES").create(""
                + "CREATE VIEW V_INVENTORY_SCHEMES AS "
                + "SELECT "
                + " SCHEME.ID, SCHEME.SCHEME_ID, SCHEME.INV_ID, SCHEME.PRICING_ID, SCHEME.PARTY_LEDGER_ID, SCHEME.PRICE_WITH_TAX, SCHEME.PRICE_WITHOUT_TAX, "
                + " SCHEME.DISC_P, SCHEME.DISC_A, "
                + " IP.BATCH_NO, IP.MRP, IP.TAX_PERCENTAGE, IP.CESS_PERCENTAGE, "
                + " IM.CODE, IM.NAME, "
                + " SMASTER.SCHEME_NAME "
                + " FROM INVENTORY_PRICING IP "
                + " LEFT JOIN INVENTORY_SCHEMES SCHEME ON SCHEME.PRICING_ID = IP.ID "
                + " LEFT JOIN INVENTORY_SCHEME_MASTER SMASTER ON SMASTER.ID = SCHEME.SCHEME_ID "
                + " LEFT JOIN INVENTORY_MASTER IM ON IM.ID = IP.INV_ID ");

        // One row per active voucher line, with its header, item, group, category and party
        // ledger; the header must have IS_ACTIVE 'Y' and the line 'YES'. IO_QNTY_SUB_UNIT converts
        // the shipped quantity to sub-units. If the line's unit equals the item's main unit, it
        // multiplies by SUB_UNIT_VALUE (3 × 12 = 36); otherwise the quantity is taken as already
        // in sub-units. The header's cash discount columns repeat on every line of that header.
        // Inner joins drop lines whose item, category, header or ledger is missing.
        new DbViews("VIEW_INV_VOUCHER").create("CREATE VIEW VIEW_INV_VOUCHER AS "
                + "SELECT "
                + " VCH.ID, "
                + " VCH.MASTER_ID, VCH.ITEM_SL_NO, VCH.DESCRIPTION, "
                + " MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VOUCHER_NO AS VCH_NO, MASTER.LONGDATE, MASTER.LEDGER_ID, LM.LEDGER_NAME, "
                + " MASTER.INVENTORY_IO, MASTER.TAX_IO, MASTER.IS_INTERSTATE, "
                + " VCH.ITEM_ID, "
                + " INV.CODE AS ITEM_CODE, "
                + " INV.NAME AS ITEM_NAME, "
                + " INV.HSN_CODE, INV.LEDGER_ID AS ITEM_LEDGER_ID, INV.BILL_SUNDRY_IS_INCOME, "
                + " INV.PACKING, "
                + " GRP.ID AS GROUP_ID, GRP.CATEGORY_NAME AS GROUP_NAME, "
                + " CAT.ID AS CATEGORY_ID, CAT.CATEGORY_NAME AS CATEGORY_NAME, "
                + " INV.UNIT AS ITEM_UNIT, "
                + " INV.SUB_UNIT AS ITEM_SUB_UNIT, "
                + " INV.SUB_UNIT_VALUE AS UNIT_VALUE, "
                + " INV.UNIT_DECIMAL_SCALE AS ITEM_UNIT_SCALE, "
                + " INV.SUPPLY_TYPE AS ITEM_TYPE, "
                + " VCH.BATCH_NO, VCH.EXP_DATE, VCH.PRICING_ID, VCH.STOCK_ID, "
                + " VCH.ITEM_PRICE, VCH.ITEM_MRP, VCH.ITEM_PTR, VCH.PRICE_EXCL_TAX, VCH.PRICE_INCL_TAX, VCH.ITEM_CURRENCY, "
                + " VCH.CONVERSION_RATE, "
                + " VCH.UNIT, VCH.PRICE, "
                + " VCH.QNTY_BILLED, VCH.QNTY_SHIPPED, VCH.QNTY_UNBILLED, "
                + " VCH.QNTY_STR_BILLED, VCH.QNTY_STR_SHIPPED, VCH.QNTY_STR_UNBILLED, "
                + " CASE WHEN VCH.UNIT = INV.UNIT THEN VCH.QNTY_SHIPPED * INV.SUB_UNIT_VALUE ELSE VCH.QNTY_SHIPPED END AS IO_QNTY_SUB_UNIT, "
                + " VCH.BILLED_AMOUNT, VCH.SHIPPED_AMOUNT, VCH.UNBILLED_AMOUNT, "
                + " VCH.DISC_PERCENTAGE, VCH.DISC_AMOUNT, VCH.TREAD_DISC_AMOUNT, VCH.AMOUNT_AFTER_DISCOUNT, "
                + " VCH.TAX_TYPE, VCH.TAX_CLASS AS STATUTORY_ID, VCH.TAX_PERCENTAGE, VCH.TAX_AMOUNT, "
                + " VCH.CESS_PERCENTAGE, VCH.CESS_AMOUNT, VCH.IS_GST_RCM, "
                + " VCH.MRP_TOTAL, "
                + " VCH.TOTAL_AMOUNT, VCH.TOTAL_EXCL_TAX, VCH.TOTAL_INCL_TAX, "
                + " VCH.GST_CALCULATED, VCH.GST_TAXABLE, VCH.GST_TAX_TOTAL, VCH.GST_CESS_TOTAL, "
                + " MASTER.DISCOUNT_PERCENTAGE AS CASH_DISC_P, MASTER.DISCOUNT_AMOUNT AS CASH_DISC_A, "
                + "VCH.IS_ACTIVE "
                + " FROM APP.INV_VOUCHER VCH "
                + " INNER JOIN INVENTORY_MASTER INV ON INV.ID = VCH.ITEM_ID "
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = INV.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = INV.CATEGORY_ID "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID "
                + " WHERE MASTER.IS_ACTIVE = 'Y' AND VCH.IS_ACTIVE = 'YES' ");

        // Active voucher headers with party ledger and point columns. Both joins are left joins,
        // so a header without a ledger or point row is kept with nulls. A header with several
        // INV_VOUCHER_POINT rows appears once per point row.
        new DbViews("VIEW_INV_VOUCHER_MASTER").create("CREATE VIEW VIEW_INV_VOUCHER_MASTER AS "
                + "SELECT "
                + " IVM.*, "
                + " IVP.POINT_INWARD, "
                + " IVP.POINT_OUTWARD, "
                + " LM.LEDGER_NAME, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID AS GROUP_ID "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " LEFT JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " LEFT JOIN INV_VOUCHER_POINT IVP ON IVP.VCH_MASTER_ID = IVM.ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' ");

        // Recomputes tax from line totals for each combination of voucher, tax class, type, rate,
        // cess rate and RCM flag, applying the header's discount before tax. Example: lines
        // totalling 1000, with discount 10%, tax 18% and cess 1%, give DISCOUNT 100, TAXABLE 900,
        // IGST_TOTAL 162 and CESS_TOTAL 9, each cast to DECIMAL(30, 3). Because the rates are in
        // GROUP BY, lines at different rates form separate rows. VAT and VAT_TOTAL are always 0,
        // and only the line's IS_ACTIVE is tested.
        new DbViews("VIEW_INV_VOUCHER_TAX").create(" CREATE VIEW  VIEW_INV_VOUCHER_TAX AS "
                + " SELECT VCH.MASTER_ID, VCH.TAX_CLASS AS STATUTORY_ID, "
                + " VCH.TAX_TYPE, VCH.TAX_PERCENTAGE AS INTEGRATED_TAX, VCH.CESS_PERCENTAGE AS CESS, 0 AS VAT, VCH.IS_GST_RCM, "
                + " SUM(VCH.TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " MASTER.LEDGER_ID, MASTER.DISCOUNT_PERCENTAGE, "
                + " CAST(((MASTER.DISCOUNT_PERCENTAGE * 0.01) * SUM(VCH.TOTAL_AMOUNT)) AS DECIMAL(30, 3)) AS DISCOUNT, "
                + " CAST(SUM(VCH.TOTAL_AMOUNT) - ((MASTER.DISCOUNT_PERCENTAGE * 0.01) * SUM(VCH.TOTAL_AMOUNT)) AS DECIMAL(30, 3)) AS TAXABLE, "
                + " CAST((VCH.TAX_PERCENTAGE * 0.01) * (SUM(VCH.TOTAL_AMOUNT) - ((MASTER.DISCOUNT_PERCENTAGE * 0.01) * SUM(VCH.TOTAL_AMOUNT)))AS DECIMAL(30, 3)) AS IGST_TOTAL, "
                + "CAST((VCH.CESS_PERCENTAGE * 0.01) * (SUM(VCH.TOTAL_AMOUNT) - ((MASTER.DISCOUNT_PERCENTAGE * 0.01) * SUM(VCH.TOTAL_AMOUNT)))AS DECIMAL(30, 3)) AS CESS_TOTAL, "
                + "0 AS VAT_TOTAL "
                + " FROM INV_VOUCHER VCH "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " WHERE VCH.IS_ACTIVE = 'YES' "
                + " GROUP BY VCH.MASTER_ID, VCH.TAX_CLASS, VCH.TAX_TYPE, "
                + " VCH.TAX_PERCENTAGE, VCH.CESS_PERCENTAGE, MASTER.LEDGER_ID, MASTER.DISCOUNT_PERCENTAGE, VCH.IS_GST_RCM");

        // Per-line GST figures, taken as stored on each line rather than recomputed as in
        // VIEW_INV_VOUCHER_TAX, together with the party's registration details from ADDRESS_BOOK.
        // The inner join drops vouchers whose ledger has no address row, and a ledger with several
        // address rows repeats each line once per address row.
        new DbViews("VIEW_INV_VOUCHER_GST").create(" CREATE VIEW VIEW_INV_VOUCHER_GST AS "
                + " SELECT VCH.MASTER_ID, VCH.TAX_CLASS AS STATUTORY_ID, "
                + " LEZER.LEDGER_NAME, ADDR.STATE_CODE, ADDR.STATE, ADDR.GSTN, ADDR.PAN_IT_NO, ADDR.SALES_TAX_NO, ADDR.GST_REG_TYPE, "
                + " VCH.TAX_TYPE, VCH.TAX_PERCENTAGE AS INTEGRATED_TAX, VCH.CESS_PERCENTAGE AS CESS, 0 AS VAT, "
                + " VCH.GST_TAXABLE AS TAXABLE, VCH.GST_TAX_TOTAL AS IGST_TOTAL, VCH.GST_CESS_TOTAL AS CESS_TOTAL, "
                + " VCH.IS_GST_RCM, VCH.GST_CALCULATED, "
                + " MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VOUCHER_NO, MASTER.LEDGER_ID, MASTER.LONGDATE, MASTER.GRAND_TOTAL, "
                + "0 AS VAT_TOTAL "
                + " FROM INV_VOUCHER VCH "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LEZER ON LEZER.ID = MASTER.LEDGER_ID "
                + " INNER JOIN ADDRESS_BOOK ADDR ON ADDR.LEDGER_ID = MASTER.LEDGER_ID "
                + " WHERE VCH.IS_ACTIVE = 'YES' ");

        // Line detail keyed by HSN code. The HSN master is left-joined on HSN_NO, so a code absent
        // from it keeps the line with a null HSN_DESCRIPTION. As in the GST view, only the line's
        // IS_ACTIVE is checked, and a party without an address row drops out.
        new DbViews("VIEW_INV_VOUCHER_HSN_DETAIL").create(" CREATE VIEW VIEW_INV_VOUCHER_HSN_DETAIL AS SELECT "
                + " VCH.MASTER_ID, VCH.TAX_CLASS AS STATUTORY_ID, VCH.HSN_CODE, HSN.HSN_DESCRIPTION, VCH.QNTY_BILLED, VCH.UNIT, "
                + " VCH.TAX_TYPE, VCH.TAX_PERCENTAGE , VCH.CESS_PERCENTAGE , "
                + " VCH.GST_TAXABLE AS TAXABLE, VCH.GST_TAX_TOTAL AS IGST_TOTAL, VCH.GST_CESS_TOTAL AS CESS_TOTAL, VCH.IS_GST_RCM, "
                + " ADDR.STATE_CODE, ADDR.STATE, ADDR.GSTN, ADDR.GST_REG_TYPE, "
                + " MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VOUCHER_NO, MASTER.LEDGER_ID, MASTER.LONGDATE, MASTER.GRAND_TOTAL "
                + " FROM INV_VOUCHER VCH "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN ADDRESS_BOOK ADDR ON ADDR.LEDGER_ID = MASTER.LEDGER_ID "
                + " LEFT JOIN INVENTORY_HSN_MASTER HSN ON HSN.HSN_NO = VCH.HSN_CODE "
                + "WHERE VCH.IS_ACTIVE = 'YES' ");

        // Active sale headers with the party ledger name and group ids. This view and its
        // neighbours down to VIEW_DRNOTE_MASTER share one shape: every header column, an inner
        // join to LEDGER_MASTER that drops headers whose ledger is missing, and an exact match on
        // one stored value. Case and spacing in that value must match exactly.
        new DbViews("VIEW_SALE_MASTER").create("CREATE VIEW VIEW_SALE_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID AS GROUP_ID  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_GROUP = 'SALE' AND IVM.IS_ACTIVE = 'Y' ");

        // The group value for sale returns contains a space, 'SALE RETURN', and is separate from
        // 'SALE', so returns never appear in VIEW_SALE_MASTER.
        new DbViews("VIEW_SALE_RETURN_MASTER").create("CREATE VIEW VIEW_SALE_RETURN_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID AS GROUP_ID   "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_GROUP = 'SALE RETURN' AND IVM.IS_ACTIVE = 'Y' ");

        // Unlike its neighbours, this view filters on VCH_TYPE rather than VCH_GROUP, so it picks
        // headers whose type is 'SALE ORDER'. It adds only the ledger name, with no group ids.
        new DbViews("VIEW_SALE_ORDER_MASTER").create("CREATE VIEW VIEW_SALE_ORDER_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_TYPE = 'SALE ORDER' AND IVM.IS_ACTIVE = 'Y' ");

        // Proforma headers. Like the order, quotation, estimate, challan and GRN views, it adds
        // only LEDGER_NAME; the sale, purchase, return and note views also carry PARENT_GROUP_ID
        // and GROUP_ID.
        new DbViews("VIEW_PROFORMA_MASTER").create("CREATE VIEW VIEW_PROFORMA_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_GROUP = 'PROFORMA' AND IVM.IS_ACTIVE = 'Y' ");

        // Quotation headers, matched on VCH_GROUP 'QUOTATION', with ledger name only.
        new DbViews("VIEW_QUOTATION_MASTER").create("CREATE VIEW VIEW_QUOTATION_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_GROUP = 'QUOTATION' AND IVM.IS_ACTIVE = 'Y' ");

        // Active purchase headers with the ledger's PARENT_GROUP_ID, and its CHILD_GROUP_ID
        // renamed GROUP_ID.
        new DbViews("VIEW_PURCHASE_MASTER").create("CREATE VIEW VIEW_PURCHASE_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID AS GROUP_ID   "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_GROUP = 'PURCHASE' AND IVM.IS_ACTIVE = 'Y' ");

        // 'PURCHASE RETURN' is a group value separate from 'PURCHASE', so returns never appear in
        // VIEW_PURCHASE_MASTER.
        new DbViews("VIEW_PURCHASE_RETURN_MASTER").create("CREATE VIEW VIEW_PURCHASE_RETURN_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID AS GROUP_ID   "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_GROUP = 'PURCHASE RETURN' AND IVM.IS_ACTIVE = 'Y' ");

        // Purchase orders are selected by VCH_GROUP, whereas sale orders above are selected by
        // VCH_TYPE.
        new DbViews("VIEW_PURCHASE_ORDER_MASTER").create("CREATE VIEW VIEW_PURCHASE_ORDER_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_GROUP = 'PURCHASE ORDER' AND IVM.IS_ACTIVE = 'Y' ");

        // Headers whose group is 'PURCHASE ESTIMATE', with ledger name only.
        new DbViews("VIEW_PURCHASE_ESTIMATE_MASTER").create("CREATE VIEW VIEW_PURCHASE_ESTIMATE_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_GROUP = 'PURCHASE ESTIMATE' AND IVM.IS_ACTIVE = 'Y' ");

        // Headers whose group is 'CHALLAN', with ledger name only.
        new DbViews("VIEW_CHALLAN_MASTER").create("CREATE VIEW VIEW_CHALLAN_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_GROUP = 'CHALLAN' AND IVM.IS_ACTIVE = 'Y' ");

        // Headers whose group is 'GRN', with ledger name only.
        new DbViews("VIEW_GRN_MASTER").create("CREATE VIEW VIEW_GRN_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_GROUP = 'GRN' AND IVM.IS_ACTIVE = 'Y' ");

        // Inventory headers whose group is 'CRNOTE'. These are distinct from the CREDIT_NOTE view
        // below, which reads AC_VOUCHER rows whose type is 'CREDIT NOTE'.
        new DbViews("VIEW_CRNOTE_MASTER").create("CREATE VIEW VIEW_CRNOTE_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID AS GROUP_ID   "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_GROUP = 'CRNOTE' AND IVM.IS_ACTIVE = 'Y' ");

        // Inventory headers whose group is 'DRNOTE'. These are likewise separate from DEBIT_NOTE,
        // which reads AC_VOUCHER.
        new DbViews("VIEW_DRNOTE_MASTER").create("CREATE VIEW VIEW_DRNOTE_MASTER AS "
                + "SELECT "
                + " IVM.*, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, LM.CHILD_GROUP_ID AS GROUP_ID   "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_GROUP = 'DRNOTE' AND IVM.IS_ACTIVE = 'Y' ");

        // STOCK
        new DbViews("VIEW_STOCK_IO").create("CREATE VIEW VIEW_STOCK_IO AS "
                + "SELECT VCH.ID, MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VOUCHER_NO AS VCH_NO, VCH.MASTER_ID,  "
                + " VCH.ITEM_ID, VCH.BATCH_NO, VCH.PRICING_ID, VCH.STOCK_ID, VCH.UNIT,  "
                + " VCH.QNTY_SHIPPED , VCH.SHIPPED_AMOUNT, MASTER.INVENTORY_IO, "
                + " CASE WHEN VCH.UNIT = IM.UNIT THEN VCH.QNTY_SHIPPED ELSE VCH.QNTY_SHIPPED / IM.SUB_UNIT_VALUE END AS IO_QNTY_UNIT, "
                + " CASE WHEN VCH.UNIT = IM.UNIT THEN VCH.QNTY_SHIPPED * IM.SUB_UNIT_VALUE ELSE VCH.QNTY_SHIPPED END AS IO_QNTY_SUB_UNIT, "
                + " MASTER.LONGDATE, MASTER.LEDGER_ID, "
                + " LM.LEDGER_NAME, "
                + " IM.PACKING, IM.CODE, "
                + " IM.NAME AS ITEM_NAME, GRP.ID AS GROUP_ID, "
                + " CAT.ID AS CATEGORY_ID, "
                + " GRP.CATEGORY_NAME AS GROUP_NAME, CAT.CATEGORY_NAME AS CATEGORY_NAME, "
                + " IM.UNIT AS ITEM_UNIT, IM.SUB_UNIT AS ITEM_SUB_UNIT, IM.SUB_UNIT_VALUE AS UNIT_VALUE, IM.UNIT_DECIMAL_SCALE AS ITEM_UNIT_SCALE "
                + " FROM APP.INV_VOUCHER VCH "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID "
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID "
                + " WHERE MASTER.IS_ACTIVE = 'Y' AND VCH.IS_ACTIVE = 'YES' AND MASTER.INVENTORY_IO != 'N/A' ");

        // Same columns as VIEW_STOCK_IO above, but without the INVENTORY_IO != 'N/A' condition, so
        // it also lists lines of vouchers that do not move stock. IO_QNTY_UNIT is the reverse of
        // IO_QNTY_SUB_UNIT. A line in the item's main unit is taken as is; otherwise it is divided
        // by SUB_UNIT_VALUE. So 24 sub-units at 12 per unit give IO_QNTY_UNIT 2, while
        // IO_QNTY_SUB_UNIT stays 24.
        new DbViews("VIEW_STOCK_IO_ALL").create("CREATE VIEW VIEW_STOCK_IO_ALL AS "
                + "SELECT VCH.ID, MASTER.VCH_GROUP, MASTER.VCH_TYPE, MASTER.VOUCHER_NO AS VCH_NO, VCH.MASTER_ID,  "
                + " VCH.ITEM_ID, VCH.BATCH_NO, VCH.PRICING_ID, VCH.STOCK_ID, VCH.UNIT,  "
                + " VCH.QNTY_SHIPPED , VCH.SHIPPED_AMOUNT, MASTER.INVENTORY_IO, "
                + " CASE WHEN VCH.UNIT = IM.UNIT THEN VCH.QNTY_SHIPPED ELSE VCH.QNTY_SHIPPED / IM.SUB_UNIT_VALUE END AS IO_QNTY_UNIT, "
                + " CASE WHEN VCH.UNIT = IM.UNIT THEN VCH.QNTY_SHIPPED * IM.SUB_UNIT_VALUE ELSE VCH.QNTY_SHIPPED END AS IO_QNTY_SUB_UNIT, "
                + " MASTER.LONGDATE, MASTER.LEDGER_ID, "
                + " LM.LEDGER_NAME, "
                + " IM.PACKING, IM.CODE, "
                + " IM.NAME AS ITEM_NAME, GRP.ID AS GROUP_ID, "
                + " CAT.ID AS CATEGORY_ID, "
                + " GRP.CATEGORY_NAME AS GROUP_NAME, CAT.CATEGORY_NAME AS CATEGORY_NAME, "
                + " IM.UNIT_DECIMAL_SCALE AS ITEM_UNIT_SCALE, "
                + " IM.UNIT AS ITEM_UNIT, IM.SUB_UNIT AS ITEM_SUB_UNIT, IM.SUB_UNIT_VALUE AS UNIT_VALUE "
                + " FROM APP.INV_VOUCHER VCH "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID "
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID "
                + " WHERE MASTER.IS_ACTIVE = 'Y' AND VCH.IS_ACTIVE = 'YES' ");

        // A signed stock ledger per item, built as a UNION ALL of two parts. The first part lists
        // each VIEW_STOCK row as an opening entry, with IO_TYPE 'OP' and LONGDATE fixed at 0. The
        // second part lists each VIEW_STOCK_IO line with its sub-unit quantity: positive when
        // INVENTORY_IO is 'IN', negated for any other value. Example: opening 50, an IN of 36 and
        // an OUT of 10 sum to 76. Column names come from the first SELECT, and both source views
        // must be created first.
        new DbViews("VIEW_STOCK_STATEMENT").create("CREATE VIEW VIEW_STOCK_STATEMENT AS "
                + "SELECT "
                + " STK.INV_ID AS ITEM_ID , PRODUCT_VALUE AS ITEM_VALUE , 'OP' AS IO_TYPE , STK.OPENING_STOCK AS STOCK , 0 AS LONGDATE "
                + " FROM VIEW_STOCK STK "
                + " UNION ALL "
                + " SELECT IO.ITEM_ID AS ITEM_ID ,  IP.COST_WITHOUT_TAX/IM.SUB_UNIT_VALUE AS ITEM_VALUE, IO.INVENTORY_IO AS IO_TYPE , "
                + " CASE WHEN IO.INVENTORY_IO = 'IN' THEN IO.IO_QNTY_SUB_UNIT ELSE IO.IO_QNTY_SUB_UNIT * -1 END AS STOCK , "
                + " LONGDATE AS LONGDATE "
                + " FROM VIEW_STOCK_IO IO "
                + " INNER JOIN INVENTORY_PRICING IP ON IP.ID = IO.PRICING_ID INNER JOIN INVENTORY_MASTER IM ON IM.ID = IO.ITEM_ID ");

        // ACCCOUNTS VOUCHERS
        new DbViews("VIEW_AC_VOUCHER").create("CREATE VIEW VIEW_AC_VOUCHER AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.IS_ACTIVE = 'YES' ");

        // Payments only: the same joins as VIEW_AC_VOUCHER, restricted to VCH_TYPE 'PAYMENT'. LM
        // supplies the debit ledger and LM2 the credit ledger. Both are inner joins, so a voucher
        // is left out if either ledger id has no LEDGER_MASTER row.
        new DbViews("PAYMENT").create(" CREATE VIEW PAYMENT AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'PAYMENT' AND VCH.IS_ACTIVE = 'YES' ");

        // Receipts, built like the payment view with VCH_TYPE 'RECEIPT', including the debit and
        // credit group columns.
        new DbViews("RECEIPT").create(" CREATE VIEW RECEIPT AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'RECEIPT' AND VCH.IS_ACTIVE = 'YES' ");

        // Journals expose only the two ledger names, without the group columns that PAYMENT and
        // RECEIPT add.
        new DbViews("JOURNAL").create(" CREATE VIEW JOURNAL AS "
                + " SELECT VCH.*, LM.LEDGER_NAME AS DR_LEDGER_NAME, LM2.LEDGER_NAME AS CR_LEDGER_NAME "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'JOURNAL' AND VCH.IS_ACTIVE = 'YES' ");

        // Account-side credit notes, matched on the two-word type 'CREDIT NOTE'.
        new DbViews("CREDIT_NOTE").create(" CREATE VIEW CREDIT_NOTE AS "
                + " SELECT VCH.*, LM.LEDGER_NAME AS DR_LEDGER_NAME, LM2.LEDGER_NAME AS CR_LEDGER_NAME "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'CREDIT NOTE' AND VCH.IS_ACTIVE = 'YES' ");

        // Account-side debit notes, matched on the type 'DEBIT NOTE'.
        new DbViews("DEBIT_NOTE").create(" CREATE VIEW DEBIT_NOTE AS "
                + " SELECT VCH.*, LM.LEDGER_NAME AS DR_LEDGER_NAME, LM2.LEDGER_NAME AS CR_LEDGER_NAME "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'DEBIT NOTE' AND VCH.IS_ACTIVE = 'YES' ");

        // Contra vouchers, matched on the type 'CONTRA', with the same shape as JOURNAL.
        new DbViews("CONTRA").create(" CREATE VIEW CONTRA AS "
                + " SELECT VCH.*, LM.LEDGER_NAME AS DR_LEDGER_NAME, LM2.LEDGER_NAME AS CR_LEDGER_NAME "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'CONTRA' AND VCH.IS_ACTIVE = 'YES' ");

        // PNL OPENING STOCK
        new DbViews("V_PNLAC_OPENING_STOCK").create("CREATE VIEW V_PNLAC_OPENING_STOCK AS "
                + " SELECT IM.ID, IM.STOCK, STK.OPENING_STOCK, ( PRICE.COST_WITHOUT_TAX / IM.SUB_UNIT_VALUE ) * STK.OPENING_STOCK AS OPENING_VALUE "
                + "FROM INVENTORY_MASTER IM INNER JOIN INVENTORY_STOCKS STK ON STK.INV_ID = IM.ID "
                + " INNER JOIN INVENTORY_PRICING PRICE ON PRICE.INV_ID = IM.ID "
                + " WHERE IM.STOCK = 'YES' AND IM.IS_ACTIVE = 'YES' ");

        // PNL STOCK IO
        new DbViews("V_PNLAC_VOUCHERS").create("CREATE VIEW V_PNLAC_VOUCHERS AS "
                + " SELECT VCH.ID, VCH.ITEM_ID, MASTER.LONGDATE, "
                + " CASE WHEN VCH.UNIT = IM.UNIT THEN VCH.QNTY_SHIPPED * IM.SUB_UNIT_VALUE ELSE VCH.QNTY_SHIPPED END AS IO_QNTY_SUB_UNIT, "
                + " MASTER.INVENTORY_IO, "
                + " IM.STOCK, "
                + " PRICE.COST_WITHOUT_TAX/IM.SUB_UNIT_VALUE AS ITEM_VALUE "
                + " FROM INV_VOUCHER VCH "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID "
                + " INNER JOIN INVENTORY_STOCKS STK ON STK.INV_ID = VCH.ITEM_ID "
                + " INNER JOIN INVENTORY_PRICING PRICE ON PRICE.INV_ID = VCH.ITEM_ID "
                + " WHERE MASTER.IS_ACTIVE = 'Y' AND VCH.IS_ACTIVE = 'YES' "
                + " AND MASTER.INVENTORY_IO != 'N/A' AND IM.STOCK = 'YES' ");

        // Signs the movement quantities of V_PNLAC_VOUCHERS, which is created just before this
        // view. 'IN' stays positive and every other direction is negated, so 36 in and 10 out
        // become +36 and -10. V_PNLAC_VOUCHERS joins both stocks and pricing on the item id. Its
        // rows, and so these, therefore repeat once per combination of the item's stock and
        // pricing rows.
        new DbViews("V_PNLAC_STOCK_IO").create("CREATE VIEW V_PNLAC_STOCK_IO AS "
                + " SELECT ITEM_ID, LONGDATE, INVENTORY_IO, "
                + " CASE WHEN INVENTORY_IO = 'IN' THEN IO_QNTY_SUB_UNIT ELSE IO_QNTY_SUB_UNIT * -1 END AS IO_QNTY, "
                + " ITEM_VALUE "
                + " FROM V_PNLAC_VOUCHERS ");

        // PNL LEDGERS
        new DbViews("V_PNLAC_LEDGERS").create("CREATE VIEW V_PNLAC_LEDGERS AS "
                + " SELECT LA.LONGDATE, LA.CREDIT, LA.DEBIT, "
                + " LA.DEBIT - LA.CREDIT AS BALANCE, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
                + " LG.GROUP_NAME AS GROUP_NAME, "
                + " LG.PARENT_GROUP_NAME AS PARENT_GROUP_NAME, "
                + " LG.NATURE AS NATURE "
                + " FROM LEDGER_ACCOUNT LA  "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
                + " INNER JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " WHERE LM.IS_ACTIVE = 'YES' AND LA.IS_ACTIVE = 'YES' ");

        // BALANCE SHEET STEP 1
        new DbViews("V_BALANCE_SHEET_STEP_1").create("CREATE VIEW V_BALANCE_SHEET_STEP_1 AS "
                + " SELECT "
                + " VCH.ITEM_ID, "
                + " CASE WHEN VCH.UNIT = IM.UNIT THEN VCH.QNTY_SHIPPED * IM.SUB_UNIT_VALUE ELSE VCH.QNTY_SHIPPED END AS IO_QNTY_SUB_UNIT, "
                + " MASTER.INVENTORY_IO, "
                + " MASTER.LONGDATE "
                + " FROM INV_VOUCHER VCH "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " WHERE MASTER.INVENTORY_IO != 'N/A' AND VCH.IS_ACTIVE = 'YES' AND MASTER.IS_ACTIVE = 'Y' AND IM.STOCK='YES' ");

        // A UNION ALL of opening stock, exposed as CLOSING_STOCK with LONGDATE 0, and the dated
        // movements from V_BALANCE_SHEET_STEP_1, signed so that 'IN' adds and other directions
        // subtract. Both halves value a sub-unit as COST_WITHOUT_TAX / SUB_UNIT_VALUE, joining
        // pricing by item id. The movement half sets STOCK to 'YES' because step 1 keeps only
        // stock items. V_BALANCE_SHEET, defined next, books each row as stock in hand: quantity 30
        // at value 10 gives debit 300, and quantity -5 gives credit 50 with balance -50, under
        // ledger id 0.
        new DbViews("V_BALANCE_SHEET_STEP_2").create("CREATE VIEW V_BALANCE_SHEET_STEP_2 AS "
                + " SELECT IM.ID AS ITEM_ID, "
                + " IM.STOCK, "
                + " STK.OPENING_STOCK AS CLOSING_STOCK, "
                + " PRICE.COST_WITHOUT_TAX / IM.SUB_UNIT_VALUE AS ITEM_VALUE, "
                + " 0 AS LONGDATE "
                + " FROM INVENTORY_MASTER IM INNER JOIN INVENTORY_STOCKS STK ON STK.INV_ID = IM.ID "
                + " INNER JOIN INVENTORY_PRICING PRICE ON PRICE.INV_ID = IM.ID "
                + " WHERE IM.STOCK = 'YES' "
                + " UNION ALL "
                + " SELECT "
                + " IO.ITEM_ID AS ITEM_ID, "
                + " 'YES' AS STOCK, "
                + " CASE WHEN IO.INVENTORY_IO = 'IN' THEN IO.IO_QNTY_SUB_UNIT ELSE IO.IO_QNTY_SUB_UNIT * -1 END AS CLOSING_STOCK, "
                + " PRICE.COST_WITHOUT_TAX / IM.SUB_UNIT_VALUE AS ITEM_VALUE, "
                + " IO.LONGDATE AS LONGDATE "
                + " FROM V_BALANCE_SHEET_STEP_1 IO "
                + " INNER JOIN INVENTORY_PRICING PRICE ON PRICE.INV_ID = IO.ITEM_ID "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = IO.ITEM_ID ");

        // BALANCE SHEET
        new DbViews("V_BALANCE_SHEET").create("CREATE VIEW V_BALANCE_SHEET AS "
                + " SELECT "
                + " LA.LEDGER_ID AS LEDGER_ID, "
                + " LA.LONGDATE AS LONGDATE, "
                + " LA.DEBIT AS DEBIT, "
                + " LA.CREDIT AS CREDIT, "
                + " LA.DEBIT-CREDIT AS BALANCE, "
                + " LM.PARENT_GROUP_ID AS PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
                + " LM.LEDGER_NAME, "
                + " LG.GROUP_NAME AS GROUP_NAME, "
                + " LG.PARENT_GROUP_NAME AS PARENT_GROUP_NAME, "
                + " LG.NATURE AS NATURE "
                + " FROM  LEDGER_ACCOUNT LA "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID  "
                + " INNER JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " WHERE LM.IS_ACTIVE = 'YES' AND LA.IS_ACTIVE = 'YES' "
                + " UNION ALL "
                + " SELECT "
                + " 0 AS LEDGER_ID, "
                + " STP.LONGDATE AS LONGDATE, "
                + " CASE WHEN STP.CLOSING_STOCK > 0 THEN (STP.CLOSING_STOCK * STP.ITEM_VALUE) ELSE 0 END AS DEBIT, "
                + " CASE WHEN STP.CLOSING_STOCK > 0 THEN 0 ELSE ((STP.CLOSING_STOCK * STP.ITEM_VALUE) * -1) END AS CREDIT, "
                + " STP.CLOSING_STOCK * STP.ITEM_VALUE AS BALANCE, "
                + " 2 AS PARENT_GROUP_ID, "
                + " 24 AS LEDGER_GROUP, "
                + " 'STOCK-IN-HAND' AS LEDGER_NAME, "
                + " 'STOCK IN HAND' AS GROUP_NAME, "
                + " 'CURRENT ASSET' AS PARENT_GROUP_NAME, "
                + " 'ASSET' AS NATURE "
                + " FROM V_BALANCE_SHEET_STEP_2 STP");

        // RMS
        new DbViews("VIEW_RMS_TABLE").create("CREATE VIEW VIEW_RMS_TABLE AS "
                + " SELECT * FROM RMS_TABLE WHERE IS_ACTIVE = 'Y' ");

        // Active waiters, with the flag compared to 'Y' as in VIEW_RMS_TABLE.
        new DbViews("VIEW_RMS_WAITER").create("CREATE VIEW VIEW_RMS_WAITER AS "
                + " SELECT * FROM RMS_WAITER WHERE IS_ACTIVE = 'Y' ");

        // KOT
        new DbViews("VIEW_KOT_ITEMS").create(" CREATE VIEW VIEW_KOT_ITEMS AS "
                + " SELECT KOT.ID, KOT.KOT_MASTER_ID, "
                + " KOT.ITEM_ID, KOT.UNIT, KOT.PRICE, KOT.BATCH_NO, "
                + " KOT.QNTY_BILLED, KOT.QNTY_CANCELED, KOT.QNTY_SHIPPED, KOT.TOTAL, KOT.NOTE, KOT.IS_ACTIVE, "
                + " INV.NAME, "
                + " MST.MASTER_ID, MST.MASTER_ID AS INVOICE_ID, MST.TABLE_NO, MST.LONGDATE "
                + " FROM KOT_ITEMS KOT "
                + " INNER JOIN INVENTORY_MASTER INV ON KOT.ITEM_ID = INV.ID "
                + " INNER JOIN KOT_MASTER MST ON KOT.KOT_MASTER_ID = MST.ID ");

        // PMS VIEWS
        new DbViews("PMS_VIEW_CUSTOMER_CHECKING").create("CREATE VIEW PMS_VIEW_CUSTOMER_CHECKING AS"
                + " SELECT "
                + " CKN.*, CUST.CUSTOMER_NAME, CUST.CUSTOMER_GENDER, "
                + " BKN.CHECKIN_DATE, BKN.CHECKOUT_DATE "
                + " FROM PMS_CUSTOMER_CHECKIN CKN "
                + " INNER JOIN PMS_CUSTOMER_MASTER CUST ON CUST.ID = CKN.CUSTOMER_ID"
                + " INNER JOIN PMS_ROOM_BOOKING BKN ON BKN.ID = CKN.BOOKING_ID"
                + " WHERE CKN.IS_ACTIVE = 'Y' ");

        // Active bookings with the room's display name; the inner join drops bookings whose
        // ROOM_ID matches no room. As in the check-in view above, some fragments end with "AS" or
        // a join condition with no trailing space. The next fragment's leading space keeps the
        // tokens apart.
        new DbViews("PMS_VIEW_ROOM_BOOKING").create("CREATE VIEW PMS_VIEW_ROOM_BOOKING AS"
                + " SELECT "
                + " BKN.*, RM.DISPLAY_NAME "
                + " FROM PMS_ROOM_BOOKING BKN "
                + " INNER JOIN PMS_ROOM_MASTER RM ON RM.ID = BKN.ROOM_ID"
                + " WHERE BKN.IS_ACTIVE = 'Y' ");

        // Active receipts only: a plain filter on PMS_BOOKING_RECEIPT, with no joins.
        new DbViews("PMS_VIEW_BOOKING_RECEIPT").create(""
                + "CREATE VIEW PMS_VIEW_BOOKING_RECEIPT AS"
                + " SELECT "
                + " RCPT.* "
                + " FROM PMS_BOOKING_RECEIPT RCPT "
                + " WHERE RCPT.IS_ACTIVE = 'Y' ");

    }

}
