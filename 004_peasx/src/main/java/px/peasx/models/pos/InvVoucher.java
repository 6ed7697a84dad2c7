/*
 * Holds one line of an inventory voucher, as read from the VIEW_INV_VOUCHER view, together with
 * the SQL strings used to soft-delete, load and summarise such lines. Reads go to the view, while
 * the two delete statements go to the INV_VOUCHER table and only set IS_ACTIVE to 'NO' rather than
 * removing rows. Each query is a parameterised string whose ? markers must be bound in the order
 * they appear in the text. The rest of the class is a flat bean: private fields with defaults,
 * plain getters, and setters each tagged with a @Column name that pairs it with a result-set
 * column. The only derived values are the text fallbacks in the three quantity-string getters.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

/**
 * A freshly built instance is never left with null strings: text fields start as "" or a marker
 * such as "N/A", "N" or "YES", and numbers start at 0 apart from conversionRate.
 */
public class InvVoucher {
    
    
    /**
     * Only the two soft-delete statements target the base table; every query that returns rows
     * reads VIEW_NAME instead.
     */
    public static final String TABLE_NAME = "INV_VOUCHER";
    public static final String VIEW_NAME = "VIEW_INV_VOUCHER";

    /**
     * Takes one parameter, the line's ID. The row stays in the table with IS_ACTIVE set to 'NO',
     * the same YES/NO spelling as the isActive default, so running it twice leaves the row
     * unchanged.
     */
    public static String QUERY_DELETE = "UPDATE " + TABLE_NAME + " SET IS_ACTIVE = 'NO' WHERE ID = ? ";
    /**
     * Marks every line sharing one MASTER_ID inactive in a single statement; a master id with no
     * lines simply updates zero rows.
     */
    public static String QUERY_DELETE_ALL = "UPDATE " + TABLE_NAME + " SET IS_ACTIVE = 'NO' WHERE MASTER_ID = ? ";

    /**
     * The WHERE clause tests only ID, so it does not itself filter on IS_ACTIVE.
     */
    public static String QUERY_LOAD_BY_ID = "SELECT * FROM " + VIEW_NAME + " WHERE ID = ? ";
    /**
     * Returns all lines that belong to one voucher master, in no stated order, since there is no
     * ORDER BY.
     */
    public static String QUERY_LOAD_BY_MASTER_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE MASTER_ID = ? ";

    /**
     * Binds VCH_GROUP first and PRICING_ID second, sorts by ID descending and keeps one row: the
     * line with the largest ID. No match gives an empty result, not an error.
     */
    public static String QUERY_LOAD_BY_LAST_PRICING_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE VCH_GROUP = ? AND PRICING_ID = ?  ORDER BY ID DESC FETCH FIRST 1 ROW ONLY";

    /**
     * Same filter as the query above but sorted ascending. For matching IDs 4, 9 and 12, this
     * returns 4 and the LAST variant returns 12.
     */
    public static String QUERY_LOAD_BY_FIRST_PRICING_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE VCH_GROUP = ? AND PRICING_ID = ?  ORDER BY ID ASC FETCH FIRST 1 ROW ONLY";

    /**
     * With no GROUP BY this aggregate yields exactly one row even when no line matches, and in
     * that case each SUM is NULL. The total column is aliased ITEM_TOTAL, not TOTAL_AMOUNT, so it
     * does not share a name with the column on setTotalAmount.
     */
    public static String QUERY_SUM_BY_MASTER_ID
            = "SELECT SUM(BILLED_AMOUNT) AS BILLED_AMOUNT , SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT, "
            + "  SUM(UNBILLED_AMOUNT) AS UNBILLED_AMOUNT , SUM(TOTAL_AMOUNT) AS ITEM_TOTAL "
            + " FROM " + VIEW_NAME + " WHERE MASTER_ID = ? ";

    /**
     * One parameter, ITEM_ID. Rows come back with the largest ID first.
     */
    public static String QUERY_SELECT_ALL
            = "SELECT * FROM " + VIEW_NAME + " WHERE ITEM_ID = ? ORDER BY ID DESC ";

