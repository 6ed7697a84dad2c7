/*
 * Declares AC_VOUCHER in the same annotation form: the constant names are the columns and each
 * @DataType is the column's SQL type. Each row names both ledgers through DR_LEDGER_ID and
 * CR_LEDGER_ID and holds the amount, instrument, one reference and the tax fields inline.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "AC_VOUCHER")
public interface T__AcVoucher {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String AE_ID = "";
    /**
     * LONGDATE and the CREATE_ON and MODIFY_ON stamps are BIGINT, but INST_DATE, REF_DATE and
     * REF_DUE_DATE below are VARCHAR(50). Only the BIGINT columns sort and compare as numbers in
     * SQL.
     */
    @DataType(type = "BIGINT") String LONGDATE = "";
    @DataType(type = "VARCHAR(20)") String PREFIX = "";
    @DataType(type = "VARCHAR(20)") String FYEAR = "";
    @DataType(type = "BIGINT") String NUM = "";
    @DataType(type = "VARCHAR(100)") String VCH_NO = "";
    @DataType(type = "VARCHAR(50)") String VCH_TYPE = "";
    @DataType(type = "BIGINT") String DR_LEDGER_ID = "";
    @DataType(type = "BIGINT") String CR_LEDGER_ID = "";
    @DataType(type = "VARCHAR(500)") String PARTICULARS = "";
    @DataType(type = "VARCHAR(1000)") String NOTES = "";
    /**
     * AMOUNT, TAX_AMOUNT and TOTAL_AMOUNT are DOUBLEs with no default, unlike the DEBIT and CREDIT
     * columns of LEDGER_ACCOUNT. An insert that leaves one of them out stores NULL, not 0.
     */
    @DataType(type = "DOUBLE") String AMOUNT = "";
    @DataType(type = "VARCHAR(50)") String MODE = "";
    @DataType(type = "VARCHAR(100)") String INST_NO = "";
    @DataType(type = "VARCHAR(50)") String INST_DATE = "";
    @DataType(type = "VARCHAR(255)") String BANK_NAME = "";
    @DataType(type = "VARCHAR(50)") String REF_TYPE = "";
    @DataType(type = "VARCHAR(100)") String REF_NO = "";
    @DataType(type = "VARCHAR(50)") String REF_DATE = "";
    @DataType(type = "DOUBLE") String REF_AMOUNT = "";
    @DataType(type = "VARCHAR(50)") String REF_DUE_DATE = "";
    @DataType(type = "BIGINT") String STATUTORY_ID = "";
    @DataType(type = "BIGINT") String STATUTORY_LEDGER_ID = "";
    /**
     * TAX_NAME and TAX_TYPE have the same widths as the same-named STATUTORY_MASTER columns, 100
     * and 50. A seeded value such as GST 18% therefore fits without truncation.
     */
    @DataType(type = "VARCHAR(100)") String TAX_NAME = "";
    @DataType(type = "VARCHAR(50)") String TAX_TYPE = "";
    @DataType(type = "DOUBLE") String TAX_PERCENTAGE = "";
    @DataType(type = "DOUBLE") String TAX_AMOUNT = "";
    @DataType(type = "DOUBLE") String TOTAL_AMOUNT = "";
    @DataType(type = "BIGINT") String CREATE_ON = "";
    @DataType(type = "VARCHAR(100)") String CREATE_BY = "";
    @DataType(type = "BIGINT") String MODIFY_ON = "";
    @DataType(type = "VARCHAR(100)") String MODIFY_BY = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
