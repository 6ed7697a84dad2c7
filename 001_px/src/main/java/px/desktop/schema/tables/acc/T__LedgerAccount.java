/*
 * Declares LEDGER_ACCOUNT. Each row is one line posted to LEDGER_ID, with its voucher named by the
 * VOUCHER_TYPE and VOUCHER_NO text and its amount split between DEBIT, CREDIT and CRDR.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "LEDGER_ACCOUNT")
public interface T__LedgerAccount {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "INTEGER") String SL_NO = "";
    @DataType(type = "BIGINT") String LONGDATE = "";
    @DataType(type = "BIGINT") String LEDGER_ID = "";
    @DataType(type = "VARCHAR(500)") String PARTICULARS = "";
    @DataType(type = "VARCHAR(1000)") String NOTE = "";
    @DataType(type = "VARCHAR(50)") String VOUCHER_TYPE = "";
    @DataType(type = "VARCHAR(100)") String VOUCHER_NO = "";
    /**
     * DEBIT and CREDIT default to 0. A row inserted with only one side set still yields a number
     * in DEBIT - CREDIT: DEBIT 500 with CREDIT left out gives 500, not NULL.
     */
    @DataType(type = "DOUBLE DEFAULT 0") String DEBIT = "";
    @DataType(type = "DOUBLE DEFAULT 0") String CREDIT = "";
    @DataType(type = "VARCHAR(5)") String CRDR = "";
    @DataType(type = "BIGINT") String CREATE_ON = "";
    @DataType(type = "VARCHAR(100)") String CREATE_BY = "";
    @DataType(type = "BIGINT") String MODIFY_ON = "";
    @DataType(type = "VARCHAR(100)") String MODIFY_BY = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
