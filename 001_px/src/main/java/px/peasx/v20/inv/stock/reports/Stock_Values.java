/*
 * Values the closing stock of each stocked batch four ways, and the footer combines counts and
 * value totals from a single StockCounter.
 */
package px.peasx.v20.inv.stock.reports;

import app.db.query.DbObject;

import px.peasx.invdb.stock.StockCounter;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.StockFactory;

import uistyle.frame.ReportFrame;

/**
 * The closing stock of every stocked batch valued at cost, cost with tax, sale price and MRP,
 * with the StockCounter totals.
 */
public class Stock_Values extends ReportFrame {

    public Stock_Values() {
        super("Valuation Summary", "CODE", "NAME", "BATCH_NO", "CLOSING", "COST_VALUE", "COST_VALUE_WITH_TAX", "SALES_VALUE", "MRP_VALUE");
        reload();
    }

    @Override
    protected void load() {
        for (InvStock s : new DbObject<>(InvStock.class).setQuery("SELECT * FROM " + InvStock.VIEW_NAME + " ORDER BY NAME, ID").getAll()) {
            // q is the raw closing stock, while the CLOSING column shows StockFactory's form of
            // it. The cost, cost-with-tax and sales values multiply q directly, but the MRP value
            // also divides by the sub-unit value: a closing stock of 20, an MRP of 50 and a
            // sub-unit value of 10 give 20 × 50 / 10 = 100.
            double q = s.getClosingStock();
            addRow(s.getItemCode(), s.getItemName(), s.getBatchNo(), StockFactory.getClosingStock(s), q * s.getProductValue(),
                    q * s.getProductValueWithTax(), q * s.getSalesValue(), q * s.getMRP() / s.getSubUnitValue());
        }
        StockCounter c = new StockCounter();
        // Inward and outward come from this array, while the opening and closing totals come from
        // their own StockCounter calls.
        double[] v = c.getInOutClosingValues();
        footer.setText("Items: " + c.getTotalItems() + "   Groups: " + c.getTotalGroups() + "   Categories: " + c.getTotalCategory()
                + "   Opening: " + c.getTotalOpeningValue() + "   Inward: " + v[0] + "   Outward: " + v[1]
                + "   Closing: " + c.getTotalClosingValue());
    }
}
