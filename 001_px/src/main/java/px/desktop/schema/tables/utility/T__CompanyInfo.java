/*
 * Declares COMPANY_INFO, with the bank account and UPI details under an ID.
 */
package px.desktop.schema.tables.utility;

import app.db.schema.DataType;
import app.db.schema.Table;

@Table(tableName = "COMPANY_INFO")
public interface T__CompanyInfo {

    /**
     * The key type is written out in full instead of using ID_PK, so a change to ID_PK leaves this
     * table unchanged.
     */
    @DataType(type = "BIGINT NOT NULL PRIMARY KEY") String ID = "";
    @DataType(type = "VARCHAR(50)") String BANK_AC_NUMBER = "";
    @DataType(type = "VARCHAR(255)") String BANK_NAME = "";
    @DataType(type = "VARCHAR(255)") String BANK_AC_HOLDER = "";
    @DataType(type = "VARCHAR(255)") String BANK_BRANCH_NAME = "";
    @DataType(type = "VARCHAR(20)") String BANK_IFSC = "";
    @DataType(type = "VARCHAR(100)") String BANK_UPI_ID = "";
    @DataType(type = "VARCHAR(255)") String BANK_UPI_HOLDER = "";
}
