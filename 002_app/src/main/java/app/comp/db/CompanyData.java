/*
 * Static pass-throughs that read and replace the company held by Application.
 */
package app.comp.db;

import conf.Application;

public class CompanyData {

  public static void setCompany(Company _c) {
    Application.setCompany(_c);
  }

  public static Company getCompany() {
    return Application.getCompany();
  }

}
