/*
 * Saves a Company's bank and payment fields to COMPANY_INFO as an upsert. It first tries an update
 * keyed on ID, inserts when that update matched no row, and then deletes every other row.
 */
package app.comp.db;

import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

public class CompanyInfoSave {

  /**
   * Set by save and read by getMap, so getMap works only after save has assigned it.
   */
  Company _c;

  public int save(Company _c) {

    this._c = _c;

    int rows = 0;
    Map[] cols = this.getMap();

    DbUpdater upd = new DbUpdater();
    upd.setQuery("COMPANY_INFO", cols[0], cols[1]);
    rows = upd.executeRow();

    // Zero updated rows means no row with this ID exists yet. The insert reuses the column map,
    // which already includes ID.
    if (rows == 0) {
      DbUpdater ins = new DbUpdater();
      ins.setQuery("COMPANY_INFO", cols[0]);
      rows = ins.executeRow();
    }

    // keep only the current company's record
    String query = "DELETE FROM COMPANY_INFO WHERE ID != ? ";
    DbUpdater _del = new DbUpdater();
    _del.setQuery(query);
    _del.bindParam(_c.getId());
    _del.executeRow();

    return rows;

  }

  private Map[] getMap() {

    Map cols = new HashMap();
    Map prms = new HashMap();

    cols.put("ID", _c.getId());
    cols.put("BANK_AC_NUMBER", _c.getBankAcNo());
    cols.put("BANK_NAME", _c.getBankName());
    cols.put("BANK_AC_HOLDER", _c.getBankAcHolder());
    cols.put("BANK_BRANCH_NAME", _c.getBankBranchName());
    cols.put("BANK_IFSC", _c.getBankIFSC());
    cols.put("BANK_UPI_ID", _c.getBankUpiId());
    cols.put("BANK_UPI_HOLDER", _c.getBankUpiHolder());

    prms.put("ID", _c.getId());

    return new Map[]{cols, prms};

  }

}
