/*
 * Holds one row of the VIEW_INVENTORY database view: item identity, batch, pricing, tax, stock and
 * godown values, along with the SQL text that callers run against that view. Each setter except
 * setStrStock carries an @Column annotation naming the view column it fills. Every field starts
 * with a default, so a column that no setter receives keeps that default. Most getters return the
 * stored value. getStrStock builds stock text through StockFactory, and the long-argument price
 * getters choose one of eleven numbered price slots, falling back to the base price.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

public class ViewInventory {
	
	/**
	 * The bare view name, for code that needs the name on its own and not one of the full queries
	 * below.
	 */
	public static final String VIEW_NAME = "VIEW_INVENTORY";
	
	/**
	 * Returns only the 1000 rows with the highest ID, newest first, using the standard FETCH FIRST
	 * clause. QUERY_LOAD_ALL is the same query without that row limit.
	 */
	public static String QUERY_LOAD_LATEST = "SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY";
	public static String QUERY_LOAD_ALL = "SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC";
	/**
	 * Takes one bound parameter, the group id, and sorts the matching rows newest first.
	 */
	public static String QUERY_LOAD_ALL_BY_GROUP = "SELECT * FROM VIEW_INVENTORY WHERE GROUP_ID = ? ORDER BY ID DESC";
	/**
	 * The strict greater-than drops both zero and negative closing stock, so a row with stock of
	 * -2 is excluded along with the empty rows.
	 */
	public static String QUERY_LOAD_ALL_BUT_ZERO = "SELECT * FROM VIEW_INVENTORY WHERE CLOSING_STOCK > 0 ORDER BY ID DESC";
	/**
	 * Bind the NAME pattern first and the exact CODE second. No wildcards are added here, so a
	 * pattern without % matches NAME exactly. Results are sorted by name, not by ID.
	 */
	public static String QUERY_LOAD_SEARCH = "SELECT * FROM VIEW_INVENTORY WHERE NAME LIKE ? OR CODE = ? ORDER BY NAME ASC";
	
	public static String QUERY_LOAD_BY_GROUP_ID = "SELECT * FROM VIEW_INVENTORY WHERE GROUP_ID = ? ORDER BY ID DESC";
	/**
	 * Filters on CATEGORY_ID, bound as the only parameter, with the newest ID first.
	 */
	public static String QUERY_LOAD_BY_CATEGORY_ID = "SELECT * FROM VIEW_INVENTORY WHERE CATEGORY_ID = ? ORDER BY ID DESC";
	
	
	/**
	 * Ascending ID with a one-row limit returns the row with the lowest ID for the given INV_ID,
	 * which is the earliest row stored for that item.
	 */
	public static String QUERY_LOAD_OPENING_BATCH = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? ORDER BY ID ASC FETCH FIRST 1 ROW ONLY ";
	/**
	 * INV_ID is bound first and BATCH_NO second. No ORDER BY is given, so if several rows match,
	 * their order is whatever the database returns.
	 */
	public static String QUERY_LOAD_BY_INV_ID_BATCH_NO = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? AND BATCH_NO = ? ";
	/**
	 * Binds INV_ID and then PRICING_ID. This query and the batch-number variant show that one
	 * INV_ID can appear on several view rows.
	 */
	public static String QUERY_LOAD_BY_INV_ID_PRICING_ID = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? AND PRICING_ID = ? ";
	/**
	 * Matches on the item CODE instead of INV_ID, with BATCH_NO as the second parameter.
	 */
	public static String QUERY_LOAD_BY_INV_CODE_BATCH_NO = "SELECT * FROM VIEW_INVENTORY WHERE CODE = ? AND BATCH_NO = ? ";
	public static String QUERY_LOAD_BY_INV_ID = "SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? ";
	/**
	 * The parameter order is the reverse of QUERY_LOAD_SEARCH: the exact code is bound first and
	 * the NAME pattern second. Ties on name are broken by ascending ID.
	 */
	public static String QUERY_SEARCH_IN_SALE = "SELECT * FROM VIEW_INVENTORY WHERE CODE = ? OR NAME LIKE ? ORDER BY NAME ASC, ID ASC ";
	/**
	 * The parentheses keep the stock filter over both alternatives. Without them AND would bind
	 * tighter than OR, and a NAME match would be returned even with zero stock.
	 */
	public static String QUERY_SEARCH_IN_SALE_STOCK_ONLY = "SELECT * FROM VIEW_INVENTORY WHERE CLOSING_STOCK > 0 AND ( CODE = ? OR NAME LIKE ? ) ORDER BY NAME ASC , ID ASC ";
	
	/**
	 * Returns rows whose EXP_DATE is at or before the bound value. The bound value must be in the
	 * same form as the stored EXP_DATE, which this model reads as a long.
	 */
	public static String QUERY_LOAD_ALL_EXPIRED = "SELECT * FROM VIEW_INVENTORY WHERE EXP_DATE <= ? ORDER BY ID DESC";
	/**
	 * The opposite bound: rows expiring at or after the given value, newest ID first.
	 */
	public static String QUERY_LOAD_ALL_NEAR_EXPIRED = "SELECT * FROM VIEW_INVENTORY WHERE EXP_DATE >= ? ORDER BY ID DESC";
	/**
	 * An inclusive range. The lower bound is bound first and the upper bound second, so swapping
	 * them returns no rows.
	 */
	public static String QUERY_LOAD_ALL_EXPIRED_BY_DATE = "SELECT * FROM VIEW_INVENTORY WHERE EXP_DATE >= ? AND EXP_DATE <= ? ORDER BY ID DESC";
	
	/**
	 * id is the view's own ID column, while itemId comes from INV_ID. Several rows can share one
	 * itemId.
	 */
	private long id = 0;
	private long itemId = 0;
	private String itemCode = "";
	private String itemName = "";
	private String partNo = "";
	
	private long groupId = 0;
	private long categoryId = 0;
	/**
	 * Until a setter runs, a row reports company 1 named NOT-APPLICABLE and vendor 1 named CASH.
	 */
	private long companyId = 1;
	private long ledgerId = 0;
	private long vendorId = 1;
	
	private String vendorName = "CASH";
	private String hsnCode = "";
	private String description = "";
	
	private String groupName = "";
	private String categoryName = "";
	private String companyName = "NOT-APPLICABLE";
	
	private String supplyType = "GOODS";
	/**
	 * Compared exactly against "YES" in getStrStock, case included. "yes" or "NO" therefore both
	 * produce N/A stock text.
	 */
	private String maintainStock = "YES";
	private String packing = "";
	private String billSundryIsIncome = "";
	private String rackNo = "";
	private String selfNo = "";
	
	/**
	 * unit, subUnit, subUnitValue and unitScale are the four inputs, together with currentStock,
	 * that getStrStock passes to StockFactory.
	 */
	private String unit = "NOS";
	private String subUnit = "NOS";
	private int subUnitValue = 1;

	private int unitScale = 0;

	/**
	 * batchNo defaults to "N/A". The manufacturing and expiry dates default to 0 when their
	 * columns are not set.
	 */
	private String batchNo = "N/A";
	private long mfgDate = 0;
	private long expDate = 0;
	
	private double MRP = 0.00;
    
	private double ptr = 0.00;
	
    private long taxClass = 1;
    private String isGstRCM = "N";
    private String taxType = "";
    private String taxName = "";
    private double taxPercentage = 0.00;
    private double cessPercentage = 0.00;
    
    private double standardCost = 0.00;
    private double sellingPrice = 0.00;
    
	private double costWithTax = 0.00;
    private double costWithoutTax = 0.00;
    
    private double priceWithTax = 0.00;
    private double priceWithoutTax = 0.00;
    
    /**
     * Eleven numbered tax-inclusive prices, filled from PRICE_INCL_TAX_1 through PRICE_INCL_TAX_11
     * and selected by number in getPriceWithTax(long).
     */
    private double priceWithTax1 = 0.00;
    private double priceWithTax2 = 0.00;
    private double priceWithTax3 = 0.00;
    private double priceWithTax4 = 0.00;
    private double priceWithTax5 = 0.00;
    private double priceWithTax6 = 0.00;
    private double priceWithTax7 = 0.00;
    private double priceWithTax8 = 0.00;
    private double priceWithTax9 = 0.00;
    private double priceWithTax10 = 0.00;
    private double priceWithTax11 = 0.00;
    
    /**
     * The tax-exclusive set, filled from PRICE_EXCL_TAX_1 through PRICE_EXCL_TAX_11 and selected
     * in getPriceWithoutTax(long).
     */
    private double priceWithoutTax1 = 0.00;
    private double priceWithoutTax2 = 0.00;
    private double priceWithoutTax3 = 0.00;
    private double priceWithoutTax4 = 0.00;
    private double priceWithoutTax5 = 0.00;
    private double priceWithoutTax6 = 0.00;
    private double priceWithoutTax7 = 0.00;
    private double priceWithoutTax8 = 0.00;
    private double priceWithoutTax9 = 0.00;
    private double priceWithoutTax10 = 0.00;
    private double priceWithoutTax11 = 0.00;
    
    private double marginPercentage = 0.00;
    
    /**
     * mrpUnit defaults to 1, while the sales and purchase units default to 0. These values are
     * stored and returned unchanged, with no conversion in this class.
     */
    private int mrpUnit = 1;
    private int salesUnit = 0;
    private int purchaseUnit = 0;
    
    /**
     * The SU-suffixed cost and price fields are filled from the view columns that end in _SU.
     */
    private double costwithtaxSU = 0.00;
    private double costWithoutTaxSU = 0.00;
    private double priceWithTaxSU = 0.00;
    private double priceWithoutTaxSU = 0.00;
    private double discPercentage = 0.00;
    
    private String currency = "Rs";
    
    private long apply_from = 0;
    private long pricingId = 0;

    private long godownId = 1;
    private String godownName = "MAIN-LOCATION";
    
    /**
     * currentStock is filled from CLOSING_STOCK and currentStockValue from CLOSING_STOCK_VALUE. It
     * is a double, so fractional quantities are kept.
     */
    private double currentStock = 0.00;
    private double currentStockValue = 0.00;
    
	private String strStock = "";
	
	/**
	 * itemCount is filled from ITEM_COUNT. None of the query strings here alias that column.
	 */
	private int itemCount = 0;
	
	public long getId() {
		return id;
	}

	public long getItemId() {
		return itemId;
	}

	public String getItemCode() {
		return itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public String getPartNo() {
		return partNo;
	}

	public long getGroupId() {
		return groupId;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public String getHsnCode() {
		return hsnCode;
	}

	public String getDescription() {
		return description;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getUnit() {
		return unit;
	}

	public String getSubUnit() {
		return subUnit;
	}

	public int getSubUnitValue() {
		return subUnitValue;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public long getMfgDate() {
		return mfgDate;
	}

	public long getExpDate() {
		return expDate;
	}

	public double getMRP() {
		return MRP;
	}

	public double getStandardCost() {
		return standardCost;
	}

	public double getSellingPrice() {
		return sellingPrice;
	}

	public double getCostWithTax() {
		return costWithTax;
	}

	public double getCostWithoutTax() {
		return costWithoutTax;
	}

	public double getPriceWithTax() {
		return priceWithTax;
	}

	public double getPriceWithoutTax() {
		return priceWithoutTax;
	}

	public double getCurrentStockValue() {
		return currentStockValue;
	}

	public String getCurrency() {
		return currency;
	}

	/**
	 * The underscore in the name matches the field apply_from, which is filled from APPLY_FROM.
	 */
	public long getApply_from() {
		return apply_from;
	}

	public long getPricingId() {
		return pricingId;
	}

	public long getGodownId() {
		return godownId;
	}

	public double getCurrentStock() {
		return currentStock;
	}

	/**
	 * Recomputes the text on every call from currentStock, subUnitValue, unitScale, unit and
	 * subUnit, and does not return the strStock field. When maintainStock is not exactly "YES", it
	 * returns "N/A" without calling StockFactory. If maintainStock were null, the equals call
	 * would throw a NullPointerException.
	 */
	public String getStrStock() {
		return (maintainStock.equals("YES")) ?
				StockFactory.getStrStock(currentStock, subUnitValue, unitScale, unit, subUnit) : "N/A";
	}

	/**
	 * The annotation pairs this setter with the view's ID column, which the ORDER BY ID clauses
	 * above sort on.
	 */
	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * INV_ID feeds itemId, not id. The two are separate columns, and this one is bound by the
	 * INV_ID queries.
	 */
	@Column(name = "INV_ID")
	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	@Column(name = "CODE")
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * NAME is the column that the search queries match with LIKE and sort on.
	 */
	@Column(name = "NAME" )
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	@Column(name = "PART_NO" )
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	@Column(name = "GROUP_ID")
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	@Column(name = "CATEGORY_ID")
	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	@Column(name= "HSN_CODE")
	public void setHsnCode(String hsnCode) {
		this.hsnCode = hsnCode;
	}

	@Column(name= "DESCRIPTION")
	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name= "GROUP_NAME" )
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	@Column(name= "CATEGORY_NAME" )
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	@Column(name= "UNIT")
	public void setUnit(String unit) {
		this.unit = unit;
	}

	@Column(name= "SUB_UNIT")
	public void setSubUnit(String subUnit) {
		this.subUnit = subUnit;
	}

	@Column(name= "SUB_UNIT_VALUE")
	public void setSubUnitValue(int subUnitValue) {
		this.subUnitValue = subUnitValue;
	}

	@Column(name= "BATCH_NO")
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	@Column(name= "MFG_DATE")
	public void setMfgDate(long mfgDate) {
		this.mfgDate = mfgDate;
	}

	@Column(name= "EXP_DATE")
	public void setExpDate(long expDate) {
		this.expDate = expDate;
	}

	/**
	 * Assigns the MRP field directly. The parameter is named mRP, so no this. prefix is needed.
	 */
	@Column(name= "MRP")
	public void setMRP(double mRP) {
		MRP = mRP;
	}

	@Column(name= "STANDARD_COST")
	public void setStandardCost(double standardCost) {
		this.standardCost = standardCost;
	}

	@Column(name= "SELLING_PRICE")
	public void setSellingPrice(double sellPrice) {
		this.sellingPrice = sellPrice;
	}

	@Column(name= "COST_WITH_TAX")
	public void setCostWithTax(double costWithTax) {
		this.costWithTax = costWithTax;
	}

	@Column(name= "COST_WITHOUT_TAX")
	public void setCostWithoutTax(double costWithoutTax) {
		this.costWithoutTax = costWithoutTax;
	}

	@Column(name= "PRICE_WITH_TAX")
	public void setPriceWithTax(double priceWithTax) {
		this.priceWithTax = priceWithTax;
	}

	/**
	 * The column CLOSING_STOCK_VALUE lands in a field named currentStockValue, so searching the
	 * code by column name will not find the field name.
	 */
	@Column(name= "CLOSING_STOCK_VALUE")
	public void setCurrentStockValue(double currentStockValue) {
		this.currentStockValue = currentStockValue;
	}

	@Column(name= "PRICE_WITHOUT_TAX")
	public void setPriceWithoutTax(double priceWithoutTax) {
		this.priceWithoutTax = priceWithoutTax;
	}

	@Column(name= "CURRENCY")
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	@Column(name= "APPLY_FROM")
	public void setApply_from(long apply_from) {
		this.apply_from = apply_from;
	}

	@Column(name= "PRICING_ID")
	public void setPricingId(long pricingId) {
		this.pricingId = pricingId;
	}

	@Column(name= "GODOWN_ID")
	public void setGodownId(long godownId) {
		this.godownId = godownId;
	}

	/**
	 * CLOSING_STOCK is the same column that QUERY_LOAD_ALL_BUT_ZERO and the stock-only search
	 * filter on.
	 */
	@Column(name= "CLOSING_STOCK")
	public void setCurrentStock(double qty) {
		this.currentStock = qty;
	}

	public void setStrStock(String strStock) {
		this.strStock = strStock;
	}

	public double getTaxPercentage() {
		return taxPercentage;
	}

	@Column(name= "TAX_PERCENTAGE")
	public void setTaxPercentage(double taxPercentage) {
		this.taxPercentage = taxPercentage;
	}

	public String getSupplyType() {
		return supplyType;
	}
	
	public String getPacking() {
		return packing;
	}

	@Column(name= "SUPPLY_TYPE")
	public void setSupplyType(String type) {
		this.supplyType = type;
	}

	@Column(name= "PACKING")
	public void setPacking(String packing) {
		this.packing = packing;
	}

	public String getMaintainStock() {
		return maintainStock;
	}

	/**
	 * The STOCK column fills maintainStock, which getStrStock tests against "YES".
	 */
	@Column(name= "STOCK")
	public void setMaintainStock(String maintainStock) {
		this.maintainStock = maintainStock;
	}

	public String getGodownName() {
		return godownName;
	}

	@Column(name= "GODOWN_NAME")
	public void setGodownName(String godownName) {
		this.godownName = godownName;
	}

	public double getCostwithtaxSU() {
		return costwithtaxSU;
	}

	public double getCostWithoutTaxSU() {
		return costWithoutTaxSU;
	}

	public double getPriceWithTaxSU() {
		return priceWithTaxSU;
	}

	public double getPriceWithoutTaxSU() {
		return priceWithoutTaxSU;
	}

	public double getDiscPercentage() {
		return discPercentage;
	}

	@Column(name= "COST_WITH_TAX_SU")
	public void setCostwithtaxSU(double costwithtaxSU) {
		this.costwithtaxSU = costwithtaxSU;
	}

	@Column(name= "COST_WITHOUT_TAX_SU")
	public void setCostWithoutTaxSU(double costWithoutTaxSU) {
		this.costWithoutTaxSU = costWithoutTaxSU;
	}

	@Column(name= "PRICE_WITH_TAX_SU")
	public void setPriceWithTaxSU(double priceWithTaxSU) {
		this.priceWithTaxSU = priceWithTaxSU;
	}

	@Column(name= "PRICE_WITHOUT_TAX_SU")
	public void setPriceWithoutTaxSU(double priceWithoutTaxSU) {
		this.priceWithoutTaxSU = priceWithoutTaxSU;
	}

	@Column(name= "DISCOUNT_PERCENTAGE")
	public void setDiscPercentage(double discPercentage) {
		this.discPercentage = discPercentage;
	}

	public double getCessPercentage() {
		return cessPercentage;
	}

	@Column(name= "CESS_PERCENTAGE")
	public void setCessPercentage(double cessPercentage) {
		this.cessPercentage = cessPercentage;
	}

	public long getTaxClass() {
		return taxClass;
	}

	@Column(name= "TAX_CLASS" )
	public void setTaxClass(long taxClass) {
		this.taxClass = taxClass;
	}

	public String getTaxType() {
		return taxType;
	}

	@Column(name= "TAX_TYPE" )
	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public String getTaxName() {
		return taxName;
	}

	@Column(name= "TAX_NAME" )
	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public String getBillSundryIsIncome() {
		return billSundryIsIncome;
	}

	/**
	 * The parameter is named accountId, but it is stored in ledgerId from the LEDGER_ID column.
	 */
	@Column(name= "LEDGER_ID" )
	public void setLedgerId(long accountId) {
		this.ledgerId = accountId;
	}

	@Column(name= "BILL_SUNDRY_IS_INCOME" )
	public void setBillSundryIsIncome(String  income) {
		this.billSundryIsIncome = income;
	}

	public int getItemCount() {
		return itemCount;
	}
	
	@Column(name = "ITEM_COUNT")
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public long getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	@Column(name = "COMPANY_ID")
	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}

	@Column(name = "COMPANY_NAME")
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getRackNo() {
		return rackNo;
	}

	/**
	 * Stored in rackNo. The parameter is spelled reckNo.
	 */
	@Column(name="RACK_NO")
	public void setRackNo(String reckNo) {
		this.rackNo = reckNo;
	}

	public String getSelfNo() {
		return selfNo;
	}

	/**
	 * Filled from the SELF_NO column.
	 */
	@Column(name="SELF_NO")
	public void setSelfNo(String selfNo) {
		this.selfNo = selfNo;
	}

	public String getIsGstRCM() {
		return isGstRCM;
	}

	/**
	 * Filled from IS_GST_RCM. The field defaults to "N" until this setter runs.
	 */
	@Column(name="IS_GST_RCM")
	public void setIsGstRCM(String isGstRCM) {
		this.isGstRCM = isGstRCM;
	}

	public long getVendorId() {
		return vendorId;
	}

	@Column(name="VENDOR_ID")
	public void setVendorId(long vendorId) {
		this.vendorId = vendorId;
	}

	@Column(name="VENDOR_NAME")
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public String getVendorName() {
		return vendorName;
	}

	public int getMrpUnit() {
		return mrpUnit;
	}

	/**
	 * MRP_UNIT is the only one of the three unit counts whose field defaults to 1 instead of 0.
	 */
	@Column(name="MRP_UNIT")
	public void setMrpUnit(int mrpUnit) {
		this.mrpUnit = mrpUnit;
	}

	public int getSalesUnit() {
		return salesUnit;
	}

	@Column(name="SALES_UNIT")
	public void setSalesUnit(int salesUnit) {
		this.salesUnit = salesUnit;
	}

	public int getPurchaseUnit() {
		return purchaseUnit;
	}

	@Column(name="PURCHASE_UNIT")
	public void setPurchaseUnit(int purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
	}

	/**
	 * MARGIN_PERCENTAGE is stored as given. No margin is derived from cost or price here.
	 */
	@Column(name="MARGIN_PERCENTAGE")
	public void setMarginPercentage(double marginPercentage) {
		this.marginPercentage = marginPercentage;
	}

	public double getMarginPercentage() {
		return marginPercentage;
	}
	
	/**
	 * The numbered setters map PRICE_INCL_TAX_n to priceWithTaxn one for one. A column whose
	 * number has no setter here would not be filled.
	 */
	@Column(name="PRICE_INCL_TAX_1")
	public void setPriceWithTax1(double priceWithTax1) {
		this.priceWithTax1 = priceWithTax1;
	}

	@Column(name="PRICE_INCL_TAX_2")
	public void setPriceWithTax2(double priceWithTax2) {
		this.priceWithTax2 = priceWithTax2;
	}

	@Column(name="PRICE_INCL_TAX_3")
	public void setPriceWithTax3(double priceWithTax3) {
		this.priceWithTax3 = priceWithTax3;
	}

	@Column(name="PRICE_INCL_TAX_4")
	public void setPriceWithTax4(double priceWithTax4) {
		this.priceWithTax4 = priceWithTax4;
	}

	@Column(name="PRICE_INCL_TAX_5")
	public void setPriceWithTax5(double priceWithTax5) {
		this.priceWithTax5 = priceWithTax5;
	}

	@Column(name="PRICE_INCL_TAX_6")
	public void setPriceWithTax6(double priceWithTax6) {
		this.priceWithTax6 = priceWithTax6;
	}

	@Column(name="PRICE_INCL_TAX_7")
	public void setPriceWithTax7(double priceWithTax7) {
		this.priceWithTax7 = priceWithTax7;
	}

	@Column(name="PRICE_INCL_TAX_8")
	public void setPriceWithTax8(double priceWithTax8) {
		this.priceWithTax8 = priceWithTax8;
	}

	@Column(name="PRICE_INCL_TAX_9")
	public void setPriceWithTax9(double priceWithTax9) {
		this.priceWithTax9 = priceWithTax9;
	}

	@Column(name="PRICE_INCL_TAX_10")
	public void setPriceWithTax10(double priceWithTax10) {
		this.priceWithTax10 = priceWithTax10;
	}
	
	@Column(name="PRICE_INCL_TAX_11")
	public void setPriceWithTax11(double priceWithTax11) {
		this.priceWithTax11 = priceWithTax11;
	}

	/**
	 * The tax-exclusive counterparts map PRICE_EXCL_TAX_n to priceWithoutTaxn.
	 */
	@Column(name="PRICE_EXCL_TAX_1")
	public void setPriceWithoutTax1(double priceWithoutTax1) {
		this.priceWithoutTax1 = priceWithoutTax1;
	}

	@Column(name="PRICE_EXCL_TAX_2")
	public void setPriceWithoutTax2(double priceWithoutTax2) {
		this.priceWithoutTax2 = priceWithoutTax2;
	}

	@Column(name="PRICE_EXCL_TAX_3")
	public void setPriceWithoutTax3(double priceWithoutTax3) {
		this.priceWithoutTax3 = priceWithoutTax3;
	}

	@Column(name="PRICE_EXCL_TAX_4")
	public void setPriceWithoutTax4(double priceWithoutTax4) {
		this.priceWithoutTax4 = priceWithoutTax4;
	}

	@Column(name="PRICE_EXCL_TAX_5")
	public void setPriceWithoutTax5(double priceWithoutTax5) {
		this.priceWithoutTax5 = priceWithoutTax5;
	}

	@Column(name="PRICE_EXCL_TAX_6")
	public void setPriceWithoutTax6(double priceWithoutTax6) {
		this.priceWithoutTax6 = priceWithoutTax6;
	}

	@Column(name="PRICE_EXCL_TAX_7")
	public void setPriceWithoutTax7(double priceWithoutTax7) {
		this.priceWithoutTax7 = priceWithoutTax7;
	}

	@Column(name="PRICE_EXCL_TAX_8")
	public void setPriceWithoutTax8(double priceWithoutTax8) {
		this.priceWithoutTax8 = priceWithoutTax8;
	}

	@Column(name="PRICE_EXCL_TAX_9")
	public void setPriceWithoutTax9(double priceWithoutTax9) {
		this.priceWithoutTax9 = priceWithoutTax9;
	}

	@Column(name="PRICE_EXCL_TAX_10")
	public void setPriceWithoutTax10(double priceWithoutTax10) {
		this.priceWithoutTax10 = priceWithoutTax10;
	}

	@Column(name="PRICE_EXCL_TAX_11")
	public void setPriceWithoutTax11(double priceWithoutTax11) {
		this.priceWithoutTax11 = priceWithoutTax11;
	}

	public double getPriceWithTax1() {
		return priceWithTax1;
	}

	public double getPriceWithTax2() {
		return priceWithTax2;
	}

	public double getPriceWithTax3() {
		return priceWithTax3;
	}

	public double getPriceWithTax4() {
		return priceWithTax4;
	}

	public double getPriceWithTax5() {
		return priceWithTax5;
	}

	public double getPriceWithTax6() {
		return priceWithTax6;
	}

	public double getPriceWithTax7() {
		return priceWithTax7;
	}

	public double getPriceWithTax8() {
		return priceWithTax8;
	}

	public double getPriceWithTax9() {
		return priceWithTax9;
	}

	public double getPriceWithTax10() {
		return priceWithTax10;
	}

	public double getPriceWithTax11() {
		return priceWithTax11;
	}

	public double getPriceWithoutTax1() {
		return priceWithoutTax1;
	}

	public double getPriceWithoutTax2() {
		return priceWithoutTax2;
	}

	public double getPriceWithoutTax3() {
		return priceWithoutTax3;
	}

	public double getPriceWithoutTax4() {
		return priceWithoutTax4;
	}

	public double getPriceWithoutTax5() {
		return priceWithoutTax5;
	}

	public double getPriceWithoutTax6() {
		return priceWithoutTax6;
	}

	public double getPriceWithoutTax7() {
		return priceWithoutTax7;
	}

	public double getPriceWithoutTax8() {
		return priceWithoutTax8;
	}

	public double getPriceWithoutTax9() {
		return priceWithoutTax9;
	}

	public double getPriceWithoutTax10() {
		return priceWithoutTax10;
	}

	public double getPriceWithoutTax11() {
		return priceWithoutTax11;
	}
	
	/**
	 * Chooses a tax-inclusive price by scheme number through exact comparisons. For example,
	 * schemeId 3 returns priceWithTax3, while 0, 12 or -1 match no branch and return priceWithTax
	 * from the PRICE_WITH_TAX column.
	 */
	public double getPriceWithTax(long schemeId) {
		if (schemeId == 1) return priceWithTax1;
		if (schemeId == 2) return priceWithTax2;
		if (schemeId == 3) return priceWithTax3;
		if (schemeId == 4) return priceWithTax4;
		if (schemeId == 5) return priceWithTax5;
		if (schemeId == 6) return priceWithTax6;
		if (schemeId == 7) return priceWithTax7;
		if (schemeId == 8) return priceWithTax8;
		if (schemeId == 9) return priceWithTax9;
		if (schemeId == 10) return priceWithTax10;
		if (schemeId == 11) return priceWithTax11;
		
		return priceWithTax;
	}

	/**
	 * Works like getPriceWithTax(long) but for tax-exclusive prices. For example, schemeId 11
	 * returns priceWithoutTax11, and any value outside 1 to 11 falls back to priceWithoutTax from
	 * PRICE_WITHOUT_TAX.
	 */
	public double getPriceWithoutTax(long schemeId) {
		if (schemeId == 1) return priceWithoutTax1;
		if (schemeId == 2) return priceWithoutTax2;
		if (schemeId == 3) return priceWithoutTax3;
		if (schemeId == 4) return priceWithoutTax4;
		if (schemeId == 5) return priceWithoutTax5;
		if (schemeId == 6) return priceWithoutTax6;
		if (schemeId == 7) return priceWithoutTax7;
		if (schemeId == 8) return priceWithoutTax8;
		if (schemeId == 9) return priceWithoutTax9;
		if (schemeId == 10) return priceWithoutTax10;
		if (schemeId == 11) return priceWithoutTax11;
		
		return priceWithoutTax;
	}
	
	public double getPtr() {
		return ptr;
	}

	/**
	 * Filled from the PTR column and stored as given.
	 */
	@Column(name="PTR")
	public void setPtr(double ptr) {
		this.ptr = ptr;
	}

	/**
	 * UNIT_DECIMAL_SCALE fills unitScale, which getStrStock passes to StockFactory together with
	 * the unit names and subUnitValue.
	 */
	@Column(name="UNIT_DECIMAL_SCALE")
	public void setUnitScale(int unitScale) {
		this.unitScale = unitScale;	
	}
	
	public int getUnitScale() {
		return this.unitScale;
	}

}
