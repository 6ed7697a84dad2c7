/*
 * Declares the INVENTORY_STOCKS table: references to pricing, item and godown plus a batch number,
 * then stock quantity and value columns for opening, inward, outward, lost and closing, and audit
 * columns. Every quantity and value column is DOUBLE DEFAULT 0.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INVENTORY_STOCKS")
public interface T__InvStock {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String PRICING_ID = "";
    /**
     * The key columns are plain BIGINT and VARCHAR with no unique constraint, so two rows may
     * share the same INV_ID, PRICING_ID, BATCH_NO and GODOWN_ID.
     */
    @DataType(type = "BIGINT") String INV_ID = "";
    @DataType(type = "VARCHAR(100)") String BATCH_NO = "";
    @DataType(type = "BIGINT") String GODOWN_ID = "";
    /**
     * DEFAULT 0 makes a row inserted without these columns start at 0 rather than NULL, so adding
     * to them never meets a NULL.
     */
    @DataType(type = "DOUBLE DEFAULT 0") String OPENING_STOCK = "";
    @DataType(type = "DOUBLE DEFAULT 0") String OPENING_VALUE = "";
    @DataType(type = "DOUBLE DEFAULT 0") String INWARD_STOCK = "";
    @DataType(type = "DOUBLE DEFAULT 0") String INWARD_VALUE = "";
    @DataType(type = "DOUBLE DEFAULT 0") String OUTWARD_STOCK = "";
    @DataType(type = "DOUBLE DEFAULT 0") String OUTWARD_VALUE = "";
    @DataType(type = "DOUBLE DEFAULT 0") String LOST_STOCK = "";
    @DataType(type = "DOUBLE DEFAULT 0") String LOST_VALUE = "";
    @DataType(type = "DOUBLE DEFAULT 0") String CLOSING_STOCK = "";
    @DataType(type = "DOUBLE DEFAULT 0") String CLOSING_VALUE = "";
    /**
     * CREATE_ON and MODIFY_ON are BIGINT numbers, not SQL date types, while CREATE_BY and
     * MODIFY_BY are text.
     */
    @DataType(type = "BIGINT") String CREATE_ON = "";
    @DataType(type = "VARCHAR(100)") String CREATE_BY = "";
    @DataType(type = "BIGINT") String MODIFY_ON = "";
    @DataType(type = "VARCHAR(100)") String MODIFY_BY = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
