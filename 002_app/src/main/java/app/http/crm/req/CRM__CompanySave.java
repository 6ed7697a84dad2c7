/*
 * Writes the current company, or a given one, to the remote COMPANY table. Most methods fill a
 * column map and a key map, turn them into form parameters through MySQLUpdater and post them to
 * the insert or update endpoint. updateSMSBalance instead sends a raw SQL string. The small
 * updates return nothing and only print the reply, while insert, update and insert2 return the
 * reply text, which is empty when the post failed with an IOException.
 */
package app.http.crm.req;

import app.comp.db.Company;
import app.http.connect.HttpPost;
import app.http.connect.MySQLUpdater;
import app.http.crm.tbls.T__Company;
import app.http.urls.CommonUrls;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

public class CRM__CompanySave implements T__Company, CommonUrls{
    
    /**
     * Stamps LAST_ACTIVE on the row whose ID is Application.COMPANY_ID; the call is skipped when
     * that id is 0.
     */
    public void updateLastLogin(){
        if(Application.COMPANY_ID == 0){ return; }
        Map map = new HashMap<>();
        Map prm = new HashMap<>();
        
        // currentTimeMillis gives epoch milliseconds, the same unit as the VALID_TILL arithmetic
        // in insert.
        map.put("LAST_ACTIVE", System.currentTimeMillis());
        
        prm.put("ID", Application.COMPANY_ID);
        
        MySQLUpdater updater = new MySQLUpdater("COMPANY").setColumns(map).setParams(prm);
        
        HttpPost post = new HttpPost()
                .setData(updater.getParams())
                .setUrl("http://crm.example:8080/crm/db/update");
        
        // The reply is only printed, so a failed update is not reported to the caller.
        String response = post.getResponse();
        System.out.println("Last Login: " + response);
        
    }
    
    /**
     * Same shape as updateLastLogin, but stamps LAST_BACKUP.
     */
    public void updateLastBackup(){
        if(Application.COMPANY_ID == 0){ return; }
        Map map = new HashMap<>();
        Map prm = new HashMap<>();
        
        map.put("LAST_BACKUP", System.currentTimeMillis());
        
        prm.put("ID", Application.COMPANY_ID);
        
        MySQLUpdater updater = new MySQLUpdater("COMPANY").setColumns(map).setParams(prm);
        
        HttpPost post = new HttpPost()
                .setData(updater.getParams())
                .setUrl("http://crm.example:8080/crm/db/update");
        
        String response = post.getResponse();
        System.out.println("Last Login: " + response);
        
    }
    
    /**
     * Lowers SMS_BALANCE by one inside the database with a single UPDATE, so the current balance
     * is never read here and two sends subtract two. The guard checks Application.COMPANY_ID while
     * the WHERE clause uses Application.getCompany().getId(), so both must point at the same
     * company.
     */
    public void updateSMSBalance(){
        if(Application.COMPANY_ID == 0){ return;}
        
        String query = "UPDATE COMPANY SET SMS_BALANCE = SMS_BALANCE -1 WHERE ID = " + Application.getCompany().getId();

        HashMap<String, String> map = new HashMap<>();
        map.put("query", query);
        
        HttpPost post = new HttpPost()
                .setData(map)
                .setUrl("http://crm.example:8080/crm/db/sql");
       
        String response = post.getResponse();
        System.out.println("Last Login: " + response);
    }
    
    /**
     * Writes SOLD_BY on the current company's row; only a zero id is skipped, and
     * Application.COMPANY_ID is not checked here as it is in updateConsultantId.
     */
    public void updateSoldBy(long id){
        if(id == 0){ return; }
        Map map = new HashMap<>();
        Map prm = new HashMap<>();
        
        map.put("SOLD_BY", id);
        
        prm.put("ID", Application.COMPANY_ID);
        
        MySQLUpdater updater = new MySQLUpdater("COMPANY").setColumns(map).setParams(prm);
        
        HttpPost post = new HttpPost()
                .setData(updater.getParams())
                .setUrl("http://crm.example:8080/crm/db/update");
        
        String response = post.getResponse();
        System.out.println("Last Login: " + response);
        
    }
    