    /**
     * Parameters in order: item id, then voucher type.
     */
    public static String QUERY_SELECT_ALL_BY_VOUCHER_TYPE
            = "SELECT * FROM " + VIEW_NAME 
                + " WHERE ITEM_ID = ? AND VCH_TYPE = ? ORDER BY ID DESC ";
    
    /**
     * Parameters in order: item id, then LEDGER_ID. The filter is on the party's ledger id, not on
     * its name.
     */
    public static String QUERY_SELECT_ALL_BY_PARTY_NAME
            = "SELECT * FROM " + VIEW_NAME + " WHERE ITEM_ID = ? AND LEDGER_ID = ? ORDER BY ID DESC ";

    /**
     * No ORDER BY, so row order is left to the database.
     */
    public static String QUERY_SELECT_ALL_BY_ITEM_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE ITEM_ID = ? ";

    // QR - QUERY IN OUT
    public static String QUERY_SELECT_ALL_BY_IO
            = "SELECT * FROM " + VIEW_NAME + " WHERE ITEM_ID = ? AND (VCH_TYPE = ? OR VCH_TYPE = ?) ORDER BY ID DESC ";
    
    
    
    /**
     * Binds five values in order: voucher type, INVENTORY_IO, ledger id, then the lower and upper
     * LONGDATE bounds, both inclusive. Rows are grouped by item together with its unit columns, so
     * one item stored with two different UNIT_VALUEs yields two rows. Example: lines for item 7
     * with BILLED_AMOUNT 100 and 50 inside the range collapse to one row with 150.
     */
    public static String QUERY_LOAD_SUMMARY_BY_PARTY
            = "SELECT ITEM_ID, ITEM_NAME, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, "
            + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT , "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT , "
            + " SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT , "
            + " SUM(UNBILLED_AMOUNT) AS UNBILLED_AMOUNT , "
            + " SUM(DISC_AMOUNT) AS DISC_AMOUNT , "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT , "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
            + " FROM " + VIEW_NAME 
            + " WHERE VCH_TYPE = ? AND INVENTORY_IO = ? AND LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY ITEM_ID, ITEM_NAME, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ";
    
    /**
     * Same five parameters and filters as the summary query above, but returns the individual
     * lines. Sorting by item and then date keeps each item's lines consecutive and in date order.
     */
    public static String QUERY_LOAD_ITEMS_BY_PARTY
            = "SELECT *  FROM " + VIEW_NAME 
            + " WHERE VCH_TYPE = ? AND INVENTORY_IO = ? AND LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ?) "
            + " ORDER BY ITEM_ID ASC, LONGDATE ASC ";

   
    
    
    /**
     * The value bound to QUERY_DELETE and QUERY_LOAD_BY_ID; it stays 0 until setId is called.
     */
    private long id = 0;              // UNIQUE ID OF THE VOUCHER
    /**
     * Used together with itemPricingId by the first and last pricing lookups.
     */
    private String vchGroup = "";
    /**
     * The VCH_TYPE value that the item listings and the party queries filter on.
     */
    private String vchType = "";
    private String vchNo = "";      // INVOICE NUMBER or any related identity 
    /**
     * Groups the lines of one voucher; QUERY_DELETE_ALL, QUERY_LOAD_BY_MASTER_ID and
     * QUERY_SUM_BY_MASTER_ID all key on it.
     */
    private long masterId = 0;        // VOUCHER MASTER ID
    /**
     * The party queries compare this with inclusive >= and <= bounds, so the bound values must use
     * the same units as the stored number.
     */
    private long longdate = 0;        // INVOICE DATE IN LONG
    /**
     * Bound as LEDGER_ID in the party queries and in QUERY_SELECT_ALL_BY_PARTY_NAME.
     */
    private long ledgerId = 0;        // PARTY AC ID 
    private String ledgerName = "";      // PARTY AC NAME
    private String hsnCode = "";   // HSN CODE OF THE ITEM
    
