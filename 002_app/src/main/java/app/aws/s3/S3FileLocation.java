/*
 * Builds storage object keys as slash-joined strings: company-and-year keys under zipdata, per-app
 * keys under softfiles, and timestamped keys under docfiles. The no-argument forms read
 * Application fields each time they are called, so the result follows whatever those fields hold
 * at that moment.
 */
package app.aws.s3;

import conf.Application;

public class S3FileLocation {

  public static String getZipData() {
    StringBuilder keyBuilder = new StringBuilder("zipdata");
    keyBuilder.append("/").append(Application.COMPANY_ID).append("/").append(Application.FISCAL_YEAR);
    return keyBuilder.toString();
 }

  /**
   * Builds the same key as the no-argument form but from the parts the caller passes in. For
   * example, company "7" and year "X1" give zipdata/7/X1.
   */
  public static String getZipData(String companyId, String fYear) {
    StringBuilder keyBuilder = new StringBuilder("zipdata");
    keyBuilder.append("/").append(companyId).append("/").append(fYear);
    return keyBuilder.toString();
  }

  public static String getSoftFiles_dist_zip() {
    StringBuilder keyBuilder = new StringBuilder("softfiles");
    keyBuilder.append("/").append(Application.APP_NAME).append("/").append("dist.zip");
    return keyBuilder.toString();
  }

  public static String getSoftFiles_Formats() {
    StringBuilder keyBuilder = new StringBuilder("softfiles");
    keyBuilder.append("/").append(Application.APP_NAME).append("/").append("info").append("/").append("formats.zip");
    return keyBuilder.toString();
  }

  /**
   * Joins the company id and the current millis with a hyphen, so two calls in the same
   * millisecond give the same key.
   */
  public static String getDocFile() {
    StringBuilder keyBuilder = new StringBuilder("docfiles");
    keyBuilder.append("/").append(Application.COMPANY_ID).append("-").append(System.currentTimeMillis());
    return keyBuilder.toString();
  }

  /**
   * Ends with a slash, so the result is a folder prefix for keys under print rather than one
   * object key.
   */
  public static String getPrintDir() {
    StringBuilder keyBuilder = new StringBuilder("softfiles");
    keyBuilder.append("/").append(Application.APP_NAME).append("/").append("info").append("/").append("print").append("/");
    return keyBuilder.toString();
  }

}
