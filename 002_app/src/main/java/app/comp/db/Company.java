package app.comp.db;

import app.db.schema.Column;
import app.http.crm.tbls.T__Company;

import conf.Application;

public class Company implements T__Company {

  /**
   * Defaults to Application.COMPANY_ID as read when the object is created.
   */
  private long id = Application.COMPANY_ID;
  /**
   * Strings default to "" and numbers to 0 unless set below, so fields never loaded from a row
   * stay non-null.
   */
  private long userId = 0l;
  /**
   * Default plan 1 is written as-is by CompMaps when the caller never sets it.
   */
  private long planId = 1l;
  /**
   * The PIN is held as an int, while every other whole-number field here is a long; a value above
   * 2147483647 does not fit.
   */
  private int pinNo =0;
  private String appName = "";
  private String companyName = "";
  private String tagLine = "";
  private String email = "";
  private String phoneNo = "";
  private String gstn = "";
  private String gstRegType = "";
  private String panNo = "";
  private String tinNo = "";
  private String cstNo = "";
  private String fssaiNo = "";
  private String serviceTaxNo = "";
  private String licenseNo = "";
  /**
   * Kept apart from licenseNo and read from its own column, LICENSE_NO2.
   */
  private String licenseNo2 = "";
  private String address = "";
  private String city = "";
  private String state = "";
  private String zip = "";
  private String website = "";
  private String jurisdiction = "";
  /**
   * Held as text. Aws builds its DynamoDB table name from Application.FISCAL_YEAR, not from this
   * field.
   */
  private String currentFyear = "";
  private String syncUrl = "";
  private String backUpUrl = "";
  private String onlineAccessUrl = "";
  private String registrantName = "";
  private String registrantType = "";
  /**
   * These long values stay 0 until a row or caller sets them; no unit is applied to them in this
   * class.
   */
  private long registerOn = 0l;
  private long validTill = 0l;
  private long smsBalance = 0l;
  private String activationCode = "";
  private long totalUsages = 0l;
  private int totalUsers = 0;
  private String serverName = "";
  private String os = "";
  /**
   * These non-zero defaults are what a fresh object carries into an insert through CompMaps.
   */
  private long partnerId = 1l;
  private long soldBy = 15l;
  private long consultantId = 15l;
  /**
   * Held as a text flag, defaulting to "NO".
   */
  private String isLicenced = "NO";
  private long licencedDate = 0l;
  private long lastBackup = 0l;
  private long lastActive = 0l;
  /**
   * Held as a text flag, defaulting to "Y".
   */
  private String isActive = "Y";
  /**
   * The bank fields are not written by CompMaps; CompanyInfoSave writes them to COMPANY_INFO.
   */
  private String bankAcNo = "";
  private String bankName = "";
  private String bankAcHolder = "";
  private String bankBranchName = "";
  private String bankIFSC = "";
  private String bankUpiId = "";
  private String bankUpiHolder = "";
  

  /**
   * @return the id
   */
  public long getId() {
    // Returns the Application.COMPANY_ID read at construction until setId is called, even if that
    // value changes later.
    return id;
  }

  /**
   * @param id the id to set
   */
  @Column(name = "ID")
  public void setId(long id) {
    // A loaded row overrides the Application.COMPANY_ID default set at construction.
    this.id = id;
  }

  /**
   * @return the pinNo
   */
  public int getPinNo() {
    return pinNo;
  }

  /**
   * @param pinNo the pinNo to set
   */
  @Column(name = "PIN_NO")
  public void setPinNo(int pinNo) {
    this.pinNo = pinNo;
  }

  /**
   * @return the companyName
   */
  public String getCompanyName() {
    return companyName;
  }

  /**
   * @param companyName the companyName to set
   */
  @Column(name = "COMPANY_NAME")
  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  /**
   * @return the email
   */
  public String getEmail() {
    return email;
  }

