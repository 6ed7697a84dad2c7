/*
 * Fills the table with each bill of material's name, its item (blank when the item row is missing,
 * through the left join), quantity and unit, in bill-name order.
 */
package px.peasx.v20.inv.boms.ui;

import app.db.query.DbLoader;

import java.sql.SQLException;

import uistyle.frame.ReportFrame;

/**
 * The bills of material: each finished item with the quantity and unit a bill makes.
 */
public class Inv_BomMasterList extends ReportFrame {

    /**
     * The left join keeps a bill whose INV_ID matches no item, with a null item name.
     */
    static final String QUERY = "SELECT BM.BOM_NAME, IM.NAME, BM.QNTY, BM.UNIT FROM INVENTORY_BOM_MASTER BM "
            + " LEFT JOIN INVENTORY_MASTER IM ON IM.ID = BM.INV_ID ORDER BY BM.BOM_NAME";

    public Inv_BomMasterList() {
        super("Bill of Material", "Bill of Material", "Item", "Qnty", "Unit");
        reload();
    }

    @Override
    protected void load() {
        // An SQLException stops the read; its message goes to standard output and the rows already
        // added stay in the table.
        new DbLoader().setQuery(QUERY).load(rs -> {
            try {
                while (rs.next()) {
                    addRow(rs.getString(1), rs.getString(2), rs.getDouble(3), rs.getString(4));
                }
            } catch (SQLException ex) {
                System.out.println("Error: " + ex.toString());
            }
        });
    }
}
