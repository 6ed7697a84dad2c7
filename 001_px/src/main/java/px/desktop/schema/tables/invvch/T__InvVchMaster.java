/*
 * Declares INV_VOUCHER_MASTER: the voucher header with fiscal year, group, type, numbering, date,
 * party and contact details, order and bill references, delivery notes, totals from item total
 * through discount, charges, tax, adjustment and round-off to grand total, and audit columns.
 * Through InvVchDefaults it also has the voucher settings columns, including IS_INTERSTATE.
 * GstReport reads IS_INTERSTATE through VIEW_INV_VOUCHER_MASTER and counts tax as IGST only when
 * it is exactly 'Y'; any other text or NULL splits the tax in half, CGST and SGST.
 */
package px.desktop.schema.tables.invvch;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INV_VOUCHER_MASTER")
public interface T__InvVchMaster extends InvVchDefaults {

    @DataType(type = ID_PK) String ID = "";
    /**
     * FYEAR is VARCHAR(20), the same width as CURRENT_FYEAR in COMPANY.
     */
    @DataType(type = "VARCHAR(20)") String FYEAR = "";
    @DataType(type = "VARCHAR(50)") String VCH_GROUP = "";
    @DataType(type = "VARCHAR(50)") String VCH_TYPE = "";
    /**
     * SL_NO is an INTEGER, while PREFIX and VOUCHER_NO are separate text columns; nothing here
     * builds VOUCHER_NO from the other two or keeps it unique.
     */
    @DataType(type = "INTEGER") String SL_NO = "";
    @DataType(type = "VARCHAR(20)") String PREFIX = "";
    @DataType(type = "VARCHAR(100)") String VOUCHER_NO = "";
    @DataType(type = "BIGINT") String LONGDATE = "";
    @DataType(type = "BIGINT") String LEDGER_ID = "";
    @DataType(type = "VARCHAR(255)") String NAME = "";
    @DataType(type = "VARCHAR(500)") String ADDRESS = "";
    @DataType(type = "VARCHAR(50)") String PHONE_NO = "";
    @DataType(type = "VARCHAR(100)") String ORDER_NO = "";
    /**
     * ORDER_DATE and BILL_DATE are text, unlike the BIGINT LONGDATE, so they sort as strings:
     * '9/1' sorts after '10/1'.
     */
    @DataType(type = "VARCHAR(50)") String ORDER_DATE = "";
    @DataType(type = "VARCHAR(100)") String BILL_NO = "";
    @DataType(type = "VARCHAR(50)") String BILL_DATE = "";
    @DataType(type = "VARCHAR(10)") String CONVERTED = "";
    @DataType(type = "VARCHAR(50)") String WEIGHT = "";
    @DataType(type = "INTEGER") String PKT = "";
    @DataType(type = "VARCHAR(100)") String DELIVERY_MODE = "";
    @DataType(type = "VARCHAR(500)") String DELIVERY_ADDRESS = "";
    @DataType(type = "VARCHAR(1000)") String DELIVERY_NOTE = "";
    @DataType(type = "VARCHAR(1000)") String OTHER_NOTE = "";
    /**
     * The amount columns are DOUBLE without a default, so any total left out of an insert holds
     * NULL.
     */
    @DataType(type = "DOUBLE") String TOTAL_AMOUNT_BILLED = "";
    @DataType(type = "DOUBLE") String TOTAL_AMOUNT_SHIPPED = "";
    @DataType(type = "DOUBLE") String TOTAL_AMOUNT_UNBILLED = "";
    @DataType(type = "DOUBLE") String ITEM_TOTAL = "";
    /**
     * DISCOUNT_PERCENTAGE is the only amount here with DEFAULT 0.
     */
    @DataType(type = "DOUBLE DEFAULT 0") String DISCOUNT_PERCENTAGE = "";
    @DataType(type = "DOUBLE") String DISCOUNT_AMOUNT = "";
    @DataType(type = "DOUBLE") String AMOUNT_AFTER_DISCOUNT = "";
    /**
     * OTHER_CHARGE is text, while the charged sum itself is the DOUBLE CHARGED_AMOUNT.
     */
    @DataType(type = "VARCHAR(100)") String OTHER_CHARGE = "";
    @DataType(type = "DOUBLE") String CHARGED_AMOUNT = "";
    @DataType(type = "DOUBLE") String TAX_PERCENTAGE = "";
    @DataType(type = "DOUBLE") String TAX_AMOUNT = "";
    @DataType(type = "DOUBLE") String ADJUSTMENT = "";
    @DataType(type = "DOUBLE") String ROUND_OFF = "";
    @DataType(type = "DOUBLE") String GRAND_TOTAL = "";
    @DataType(type = "BIGINT") String CREATE_ON = "";
    @DataType(type = "VARCHAR(100)") String CREATE_BY = "";
    @DataType(type = "BIGINT") String MODIFY_ON = "";
    @DataType(type = "VARCHAR(100)") String MODIFY_BY = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
