package px.peasx.models.inv;

/**
 * An item's unit settings: UNIT, SUB_UNIT, SUB_UNIT_VALUE and the rest of the config columns that
 * ViewInventory already maps, as read from INVENTORY_MASTER.
 */
public class InvConfig extends ViewInventory {
}
