/*
 * Groups VIEW_INVENTORY by company in one SQL query, joining INVENTORY_COMPANY for the name, and
 * DbObject maps each result row into a ViewInventory. The summed CLOSING_STOCK_VALUE is read back
 * through getCurrentStockValue. The LEFT JOIN keeps item rows whose COMPANY_ID has no
 * INVENTORY_COMPANY match, and these show a null name.
 */
package px.peasx.v20.inv.stock.reports;

import app.db.query.DbObject;

import px.peasx.models.inv.ViewInventory;

import uistyle.frame.ReportFrame;

/**
 * Item count and closing value of each item company.
 */
public class ClStk_CompanySummary extends ReportFrame {

    public ClStk_CompanySummary() {
        super("Closing Stock | Company", "COMPANY_ID", "COMPANY_NAME", "ITEM_COUNT", "CLOSING_STOCK_VALUE");
        reload();
    }

    @Override
    protected void load() {
        for (ViewInventory c : new DbObject<>(ViewInventory.class).setQuery("SELECT INV.COMPANY_ID, IC.COMPANY_NAME, "
                + " COUNT(*) AS ITEM_COUNT, SUM(INV.CLOSING_STOCK_VALUE) AS CLOSING_STOCK_VALUE FROM VIEW_INVENTORY INV "
                + " LEFT JOIN INVENTORY_COMPANY IC ON IC.ID = INV.COMPANY_ID "
                + " GROUP BY INV.COMPANY_ID, IC.COMPANY_NAME ORDER BY INV.COMPANY_ID").getAll()) {
            addRow(c.getCompanyId(), c.getCompanyName(), c.getItemCount(), c.getCurrentStockValue());
        }
    }
}