    /**
     * Writes CONSULTANT_ID on the current company's row, skipped when either the given id or
     * Application.COMPANY_ID is 0.
     */
    public void updateConsultantId(long id){
        if(id == 0){ return; }
        if(Application.COMPANY_ID == 0){ return; }
        Map map = new HashMap<>();
        Map prm = new HashMap<>();
        
        map.put("CONSULTANT_ID", id);
        
        prm.put("ID", Application.COMPANY_ID);
        
        MySQLUpdater updater = new MySQLUpdater("COMPANY").setColumns(map).setParams(prm);
        
        HttpPost post = new HttpPost()
                .setData(updater.getParams())
                .setUrl("http://crm.example:8080/crm/db/update");
        
        String response = post.getResponse();
        System.out.println("Last Login: " + response);
        
    }
    
    
    // Registering new Company 
    public String insert(Company company){
        // Copies every registration column from the given company, except that REGISTER_ON and
        // LAST_ACTIVE take the current time, VALID_TILL and SMS_BALANCE get fixed trial values and
        // the registrant fields are blank.
        Map map = new HashMap<>();
        Map prm = new HashMap<>();
        
        map.put("USER_ID", company.getUserId());
        map.put("APP_NAME", company.getAppName());
        map.put("PLAN_ID", company.getPlanId());
        map.put("PIN_NO", company.getPinNo());
        map.put("COMPANY_NAME", company.getCompanyName());
        map.put("TAG_LINE", company.getTagLine());
        map.put("EMAIL", company.getEmail());
        map.put("PHONE_NO", company.getPhoneNo());
        map.put("GSTN", company.getGstn());
        map.put("PAN_NO", company.getPanNo());
        map.put("TIN_NO", company.getTinNo());
        map.put("CST_NO", company.getCstNo());
        map.put("FSSAI_NO", company.getFssaiNo());
        map.put("LICENSE_NO", company.getLicenseNo());
        map.put("LICENSE_NO2", company.getLicenseNo2());
        map.put("WEBSITE", company.getWebsite());
        map.put("ADDRESS", company.getAddress());
        map.put("CITY", company.getCity());
        map.put("STATE", company.getState());
        map.put("ZIP", company.getZip());
        map.put("CURRENT_FYEAR", company.getCurrentFyear());
        map.put("SYNC_URL", company.getSyncUrl());
        map.put("BACKUP_URL", company.getBackUpUrl());
        map.put("ONLINE_ACCESS_URL", company.getOnlineAccessUrl());
        map.put("REGISTER_ON", System.currentTimeMillis());
        map.put("REGISTRANT_NAME", "");
        map.put("REGISTRANT_TYPE", "");
        // The last factor is a long literal, so 30*24*60*60 = 2,592,000 is promoted before it is
        // multiplied by 1000; the result, 2,592,000,000 ms or 30 days after now, would overflow an
        // int.
        map.put("VALID_TILL", System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L);
        map.put("SMS_BALANCE", 30);
        map.put("TOTAL_USERS", company.getTotalUsers());
        map.put("SERVER_NAME", company.getServerName());
        map.put("OS", company.getOs());
        map.put("PARTNER_ID", company.getPartnerId());
        map.put("SOLD_BY", company.getSoldBy());
        map.put("CONSULTANT_ID", company.getConsultantId());
        map.put("IS_LICENCED", company.getIsLicenced());
        map.put("LICENCED_DATE", company.getLicencedDate());
        map.put("LAST_ACTIVE", System.currentTimeMillis());
        map.put("LAST_BACKUP", company.getLastBackup());
        map.put("IS_ACTIVE", company.getIsActive());
        
        
        // The key map is passed empty; only the columns describe the new row.
        MySQLUpdater updater = new MySQLUpdater("COMPANY").setColumns(map).setParams(prm);
        
        HttpPost post = new HttpPost("http://crm.example:8080/crm/db/insert").setData(updater.getParams());
        
        String response = post.getResponse();
        
        System.out.println("Company registration: " + response);
        return response;
    }
    
    
    
