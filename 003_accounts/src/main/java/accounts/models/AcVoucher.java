/*
 * Holds one accounting voucher row: a debit ledger and a credit ledger, an amount, a payment mode,
 * instrument and reference details, and audit fields. Rows from queries are mapped through setters
 * carrying @Column names, and writes go through QUERY_INSERT and QUERY_UPDATE, whose placeholders
 * the caller fills from the getters in column order. Ledger names and groups, tax figures, totals,
 * notes and AE_ID have setters only and appear in neither statement. Defaults captured at
 * construction give a new instance the current user, fiscal year and time.
 */
package accounts.models;

import app.db.schema.Column;

import conf.Application;

public class AcVoucher {

	
	public void setCashTotal(double cashTotal) {
		this.cashTotal = cashTotal;
	}

	public void setBankTotal(double bankTotal) {
		this.bankTotal = bankTotal;
	}

	public static final String TABLE_NAME = "AC_VOUCHER";

	public static final String VIEW_NAME = "VIEW_AC_VOUCHER";

	/**
	 * Takes 24 placeholders bound in column order: 1 LONGDATE through 6 VCH_TYPE, 7 DR_LEDGER_ID,
	 * 8 CR_LEDGER_ID, 10 AMOUNT, and 20 CREATE_ON through 24 IS_ACTIVE. ID is not listed, and
	 * NOTES, AE_ID and the tax columns are not written.
	 */
	public static String QUERY_INSERT = "INSERT INTO "+            
			TABLE_NAME+ "(LONGDATE , PREFIX , FYEAR , NUM , VCH_NO , VCH_TYPE , "           
			+       "DR_LEDGER_ID , CR_LEDGER_ID , PARTICULARS , AMOUNT , MODE , "           
			+       "INST_NO , INST_DATE , BANK_NAME , REF_TYPE , REF_NO , "                 
			+       "REF_DATE , REF_AMOUNT , REF_DUE_DATE , CREATE_ON , CREATE_BY , "        
			+       "MODIFY_BY , MODIFY_ON , IS_ACTIVE) "                                                 
			+       "VALUES ("                                                  
			+       " ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , "                   
			+       "? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , "                   
			+       "?) "; 

	/**
	 * Takes 19 placeholders: 1 is LONGDATE, 2 to 18 are the fields from VCH_NO through MODIFY_ON,
	 * and 19 is the ID in the WHERE clause. PREFIX, FYEAR, NUM, CREATE_ON, CREATE_BY and IS_ACTIVE
	 * keep their inserted values.
	 */
	public static String QUERY_UPDATE = "UPDATE "+TABLE_NAME+            
			" SET LONGDATE = ?, "                                           
			+ " VCH_NO = ? , VCH_TYPE = ? , DR_LEDGER_ID = ? , CR_LEDGER_ID = ? , PARTICULARS = ? , "                
			+ " AMOUNT = ? , MODE = ? , INST_NO = ? , INST_DATE = ? , BANK_NAME = ? , REF_TYPE = ? , "
			+ " REF_NO = ? , REF_DATE = ? , REF_AMOUNT = ? , REF_DUE_DATE = ? , MODIFY_BY = ? , MODIFY_ON = ? "
			+ " WHERE ID = ? ";            
			

			
	private long id = 0; 

	private long aeId = 0;

	/**
	 * Maps to the LONGDATE column, which both the insert and the update bind first.
	 */
	private long logdate = 0;

	private String prefix = "";

	/**
	 * Read from Application.FISCAL_YEAR when the object is built, so a later reassignment of that
	 * field does not reach vouchers that already exist.
	 */
	private String fyear = Application.FISCAL_YEAR;

	private long num = 0;

	private String voucherNo = "";

	private String voucherType = "";

	private long dr_ledgerId = 0;

	private long crLedgerId = 0;

	private String particulars = "";
	
	String notes = "";

	private double amount = 0;

	/**
	 * Both defaults, mode Cash and reference type ON ACCOUNT, are inserted unchanged if the caller
	 * does not set them.
	 */
	private String mode = "Cash";

