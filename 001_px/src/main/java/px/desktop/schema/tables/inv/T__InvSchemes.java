/*
 * Declares the INVENTORY_SCHEMES table. Each constant names a column, @DataType gives its SQL
 * type, and ID uses the shared ID_PK type.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INVENTORY_SCHEMES")
public interface T__InvSchemes {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String SCHEME_ID = "";
    @DataType(type = "BIGINT") String INV_ID = "";
    @DataType(type = "BIGINT") String PRICING_ID = "";
    @DataType(type = "BIGINT") String PARTY_LEDGER_ID = "";
    /**
     * Neither the price columns nor the discount columns have a DEFAULT, so a row inserted without
     * them holds NULL there.
     */
    @DataType(type = "DOUBLE") String PRICE_WITH_TAX = "";
    @DataType(type = "DOUBLE") String PRICE_WITHOUT_TAX = "";
    @DataType(type = "DOUBLE") String DISC_P = "";
    @DataType(type = "DOUBLE") String DISC_A = "";
}
