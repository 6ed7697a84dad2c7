/*
 * Mutable settings record for one company: identifiers, name, default flag, data and backup
 * locations, host, fiscal year, currency, date format and login flag. Each field starts with a
 * usable default, so a freshly constructed instance is already a complete configuration. Every
 * accessor reads or writes its field directly, with no validation, trimming or null check.
 */
package app.sqlite.models;

public class CompanyDetail {
    /**
     * Both ids start at 0 until identifiers are assigned.
     */
    private long id=0;
    private long softUserId=0;
    private String companyName="";
    /**
     * Yes/no flags are kept as text, and the two flags spell yes differently: isDefault uses "Y"
     * while useLogin uses "YES", so comparisons must match each field's own spelling.
     */
    private String isDefault="Y";
    /**
     * Relative path ending in a slash, unlike the absolute backup directory below.
     */
    private String dataLocation="data/";
    private String host="localhost";
    private String localBackupDirectory="D:/Backup";
    /**
     * Start year, hyphen, two-digit end year.
     */
    private String fiscalYear="2022-23";
    private String defaultCurrency="Rs";
    /**
     * Day-month-year order, so 5 March 2023 reads as 05-03-2023.
     */
    private String dateFormat="dd-MM-yyyy";
    private String useLogin="YES";
    
    
    public long getId() {
        return id;
    }

   
    public long getSoftUserId() {
        return softUserId;
    }

   
    public String getCompanyName() {
        return companyName;
    }

    
    public String getIsDefault() {
        return isDefault;
    }

   
    public String getDataLocation() {
        return dataLocation;
    }

    
    public String getHost() {
        return host;
    }

   
    public String getLocalBackupDirectory() {
        return localBackupDirectory;
    }

   
    public String getFiscalYear() {
        return fiscalYear;
    }

    
    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    
    public String getDateFormat() {
        return dateFormat;
    }

    
    public String getUseLogin() {
        return useLogin;
    }

   
    public void setId(long id) {
        this.id = id;
    }

   
    public void setSoftUserId(long softUserId) {
        this.softUserId = softUserId;
    }

   
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

   
    public void setDataLocation(String dataLocation) {
        this.dataLocation = dataLocation;
    }

    
    public void setHost(String host) {
        this.host = host;
    }

   
    public void setLocalBackupDirectory(String localBackupDirectory) {
        this.localBackupDirectory = localBackupDirectory;
    }

   
    public void setFiscalYear(String fiscalYear) {
        this.fiscalYear = fiscalYear;
    }

   
    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

  
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

   
    public void setUseLogin(String useLogin) {
        this.useLogin = useLogin;
    }
    
}