  /**
   * @param email the email to set
   */
  @Column(name = "EMAIL")
  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * @return the phoneNo
   */
  public String getPhoneNo() {
    return phoneNo;
  }

  /**
   * @param phoneNo the phoneNo to set
   */
  @Column(name = "PHONE_NO")
  public void setPhoneNo(String phoneNo) {
    this.phoneNo = phoneNo;
  }

  /**
   * @return the gstn
   */
  public String getGstn() {
    return gstn;
  }

  /**
   * @param gstn the gstn to set
   */
  @Column(name = "GSTN")
  public void setGstn(String gstn) {
    // The GSTN is stored as given, with no format check here.
    this.gstn = gstn;
  }

  /**
   * @return the address
   */
  public String getAddress() {
    return address;
  }

  /**
   * @param address the address to set
   */
  @Column(name = "ADDRESS")
  public void setAddress(String address) {
    this.address = address;
  }

  /**
   * @return the city
   */
  public String getCity() {
    return city;
  }

  /**
   * @param city the city to set
   */
  @Column(name = "CITY")
  public void setCity(String city) {
    this.city = city;
  }

  /**
   * @return the state
   */
  public String getState() {
    return state;
  }

  /**
   * @param state the state to set
   */
  @Column(name = "STATE")
  public void setState(String state) {
    this.state = state;
  }

  /**
   * @return the zip
   */
  public String getZip() {
    return zip;
  }

  /**
   * @param zip the zip to set
   */
  @Column(name = "ZIP")
  public void setZip(String zip) {
    this.zip = zip;
  }

  /**
   * @return the currentFyear
   */
  public String getCurrentFyear() {
    return currentFyear;
  }

  /**
   * @param currentFyear the currentFyear to set
   */
  @Column(name = "CURRENT_FYEAR")
  public void setCurrentFyear(String currentFyear) {
    this.currentFyear = currentFyear;
  }

  /**
   * @return the syncUrl
   */
  public String getSyncUrl() {
    return syncUrl;
  }

  /**
   * @param syncUrl the syncUrl to set
   */
  @Column(name = "SYNC_URL")
  public void setSyncUrl(String syncUrl) {
    this.syncUrl = syncUrl;
  }

  /**
   * @return the backUpUrl
   */
  public String getBackUpUrl() {
    return backUpUrl;
  }

  /**
   * @param backUpUrl the backUpUrl to set
   */
  @Column(name = "BACKUP_URL")
  public void setBackUpUrl(String backUpUrl) {
    // The column is BACKUP_URL, while the field and accessors spell it backUpUrl.
    this.backUpUrl = backUpUrl;
  }

  /**
   * @return the onlineAccessUrl
   */
  public String getOnlineAccessUrl() {
    return onlineAccessUrl;
  }

  /**
   * @param onlineAccessUrl the onlineAccessUrl to set
   */
  @Column(name = "ONLINE_ACCESS_URL")
  public void setOnlineAccessUrl(String onlineAccessUrl) {
    this.onlineAccessUrl = onlineAccessUrl;
  }

  /**
   * @return the registrantName
   */
  public String getRegistrantName() {
    return registrantName;
  }

  /**
   * @param registrantName the registrantName to set
   */
  @Column(name = "REGISTRANT_NAME")
  public void setRegistrantName(String registrantName) {
    this.registrantName = registrantName;
  }

  /**
   * @return the registrantType
   */
  public String getRegistrantType() {
    return registrantType;
  }

  /**
   * @param registrantType the registrantType to set
   */
  @Column(name = "REGISTRANT_TYPE")
  public void setRegistrantType(String registrantType) {
    this.registrantType = registrantType;
  }

  /**
   * @return the registerOn
   */
  public long getRegisterOn() {
    return registerOn;
  }

  /**
   * @param registerOn the registerOn to set
   */
  @Column(name = "REGISTER_ON")
  public void setRegisterOn(long registerOn) {
    this.registerOn = registerOn;
  }

