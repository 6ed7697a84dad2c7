package app.sqlite.tables;

/**
 * Tables of the local company list, made by Connect when missing.
 */
public interface SQLITE_TableList {

    /**
     * IF NOT EXISTS lets Connect run this on every open; an existing table keeps its columns.
     */
    String CREATE_COMPANY_DETAIL = "CREATE TABLE IF NOT EXISTS COMPANY_DETAIL ("
            + " ID INTEGER PRIMARY KEY, SOFT_USER_ID INTEGER, COMPANY_NAME TEXT, IS_DEFAULT TEXT,"
            + " DATA_LOCATION TEXT, HOST TEXT, LOCAL_BACKUP_DIRECTORY TEXT, FISCAL_YEAR TEXT,"
            + " DEFAULT_CURRENCY TEXT, DATE_FORMAT TEXT, USE_LOGIN TEXT )";
}
