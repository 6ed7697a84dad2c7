/*
 * Holds one ledger account record: group links, audit stamps, YES/NO flags, rates and limits,
 * debit and credit totals, contact and tax registration details, and membership data. Each setter
 * carries a @Column name, so that column name, not the setter's own name, is what links a setter
 * to its stored value. Getters hand values back unchanged, except getCrdr and getBalance, which
 * work them out from debit and credit each time they are called. Field defaults mean a new
 * instance with no setter called already has audit stamps, active and visible flags, and a state
 * code.
 */
package accounts.models;

import app.db.schema.Column;

import conf.Application;

public class Ledgers {

    /**
     * Zero until setId runs; nothing else in this class assigns it.
     */
    private long id = 0;
    private String ledgerName = "";
    private String ledgerAlias = "";
    private long parentGroupId = 0;
    /**
     * Filled through the LEDGER_GROUP column, not a column named after this field, so a search for
     * CHILD_GROUP_ID will not find where it is loaded.
     */
    private long childGroupId = 0;
    private String nature = "";
    /**
     * Both audit times are the construction time in epoch milliseconds, so a record built and left
     * unchanged shows create and modify stamps a few milliseconds apart or equal.
     */
    private long createOn = System.currentTimeMillis();
    /**
     * Application.USERNAME is read once, when the object is built; a later change to it does not
     * reach existing instances unless setCreateBy or setModifyBy is called.
     */
    private String createBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();
    private String modifyBy = Application.USERNAME;
    /**
     * Flags are free strings defaulting to "YES" (or "NO" for gstApplicable below); the setters do
     * no checking, so any text, including null, can be stored.
     */
    private String isActive = "YES";
    private String isVisible = "YES";
    private String groupName = "";
    private String maintainOutstanding = "YES";
    private String inventoryValue = "";
    private String costCenter = "";
    /**
     * Rates and the credit limit are stored as given, with no range check, so negative or very
     * large values pass through.
     */
    private double taxRate = 0.0;
    private double interestRate = 0.0;
    private double credit_limit = 0.0;
    private String can_edit_from_ledger_master = "YES";
    private String show_in_ledger_master = "YES";
    private String show_in_sale = "YES";
    /**
     * debit and credit each have two setters (DEBIT/CREDIT and TOTAL_DEBIT/TOTAL_CREDIT), and they
     * are the only inputs to getCrdr and getBalance.
     */
    private double debit = 0.0;
    private double credit = 0.0;
    /**
     * Whatever setCrdr stores here is replaced on the next getCrdr call, so this field only keeps
     * the last computed side.
     */
    private String crdr = "";
    /**
     * Like crdr, this is overwritten by getBalance, so a value from setBalance is not what callers
     * read back.
     */
    private double balance = 0.0;
    private String address = "";
    private String locality = "";
    private String area = "";
    private String route = "";
    private String contactPerson = "";
    private String state = "";
    /**
     * Starts at 18 instead of 0, so a record whose STATE_CODE is never set still reports 18 and
     * not an empty code.
     */
    private int stateCode = 18;
    private String city = "";
    private String zip = "";
    private String phoneNo = "";
    private String email = "";
    private String gstn = "";
    private String panItNo = "";
    private String salesTaxNo = "";
    private String cstNo = "";
    private String adharNo = "";
    private String licenseNo = "";
    private String gstRegType = "";
    private String customerType = "";
    /**
     * Stored as an int with no check on which values are allowed.
     */
    private int ledgerType = 0;
    private String gstApplicable = "NO";
    private String memberNo = "";
    private String memberType = "";
    /**
     * These four time values are zero by default, and the setters store the long they receive
     * without any conversion.
     */
    private long bDay = 0;
    private long aDay = 0;
    private long membershipIssued = 0;
    private long membershipExpiry = 0;
    private double membershipAmount = 0.0;
    private long points = 0;
    /**
     * Defaults to 0.0, and no code in this class divides by it or reads it in any calculation.
     */
    private double pointsDivder = 0.0;
    private String referBy = "";
    private long longdate = 0;//For date
    /**
     * Like longdate, this is a plain long with its own CONVERTED_DATE column, and no code here
     * converts it from or to longdate.
     */
    private long converted_date = 0;

