/*
 * Copies each inventory item's settings from its INVENTORY_CONFIG row onto its INVENTORY_MASTER
 * row, for every master row whose UNIT is still NULL. start counts those rows first so the label
 * can show progress. runUpgrade then walks them one at a time in ID order. For each row it fetches
 * the matching config row and writes the unit, sub-unit, scale, supply type, stock and packing
 * values back to the master. The label and the done and total counters are shared by these steps,
 * and start must run first so that total is set.
 */
package px.peasx.dbcheck.upg;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

import px.peasx.models.inv.ViewInventory;

public class MargeInvConfig {
    
    public MargeInvConfig(JLabel label) {
        this.msgLbl = label; 
    }

    public void start() {
        total = totalUpdatable();
        msgLbl.setText("Updating: "+ done + " of "+ total );
        runUpgrade();
    }
    
    /**
     * Loops once per row, in ID order, until no master row past the last one has a NULL UNIT; a
     * row whose copied UNIT is itself NULL is passed, not found again.
     */
    private void runUpgrade() {
        long lastId = 0;
        while (true) {
            msgLbl.setText("Updating Config: "+ done + " of "+ total );
            ViewInventory master = getUpdatableMaster(lastId);
            // An id of 0 is taken to mean no row was found, which ends the loop.
            if(master.getId()==0) return;
            lastId = master.getId();
            // The config row is keyed by INV_ID, which equals the master's ID, and it is read into
            // the same ViewInventory type as the master.
            ViewInventory config = getConfig(master.getId());
            // col holds the columns to write, and prm holds the ID of the master row to write them
            // to.
            Map col = new HashMap();
            Map prm = new HashMap();
            col.put("UNIT",config.getUnit());
            col.put("SUB_UNIT", config.getSubUnit());
            col.put("SUB_UNIT_VALUE", config.getSubUnitValue());
            col.put("UNIT_DECIMAL_SCALE", config.getUnitScale());
            col.put("SUPPLY_TYPE", config.getSupplyType());
            col.put("STOCK", config.getMaintainStock());
            col.put("PACKING", config.getPacking());
            prm.put("ID", master.getId());
            DbUpdater upd = new DbUpdater();
            upd.setQuery("INVENTORY_MASTER", col, prm);
            upd.executeRow();
            done++;
            col = null;
            prm = null;
            upd = null;
            config = null;
            master = null;
        }
    }
    
    /**
     * Picks the first row past lastId still needing the merge.
     */
    private ViewInventory getUpdatableMaster(long lastId) {
        String query = "SELECT * FROM INVENTORY_MASTER WHERE "
                + "UNIT IS NULL AND ID > ? ORDER BY ID FETCH FIRST ROW ONLY";
        DbObject<ViewInventory> db = new DbObject(ViewInventory.class);
        db.setQuery(query);
        db.bindParam(lastId);
        ViewInventory inv = db.get();
        db = null;
        return inv;
    }
    
    private ViewInventory getConfig(long id) {
        String query = "SELECT * FROM INVENTORY_CONFIG WHERE "
                + "INV_ID = ? ";
        DbObject<ViewInventory> db = new DbObject(ViewInventory.class);
        db.setQuery(query);
        db.bindParam(id);
        ViewInventory inv = db.get();
        db = null;
        return inv;
    }
    
    /**
     * Counts the master rows with a NULL UNIT once, before any row is changed, so total stays
     * fixed while done climbs.
     */
    private int totalUpdatable() {
        String count = "SELECT COUNT(ID) AS TOTAL FROM INVENTORY_MASTER "
                + "WHERE UNIT IS NULL";
        DbLoader db = new DbLoader();
        db.setQuery(count);
        int row = db.getIntValue(1);
        db = null;
        return row;
    }
    
    int total = 0;
    /**
     * Starts at 1 and rises after each row, so the label names the row being worked on: 1 of 40
     * before the first row, 2 of 40 before the second.
     */
    int done  = 1;
    JLabel msgLbl;
    boolean requiresUpdate = false;
    
}
