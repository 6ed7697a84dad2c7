/*
 * Replaces NULL with empty text in the ITEM_SL_NO and DESCRIPTION columns of INV_VOUCHER, one
 * UPDATE per column; each UPDATE touches only rows that are still NULL, so running it again
 * changes nothing.
 */
package px.peasx.dbcheck.upg;

import app.db.query.DbUpdater;

public class ItemSlNo_Updater {
    
    public void updateItemSLNo() {
        String updateQ = "UPDATE INV_VOUCHER SET ITEM_SL_NO = '' WHERE ITEM_SL_NO IS NULL ";
        DbUpdater updater = new DbUpdater().setQuery(updateQ);
        updater.execute();
    }
    
    public void updateDescription() {
        String updateQ = "UPDATE INV_VOUCHER SET DESCRIPTION = '' WHERE DESCRIPTION IS NULL ";
        DbUpdater updater = new DbUpdater().setQuery(updateQ);
        updater.execute();
    }
    
}