    public long getId() {
        return id;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getLedgerAlias() {
        return ledgerAlias;
    }

    public long getParentGroupId() {
        return parentGroupId;
    }

    public long getChildGroupId() {
        return childGroupId;
    }

    public String getNature() {
        return nature;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getInventoryValue() {
        return inventoryValue;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public double getCredit_limit() {
        return credit_limit;
    }

    public String getCan_edit_from_ledger_master() {
        return can_edit_from_ledger_master;
    }

    public String getShow_in_ledger_master() {
        return show_in_ledger_master;
    }

    public String getShow_in_sale() {
        return show_in_sale;
    }

    public double getDebit() {
        return debit;
    }

    public double getCredit() {
        return credit;
    }

    /**
     * Works out the side from the sign of debit minus credit: debit 100 and credit 250 give -150,
     * so "Cr"; equal totals give 0, which is not below zero, so "Dr". It also writes the result
     * into crdr, so a getter call changes state.
     */
    public String getCrdr() {
        crdr = (debit - credit) < 0 ? "Cr" : "Dr";
        return crdr;
    }

    /**
     * Returns the size of debit minus credit with the sign removed and leaves the sign to getCrdr:
     * debit 100 and credit 250 give -150, which becomes 150. The result is also written into
     * balance, replacing any value set before.
     */
    public double getBalance() {
        balance = (debit - credit);
        // Multiplying by -1 only when negative gives the same result as Math.abs here; a
        // difference of zero stays 0.0.
        balance = balance < 0 ? balance * -1 : balance;
        return balance;
    }

    public String getAddress() {
        return address;
    }

    public String getGstRegType() {
        return gstRegType;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    /**
     * Setters and getters are not paired in one place: each setter below carries the column link,
     * and several getters sit apart from their setters further down.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Column(name = "LEDGER_ALIAS")
    public void setLedgerAlias(String ledgerAlias) {
        this.ledgerAlias = ledgerAlias;
    }

    @Column(name = "PARENT_GROUP_ID")
    public void setParentGroupId(long parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    /**
     * The column name is LEDGER_GROUP, but the value goes into childGroupId, not groupName, which
     * has its own GROUP_NAME column.
     */
    @Column(name = "LEDGER_GROUP")
    public void setChildGroupId(long childGroupId) {
        this.childGroupId = childGroupId;
    }

    @Column(name = "NATURE")
    public void setNature(String nature) {
        this.nature = nature;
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
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @Column(name = "IS_VISIBLE")
    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "INVENTORY_VALUE")
    public void setInventoryValue(String inventoryValue) {
        this.inventoryValue = inventoryValue;
    }

    @Column(name = "COST_CENTER")
    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    @Column(name = "TAX_RATE")
    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    @Column(name = "INTEREST_RATE")
    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    @Column(name = "CREDIT_LIMIT")
    public void setCredit_limit(double credit_limit) {
        this.credit_limit = credit_limit;
    }

    @Column(name = "CAN_EDIT_FROM_LEDGER_MASTER")
    public void setCan_edit_from_ledger_master(String can_edit_from_ledger_master) {
        this.can_edit_from_ledger_master = can_edit_from_ledger_master;
    }

    @Column(name = "SHOW_IN_LEDGER_MASTER")
    public void setShow_in_ledger_master(String show_in_ledger_master) {
        this.show_in_ledger_master = show_in_ledger_master;
    }

    @Column(name = "SHOW_IN_SALE")
    public void setShow_in_sale(String show_in_sale) {
        this.show_in_sale = show_in_sale;
    }

    @Column(name = "DEBIT")
    public void setDebit(double debit) {
        this.debit = debit;
    }

    @Column(name = "CREDIT")
    public void setCredit(double credit) {
        this.credit = credit;
    }

    /**
     * Any value set here lasts only until getCrdr is next called, because that getter recomputes
     * crdr from debit and credit.
     */
    @Column(name = "CRDR")
    public void setCrdr(String crdr) {
        this.crdr = crdr;
    }

    /**
     * Any value set here is lost at the next getBalance call, which rebuilds balance from debit
     * and credit.
     */
    @Column(name = "BALANCE")
    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * Writes the same debit field as setDebit, so if both DEBIT and TOTAL_DEBIT are supplied, the
     * one whose setter runs last is the value that stays.
     */
    @Column(name = "TOTAL_DEBIT")
    public void setTotalDebit(double debit) {
        this.debit = debit;
    }

    /**
     * Shares the credit field with setCredit in the same way, so the last of the two setters to
     * run decides what getCrdr and getBalance use.
     */
    @Column(name = "TOTAL_CREDIT")
    public void setTotalCredit(double credit) {
        this.credit = credit;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    @Column(name = "CONTACT_PERSON")
    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getState() {
        return state;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    public int getStateCode() {
        return stateCode;
    }

    @Column(name = "STATE_CODE")
    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getCity() {
        return city;
    }

    @Column(name = "CITY")
    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    @Column(name = "ZIP")
    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getEmail() {
        return email;
    }

    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    public String getGstn() {
        return gstn;
    }

    @Column(name = "GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    public String getPanItNo() {
        return panItNo;
    }

    @Column(name = "PAN_IT_NO")
    public void setPanItNo(String panItNo) {
        this.panItNo = panItNo;
    }

    public String getSalesTaxNo() {
        return salesTaxNo;
    }

    @Column(name = "SALES_TAX_NO")
    public void setSalesTaxNo(String salesTaxNo) {
        this.salesTaxNo = salesTaxNo;
    }

    public String getCstNo() {
        return cstNo;
    }

    @Column(name = "CST_NO")
    public void setCstNo(String cstNo) {
        this.cstNo = cstNo;
    }

    /**
     * gstRegType is a plain string with no link to gstApplicable; the two can disagree without
     * error.
     */
    @Column(name = "GST_REG_TYPE")
    public void setGstRegType(String gstRegType) {
        this.gstRegType = gstRegType;
    }

    public String getCustomerType() {
        return customerType;
    }

    @Column(name = "CUSTOMER_TYPE")
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public int getLedgerType() {
        return ledgerType;
    }

    @Column(name = "LEDGER_TYPE")
    public void setLedgerType(int ledgerType) {
        this.ledgerType = ledgerType;
    }

    public String getMemberNo() {
        return memberNo;
    }

    @Column(name = "MEMBER_NO")
    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMemberType() {
        return memberType;
    }

    @Column(name = "MEMBER_TYPE")
    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public long getbDay() {
        return bDay;
    }

    @Column(name = "B_DAY")
    public void setbDay(long bDay) {
        this.bDay = bDay;
    }

    public long getaDay() {
        return aDay;
    }

    @Column(name = "A_DAY")
    public void setaDay(long aDay) {
        this.aDay = aDay;
    }

    public long getMembershipIssued() {
        return membershipIssued;
    }

    @Column(name = "MEMBERSHIP_ISSUED")
    public void setMembershipIssued(long membershipIssued) {
        this.membershipIssued = membershipIssued;
    }

    public long getMembershipExpiry() {
        return membershipExpiry;
    }

    @Column(name = "MEMBERSHIP_EXPIRY")
    public void setMembershipExpiry(long membershipExpiry) {
        this.membershipExpiry = membershipExpiry;
    }

    public double getMembershipAmount() {
        return membershipAmount;
    }

    @Column(name = "MEMBERSHIP_AMOUNT")
    public void setMembershipAmount(double membershipAmount) {
        this.membershipAmount = membershipAmount;
    }

    public long getPoints() {
        return points;
    }

    @Column(name = "POINTS")
    public void setPoints(long points) {
        this.points = points;
    }

    public double getPointsDivder() {
        return pointsDivder;
    }

    @Column(name = "POINTS_DIVDER")
    public void setPointsDivder(double pointsDivder) {
        this.pointsDivder = pointsDivder;
    }

    public String getReferBy() {
        return referBy;
    }

    @Column(name = "REFER_BY")
    public void setReferBy(String referBy) {
        this.referBy = referBy;
    }

    public long getLongdate() {
        return longdate;
    }

    @Column(name = "LONGDATE")
    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    public long getConverted_date() {
        return converted_date;
    }

    @Column(name = "CONVERTED_DATE")
    public void setConverted_date(long converted_date) {
        this.converted_date = converted_date;
    }

    public String getGstApplicable() {
        return gstApplicable;
    }

    @Column(name = "GST_APPLICABLE")
    public void setGstApplicable(String gstApplicable) {
        this.gstApplicable = gstApplicable;
    }

    @Column(name = "AREA")
    public void setArea(String area) {
        this.area = area;
    }

    @Column(name = "LOCALITY")
    public void setLocality(String locality) {
        this.locality = locality;
    }

    @Column(name = "ROUTE")
    public void setRoute(String route) {
        this.route = route;
    }

    public String getArea() {
        return area;
    }

    public String getLocality() {
        return locality;
    }

    public String getRoute() {
        return route;
    }

    /**
     * The column is spelled LICENCE_NO while the field and getter use licenseNo, so the column
     * text must match exactly as written here.
     */
    @Column(name = "LICENCE_NO")
    public void setLicenseNo(String lecenseNo) {
        this.licenseNo = lecenseNo;
    }

    public String getMaintainOutstanding() {
        return maintainOutstanding;
    }

    /**
     * Defaults to "YES" in the field, so records that never supply this column still report "YES".
     */
    @Column(name = "MAINTAIN_OUTSTANDING")
    public void setMaintainOutstanding(String maintainOutstanding) {
        this.maintainOutstanding = maintainOutstanding;
    }

    @Column(name = "ADHAR_NO")
    public void setAdharNo(String adharNo) {
        this.adharNo = adharNo;
    }

    public String getAdharNo() {
        return adharNo;
    }

}
