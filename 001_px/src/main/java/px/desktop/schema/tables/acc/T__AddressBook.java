/*
 * Declares ADDRESS_BOOK, the contact, tax-registration, membership and points details attached to
 * a ledger through LEDGER_ID. Default seeding inserts a single row here, with ID 1.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "ADDRESS_BOOK")
public interface T__AddressBook {

    @DataType(type = ID_PK) String ID = "";
    /**
     * The seeded row sets only this column, to ledger 1, CASH. Every other column in that row
     * stays NULL, so code that reads the row gets NULL address, state and GSTN values.
     */
    @DataType(type = "BIGINT") String LEDGER_ID = "";
    @DataType(type = "VARCHAR(255)") String CONTACT_PERSON = "";
    @DataType(type = "VARCHAR(500)") String ADDRESS = "";
    @DataType(type = "VARCHAR(255)") String LOCALITY = "";
    @DataType(type = "VARCHAR(255)") String AREA = "";
    @DataType(type = "VARCHAR(255)") String ROUTE = "";
    @DataType(type = "VARCHAR(100)") String CITY = "";
    @DataType(type = "VARCHAR(100)") String STATE = "";
    /**
     * STATE_CODE is numeric while STATE is free text. The PLACE_LIST seed uses the state code as
     * the row ID, for example 27 for MAHARASHTRA, so a code stored here equals an ID in that
     * table.
     */
    @DataType(type = "INTEGER") String STATE_CODE = "";
    @DataType(type = "VARCHAR(20)") String ZIP = "";
    @DataType(type = "VARCHAR(50)") String PHONE_NO = "";
    @DataType(type = "VARCHAR(150)") String EMAIL = "";
    @DataType(type = "VARCHAR(20)") String GSTN = "";
    @DataType(type = "VARCHAR(20)") String PAN_IT_NO = "";
    @DataType(type = "VARCHAR(50)") String SALES_TAX_NO = "";
    @DataType(type = "VARCHAR(50)") String CST_NO = "";
    @DataType(type = "VARCHAR(20)") String ADHAR_NO = "";
    @DataType(type = "VARCHAR(100)") String LICENCE_NO = "";
    @DataType(type = "VARCHAR(50)") String GST_REG_TYPE = "";
    @DataType(type = "VARCHAR(50)") String CUSTOMER_TYPE = "";
    @DataType(type = "VARCHAR(50)") String MEMBER_NO = "";
    @DataType(type = "VARCHAR(50)") String MEMBER_TYPE = "";
    /**
     * B_DAY, A_DAY and the two membership dates are BIGINT. They sort numerically, unlike the
     * VARCHAR reference dates of AC_VOUCHER.
     */
    @DataType(type = "BIGINT") String B_DAY = "";
    @DataType(type = "BIGINT") String A_DAY = "";
    @DataType(type = "BIGINT") String MEMBERSHIP_ISSUED = "";
    @DataType(type = "BIGINT") String MEMBERSHIP_EXPIRY = "";
    @DataType(type = "DOUBLE") String MEMBERSHIP_AMOUNT = "";
    /**
     * POINTS is a whole-number BIGINT, while INV_VOUCHER_POINT and POINT_SYSTEM_CONFIG store
     * points as DOUBLE. A fractional balance from those tables does not fit here as it is.
     */
    @DataType(type = "BIGINT") String POINTS = "";
    @DataType(type = "DOUBLE") String POINTS_DIVDER = "";
    @DataType(type = "VARCHAR(255)") String REFER_BY = "";
    @DataType(type = "BIGINT") String LONGDATE = "";
    @DataType(type = "BIGINT") String CONVERTED_DATE = "";
}
