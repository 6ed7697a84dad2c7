/*
 * Holds one inventory stock row, keyed by item, batch and godown, together with the SQL that
 * writes and reads it. The insert and update statements write only the identity, quantity, value
 * and audit columns. The item, unit, category, price and godown-name fields are set only through
 * their @Column-annotated setters when a row is read. StockFactory reads the quantity getters
 * together with unit, subUnit, subUnitValue and unitScale to render stock as text such as "2 BOX 1
 * PCS". Callers that bind parameters must follow each SQL string's own column order, which is not
 * the field order.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

import conf.Application;

public class InvStock {

    public static final String TABLE_NAME = "INVENTORY_STOCKS";
    /**
     * View read by the load-by-item and load-by-godown queries; the loads by pricing id and by ID
     * read the INVENTORY_STOCKS table instead.
     */
    public static final String VIEW_NAME = "VIEW_STOCK";

    /**
     * Binds 19 parameters in the listed column order, from PRICING_ID through IS_ACTIVE. ID is not
     * in the list, so this statement never writes the id field. The audit columns take whatever
     * createOn, createBy, ModifyOn and MOdifyBy hold, which default to the construction time and
     * the user at that moment.
     */
    public static String QUERY_INSERT = "INSERT INTO INVENTORY_STOCKS (PRICING_ID, INV_ID , BATCH_NO ,  GODOWN_ID , OPENING_STOCK , OPENING_VALUE , INWARD_STOCK, INWARD_VALUE,  OUTWARD_STOCK, OUTWARD_VALUE, LOST_STOCK, LOST_VALUE, CLOSING_STOCK, CLOSING_VALUE,  CREATE_ON , CREATE_BY , MODIFY_ON , MODIFY_BY , IS_ACTIVE)  VALUES (?, ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?, ?, ?, ?, ?, ?, ?, ?) ";

    /**
     * Rows are matched on INV_ID, GODOWN_ID and BATCH_NO, so the rows of the same item and batch
     * in other godowns keep their own values.
     */
    public static String QUERY_UPDATE_BY_BATCH = "UPDATE INVENTORY_STOCKS SET  OPENING_STOCK = ? , OPENING_VALUE = ? , INWARD_STOCK = ? , INWARD_VALUE = ? , LOST_STOCK = ? , LOST_VALUE = ? , OUTWARD_STOCK = ? , OUTWARD_VALUE = ? , CLOSING_STOCK = ? , CLOSING_VALUE = ? ,  MODIFY_ON = ? , MODIFY_BY = ? WHERE INV_ID = ? AND GODOWN_ID = ? AND BATCH_NO = ? ";

    /**
     * Matches on godown and pricing id only, not on batch or item, and returns just the ID. A
     * caller can therefore learn whether a row exists, and get its key, without loading the whole
     * row.
     */
    public static String QUERY_CHECK_IF_INVENTORY_EXISTS = "SELECT ID FROM INVENTORY_STOCKS  WHERE GODOWN_ID = ? AND PRICING_ID = ?";

    /**
     * Writes UNIT_STOCK, SUB_UNIT_STOCK and STR_STOCK, none of which has a matching field in this
     * class. It matches rows on the same item, godown and batch key as the update by batch.
     * Parameter order is the three stock values, the modify time and user, then INV_ID, GODOWN_ID
     * and BATCH_NO.
     */
    protected static String QUERY_UPDATE_STOCK = "UPDATE INVENTORY_STOCKS SET  UNIT_STOCK = ? , SUB_UNIT_STOCK = ? , STR_STOCK = ? ,  MODIFY_ON = ? , MODIFY_BY = ? WHERE INV_ID = ?  AND GODOWN_ID = ? AND BATCH_NO = ? ";

    /**
     * Matches only on PRICING_ID, so the new batch number goes to every row with that pricing id
     * in every godown. Because BATCH_NO is part of the key for the other updates, any later update
     * must pass the new value.
     */
    protected static String QUERY_UPDATE_BATCH_NO = "UPDATE INVENTORY_STOCKS SET  BATCH_NO = ?, MODIFY_ON = ? , MODIFY_BY = ? WHERE PRICING_ID = ? ";

    /**
     * Removes a single row by its primary ID.
     */
    public static String QUERY_DELETE = "DELETE INVENTORY_STOCKS WHERE ID = ?";

    /**
     * Can return several rows for one item, so callers get a list rather than a single stock row.
     */
    public static String QUERY_LOAD_BY_INV_ID = "SELECT * FROM VIEW_STOCK WHERE INV_ID = ?";

    public static String QUERY_LOAD_BY_GODOWN_ID = "SELECT * FROM VIEW_STOCK WHERE GODOWN_ID = ?";

    /**
     * Reads the base table rather than the view, so any field whose column exists only in the view
     * keeps its default.
     */
    public static String QUERY_LOAD_BY_PRICING_ID = "SELECT * FROM INVENTORY_STOCKS WHERE PRICING_ID = ?";

    public static String QUERY_LOAD_ID = "SELECT * FROM INVENTORY_STOCKS WHERE ID = ?";

    /**
     * Primary key of the row. It stays 0 until set from a loaded row, and neither the insert nor
     * the updates write it.
     */
    private long id = 0;
    /**
     * Lookup key for the existence check, the batch rename and the load by pricing id, and the
     * first parameter of the insert.
     */
    private long pricingId = 0;
    
    // BASIC INV METADA
    private long InvId = 0;
    /**
     * Part of the match key for the update by batch and the stock update. A row inserted without
     * setting this field is stored as "N/A", and later updates must pass that same text to reach
     * it.
     */
    private String BatchNo = "N/A";
    
    // GODOWN DETAILS
    private long godownId = 1L;
    /**
     * Defaults to godown 1, so a stock row built without setting it is written to, and matched
     * against, that godown.
     */
    private String godownName = "";

    // OPENING_STOCK STOCK 
    private double openingStock = 0;
    private double openingValue = 0;

    // INWARD STOCK 
    private double inwardStock = 0;
    private double inwardValue = 0;

    // OUTWARD STOCK 
    private double outwardStock = 0;
    private double outwardValue = 0;
    
    // LOST STOCK
    private double lostStock = 0;
    private double lostValue = 0;
    
    // CLOSING STOCK 
    private double closingStock = 0;
    private double closingValue = 0;

    // PURCHASE AND SALES VALULE
    private double productValue = 0;
    /**
     * These purchase and sales values, like productValue above, appear in no insert or update
     * here. They are only set when a row is read through their setters.
     */
    private double productValueWithTax = 0;
    private double salesValue = 0;

    
    // ACCOUNT META FOR REFERNCE
    private long createOn = System.currentTimeMillis();
    /**
     * Captured from Application.USERNAME when the object is built. A later change of user does not
     * reach an existing object unless the setter is called.
     */
    private String createBy = Application.USERNAME;
    /**
     * Also fixed at construction, so an update that binds getModifyOn() records when the object
     * was made, not when the update ran, unless setModifyOn is called first.
     */
    private long ModifyOn = System.currentTimeMillis();
    private String MOdifyBy = Application.USERNAME;
    /**
     * Active flag stored as text, default "YES", and written to IS_ACTIVE by the insert.
     */
    private String isActive = "YES";

    // ITEM INFO TO DISPLAY
    private String itemCode = "";
    private String itemName = "";
    private String packing = "";

    // ITEM STOCK AND STRING STOCK TO DISPLAY    
    private String unit = "";
    private String subUnit = "";
    /**
     * Number of sub units in one unit. StockFactory treats 1, and the unset 0, as no split and
     * otherwise divides the quantity by it.
     */
    private int subUnitValue = 0;
    /**
     * Number of decimal places StockFactory rounds to, using half-even rounding. With 0 it prints
     * whole numbers, so 2.5 shows as 2 and 3.5 as 4.
     */
    private int unitScale = 0;

    // CATEGORY RELATE FIELD
    private long groupId = 0;
    private long categoryId = 0;
    private String groupName = "";
    private String categoryName = "";

    // PRICE INFO TO DISPLAY
    private double MRP = 0;

    private double priceWithTax = 0;

    /* ------------------------------------------------
    GETTERS SECTION STARTS
    ------------------------------------------------ */
    public long getId() {
        return id;
    }

    public long getPricingId() {
        return pricingId;
    }

    public long getInvId() {
        return InvId;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public long getGodownId() {
        return godownId;
    }

    public String getGodownName() {
        return godownName;
    }

    public double getOpeningStock() {
        return openingStock;
    }

    public double getOpeningValue() {
        return openingValue;
    }

    public double getInwardStock() {
        return inwardStock;
    }

    public double getInwardValue() {
        return inwardValue;
    }

    public double getOutwardStock() {
        return outwardStock;
    }

    public double getOutwardValue() {
        return outwardValue;
    }

    public double getLostStock() {
        return lostStock;
    }

    public double getLostValue() {
        return lostValue;
    }

    public double getClosingStock() {
        return closingStock;
    }

    public double getClosingValue() {
        return closingValue;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getModifyOn() {
        return ModifyOn;
    }

    public String getMOdifyBy() {
        return MOdifyBy;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getUnit() {
        return unit;
    }

    public String getSubUnit() {
        return subUnit;
    }

    /**
     * Passed as the conversion argument by every InvStock overload in StockFactory. For example, a
     * value of 12 with closing stock 25 prints 2 units and 1 sub unit.
     */
    public int getSubUnitValue() {
        return subUnitValue;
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

    public double getMRP() {
        return MRP;
    }

    public double getPriceWithTax() {
        return priceWithTax;
    }

    /* ------------------------------------------------
    GETTERS SECTION ENDS
    ------------------------------------------------ */
 /* ------------------------------------------------
    SETTERS SECTION STARTS
    ------------------------------------------------ */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) {
        this.pricingId = pricingId;
    }

    @Column(name = "INV_ID")
    public void setInvId(long InvId) {
        this.InvId = InvId;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNo(String BatchNo) {
        this.BatchNo = BatchNo;
    }

    @Column(name = "GODOWN_ID")
    public void setGodownId(long godownId) {
        this.godownId = godownId;
    }

    /**
     * GODOWN_NAME is not among the written columns, so this name only arrives from a read.
     */
    @Column(name = "GODOWN_NAME")
    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }

    @Column(name = "OPENING_STOCK")
    public void setOpeningStock(double openingStock) {
        this.openingStock = openingStock;
    }

    @Column(name = "OPENING_VALUE")
    public void setOpeningValue(double openingValue) {
        this.openingValue = openingValue;
    }

    @Column(name = "INWARD_STOCK")
    public void setInwardStock(double inwardStock) {
        this.inwardStock = inwardStock;
    }
    @Column(name = "INWARD_VALUE")
    public void setInwardValue(double inwardValue) {
        this.inwardValue = inwardValue;
    }

    @Column(name = "OUTWARD_STOCK")
    public void setOutwardStock(double outwardStock) {
        this.outwardStock = outwardStock;
    }

    @Column(name = "OUTWARD_VALUE")
    public void setOutwardValue(double outwardValue) {
        this.outwardValue = outwardValue;
    }

    @Column(name = "LOST_STOCK")
    public void setLostStock(double lostStock) {
        this.lostStock = lostStock;
    }

    @Column(name = "LOST_VALUE")
    public void setLostValue(double lostValue) {
        this.lostValue = lostValue;
    }

    @Column(name = "CLOSING_STOCK")
    public void setClosingStock(double closingStock) {
        this.closingStock = closingStock;
    }

    @Column(name = "CLOSING_VALUE")
    public void setClosingValue(double closingValue) {
        this.closingValue = closingValue;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long ModifyOn) {
        this.ModifyOn = ModifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setMOdifyBy(String MOdifyBy) {
        this.MOdifyBy = MOdifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * Annotated with CODE, and the next setter with NAME, rather than with column names that match
     * the fields.
     */
    @Column(name = "CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Column(name = "SUB_UNIT")
    public void setSubUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    @Column(name = "SUB_UNIT_VALUE")
    public void setSubUnitValue(int subUnitValue) {
        this.subUnitValue = subUnitValue;
    }
    
    /**
     * Reads UNIT_DECIMAL_SCALE, whereas InvUnits maps its own scale from DECIMAL_SCALE. The getter
     * for this field sits after the setters.
     */
    @Column(name = "UNIT_DECIMAL_SCALE")
    public void setUnitScale(int unitScale) {
        this.unitScale = unitScale;
    }

    @Column(name = "GROUP_ID")
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Column(name = "CATEGORY_ID")
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Column(name = "MRP")
    public void setMRP(double MRP) {
        this.MRP = MRP;
    }

    @Column(name = "PRICE_WITH_TAX")
    public void setPriceWithTax(double priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public String getPacking() {
        return packing;
    }

    @Column(name = "PACKING")
    public void setPacking(String packing) {
        this.packing = packing;
    }

    public double getProductValue() {
        return productValue;
    }

    @Column(name = "PRODUCT_VALUE")
    public void setProductValue(double productValue) {
        this.productValue = productValue;
    }

    public double getProductValueWithTax() {
        return productValueWithTax;
    }

    @Column(name = "PRODUCT_VALUE_WITH_TAX")
    public void setProductValueWithTax(double productValueWithTax) {
        this.productValueWithTax = productValueWithTax;
    }

    public double getSalesValue() {
        return salesValue;
    }

    @Column(name = "SALES_VALUE")
    public void setSalesValue(double salesValue) {
        this.salesValue = salesValue;
    }
    
    public int getUnitScale(){
        return unitScale;
    }
    /* ------------------------------------------------
    SETTERS SECTION ENDS
    ------------------------------------------------ */
}
