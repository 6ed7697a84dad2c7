/*
 * Lists each item and batch that moved in the date range on one row, with its quantity and value
 * for each of three directions. Every record from StockIO_Loader.getInOut picks its row by item id
 * and batch, and its column pair by the position of its direction in DIRECTIONS. Each record
 * writes, rather than adds to, its two cells.
 */
package inventory.ui.stock;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import px.peasx.invdb.stock.StockIO_Loader;
import px.peasx.models.inv.StockFactory;
import px.peasx.models.inv.StockIO;

import uistyle.frame.ReportFrame;

/**
 * Inward, outward and lost quantity and value per item and batch over a date range.
 */
public class Inv_Movement extends ReportFrame {

    /**
     * The position here picks the column pair: IN is 0, OUT is 1 and TL is 2, which fills Lost and
     * Lost Value. A record with any other direction is skipped.
     */
    static final List<String> DIRECTIONS = Arrays.asList("IN", "OUT", "TL");

    public Inv_Movement() {
        super("Movement Analysis", "Item", "Batch", "Inward", "Inward Value", "Outward", "Outward Value", "Lost", "Lost Value");
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        // LinkedHashMap keeps the rows in the order in which their first record arrived.
        Map<String, Object[]> rows = new LinkedHashMap<>();
        for (StockIO io : new StockIO_Loader().getInOut(fromDate(), toDate())) {
            int direction = DIRECTIONS.indexOf(io.getInventoryIO());
            if (direction < 0) {
                continue;
            }
            // The "|" between item id and batch keeps the same batch number under two items on
            // separate rows. A new row starts blank, so a direction with no record shows empty.
            Object[] row = rows.computeIfAbsent(io.getItemId() + "|" + io.getBatchNo(),
                    key -> new Object[]{io.getItemName(), io.getBatchNo(), "", "", "", "", "", ""});
            // For example, OUT (direction 1) writes columns 2 + 2 = 4 and 5, which are Outward and
            // Outward Value.
            row[2 + 2 * direction] = StockFactory.getStrStock(io.getIO_QntySubUnit(), io.getUnitValue(), 0, io.getItemUnit(), io.getItemSubUnit());
            row[3 + 2 * direction] = io.getShippedAmount();
        }
        rows.values().forEach(this::addRow);
    }
}
