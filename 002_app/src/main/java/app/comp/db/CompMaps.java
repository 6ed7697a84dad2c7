/*
 * Copies a Company's getters into raw HashMaps, so each value is stored as a boxed Long, an
 * Integer or a String. The bank and payment fields are not mapped here; CompanyInfoSave writes
 * them to COMPANY_INFO instead.
 */
package app.comp.db;

import app.http.crm.tbls.T__Company;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the column map and the key map used to write a COMPANY row from a Company.
 */
public class CompMaps implements T__Company {

  /**
   * Returns a two-element array: index 0 holds the columns to write and index 1 holds the key. The
   * keyed update in Company_Save passes both, while its insert passes only index 0.
   */
  public Map[] getCompanyMap(Company _c) {

    Map cols = new HashMap();
    Map parm = new HashMap();

    cols.put("USER_ID", _c.getUserId());
    cols.put("APP_NAME", _c.getAppName());
    cols.put("PLAN_ID", _c.getPlanId());
    cols.put("PIN_NO", _c.getPinNo());
    cols.put("COMPANY_NAME", _c.getCompanyName());
    cols.put("TAG_LINE", _c.getTagLine());
    cols.put("EMAIL", _c.getEmail());
    cols.put("PHONE_NO", _c.getPhoneNo());
    cols.put("GSTN", _c.getGstn());
    cols.put("GSTN_REG_TYPE", _c.getGstRegType());
    cols.put("PAN_NO", _c.getPanNo());
    cols.put("TIN_NO", _c.getTinNo());
    cols.put("CST_NO", _c.getCstNo());
    cols.put("FSSAI_NO", _c.getFssaiNo());
    cols.put("LICENSE_NO", _c.getLicenseNo());
    cols.put("LICENSE_NO2", _c.getLicenseNo2());
    cols.put("ADDRESS", _c.getAddress());
    cols.put("CITY", _c.getCity());
    cols.put("STATE", _c.getState());
    cols.put("ZIP", _c.getZip());
    cols.put("JURISDICTION", _c.getJurisdiction());
    cols.put("WEBSITE", _c.getWebsite());
    cols.put("CURRENT_FYEAR", _c.getCurrentFyear());
    cols.put("SYNC_URL", _c.getSyncUrl());
    cols.put("BACKUP_URL", _c.getBackUpUrl());
    cols.put("ONLINE_ACCESS_URL", _c.getOnlineAccessUrl());
    // REGISTER_ON ignores the Company's own registerOn value. It is stamped with the current time
    // on every call, so an update also rewrites it.
    cols.put("REGISTER_ON", System.currentTimeMillis());
    cols.put("REGISTRANT_NAME", _c.getRegistrantName());
    cols.put("REGISTRANT_TYPE", _c.getRegistrantType());
    cols.put("VALID_TILL", _c.getValidTill());
    cols.put("SMS_BALANCE", _c.getSmsBalance());
    cols.put("TOTAL_USERS", _c.getTotalUsers());
    cols.put("SERVER_NAME", _c.getServerName());
    cols.put("OS", _c.getOs());
    cols.put("PARTNER_ID", _c.getPartnerId());
    cols.put("SOLD_BY", _c.getSoldBy());
    cols.put("CONSULTANT_ID", _c.getConsultantId());
    cols.put("IS_LICENCED", _c.getIsLicenced());
    cols.put("LICENCED_DATE", _c.getLicencedDate());
    // LAST_ACTIVE also takes the clock rather than getLastActive.
    cols.put("LAST_ACTIVE", System.currentTimeMillis());
    cols.put("LAST_BACKUP", _c.getLastBackup());
    cols.put("IS_ACTIVE", _c.getIsActive());

    // ID goes only into the key map and never among the written columns, so a keyed update leaves
    // ID as it is.
    parm.put("ID", _c.getId());

    return new Map[]{cols, parm};

  }

}
