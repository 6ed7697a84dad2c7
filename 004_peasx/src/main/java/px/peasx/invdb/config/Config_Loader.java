package px.peasx.invdb.config;

import app.db.query.DbObject;

import px.peasx.models.inv.InvConfig;

/**
 * Reads an item's unit settings, which live in INVENTORY_MASTER since the INVENTORY_CONFIG merge.
 */
public class Config_Loader {

    /**
     * Never null: an unknown item gives an empty config.
     */
    public InvConfig LoadByInventory(long invId) {
        // Here ID is the item id, and the row is mapped through ViewInventory's columns.
        return new DbObject<>(InvConfig.class).setQuery("SELECT * FROM INVENTORY_MASTER WHERE ID = ?").bindParam(invId).get();
    }
}