  /**
   * @return the validTill
   */
  public long getValidTill() {
    return validTill;
  }

  /**
   * @param validTill the validTill to set
   */
  @Column(name = "VALID_TILL")
  public void setValidTill(long validTill) {
    // Stored as given; nothing here compares it with registerOn.
    this.validTill = validTill;
  }

  /**
   * @return the activationCode
   */
  public String getActivationCode() {
    return activationCode;
  }

  /**
   * @param activationCode the activationCode to set
   */
  @Column(name = "ACTIVATION_CODE")
  public void setActivationCode(String activationCode) {
    // The code is stored as given; nothing here checks or changes it.
    this.activationCode = activationCode;
  }

  /**
   * @return the totalUsages
   */
  public long getTotalUsages() {
    return totalUsages;
  }

  /**
   * @param totalUsages the totalUsages to set
   */
  @Column(name = "TOTAL_USAGE")
  public void setTotalUsages(long totalUsages) {
    // The column is TOTAL_USAGE, singular, while the field and accessors are plural, so a search
    // for one will not find the other.
    this.totalUsages = totalUsages;
  }

  /**
   * @return the totalUsers
   */
  public int getTotalUsers() {
    return totalUsers;
  }

  /**
   * @param totalUsers the totalUsers to set
   */
  @Column(name = "TOTAL_USERS")
  public void setTotalUsers(int totalUsers) {
    this.totalUsers = totalUsers;
  }

  /**
   * @return the serverName
   */
  public String getServerName() {
    return serverName;
  }

  /**
   * @param serverName the serverName to set
   */
  @Column(name = "SERVER_NAME")
  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  /**
   * @return the os
   */
  public String getOs() {
    return os;
  }

  /**
   * @param os the os to set
   */
  @Column(name = "OS")
  public void setOs(String os) {
    this.os = os;
  }

  /**
   * @return the isActive
   */
  public String getIsActive() {
    return isActive;
  }

  /**
   * @param isActive the isActive to set
   */
  @Column(name = "IS_ACTIVE")
  public void setIsActive(String isActive) {
    // Any text is accepted; nothing here limits the flag to the "Y" it starts with.
    this.isActive = isActive;
  }

  /**
   * @return the tagLine
   */
  public String getTagLine() {
    return tagLine;
  }

  /**
   * @param tagLine the tagLine to set
   */
  @Column(name = "TAG_LINE")
  public void setTagLine(String tagLine) {
    this.tagLine = tagLine;
  }

  /**
   * @return the partnerId
   */
  public long getPartnerId() {
    return partnerId;
  }

  /**
   * @return the soldBy
   */
  public long getSoldBy() {
    return soldBy;
  }

  /**
   * @return the consultantId
   */
  public long getConsultantId() {
    return consultantId;
  }

  /**
   * @return the isLicenced
   */
  public String getIsLicenced() {
    return isLicenced;
  }

  /**
   * @return the licencedDate
   */
  public long getLicencedDate() {
    return licencedDate;
  }

  /**
   * @param partnerId the partnerId to set
   */
  @Column(name = "PARTNER_ID")
  public void setPartnerId(long partnerId) {
    this.partnerId = partnerId;
  }

  /**
   * @param soldBy the soldBy to set
   */
  @Column(name = "SOLD_BY")
  public void setSoldBy(long soldBy) {
    this.soldBy = soldBy;
  }

  /**
   * @param consultantId the consultantId to set
   */
  @Column(name = "CONSULTANT_ID")
  public void setConsultantId(long consultantId) {
    this.consultantId = consultantId;
  }

  /**
   * @param isLicenced the isLicenced to set
   */
  @Column(name = "IS_LICENCED")
  public void setIsLicenced(String isLicenced) {
    // Takes any string; nothing here limits it to the "NO" default or to any other value.
    this.isLicenced = isLicenced;
  }

