package px.peasx.v20.pos.crm.ui;

import app.db.query.DbLoader;

import uistyle.frame.ReportFrame;

/**
 * The point system's rows (POINT_SYSTEM_CONFIG): the points given for an amount of sale.
 */
public class Point_Config_List extends ReportFrame {

    public Point_Config_List() {
        super("Point System", "Amount", "Points", "Active");
        reload();
    }

    @Override
    protected void load() {
        // These names must match the result's columns, and they set the table's column order.
        addRows(new DbLoader().setQuery("SELECT * FROM POINT_SYSTEM_CONFIG ORDER BY ID"), "AMOUNT", "POINTS", "IS_ACTIVE");
    }
}
