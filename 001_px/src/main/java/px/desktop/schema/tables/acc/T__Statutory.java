/*
 * Declares STATUTORY_MASTER, the named tax rates, each with its integrated, cess and VAT parts.
 */
package px.desktop.schema.tables.acc;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "STATUTORY_MASTER")
public interface T__Statutory {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "VARCHAR(50)") String TAX_TYPE = "";
    @DataType(type = "VARCHAR(100)") String TAX_NAME = "";
    /**
     * Rates are stored as percentages: the seeded GST 18% row holds 18.0 here and 0.0 in both CESS
     * and VAT.
     */
    @DataType(type = "DOUBLE") String INTEGRATED_TAX = "";
    @DataType(type = "DOUBLE") String CESS = "";
    @DataType(type = "DOUBLE") String VAT = "";
}
