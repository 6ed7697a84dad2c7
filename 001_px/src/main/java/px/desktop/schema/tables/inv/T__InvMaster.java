/*
 * Declares INVENTORY_MASTER, the item rows. Each holds a code, name and part number, the company,
 * group, category, vendor and ledger as BIGINT ids, and the unit, packing and stock settings.
 */
package px.desktop.schema.tables.inv;

import app.db.schema.DataType;
import app.db.schema.Table;

import static px.desktop.schema.tables.ColumnTypes.ID_PK;

@Table(tableName = "INVENTORY_MASTER")
public interface T__InvMaster {

    @DataType(type = ID_PK) String ID = "";
    @DataType(type = "BIGINT") String COMPANY_ID = "";
    @DataType(type = "VARCHAR(100)") String CODE = "";
    @DataType(type = "VARCHAR(255)") String NAME = "";
    @DataType(type = "VARCHAR(100)") String PART_NO = "";
    @DataType(type = "BIGINT") String GROUP_ID = "";
    /**
     * The only seeded category has ID 1, so an item placed in that category carries CATEGORY_ID 1.
     */
    @DataType(type = "BIGINT") String CATEGORY_ID = "";
    @DataType(type = "BIGINT") String VENDOR_ID = "";
    /**
     * HSN_CODE is VARCHAR(50), the same type as INVENTORY_HSN_MASTER.HSN_NO. It holds the code
     * text, not that table's ID.
     */
    @DataType(type = "VARCHAR(50)") String HSN_CODE = "";
    @DataType(type = "VARCHAR(1000)") String DESCRIPTION = "";
    @DataType(type = "BIGINT") String LEDGER_ID = "";
    @DataType(type = "VARCHAR(10)") String BILL_SUNDRY_IS_INCOME = "";
    @DataType(type = "VARCHAR(50)") String RACK_NO = "";
    @DataType(type = "VARCHAR(50)") String SELF_NO = "";
    @DataType(type = "VARCHAR(50)") String SUPPLY_TYPE = "";
    @DataType(type = "VARCHAR(10)") String STOCK = "";
    @DataType(type = "VARCHAR(100)") String PACKING = "";
    @DataType(type = "VARCHAR(50)") String UNIT = "";
    @DataType(type = "VARCHAR(50)") String SUB_UNIT = "";
    /**
     * SUB_UNIT_VALUE defaults to 1 when an insert omits it. UNIT_DECIMAL_SCALE has no default, so
     * an omitted value stays NULL.
     */
    @DataType(type = "INTEGER DEFAULT 1") String SUB_UNIT_VALUE = "";
    @DataType(type = "INTEGER") String UNIT_DECIMAL_SCALE = "";
    @DataType(type = "BIGINT") String CREATE_ON = "";
    @DataType(type = "VARCHAR(100)") String CREATE_BY = "";
    @DataType(type = "BIGINT") String MODIFY_ON = "";
    @DataType(type = "VARCHAR(100)") String MODIFY_BY = "";
    @DataType(type = "VARCHAR(10)") String IS_ACTIVE = "";
}
