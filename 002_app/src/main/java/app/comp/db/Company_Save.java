/*
 * Saves company details to COMPANY. It inserts when the table is empty and updates otherwise.
 * After a successful write it reloads the stored row and puts it into Application.
 */
package app.comp.db;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import conf.Application;

import java.util.Map;

public class Company_Save extends Company {

  public boolean save(Company _c) {

    DbLoader loader = new DbLoader();
    loader.setQuery("SELECT COUNT(*) AS TOTAL FROM COMPANY");

    int rows = loader.getCount();

    if (rows == 0) {
      return this.insert(_c);
    }else{
      return this.update(_c);
    }

  }

  public boolean insert(Company _c) {

    Map[] map = new CompMaps().getCompanyMap(_c);

    DbUpdater db = new DbUpdater();
    db.setQuery("COMPANY", map[0]);

    int row = db.executeRow();

    if (row > 0) {
      _c = new CompanyLoader().getCurrentCompany();
      Application.setCompany(_c);
    }

    return row > 0;

  }

  public boolean update(Company _c) {

    // Sets ID on every COMPANY row to Application.COMPANY_ID first, so the keyed update that
    // follows matches the row even if its stored ID was different.
    String QUERY = "UPDATE COMPANY SET ID = " + Application.COMPANY_ID;
    new DbUpdater()
            .setQuery(QUERY)
            .executeRow();

    Map[] map = new CompMaps().getCompanyMap(_c);

    DbUpdater db = new DbUpdater();
    db.setQuery("COMPANY", map[0], map[1]);

    int row = db.executeRow();

    if (row > 0) {
      _c = new CompanyLoader().getCurrentCompany();
      Application.setCompany(_c);
    }

    return row > 0;

  }

  public void cutValidity() {

    // Sets VALID_TILL to 1 on every row, with no condition.
    String QUERY_CUT_VALIDITY = "UPDATE COMPANY SET VALID_TILL = 1";
    DbUpdater db = new DbUpdater().setQuery(QUERY_CUT_VALIDITY);
    db.executeRow();

  }

}
