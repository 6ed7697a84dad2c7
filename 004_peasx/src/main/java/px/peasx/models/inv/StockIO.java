/*
 * Names the VIEW_STOCK_IO and VIEW_STOCK_IO_ALL views and carries one stock movement line: its
 * voucher, item and batch, quantities, ledger, and item, category and unit details for display.
 * Unlike InvStock and InvUnits, its setters have no @Column annotations and it holds no SQL.
 * Quantities are int, so a fractional quantity cannot be held, unlike the double quantities of
 * InvStock. itemUnit, itemSubUnit, UnitValue and itemUnitScale mirror the four unit inputs that
 * StockFactory.getStrStock takes.
 */
package px.peasx.models.inv;

public class StockIO {

    public static final String VIEW_NAME = "VIEW_STOCK_IO";
    public static final String VIEW_NAME_ALL = "VIEW_STOCK_IO_ALL";

    private long id = 0;
    private String vchGroup = "";
    private String vchType = "";
    private String vchNo = "";
    private long masterId = 0;
    private long itemId = 0;
    /**
     * Defaults to an empty string, unlike InvStock's "N/A", so an unset batch here does not equal
     * an unset batch there.
     */
    private String batchNo = "";
    /**
     * A separate string from itemUnit below, and both start empty.
     */
    private String unit = "";
    /**
     * Quantity is int while the amount is double, so a shipped quantity of 2.5 cannot be stored.
     */
    private int qntyShipped = 0;
    private double shippedAmount = 0;

    /**
     * Free text, empty by default; nothing in this class checks its value.
     */
    private String inventoryIO = "";
    /**
     * Quantity in whole units and, on the next line, in sub units, each kept as int.
     */
    private int IO_QntyUnit = 0;
    private int IO_QntySubUnit = 0;
    private long longDate = 0;

    private long ledgerId = 0;
    private String ledgerName = "";
    private String packing = "";
    private String code = "";
    private String itemName = "";

    private long groupId = 0;
    private long categoryId = 0;
    private String groupName = "";
    private String categoryName = "";

    private String itemUnit = "";
    private String itemSubUnit = "";
    /**
     * Sub units per unit. If it is passed as the conversion to StockFactory.getStrStock, the
     * default 0 is treated as 1 and the quantity is not split.
     */
    private int UnitValue = 0;
    /**
     * Decimal places for display, with 0 meaning whole numbers when passed as the scale to
     * StockFactory.
     */
    private int itemUnitScale = 0;

    public long getId() {
        return id;
    }

    public String getVchType() {
        return vchType;
    }

    public String getVchNo() {
        return vchNo;
    }

    public long getMasterId() {
        return masterId;
    }

    public long getItemId() {
        return itemId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getUnit() {
        return unit;
    }

    public int getQntyShipped() {
        return qntyShipped;
    }

    public double getShippedAmount() {
        return shippedAmount;
    }

    public String getInventoryIO() {
        return inventoryIO;
    }

    public int getIO_QntyUnit() {
        return IO_QntyUnit;
    }

    public int getIO_QntySubUnit() {
        return IO_QntySubUnit;
    }

    public long getLongDate() {
        return longDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getPacking() {
        return packing;
    }

    public String getCode() {
        return code;
    }

    public String getItemName() {
        return itemName;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public String getItemSubUnit() {
        return itemSubUnit;
    }

    /**
     * Returns the capitalised UnitValue field, which backs both this getter and setUnitValue.
     */
    public int getUnitValue() {
        return UnitValue;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setQntyShipped(int qntyShipped) {
        this.qntyShipped = qntyShipped;
    }

    public void setShippedAmount(double shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    public void setInventoryIO(String inventoryIO) {
        this.inventoryIO = inventoryIO;
    }

    public void setIO_QntyUnit(int IO_QntyUnit) {
        this.IO_QntyUnit = IO_QntyUnit;
    }

    public void setIO_QntySubUnit(int IO_QntySubUnit) {
        this.IO_QntySubUnit = IO_QntySubUnit;
    }

    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public void setItemSubUnit(String itemSubUnit) {
        this.itemSubUnit = itemSubUnit;
    }

    public void setUnitValue(int UnitValue) {
        this.UnitValue = UnitValue;
    }

    public String getVchGroup() {
        return vchGroup;
    }

    public void setVchGroup(String vchGroup) {
        this.vchGroup = vchGroup;
    }

    public void setItemUnitScale(int itemUnitScale) {
        this.itemUnitScale = itemUnitScale;
    }

    public int getItemUnitScale() {
        return itemUnitScale;
    }
}
