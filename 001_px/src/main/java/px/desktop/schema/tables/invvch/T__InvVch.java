/*
 * Declares the INV_VOUCHER table, whose rows carry a voucher reference, the item with its codes,
 * stock and pricing references, then quantities, amounts, discount, tax and GST totals. Each
 * constant names a column whose SQL type is in @DataType, and ID uses the shared ID_PK type.
 */
package px.desktop.schema.tables.invvch;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INV_VOUCHER")
public interface T__InvVch {

    @DataType(type = ID_PK) String ID = "";
    /**
     * MASTER_ID is a plain BIGINT with no REFERENCES clause, so this schema does not keep it
     * matched to any other row.
     */
    @DataType(type = "BIGINT") String MASTER_ID = "";
    @DataType(type = "VARCHAR(50)") String VCH_TYPE = "";
    @DataType(type = "VARCHAR(100)") String VCH_NO = "";
    /**
     * The voucher date is stored as a BIGINT number, so date ranges are filtered by number
     * comparison, as GstReport does with LONGDATE >= ? AND LONGDATE <= ?.
     */
    @DataType(type = "BIGINT") String LONGDATE = "";
    @DataType(type = "BIGINT") String LEDGER_ID = "";
    @DataType(type = "BIGINT") String ITEM_ID = "";
    @DataType(type = "BIGINT") String ITEM_GROUP = "";
    @DataType(type = "BIGINT") String ITEM_CATEGORY = "";
    @DataType(type = "VARCHAR(50)") String HSN_CODE = "";
    @DataType(type = "VARCHAR(100)") String ITEM_CODE = "";
    @DataType(type = "VARCHAR(50)") String ITEM_SL_NO = "";
    /**
     * DESCRIPTION is the widest text column of the line, up to 1000 characters.
     */
    @DataType(type = "VARCHAR(1000)") String DESCRIPTION = "";
    @DataType(type = "BIGINT") String PRICING_ID = "";
    @DataType(type = "BIGINT") String STOCK_ID = "";
    @DataType(type = "VARCHAR(100)") String BATCH_NO = "";
    @DataType(type = "BIGINT") String EXP_DATE = "";
    @DataType(type = "DOUBLE") String ITEM_PRICE = "";
    @DataType(type = "DOUBLE") String ITEM_MRP = "";
    @DataType(type = "DOUBLE") String ITEM_PTR = "";
    /**
     * The currency is text while CONVERSION_RATE is a DOUBLE; the schema does not tie the rate to
     * the currency.
     */
    @DataType(type = "VARCHAR(20)") String ITEM_CURRENCY = "";
    @DataType(type = "DOUBLE") String CONVERSION_RATE = "";
    @DataType(type = "VARCHAR(50)") String UNIT = "";
    @DataType(type = "DOUBLE") String PRICE = "";
    @DataType(type = "DOUBLE") String PRICE_EXCL_TAX = "";
    @DataType(type = "DOUBLE") String PRICE_INCL_TAX = "";
    /**
     * Only the three numeric quantities default to 0; every amount column further down has no
     * default and holds NULL when not given.
     */
    @DataType(type = "DOUBLE DEFAULT 0") String QNTY_BILLED = "";
    @DataType(type = "DOUBLE DEFAULT 0") String QNTY_SHIPPED = "";
    @DataType(type = "DOUBLE DEFAULT 0") String QNTY_UNBILLED = "";
    /**
     * These text quantity columns sit beside the numeric ones with no constraint between them, so
     * the two forms can differ.
     */
    @DataType(type = "VARCHAR(100)") String QNTY_STR_BILLED = "";
    @DataType(type = "VARCHAR(100)") String QNTY_STR_SHIPPED = "";
    @DataType(type = "VARCHAR(100)") String QNTY_STR_UNBILLED = "";
    /**
     * Money is DOUBLE, which is binary floating point: adding 0.1 and 0.2 gives
     * 0.30000000000000004, so sums of these columns can show such tails unless they are rounded.
     */
    @DataType(type = "DOUBLE") String BILLED_AMOUNT = "";
    @DataType(type = "DOUBLE") String SHIPPED_AMOUNT = "";
    @DataType(type = "DOUBLE") String UNBILLED_AMOUNT = "";
    @DataType(type = "DOUBLE") String DISC_PERCENTAGE = "";
    @DataType(type = "DOUBLE") String DISC_AMOUNT = "";
    @DataType(type = "DOUBLE") String TREAD_DISC_AMOUNT = "";
    @DataType(type = "DOUBLE") String AMOUNT_AFTER_DISCOUNT = "";
    /**
     * TAX_CLASS is a BIGINT reference, while the tax type and name are copied in as text.
     */
    @DataType(type = "BIGINT") String TAX_CLASS = "";
    @DataType(type = "VARCHAR(50)") String TAX_TYPE = "";
    @DataType(type = "VARCHAR(100)") String TAX_NAME = "";
    /**
     * Yes/no values in this table are VARCHAR(10) text, not a boolean type.
     */
    @DataType(type = "VARCHAR(10)") String IS_GST_RCM = "";
    @DataType(type = "DOUBLE") String TAX_PERCENTAGE = "";
    @DataType(type = "DOUBLE") String TAX_AMOUNT = "";
    @DataType(type = "DOUBLE") String CESS_PERCENTAGE = "";
    @DataType(type = "DOUBLE") String CESS_AMOUNT = "";
    @DataType(type = "DOUBLE") String MRP_TOTAL = "";
    @DataType(type = "DOUBLE") String TOTAL_AMOUNT = "";
    @DataType(type = "DOUBLE") String TOTAL_EXCL_TAX = "";
    @DataType(type = "DOUBLE") String TOTAL_INCL_TAX = "";
    /**
     * GST_CALCULATED is a text flag beside the three GST total columns.
     */
    @DataType(type = "VARCHAR(10)") String GST_CALCULATED = "";
    @DataType(type = "DOUBLE") String GST_TAXABLE = "";
    @DataType(type = "DOUBLE") String GST_TAX_TOTAL = "";
    @DataType(type = "DOUBLE") String GST_CESS_TOTAL = "";
    /**
     * IS_ACTIVE is text of up to 10 characters, like the other flags here.
     */
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
