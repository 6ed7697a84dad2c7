package px.desktop.schema.tables.invvch;

import app.db.schema.DataType;

/**
 * The voucher settings a voucher type holds and each voucher master copies (MargeInvVchConfig
 * copies them from INV_VOUCHER_CONFIG into INV_VOUCHER_MASTER); the tables that carry them extend
 * this, and createTable reads the inherited columns too.
 */
public interface InvVchDefaults {

    /**
     * The ledger columns hold ledger IDs as BIGINT; no foreign key is declared for them.
     */
    @DataType(type = "BIGINT") String AC_LEDGER = "";
    @DataType(type = "BIGINT") String TAX_LEDGER = "";
    @DataType(type = "BIGINT") String IGST_LEDGER = "";
    @DataType(type = "BIGINT") String CGST_LEDGER = "";
    @DataType(type = "BIGINT") String SGST_LEDGER = "";
    @DataType(type = "BIGINT") String CESS_LEDGER = "";
    @DataType(type = "BIGINT") String EXT_CHRG_LEDGER = "";
    @DataType(type = "BIGINT") String ADJUSTMENT_LEDGER = "";
    @DataType(type = "BIGINT") String ROFF_LEDGER = "";
    @DataType(type = "VARCHAR(255)") String INVOICE_HEADER = "";
    /**
     * GstReport compares IS_INTERSTATE from VIEW_INV_VOUCHER_MASTER with 'Y' alone. Any other
     * value, NULL or 'y' included, splits the tax into CGST and SGST instead of IGST.
     */
    @DataType(type = "VARCHAR(10)") String IS_INTERSTATE = "";
    @DataType(type = "VARCHAR(10)") String INVENTORY_IO = "";
    @DataType(type = "VARCHAR(10)") String TAX_IO = "";
    @DataType(type = "INTEGER") String CREDIT_TERM = "";
    @DataType(type = "BIGINT") String DUE_DATE = "";
    @DataType(type = "VARCHAR(10)") String INCLUSIVE_OF_TAX = "";
    @DataType(type = "VARCHAR(10)") String DISCOUNT_IN_PERCENTAGE = "";
    @DataType(type = "VARCHAR(10)") String GST_REGISTERED = "";
}
