/*
 * Declares COMPANY, a single wide table for the company's identity, tax and licence numbers,
 * address, current fiscal year, server and backup URLs, registration and validity dates, usage
 * counts, partner references and activity dates. Each constant names a column typed by @DataType,
 * and ID uses the shared ID_PK type.
 */
package px.desktop.schema.tables.utility;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "COMPANY")
public interface T__Company {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String USER_ID = "";
    @DataType(type = "VARCHAR(100)") String APP_NAME = "";
    @DataType(type = "BIGINT") String PLAN_ID = "";
    /**
     * PIN_NO is an INTEGER, so a value written 0042 comes back as 42.
     */
    @DataType(type = "INTEGER") String PIN_NO = "";
    @DataType(type = "VARCHAR(255)") String COMPANY_NAME = "";
    @DataType(type = "VARCHAR(255)") String TAG_LINE = "";
    @DataType(type = "VARCHAR(150)") String EMAIL = "";
    @DataType(type = "VARCHAR(50)") String PHONE_NO = "";
    /**
     * The tax and licence numbers are text, so their leading zeros and letters are kept.
     */
    @DataType(type = "VARCHAR(20)") String GSTN = "";
    @DataType(type = "VARCHAR(50)") String GSTN_REG_TYPE = "";
    @DataType(type = "VARCHAR(20)") String PAN_NO = "";
    @DataType(type = "VARCHAR(50)") String TIN_NO = "";
    @DataType(type = "VARCHAR(50)") String CST_NO = "";
    @DataType(type = "VARCHAR(50)") String FSSAI_NO = "";
    @DataType(type = "VARCHAR(100)") String LICENSE_NO = "";
    @DataType(type = "VARCHAR(100)") String LICENSE_NO2 = "";
    @DataType(type = "VARCHAR(50)") String SERVICE_TAX_NO = "";
    @DataType(type = "VARCHAR(500)") String ADDRESS = "";
    @DataType(type = "VARCHAR(100)") String CITY = "";
    @DataType(type = "VARCHAR(100)") String STATE = "";
    /**
     * ZIP is text, so leading zeros survive.
     */
    @DataType(type = "VARCHAR(20)") String ZIP = "";
    @DataType(type = "VARCHAR(100)") String JURISDICTION = "";
    @DataType(type = "VARCHAR(255)") String WEBSITE = "";
    /**
     * CURRENT_FYEAR is VARCHAR(20), the same width as FYEAR in INV_VOUCHER_MASTER.
     */
    @DataType(type = "VARCHAR(20)") String CURRENT_FYEAR = "";
    /**
     * Each URL column holds at most 255 characters.
     */
    @DataType(type = "VARCHAR(255)") String SYNC_URL = "";
    @DataType(type = "VARCHAR(255)") String BACKUP_URL = "";
    @DataType(type = "VARCHAR(255)") String ONLINE_ACCESS_URL = "";
    /**
     * REGISTER_ON, VALID_TILL and the later date columns are BIGINT numbers, so comparing them is
     * number comparison.
     */
    @DataType(type = "BIGINT") String REGISTER_ON = "";
    @DataType(type = "VARCHAR(255)") String REGISTRANT_NAME = "";
    @DataType(type = "VARCHAR(50)") String REGISTRANT_TYPE = "";
    @DataType(type = "BIGINT") String VALID_TILL = "";
    /**
     * Counters are whole numbers: BIGINT for SMS_BALANCE and TOTAL_USAGE, INTEGER for TOTAL_USERS.
     */
    @DataType(type = "BIGINT") String SMS_BALANCE = "";
    @DataType(type = "VARCHAR(100)") String ACTIVATION_CODE = "";
    @DataType(type = "BIGINT") String TOTAL_USAGE = "";
    @DataType(type = "INTEGER") String TOTAL_USERS = "";
    @DataType(type = "VARCHAR(255)") String SERVER_NAME = "";
    @DataType(type = "VARCHAR(100)") String OS = "";
    @DataType(type = "BIGINT") String PARTNER_ID = "";
    @DataType(type = "BIGINT") String SOLD_BY = "";
    @DataType(type = "BIGINT") String CONSULTANT_ID = "";
    /**
     * IS_LICENCED is a text flag like IS_ACTIVE.
     */
    @DataType(type = "VARCHAR(10)") String IS_LICENCED = "";
    @DataType(type = "BIGINT") String LICENCED_DATE = "";
    @DataType(type = "BIGINT") String LAST_ACTIVE = "";
    @DataType(type = "BIGINT") String LAST_BACKUP = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
