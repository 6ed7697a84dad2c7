/*
 * Declares INVENTORY_COMPANY, a list of company names, each with an IS_ACTIVE text flag.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INVENTORY_COMPANY")
public interface T__InvCompany {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(255)") String COMPANY_NAME = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