    // Update Company Details    
    public String update(Company company){
        // Changes only the phone, tag line, registration, licence and address columns of the row
        // whose ID is company.getId(); name, email and plan stay as they are. The second STATE put
        // replaces the first, so twelve columns are sent.
        Map map = new HashMap<>();
        Map prm = new HashMap<>();
        
        map.put("TAG_LINE", company.getTagLine());
        map.put("PHONE_NO", company.getPhoneNo());
        map.put("GSTN", company.getGstn());
        map.put("PAN_NO", company.getPanNo());
        map.put("TIN_NO", company.getTinNo());
        map.put("CST_NO", company.getCstNo());
        map.put("FSSAI_NO", company.getFssaiNo());
        map.put("LICENSE_NO", company.getLicenseNo());
        map.put("ADDRESS", company.getAddress());
        map.put("CITY", company.getCity());
        map.put("STATE", company.getState());
        map.put("STATE", company.getState());
        map.put("ZIP", company.getZip());
        
        prm.put("ID", company.getId());
        
        MySQLUpdater updater = new MySQLUpdater("COMPANY").setColumns(map).setParams(prm);
        
        HttpPost post = new HttpPost()
                .setData(updater.getParams())
                .setUrl("http://crm.example:8080/crm/db/update");
        
        String response = post.getResponse();
        
        return response;
    }
    
    
    
    /**
     * Rewrites an existing row, chosen by company.getId(), through the update endpoint rather than
     * inserting one. Most values come from the company, but SOLD_BY, CONSULTANT_ID, the licence
     * flags and IS_ACTIVE are forced to fixed values, and REGISTER_ON, VALID_TILL and LAST_ACTIVE
     * restart from now. SMS_BALANCE is not in the map, so the stored balance is kept.
     */
    public String insert2(Company company){
        Map map = new HashMap<>();
        Map prm = new HashMap<>();
        
        map.put("USER_ID", company.getUserId());
        map.put("APP_NAME", company.getAppName());
        map.put("PLAN_ID", company.getPlanId());
        map.put("PIN_NO", company.getPinNo());
        map.put("COMPANY_NAME", company.getCompanyName());
        map.put("TAG_LINE", company.getTagLine());
        map.put("EMAIL", company.getEmail());
        map.put("PHONE_NO", company.getPhoneNo());
        map.put("GSTN", company.getGstn());
        map.put("PAN_NO", company.getPanNo());
        map.put("TIN_NO", company.getTinNo());
        map.put("CST_NO", company.getCstNo());
        map.put("FSSAI_NO", company.getFssaiNo());
        map.put("LICENSE_NO", company.getLicenseNo());
        map.put("LICENSE_NO2", company.getLicenseNo2());
        map.put("WEBSITE", company.getWebsite());
        map.put("ADDRESS", company.getAddress());
        map.put("CITY", company.getCity());
        map.put("STATE", company.getState());
        map.put("ZIP", company.getZip());
        map.put("CURRENT_FYEAR", company.getCurrentFyear());
        map.put("SYNC_URL", company.getSyncUrl());
        map.put("BACKUP_URL", company.getBackUpUrl());
        map.put("ONLINE_ACCESS_URL", company.getOnlineAccessUrl());
        map.put("REGISTER_ON", System.currentTimeMillis());
        map.put("REGISTRANT_NAME", "");
        map.put("REGISTRANT_TYPE", "");
        // As in insert, the 1000L keeps the 30-day span from overflowing an int, and the validity
        // window starts again from this call.
        map.put("VALID_TILL", System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L);
        map.put("TOTAL_USERS", company.getTotalUsers());
        map.put("SERVER_NAME", company.getServerName());
        map.put("OS", company.getOs());
        map.put("PARTNER_ID", company.getPartnerId());
        map.put("SOLD_BY", 15);
        map.put("CONSULTANT_ID", 15);
        map.put("IS_LICENCED", "N");
        map.put("LICENCED_DATE", "0");
        map.put("LAST_ACTIVE", System.currentTimeMillis());
        map.put("LAST_BACKUP", company.getLastBackup());
        map.put("IS_ACTIVE", "Y");
        
        // The key map picks the row to rewrite; a Company whose id is still 0 would target ID 0.
        prm.put("ID", company.getId());
        MySQLUpdater updater = new MySQLUpdater("COMPANY").setColumns(map).setParams(prm);
        
        HttpPost post = new HttpPost("http://crm.example:8080/crm/db/update").setData(updater.getParams());
        
        String response = post.getResponse();
        System.out.println("Company registration: " + response);
        return response;
    }
    
    
    
    
    
}