  /**
   * @param licencedDate the licencedDate to set
   */
  @Column(name = "LICENCED_DATE")
  public void setLicencedDate(long licencedDate) {
    // Not tied to isLicenced: setting one leaves the other unchanged.
    this.licencedDate = licencedDate;
  }

  /**
   * @return the panNo
   */
  public String getPanNo() {
    return panNo;
  }

  /**
   * @return the tinNo
   */
  public String getTinNo() {
    return tinNo;
  }

  /**
   * @return the cstNo
   */
  public String getCstNo() {
    return cstNo;
  }

  /**
   * @param panNo the panNo to set
   */
  @Column(name = "PAN_NO")
  public void setPanNo(String panNo) {
    this.panNo = panNo;
  }

  /**
   * @param tinNo the tinNo to set
   */
  @Column(name = "TIN_NO")
  public void setTinNo(String tinNo) {
    this.tinNo = tinNo;
  }

  /**
   * @param cstNo the cstNo to set
   */
  @Column(name = "CST_NO")
  public void setCstNo(String cstNo) {
    this.cstNo = cstNo;
  }

  /**
   * @param website the website to set
   */
  @Column(name = "WEBSITE")
  public void setWebsite(String website) {
    this.website = website;
  }

  /**
   * @return the website
   */
  public String getWebsite() {
    return website;
  }

  /**
   * @return the userId
   */
  public long getUserId() {
    return userId;
  }

  /**
   * @param userId the userId to set
   */
  @Column(name = "USER_ID")
  public void setUserId(long userId) {
    this.userId = userId;
  }

  /**
   * @return the appName
   */
  public String getAppName() {
    return appName;
  }

  /**
   * @param appName the appName to set
   */
  @Column(name = "APP_NAME")
  public void setAppName(String appName) {
    this.appName = appName;
  }

  /**
   * @return the lastBackup
   */
  public long getLastBackup() {
    return lastBackup;
  }

  /**
   * @return the lastActive
   */
  public long getLastActive() {
    return lastActive;
  }

  /**
   * @param lastBackup the lastBackup to set
   */
  @Column(name = "LAST_BACKUP")
  public void setLastBackup(long lastBackup) {
    // Held as a plain long; no unit or clock is applied to it in this class.
    this.lastBackup = lastBackup;
  }

  /**
   * @param lastActive the lastActive to set
   */
  @Column(name = "LAST_ACTIVE")
  public void setLastActive(long lastActive) {
    this.lastActive = lastActive;
  }

  /**
   * @return the planId
   */
  public long getPlanId() {
    return planId;
  }

  /**
   * @param planId the planId to set
   */
  @Column(name = "PLAN_ID")
  public void setPlanId(long planId) {
    // Replaces the default plan 1 that CompMaps would otherwise write.
    this.planId = planId;
  }

  /**
   * @return the fssaiNo
   */
  public String getFssaiNo() {
    return fssaiNo;
  }

  /**
   * @param fssaiNo the fssaiNo to set
   */
  @Column(name = "FSSAI_NO")
  public void setFssaiNo(String fssaiNo) {
    this.fssaiNo = fssaiNo;
  }

  /**
   * @return the licenseNo
   */
  public String getLicenseNo() {
    return licenseNo;
  }

  /**
   * @param licenseNo the licenseNo to set
   */
  @Column(name = "LICENSE_NO")
  public void setLicenseNo(String licenseNo) {
    this.licenseNo = licenseNo;
  }

  /**
   * @return the licenseNo2
   */
  public String getLicenseNo2() {
    return licenseNo2;
  }

  /**
   * @param licenseNo2 the licenseNo2 to set
   */
  @Column(name = "LICENSE_NO2")
  public void setLicenseNo2(String licenseNo2) {
    this.licenseNo2 = licenseNo2;
  }

