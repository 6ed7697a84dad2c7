/*
 * Declares USER_LOGIN: a user name, a system name, BIGINT login start and end times, and text
 * flags for logged-in and synced.
 */
package px.desktop.schema.tables.utility;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

/**
 * The from and to values are BIGINT numbers, not SQL date types.
 */
@Table(tableName = "USER_LOGIN")
public interface T__UserLogin {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(100)") String USERNAME = "";
    @DataType(type = "VARCHAR(255)") String SYSTEM_NAME = "";
    @DataType(type = "BIGINT") String LOGIN_FROM = "";
    @DataType(type = "BIGINT") String LOGIN_TO = "";
    @DataType(type = "VARCHAR(10)") String IS_LOGGED = "";
    @DataType(type = "VARCHAR(10)") String IS_SYNCED = "";
}