	private String instNo = "";

	private String instDate = "";

	private String bankName = "";

	private String refType = "ON ACCOUNT";

	private String refNo = "";

	private String refDate = "";

	private double refAmount = 0;

	private String refDueDate = "";
	
	private long statutoryId = 0;
	private long statutoryLedgerId = 0;
	private String taxName = "";
	private String taxType = "";
	private double taxPercentage = 0.0D;
	private double taxAmount = 0.0D;
	private double totalAmount = 0.0D;
	
	

	/**
	 * The audit defaults are captured at construction: both timestamps in epoch milliseconds and
	 * both users from Application.USERNAME. QUERY_UPDATE binds MODIFY_ON, so set it again before
	 * an update or it keeps the construction time.
	 */
	private long createOn = System.currentTimeMillis();

	private String createBy = Application.USERNAME;

	private String modifyBy = Application.USERNAME;

	private long modifyOn = System.currentTimeMillis();

	private String isActive = "YES";

	/**
	 * Ledger names and groups are in neither statement and are set only from the DR_LEDGER_NAME,
	 * CR_LEDGER_NAME, DR_LEDGER_GROUP and CR_LEDGER_GROUP result columns.
	 */
	private String dr_ledgerName = "";

	long drLedgerGroup = 0;

	private String  crLedgerName = ""; 

	long crLedgerGroup = 0;

	/**
	 * Filled from a TOTAL_COUNT result column and never part of a write.
	 */
	private int totalCount = 0;
	
	private double cashTotal = 0.0;
	private double bankTotal = 0.0;
	
	
	
	public long getId() {
		return id;
	}

	@Column(name="ID")
	public void setId(long id) {
		this.id = id;
	}

	public long getLogdate() {
		return logdate;
	}

	@Column(name="LONGDATE")
	public void setLogdate(long logdate) {
		this.logdate = logdate;
	}

	public String getPrefix() {
		return prefix;
	}

	@Column(name="PREFIX")
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getFyear() {
		return fyear;
	}

	@Column(name="FYEAR")
	public void setFyear(String fyear) {
		this.fyear = fyear;
	}

	public long getNum() {
		return num;
	}

