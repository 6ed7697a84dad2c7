/*
 * Retires inventory items by flagging rows instead of removing them. deleteItem sets IS_ACTIVE to
 * NO and discontinue sets it to DIS, each on the INVENTORY_MASTER row and on all INVENTORY_STOCKS
 * rows for the item, stamping MODIFY_ON and MODIFY_BY. deleteItems runs deleteItem over a list.
 * Each update path returns -1 when its guard refuses.
 */
package px.peasx.invdb.master;

import app.db.query.DbUpdater;

import conf.Application;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import px.peasx.invdb.stock.StockCounter;
import px.peasx.posdb.vchitem.Inv_Voucher_Counter;

public class Inventory_Delete {

    /**
     * invId is the item that deleteItem and discontinue act on; deleteItems overwrites it with
     * each list entry in turn. The list constructor leaves invId at 0, and the single-id
     * constructor leaves ids null.
     */
    long invId = 0;
    List<Long> ids;

    public Inventory_Delete(long invId) {
        this.invId = invId;
    }

    public Inventory_Delete(List<Long> invIds) {
        this.ids = invIds;
    }

    /**
     * Adds up the row counts of each deleteItem call. A refused item adds -1, so results of 3, -1
     * and 2 total 4, and the total cannot tell which item failed.
     */
    public int deleteItems() {
        int rows = 0;
        for (int i = 0; i < ids.size(); i++) {
            this.invId = ids.get(i);
            rows += deleteItem();
        }

        return rows;
    }

    public int deleteItem() {
        // An item counted in any voucher row is left untouched. Returning -1 keeps this case apart
        // from 0 rows updated.
        int rowCountInVoucher = new Inv_Voucher_Counter().rowCountInVoucher(invId);

        // cannot delete already in use
        if (rowCountInVoucher > 0) {
            return -1;
        }

        Map<String, Object> iCol = new HashMap<>();
        iCol.put("IS_ACTIVE", "NO");
        iCol.put("MODIFY_ON", System.currentTimeMillis());
        iCol.put("MODIFY_BY", String.valueOf(Application.PEASX_USER_ID));

        Map<String, Object> iPrm = new HashMap<>();
        iPrm.put("ID", invId);

        Map<String, Object> sPrm = new HashMap<>();
        sPrm.put("INV_ID", invId);

        DbUpdater updater = new DbUpdater();
        updater.addQuery("INVENTORY_MASTER", iCol, iPrm);
        updater.addQuery("INVENTORY_STOCKS", iCol, sPrm);
        return updater.executeRows();

    }

    /**
     * Refuses with -1 while element 4 of the item totals from StockCounter is above zero.
     * Otherwise it runs the same two-table update with DIS.
     */
    public int discontinue() {
        double[] d = new StockCounter().getTotalItemSum(invId);
        if (d[4] > 0) {
            return -1;
        } else {
            Map<String, Object> iCol = new HashMap<>();
            iCol.put("IS_ACTIVE", "DIS");
            iCol.put("MODIFY_ON", System.currentTimeMillis());
            iCol.put("MODIFY_BY", String.valueOf(Application.PEASX_USER_ID));

            Map<String, Object> iPrm = new HashMap<>();
            iPrm.put("ID", invId);

            Map<String, Object> sPrm = new HashMap<>();
            sPrm.put("INV_ID", invId);

            DbUpdater updater = new DbUpdater();
            updater.addQuery("INVENTORY_MASTER", iCol, iPrm);
            updater.addQuery("INVENTORY_STOCKS", iCol, sPrm);
            return updater.executeRows();
        }

    }

}
