package app.comp.db;

import app.db.query.DbJSON;
import app.db.query.DbObject;

import org.json.JSONObject;

public class CompanyLoader {

  /**
   * The left join keeps the company row even when it has no info row.
   */
  String QUERY_LOAD_COMPANY
          = "SELECT COMP.*, CINF.* FROM COMPANY COMP "
          + "LEFT JOIN COMPANY_INFO CINF ON CINF.ID = COMP.ID "
          + "FETCH FIRST 1 ROW ONLY";

  /**
   * Returns the single company row mapped onto a Company.
   */
  public Company getCurrentCompany() {
    DbObject<Company> db = new DbObject<>(Company.class);
    db.setQuery(QUERY_LOAD_COMPANY);
    return db.get();
  }

  public JSONObject getCompany() {
    DbJSON db = new DbJSON();
    db.setQuery(QUERY_LOAD_COMPANY);
    return db.get();
  }

}
