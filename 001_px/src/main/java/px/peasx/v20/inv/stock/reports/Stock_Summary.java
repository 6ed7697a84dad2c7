/*
 * Reads every row of InvStock.VIEW_NAME ordered by name and id and shows the opening, inward,
 * outward, lost and closing quantities that StockFactory derives from each row, along with its
 * closing value. rows is kept so that Reconcile can look up the selected row's id.
 */
package px.peasx.v20.inv.stock.reports;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.invdb.stock.StockCounter;
import px.peasx.invdb.stock.Stock_AutoReconcile;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.StockFactory;

import uistyle.frame.ReportFrame;

/**
 * Opening, inward, outward, lost and closing stock of every stocked batch, with the value
 * totals; Reconcile rebuilds the selected batch's stock from its vouchers.
 */
public class Stock_Summary extends ReportFrame {

    ArrayList<InvStock> rows;

    public Stock_Summary() {
        super("Stock Summary", "CODE", "NAME", "BATCH_NO", "OPENING", "INWARD", "OUTWARD", "LOST", "CLOSING", "CLOSING_VALUE");
        addButton("Reconcile", () -> {
            if (table.getSelectedRow() >= 0) {
                // Reconcile does nothing without a selection. After Stock_AutoReconcile runs, the
                // table reloads so the rebuilt figures appear.
                new Stock_AutoReconcile(rows.get(table.getSelectedRow()).getId()).reconcile();
                reload();
            }
        });
        reload();
    }

    @Override
    protected void load() {
        rows = new DbObject<>(InvStock.class).setQuery("SELECT * FROM " + InvStock.VIEW_NAME + " ORDER BY NAME, ID").getAll();
        for (InvStock s : rows) {
            addRow(s.getItemCode(), s.getItemName(), s.getBatchNo(), StockFactory.getOpeningStock(s),
                    StockFactory.getInwardStock(s), StockFactory.getOutwardStock(s), StockFactory.getLostStock(s),
                    StockFactory.getClosingStock(s), s.getClosingValue());
        }
        // The indices are read in the order opening, inward, lost, outward and closing, matching
        // the labels written here.
        double[] v = new StockCounter().getTotalValueSum();
        footer.setText("Opening: " + v[0] + "   Inward: " + v[1] + "   Lost: " + v[2] + "   Outward: " + v[3]
                + "   Closing: " + v[4]);
    }
}
