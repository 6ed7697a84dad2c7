/*
 * Declares USERS: a user name, password text, an access level, two BIGINT references, email,
 * phone, a BIGINT creation time and an active flag.
 */
package px.desktop.schema.tables.utility;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "USERS")
public interface T__Users {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(100)") String USERNAME = "";
    /**
     * PASSWORD holds whatever text up to 255 characters is written to it.
     */
    @DataType(type = "VARCHAR(255)") String PASSWORD = "";
    @DataType(type = "VARCHAR(50)") String ACCESS = "";
    @DataType(type = "BIGINT") String EMP_ID = "";
    @DataType(type = "BIGINT") String PEASX_ID = "";
    @DataType(type = "VARCHAR(150)") String EMAIL = "";
    @DataType(type = "VARCHAR(50)") String PHONE_NO = "";
    @DataType(type = "BIGINT") String CREATE_ON = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
