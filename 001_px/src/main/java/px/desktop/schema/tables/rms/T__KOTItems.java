/*
 * Declares KOT_ITEMS: item rows under a KOT_MASTER_ID, with unit, price, batch, billed, cancelled
 * and shipped quantities, a total, a note and an active flag.
 */
package px.desktop.schema.tables.rms;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "KOT_ITEMS")
public interface T__KOTItems {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String KOT_MASTER_ID = "";
    @DataType(type = "BIGINT") String ITEM_ID = "";
    @DataType(type = "VARCHAR(50)") String UNIT = "";
    @DataType(type = "DOUBLE") String PRICE = "";
    @DataType(type = "VARCHAR(100)") String BATCH_NO = "";
    /**
     * These quantities are plain DOUBLE with no DEFAULT 0, unlike the quantities in INV_VOUCHER,
     * so a row inserted without them holds NULL.
     */
    @DataType(type = "DOUBLE") String QNTY_BILLED = "";
    @DataType(type = "DOUBLE") String QNTY_CANCELED = "";
    @DataType(type = "DOUBLE") String QNTY_SHIPPED = "";
    @DataType(type = "DOUBLE") String TOTAL = "";
    @DataType(type = "VARCHAR(500)") String NOTE = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