  /**
   * @return the gstRegType
   */
  public String getGstRegType() {
    return gstRegType;
  }

  /**
   * @param gstRegType the gstRegType to set
   */
  @Column(name = "GSTN_REG_TYPE")
  public void setGstRegType(String gstRegType) {
    // The column is GSTN_REG_TYPE, while the field is gstRegType.
    this.gstRegType = gstRegType;
  }

  /**
   * @param smsBalance the smsBalance to set
   */
  @Column(name = "SMS_BALANCE")
  public void setSmsBalance(long smsBalance) {
    // The balance is stored as given; a negative value is not rejected here.
    this.smsBalance = smsBalance;
  }

  /**
   * @return the smsBalance
   */
  public long getSmsBalance() {
    return smsBalance;
  }

  /**
   * @param serviceTaxNo the serviceTaxNo to set
   */
  @Column(name = "SERVICE_TAX_NO")
  public void setServiceTaxNo(String serviceTaxNo) {
    this.serviceTaxNo = serviceTaxNo;
  }

  /**
   * @return the serviceTaxNo
   */
  public String getServiceTaxNo() {
    return serviceTaxNo;
  }

  /**
   * @param jurisdiction the jurisdiction to set
   */
  @Column(name = "JURISDICTION")
  public void setJurisdiction(String jurisdiction) {
    this.jurisdiction = jurisdiction;
  }

  /**
   * @return the jurisdiction
   */
  public String getJurisdiction() {
    return jurisdiction;
  }

  /**
   * @return the bankName
   */
  public String getBankName() {
    return bankName;
  }

  /**
   * @param bankName the bankName to set
   */
  @Column(name = "BANK_NAME")
  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  /**
   * @return the bankAcHolder
   */
  public String getBankAcHolder() {
    return bankAcHolder;
  }

  /**
   * @param bankAcHolder the bankAcHolder to set
   */
  @Column(name = "BANK_AC_HOLDER")
  public void setBankAcHolder(String bankAcHolder) {
    this.bankAcHolder = bankAcHolder;
  }

  /**
   * @return the bankBranchName
   */
  public String getBankBranchName() {
    return bankBranchName;
  }

  /**
   * @param bankBranchName the bankBranchName to set
   */
  @Column(name = "BANK_BRANCH_NAME")
  public void setBankBranchName(String bankBranchName) {
    this.bankBranchName = bankBranchName;
  }

  /**
   * @return the bankIFSC
   */
  public String getBankIFSC() {
    return bankIFSC;
  }

  /**
   * @param bankIFSC the bankIFSC to set
   */
  @Column(name = "BANK_IFSC")
  public void setBankIFSC(String bankIFSC) {
    // The IFSC is kept as given; neither case nor length is checked here.
    this.bankIFSC = bankIFSC;
  }

  /**
   * @return the bankUpiId
   */
  public String getBankUpiId() {
    return bankUpiId;
  }

  /**
   * @param bankUpiId the bankUpiId to set
   */
  @Column(name = "BANK_UPI_ID")
  public void setBankUpiId(String bankUpiId) {
    // The UPI ID is kept as given, with no format check here.
    this.bankUpiId = bankUpiId;
  }

  /**
   * @return the bankUpiHolder
   */
  public String getBankUpiHolder() {
    return bankUpiHolder;
  }

  /**
   * @param bankUpiHolder the bankUpiHolder to set
   */
  @Column(name = "BANK_UPI_HOLDER")
  public void setBankUpiHolder(String bankUpiHolder) {
    this.bankUpiHolder = bankUpiHolder;
  }

    /**
     * Holds BANK_AC_NUMBER; saved by CompanyInfoSave.
     */
    @Column(name = "BANK_AC_NUMBER")
  public void setBankAcNo(String bankAcNo) {
    this.bankAcNo = bankAcNo;
  }

  public String getBankAcNo() {
    return bankAcNo;
  }

}