    private String itemType = ""; // it can be either item_ledger or item group..
    private String itemCode = "";     // MANUAL ITEM CODE FOR THE ITEM
    private String itemSlNo = ""; // CUSTOM ITEM SL NO ON INVOICE
    private long itemLedgerId = 0;         // ITEM LEDGER ID
    /**
     * Starts as "I" rather than empty, so a row that never sets ITEM_LEDGER_NATURE still reports
     * "I".
     */
    private String itemLedgerNature = "I";
    private String billSundryIsIncome = "";
    
    private double itemPrice = 0;     // ITEM PURCHASE PRICE 
    private double itemMRP = 0;       // ITEM MRP - MAXIMUM RETAIL PRICE
    private double itemPTR = 0;          // ITEM PTR
    
    private String itemCurrency = "";    // CURRENCY NAME - USD, INR ETC...
    /**
     * Defaults to 1, unlike the other numeric fields, which start at 0.
     */
    private double conversionRate = 1;   // CURRENCY RATE IF NON INR 
    private String unit = "";            // IT WILL HOLD UNIT LIKE PCS.BOX ETC....
    private String batchNo = "";
    private String description = ""; // description of item or sl sno  
    private double price = 0;
    private double priceExclTax = 0;
    private double priceInclTax = 0;
    /**
     * Numeric quantities; the matching qntyStr getters fall back to these when no text form was
     * stored.
     */
    private double qntyBilledd = 0;
    private double qntyShipped = 0;
    private double qntyUnbilled = 0;
    /**
     * These start empty, and the getters treat an empty value as "no text stored" and build text
     * from the numeric quantity.
     */
    private String qntyStrBilled = "";
    private String qntyStrShipped = "";
    private String qntyStrUnbilled = "";
    /**
     * These three amounts are the columns that QUERY_SUM_BY_MASTER_ID and the party summary total
     * up.
     */
    private double billedAmount = 0;
    private double shippedAmount = 0;
    private double unbilledAmount = 0;
    private double discPercentage = 0;
    private double discAmount = 0;
    private double treadDiscAmount = 0;
    private double amountAfterDiscount = 0;
    private double cashDiscP = 0;
    private long taxClass = 0;
    /**
     * The tax descriptors start at "GST" and "N/A" rather than empty, so a line loaded without
     * these columns still carries a non-empty label.
     */
    private String taxType = "GST"; // TAX APPLIED TYPE IF ANY    
    private String taxName = "N/A";      // DEFAULT WITH N/A
    /**
     * This and gstCalculated and isInterState use "Y"/"N" flags, while isActive uses "YES"/"NO".
     */
    private String isGstRCM = "N";
    private double taxPercentage = 0;
    private double cessPercentage = 0;
    private double taxAmount = 0;
    private double cessAmount = 0;
    private double MRPTotal = 0;
    private double totalAmount = 0;
    private double totalExclTax = 0;
    private double totalInclTax = 0;
    private String gstCalculated = "N"; // IF GST IS CALCULATED - Y
    private double gstTaxable = 0;
    private double gstTaxTotal = 0;
    private double gstCessTotal = 0;
    
    /**
     * The soft-delete statements write 'NO' into this column; new instances start as "YES".
     */
    private String isActive = "YES";
    /**
     * Bound as INVENTORY_IO in both party queries; it starts as "N/A" until a row supplies a
     * value.
     */
    private String inventoryIO = "N/A";       
    private String taxIO = "N/A";
    private String isInterState = "N";

    /**
     * Filled by the IO_QNTY_SUB_UNIT column, which the party summary returns as a SUM over the
     * grouped lines.
     */
    private double IO_QntySubUnit = 0;

    /**
     * No initializer, so Java's default of 0 applies until a row sets ITEM_ID.
     */
    private long itemId ;
    private String itemName = "";
    private String itemUnit = "";
    private String itemSubUnit = "";
    /**
     * Part of the party summary's GROUP BY, so lines of one item that differ here are totalled
     * separately.
     */
    private int UnitValue;  
    private int itemUnitScale = 0;
    private String packing = "";
    /**
     * Loaded from GROUP_ID and CATEGORY_ID, whose column names lack the ITEM_ prefix that the
     * property names carry.
     */
    private long itemGroupId;
    private long itemCategoryId;