	@Column(name="NUM")
	public void setNum(long num) {
		this.num = num;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	@Column(name="VCH_NO")
	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	public String getVoucherType() {
		return voucherType;
	}

	@Column(name="VCH_TYPE")
	public void setVoucherType(String voucherType) {
		this.voucherType = voucherType;
	}

	/**
	 * The debit side keeps the underscore spelling dr_ledgerId while the credit side uses
	 * crLedgerId, so callers must use both names as they stand.
	 */
	public long getDr_ledgerId() {
		return dr_ledgerId;
	}

	@Column(name="DR_LEDGER_ID")
	public void setDr_ledgerId(long dr_ledgerId) {
		this.dr_ledgerId = dr_ledgerId;
	}

	public long getCrLedgerId() {
		return crLedgerId;
	}

	@Column(name="CR_LEDGER_ID")
	public void setCrLedgerId(long crLedgerId) {
		this.crLedgerId = crLedgerId;
	}

	public String getParticulars() {
		return particulars;
	}

	@Column(name="PARTICULARS")
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	public double getAmount() {
		return amount;
	}

	@Column(name="AMOUNT")
	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getMode() {
		return mode;
	}

	@Column(name="MODE")
	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getInstNo() {
		return instNo;
	}

	@Column(name="INST_NO")
	public void setInstNo(String instNo) {
		this.instNo = instNo;
	}

	public String getInstDate() {
		return instDate;
	}

	@Column(name="INST_DATE")
	public void setInstDate(String instDate) {
		this.instDate = instDate;
	}

	public String getBankName() {
		return bankName;
	}

	@Column(name="BANK_NAME")
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getRefType() {
		return refType;
	}

	@Column(name="REF_TYPE")
	public void setRefType(String refType) {
		this.refType = refType;
	}

	public String getRefNo() {
		return refNo;
	}

	@Column(name="REF_NO")
	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public String getRefDate() {
		return refDate;
	}

	@Column(name="REF_DATE")
	public void setRefDate(String refDate) {
		this.refDate = refDate;
	}

	public double getRefAmount() {
		return refAmount;
	}

	@Column(name="REF_AMOUNT")
	public void setRefAmount(double refAmount) {
		this.refAmount = refAmount;
	}

	public String getRefDueDate() {
		return refDueDate;
	}

	@Column(name="REF_DUE_DATE")
	public void setRefDueDate(String refDueDate) {
		this.refDueDate = refDueDate;
	}

	public long getCreateOn() {
		return createOn;
	}

	@Column(name="CREATE_ON")
	public void setCreateOn(long createOn) {
		this.createOn = createOn;
	}

	public String getCreateBy() {
		return createBy;
	}

	@Column(name="CREATE_BY")
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getModifyBy() {
		return modifyBy;
	}

	@Column(name="MODIFY_BY")
	public void setModifyBy(String modifyBy) {
		this.modifyBy = modifyBy;
	}

	public long getModifyOn() {
		return modifyOn;
	}

	@Column(name="MODIFY_ON")
	public void setModifyOn(long modifyOn) {
		this.modifyOn = modifyOn;
	}

	public String getIsActive() {
		return isActive;
	}

	@Column(name="IS_ACTIVE")
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public String getDr_ledgerName() {
		return dr_ledgerName;
	}	
	
	public String getCrLedgerName() {
		return crLedgerName;
	}

	@Column(name="DR_LEDGER_NAME")
	public void setDr_ledgerName(String dr_ledgerName) {
		this.dr_ledgerName = dr_ledgerName;
	}

	@Column(name="CR_LEDGER_NAME")
	public void setCrLedgerName(String crLedgerName) {
		this.crLedgerName = crLedgerName;
	}

	public long getDrLedgerGroup() {
		return drLedgerGroup;
	}

	@Column(name="DR_LEDGER_GROUP")
	public void setDrLedgerGroup(long drLedgerGroup) {
		this.drLedgerGroup = drLedgerGroup;
	}

	public long getCrLedgerGroup() {
		return crLedgerGroup;
	}

	@Column(name="CR_LEDGER_GROUP")
	public void setCrLedgerGroup(long crLedgerGroup) {
		this.crLedgerGroup = crLedgerGroup;
	}
	
	public long getStatutoryId() {
		return statutoryId;
	}

	public long getStatutoryLedgerId() {
		return statutoryLedgerId;
	}

	public String getTaxName() {
		return taxName;
	}

	public String getTaxType() {
		return taxType;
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

	@Column(name="STATUTORY_ID")
	public void setStatutoryId(long statutoryId) {
		this.statutoryId = statutoryId;
	}

	@Column(name="STATUTORY_LEDGER_ID")
	public void setStatutoryLedgerId(long statutoryLedgerId) {
		this.statutoryLedgerId = statutoryLedgerId;
	}

	@Column(name="TAX_NAME")
	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	@Column(name="TAX_TYPE")
	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	@Column(name="TAX_PERCENTAGE")
	public void setTaxPercentage(double taxPercentage) {
		this.taxPercentage = taxPercentage;
	}

	@Column(name="TAX_AMOUNT")
	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}

	@Column(name="TOTAL_AMOUNT")
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getNotes() {
		return notes;
	}

	@Column(name="NOTES")
	public void setNotes(String notes) {
		this.notes = notes;
	}

	public int getTotalCount() {
		return totalCount;
	}

	@Column(name="TOTAL_COUNT")
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public double getCashTotal() {
		return cashTotal;
	}

	public double getBankTotal() {
		return bankTotal;
	}

	/**
	 * AE_ID is read through this setter but appears in neither QUERY_INSERT nor QUERY_UPDATE.
	 */
	@Column(name="AE_ID")
	public void setAeId(long aeId) {
		this.aeId = aeId;
	}

	public long getAeId() {
		return aeId;
	}
	
}
