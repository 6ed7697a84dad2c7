/*
 * Declares INVENTORY_PRICING, the price rows for an item keyed by INV_ID. A row carries batch and
 * dates, a tax class with its rates, MRP, PTR and costs, cost and price with and without tax, and
 * eleven numbered price slots in each tax form.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INVENTORY_PRICING")
public interface T__InvPricing {

    @DataType(type = ID_PK) String ID = "";
    /**
     * INV_ID's type carries no UNIQUE constraint. Several rows, for example one per BATCH_NO, can
     * therefore share one item.
     */
    @DataType(type = "BIGINT") String INV_ID = "";
    @DataType(type = "VARCHAR(100)") String BATCH_NO = "";
    @DataType(type = "BIGINT") String MFG_DATE = "";
    @DataType(type = "BIGINT") String EXP_DATE = "";
    /**
     * TAX_CLASS is a BIGINT id, while TAX_PERCENTAGE and CESS_PERCENTAGE hold rates as numbers.
     * Using the seeded STATUTORY_MASTER, class 4 is GST 18%, whose INTEGRATED_TAX is 18.0.
     */
    @DataType(type = "BIGINT") String TAX_CLASS = "";
    @DataType(type = "VARCHAR(10)") String IS_GST_RCM = "";
    @DataType(type = "DOUBLE") String MRP = "";
    @DataType(type = "DOUBLE") String PTR = "";
    @DataType(type = "DOUBLE") String STANDARD_COST = "";
    @DataType(type = "DOUBLE") String SELLING_PRICE = "";
    @DataType(type = "DOUBLE") String TAX_PERCENTAGE = "";
    @DataType(type = "DOUBLE") String CESS_PERCENTAGE = "";
    /**
     * Each of these four DOUBLE columns has a twin of the same name ending in _SU, declared just
     * below.
     */
    @DataType(type = "DOUBLE") String COST_WITH_TAX = "";
    @DataType(type = "DOUBLE") String COST_WITHOUT_TAX = "";
    @DataType(type = "DOUBLE") String PRICE_WITH_TAX = "";
    @DataType(type = "DOUBLE") String PRICE_WITHOUT_TAX = "";
    @DataType(type = "DOUBLE") String COST_WITH_TAX_SU = "";
    @DataType(type = "DOUBLE") String COST_WITHOUT_TAX_SU = "";
    @DataType(type = "DOUBLE") String PRICE_WITH_TAX_SU = "";
    @DataType(type = "DOUBLE") String PRICE_WITHOUT_TAX_SU = "";
    @DataType(type = "DOUBLE") String DISCOUNT_PERCENTAGE = "";
    @DataType(type = "DOUBLE") String MARGIN_PERCENTAGE = "";
    @DataType(type = "DOUBLE") String AVERAGE_COST = "";
    @DataType(type = "DOUBLE") String LAST_PURCHASE_COST = "";
    /**
     * MRP_UNIT, SALES_UNIT and PURCHASE_UNIT are INTEGER values. The UNIT column of
     * INVENTORY_MASTER, by contrast, holds text such as NOS.
     */
    @DataType(type = "INTEGER") String MRP_UNIT = "";
    @DataType(type = "INTEGER") String SALES_UNIT = "";
    @DataType(type = "INTEGER") String PURCHASE_UNIT = "";
    @DataType(type = "VARCHAR(20)") String CURRENCY = "";
    /**
     * APPLY_FROM is BIGINT like MFG_DATE and EXP_DATE, so all three compare numerically.
     */
    @DataType(type = "BIGINT") String APPLY_FROM = "";
    /**
     * PRICE_INCL_TAX_1 to _11 and PRICE_EXCL_TAX_1 to _11 pair up by number: every slot n exists
     * in both forms, all DOUBLE with no default.
     */
    @DataType(type = "DOUBLE") String PRICE_INCL_TAX_1 = "";
    @DataType(type = "DOUBLE") String PRICE_INCL_TAX_2 = "";
    @DataType(type = "DOUBLE") String PRICE_INCL_TAX_3 = "";
    @DataType(type = "DOUBLE") String PRICE_INCL_TAX_4 = "";
    @DataType(type = "DOUBLE") String PRICE_INCL_TAX_5 = "";
    @DataType(type = "DOUBLE") String PRICE_INCL_TAX_6 = "";
    @DataType(type = "DOUBLE") String PRICE_INCL_TAX_7 = "";
    @DataType(type = "DOUBLE") String PRICE_INCL_TAX_8 = "";
    @DataType(type = "DOUBLE") String PRICE_INCL_TAX_9 = "";
    @DataType(type = "DOUBLE") String PRICE_INCL_TAX_10 = "";
    @DataType(type = "DOUBLE") String PRICE_INCL_TAX_11 = "";
    @DataType(type = "DOUBLE") String PRICE_EXCL_TAX_1 = "";
    @DataType(type = "DOUBLE") String PRICE_EXCL_TAX_2 = "";
    @DataType(type = "DOUBLE") String PRICE_EXCL_TAX_3 = "";
    @DataType(type = "DOUBLE") String PRICE_EXCL_TAX_4 = "";
    @DataType(type = "DOUBLE") String PRICE_EXCL_TAX_5 = "";
    @DataType(type = "DOUBLE") String PRICE_EXCL_TAX_6 = "";
    @DataType(type = "DOUBLE") String PRICE_EXCL_TAX_7 = "";
    @DataType(type = "DOUBLE") String PRICE_EXCL_TAX_8 = "";
    @DataType(type = "DOUBLE") String PRICE_EXCL_TAX_9 = "";
    @DataType(type = "DOUBLE") String PRICE_EXCL_TAX_10 = "";
    @DataType(type = "DOUBLE") String PRICE_EXCL_TAX_11 = "";
    /**
     * This table has audit stamps but no IS_ACTIVE column, unlike INVENTORY_MASTER.
     */
    @DataType(type = "BIGINT") String CREATE_ON = "";
    @DataType(type = "VARCHAR(100)") String CREATE_BY = "";
    @DataType(type = "BIGINT") String MODIFY_ON = "";
    @DataType(type = "VARCHAR(100)") String MODIFY_BY = "";
}