    private String itemGroupName = "";
    private String itemCategoryName = "";
    private long statutoryId ;
    
    private long itemExpDate = 0;
    /**
     * Matched against PRICING_ID by the first and last pricing lookups.
     */
    private long itemPricingId = 0; // pricing id
    private long itemStockId = 0; // stock id
    
    /**
     * None of the queries declared in this class return INVOICE_COUNT or ITEM_COUNT, so these stay
     * 0 unless another result set supplies them.
     */
    private int invoiceCount = 0;
    private int itemCount = 0;
    
    
    
    public long getId() {
        return id;
    }

    public String getVchType() {
        return vchType;
    }

    public String getVchGroup() {
        return vchGroup;
    }

    
    public String getVchNo() {
        return vchNo;
    }

    public long getMasterId() {
        return masterId;
    }

    public long getLongdate() {
        return longdate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public String getItemType() {
        return itemType;
    }    
    
    public long getItemLedgerId() {
        return itemLedgerId;
    }

    public String getItemLedgerNature() {
        return itemLedgerNature;
    }

    public String getBillSundryIsIncome() {
        return billSundryIsIncome;
    }
    

    public String getItemCode() {
        return itemCode;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public String getItemCurrency() {
        return itemCurrency;
    }

    public double getConversionRate() {
        return conversionRate;
    }

    public String getUnit() {
        return unit;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public double getPrice() {
        return price;
    }

    /**
     * The numeric billed quantity, as distinct from getQntyStrBilled, which returns text and falls
     * back to this value.
     */
    public double getQntyBilledd() {
        return qntyBilledd;
    }

    public double getQntyShipped() {
        return qntyShipped;
    }

    public double getQntyUnbilled() {
        return qntyUnbilled;
    }
    
    public double getBilledAmount() {
        return billedAmount;
    }

    public double getShippedAmount() {
        return shippedAmount;
    }

    public double getUnbilledAmount() {
        return unbilledAmount;
    }

    public double getDiscPercentage() {
        return discPercentage;
    }

    public double getDiscAmount() {
        return discAmount;
    }

    public double getAmountAfterDiscount() {
        return amountAfterDiscount;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getInventoryIO() {
        return inventoryIO;
    }

    public String getTaxIO() {
        return taxIO;
    }
    
    /**
     * After a party-summary load this holds the summed sub-unit quantity for the group, not the
     * quantity of a single line.
     */
    public double getIO_QntySubUnit() {
        return IO_QntySubUnit;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public String getItemSubUnit() {
        return itemSubUnit;
    }

    public int getUnitValue() {
        return UnitValue;
    }

    public long getItemGroupId() {
        return itemGroupId;
    }

    public long getItemCategoryId() {
        return itemCategoryId;
    }    

    public String getItemGroupName() {
        return itemGroupName;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public String getTaxType() {
        return taxType;
    }
    
    public long getStatutoryId() {
        return statutoryId;
    }

    public double getPriceExclTax() {
        return priceExclTax;
    }

    public double getPriceInclTax() {
        return priceInclTax;
    }

    public double getTotalExclTax() {
        return totalExclTax;
    }

    public double getTotalInclTax() {
        return totalInclTax;
    }
    
    
    public int getInvoiceCount() {
        return invoiceCount;
    }

    public int getItemCount() {
        return itemCount;
    }   

    
    
    

    /**
     * Sets the key used by QUERY_DELETE and QUERY_LOAD_BY_ID.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    @Column(name = "VCH_GROUP")
    public void setVchGroup(String vchGroup) {
        this.vchGroup = vchGroup;
    }

    
    @Column(name = "VCH_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    /**
     * Stores the same number that the party queries compare against their two bound date limits.
     */
    @Column(name = "LONGDATE")
    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }
    

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Column(name = "HSN_CODE")
    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }
    
    @Column(name = "ITEM_CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "ITEM_PRICE")
    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    @Column(name = "ITEM_CURRENCY")
    public void setItemCurrency(String itemCurrency) {
        this.itemCurrency = itemCurrency;
    }

    @Column(name = "CONVERSION_RATE")
    public void setConversionRate(double conversionRate) {
        this.conversionRate = conversionRate;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }
    
    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
    

    @Column(name = "PRICE")
    public void setPrice(double price) {
        this.price = price;
    }

    @Column(name = "QNTY_BILLED")
    public void setQntyBilledd(double qntyBilledd) {
        this.qntyBilledd = qntyBilledd;
    }

    @Column(name = "QNTY_SHIPPED")
    public void setQntyShipped(double qntyShipped) {
        this.qntyShipped = qntyShipped;
    }

    @Column(name = "QNTY_UNBILLED")
    public void setQntyUnbilled(double qntyUnbilled) {
        this.qntyUnbilled = qntyUnbilled;
    }

    /**
     * Also receives the SUM(BILLED_AMOUNT) alias of both aggregate queries, so after a summary
     * load it holds a total rather than one line's amount.
     */
    @Column(name = "BILLED_AMOUNT")
    public void setBilledAmount(double billedAmount) {
        this.billedAmount = billedAmount;
    }

    @Column(name = "SHIPPED_AMOUNT")
    public void setShippedAmount(double shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    @Column(name = "UNBILLED_AMOUNT")
    public void setUnbilledAmount(double unbilledAmount) {
        this.unbilledAmount = unbilledAmount;
    }

    @Column(name = "DISC_PERCENTAGE")
    public void setDiscPercentage(double discPercentage) {
        this.discPercentage = discPercentage;
    }

    @Column(name = "DISC_AMOUNT")
    public void setDiscAmount(double discAmount) {
        this.discAmount = discAmount;
    }

    @Column(name = "AMOUNT_AFTER_DISCOUNT")
    public void setAmountAfterDiscount(double amountAfterDiscount) {
        this.amountAfterDiscount = amountAfterDiscount;
    }

    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    @Column(name = "TOTAL_AMOUNT")
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * The delete statements store 'NO' in this column, so a reloaded soft-deleted row carries "NO"
     * here.
     */
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
    
    @Column(name = "INVENTORY_IO")
    public void setInventoryIO(String inventoryIO) {
        this.inventoryIO = inventoryIO;
    }

    @Column(name = "TAX_IO")
    public void setTaxIO(String taxIO) {
        this.taxIO = taxIO;
    }

    /**
     * The party summary aliases its SUM to this exact column name, which lets the grouped total
     * land in this setter.
     */
    @Column(name = "IO_QNTY_SUB_UNIT")
    public void setIO_QntySubUnit(double IO_QntySubUnit) {
        this.IO_QntySubUnit = IO_QntySubUnit;
    }

    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Column(name = "ITEM_UNIT")
    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    @Column(name = "ITEM_SUB_UNIT")
    public void setItemSubUnit(String itemSubUnit) {
        this.itemSubUnit = itemSubUnit;
    }

    /**
     * Takes an int, so the UNIT_VALUE column must fit in int range; it is also a GROUP BY key of
     * the party summary.
     */
    @Column(name = "UNIT_VALUE")
    public void setUnitValue(int UnitValue) {
        this.UnitValue = UnitValue;
    }

    
    /**
     * The column is GROUP_ID, not ITEM_GROUP_ID, even though the property is named itemGroupId.
     */
    @Column(name = "GROUP_ID")
    public void setItemGroupId(long itemGroupId) {
        this.itemGroupId = itemGroupId;
    }

    @Column(name = "CATEGORY_ID")
    public void setItemCategoryId(long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    
    
    /**
     * Like the ids above, the name columns drop the ITEM_ prefix: GROUP_NAME and CATEGORY_NAME.
     */
    @Column(name = "GROUP_NAME")
    public void setItemGroupName(String itemGroupName) {
        this.itemGroupName = itemGroupName;
    }

    @Column(name = "CATEGORY_NAME")
    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    
    @Column(name = "STATUTORY_ID")
    public void setStatutoryId(long statutoryId) {
        this.statutoryId = statutoryId;
    }


    public String getPacking() {
        return packing;
    }
        
    @Column(name = "PACKING")
    public void setPacking(String packing) {
        this.packing = packing;
    }
    
    
    public double getCessPercentage() {
        return cessPercentage;
    }

    public double getCessAmount() {
        return cessAmount;
    }
    
    
    @Column(name = "CESS_PERCENTAGE")
     public void setCessPercentage(double cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    @Column(name = "CESS_AMOUNT")
    public void setCessAmount(double cessAmount) {
        this.cessAmount = cessAmount;
    }
    
    
    public long getTaxClass() {
        return taxClass;
    }

    @Column(name = "TAX_CLASS")
    public void setTaxClass(long taxClass) {
        this.taxClass = taxClass;
    }

    public String getTaxName() {
        return taxName;
    }

    @Column(name = "TAX_NAME")
    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public String getItemSlNo() {
        return itemSlNo;
    }
    
    @Column(name = "ITEM_SL_NO")
    public void setItemSlNo(String itemSlNo) {
        this.itemSlNo = itemSlNo;
    }

    public String getDescription() {
        return description;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    public double getTreadDiscAmount() {
        return treadDiscAmount;
    }
    
     @Column(name = "TREAD_DISC_AMOUNT")
    public void setTreadDiscAmount(double treadDiscAmount) {
        this.treadDiscAmount = treadDiscAmount;
    }
    
    
    @Column(name = "ITEM_MRP")
    public void setItemMRP(double itemMRP) {
        this.itemMRP = itemMRP;
    }

    
    @Column(name = "MRP_TOTAL")
    public void setMRPTotal(double MRPTotal) {
        this.MRPTotal = MRPTotal;
    }
    

    public double getItemMRP() {
        return itemMRP;
    }
      
    public double getMRPTotal() {
        return MRPTotal;
    }
    
    /**
     * The column is EXP_DATE, while the property is itemExpDate.
     */
    @Column(name = "EXP_DATE")
    public void setItemExpDate(long itemExpDate) {
        this.itemExpDate = itemExpDate;
    }
    
    /**
     * The column is PRICING_ID, the same name the two pricing lookups filter on.
     */
    @Column(name = "PRICING_ID")
    public void setItemPricingId(long itemPricingId) {
        this.itemPricingId = itemPricingId;
    }

    /**
     * The column is STOCK_ID, while the property is itemStockId.
     */
    @Column(name = "STOCK_ID")
    public void setItemStockId(long itemStockId) {
        this.itemStockId = itemStockId;
    }

    public long getItemExpDate() {
        return itemExpDate;
    }
    
    public long getItemPricingId() {
        return itemPricingId;
    }

    public long getItemStockId() {
        return itemStockId;
    }
    
    
            
    @Column(name = "PRICE_EXCL_TAX")
    public void setPriceExclTax(double priceExclTax) {
        this.priceExclTax = priceExclTax;
    }

    @Column(name = "PRICE_INCL_TAX")
    public void setPriceInclTax(double priceInclTax) {
        this.priceInclTax = priceInclTax;
    }

    @Column(name = "TOTAL_EXCL_TAX")
    public void setTotalExclTax(double totalExclTax) {
        this.totalExclTax = totalExclTax;
    }

    @Column(name = "TOTAL_INCL_TAX")
    public void setTotalInclTax(double totalInclTax) {
        this.totalInclTax = totalInclTax;
    }
    

    @Column(name = "ITEM_TYPE")
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    @Column(name = "ITEM_LEDGER_ID")
    public void setItemLedgerId(long itemLedgerId) {
        this.itemLedgerId = itemLedgerId;
    }

    @Column(name = "ITEM_LEDGER_NATURE")
    public void setItemLedgerNature(String itemLedgerNature) {
        this.itemLedgerNature = itemLedgerNature;
    }

    @Column(name = "BILL_SUNDRY_IS_INCOME")
    public void setBillSundryIsIncome(String billSundryIsIncome) {
        this.billSundryIsIncome = billSundryIsIncome;
    }

    /**
     * Neither INVOICE_COUNT nor ITEM_COUNT appears in this class's queries, so these setters run
     * only for result sets that carry those columns.
     */
    @Column(name = "INVOICE_COUNT")
    public void setInvoiceCount(int invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    @Column(name = "ITEM_COUNT")
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
    
    
    @Column(name = "IS_GST_RCM")
    public void setIsGstRCM(String isGstRCM) {
        this.isGstRCM = isGstRCM;
    }

    public String getIsGstRCM() {
        return this.isGstRCM;
    }
    
    
    @Column(name = "GST_CALCULATED")
    public void setGstCalculated(String gstCalculated) {
        this.gstCalculated = gstCalculated;
    }

    @Column(name = "GST_TAXABLE")
    public void setGstTaxable(double gstTaxable) {
        this.gstTaxable = gstTaxable;
    }

    
    @Column(name = "GST_TAX_TOTAL")
    public  void setGstTaxTotal(double gstTaxTotal) {
        this.gstTaxTotal = gstTaxTotal;
    }

    @Column(name = "GST_CESS_TOTAL")
    public void setGstCessTotal(double gstCessTotal) {
        this.gstCessTotal = gstCessTotal;
    }

    public String getGstCalculated() {
        return gstCalculated;
    }
    
    public double getGstTaxable() {
        return gstTaxable;
    }
    
    public double getGstTaxTotal() {
        return gstTaxTotal;
    }
    
    public double getGstCessTotal() {
        return gstCessTotal;
    }

    
    @Column(name = "CASH_DISC_P")
    public void setCashDiscP(double cashDiscP) {
        this.cashDiscP = cashDiscP;
    }
    
        
    public double getCashDiscP() {
        return cashDiscP;
    }

    
    @Column(name = "IS_INTERSTATE")
    public void setIsInterState(String isInterState) {
        this.isInterState = isInterState;
    }
        
    
    public String getIsInterState() {
        return isInterState;
        
    }

    
    
    @Column(name = "ITEM_PTR")
    public void setItemPTR(double itemPTR) {
        this.itemPTR = itemPTR;
    }

    
    public double getItemPTR() {
        return itemPTR;
    }
    
    
    /**
     * The getter calls isEmpty on this field, so storing null here makes getQntyStrBilled throw
     * NullPointerException; the same holds for the two setters below.
     */
    @Column(name = "QNTY_STR_BILLED")
    public void setQntyStrBilled(String qntyStrBilled) {
        this.qntyStrBilled = qntyStrBilled;
    }

    @Column(name = "QNTY_STR_SHIPPED")
    public void setQntyStrShipped(String qntyStrShipped) {
        this.qntyStrShipped = qntyStrShipped;
    }

    @Column(name = "QNTY_STR_UNBILLED")
    public void setQntyStrUnbilled(String qntyStrUnbilled) {
        this.qntyStrUnbilled = qntyStrUnbilled;
    }

    
    // falls back to the whole-number quantity when no formatted text is stored
    public String getQntyStrBilled() {
        // The (int) cast truncates toward zero: 2.75 gives "2", -1.5 gives "-1", and values beyond
        // int range clamp to Integer.MAX_VALUE or MIN_VALUE.
        return qntyStrBilled.isEmpty() ? "" + (int)qntyBilledd:qntyStrBilled;
    }

    public String getQntyStrShipped() {
        // Same fallback as the billed getter, applied to the shipped quantity: empty text gives
        // the truncated whole number, for example 4.9 becomes "4".
        return qntyStrShipped.isEmpty() ? "" + (int)qntyShipped:qntyStrShipped;
    }

    public String getQntyStrUnbilled() {
        // Same fallback again, applied to the unbilled quantity; a stored non-empty string is
        // returned unchanged, even if it disagrees with the number.
        return qntyStrUnbilled.isEmpty() ? "" + (int)qntyUnbilled:qntyStrUnbilled;
    }
    
        
    /**
     * The three quantity-string fallbacks above do not read this scale; they always truncate to a
     * whole number.
     */
    @Column(name = "ITEM_UNIT_SCALE")
    public void setItemUnitScale(int itemUnitScale) {
        this.itemUnitScale = itemUnitScale;
    }

    public int getItemUnitScale() {
        return itemUnitScale;
    }

        
}
