/*
 * Shows one row per item from a single STOCK_STATEMENT query over the date range. StockFactory
 * formats the opening, inward, outward and closing figures of each InvStock. The closing values
 * are summed into the footer.
 */
package inventory.ui.stock;

import app.db.query.DbObject;

import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.StockFactory;
import px.peasx.posdb.query.Q_InvVoucher;

import uistyle.frame.ReportFrame;

/**
 * Opening, inward, outward and closing stock of every item over a date range, from
 * VIEW_STOCK_STATEMENT, with the closing value at cost.
 */
public class Inv_Statement_Summary extends ReportFrame {

    public Inv_Statement_Summary() {
        super("Inventory Statement | All items", "Item", "Opening", "Inward", "Outward", "Closing", "Closing Value");
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        long from = fromDate(), to = toDate();
        double total = 0;
        // Nine parameters are bound in the order of the query's placeholders: from, "IN", from,
        // to, "IN", from, to, to, to. Changing the query means changing this chain to match.
        for (InvStock item : new DbObject<>(InvStock.class).setQuery(Q_InvVoucher.STOCK_STATEMENT).bindParam(from)
                .bindParam("IN").bindParam(from).bindParam(to).bindParam("IN").bindParam(from).bindParam(to)
                .bindParam(to).bindParam(to).getAll()) {
            addRow(item.getItemName(), StockFactory.getOpeningStock(item), StockFactory.getInwardStock(item),
                    StockFactory.getOutwardStock(item), StockFactory.getClosingStock(item), item.getClosingValue());
            // A plain double sum, which the footer prints unformatted.
            total += item.getClosingValue();
        }
        footer.setText("Closing value: " + total);
    }
}
