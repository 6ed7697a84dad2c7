/*
 * For each batch with stock above zero, finds the date of its last sale by pricing id, or the date
 * of its first purchase if no sale is found. The rows are sorted oldest first and the days elapsed
 * since that date are shown. A batch with neither date sorts to the top with a blank day count.
 */
package pos.ui.items;

import app.db.query.DbObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.StockFactory;
import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;

import uistyle.frame.ReportFrame;

/**
 * The batches in stock, oldest first by their last sale (or, never sold, their first purchase),
 * with the days since.
 */
public class Sale_Item_Agewise extends ReportFrame {

    public Sale_Item_Agewise() {
        super("Sale | Agewise Items", "Item", "Batch", "Stock", "Last Sale / First Purchase", "Days");
        reload();
    }

    @Override
    protected void load() {
        List<Object[]> rows = new ArrayList<>();
        for (ViewInventory inv : new InventoryLists().getAll()) {
            if (inv.getCurrentStock() > 0) {
                long last = moved(InvVoucher.QUERY_LOAD_BY_LAST_PRICING_ID, "SALE", inv);
                // A date of zero or less counts as no sale and falls back to the first purchase.
                last = last > 0 ? last : moved(InvVoucher.QUERY_LOAD_BY_FIRST_PRICING_ID, "PURCHASE", inv);
                rows.add(new Object[]{inv.getItemName(), inv.getBatchNo(), StockFactory.getCurrentStock(inv), last});
            }
        }
        // Sorts ascending by date, so the zeros come first, followed by the batches that have
        // stood longest.
        rows.sort(Comparator.comparingLong(r -> (long) r[3]));
        for (Object[] r : rows) {
            long last = (long) r[3];
            // Integer division by 86,400,000 ms counts whole days. For example, 3.5 days, or
            // 302,400,000 ms, shows 3.
            addRow(r[0], r[1], r[2], date(last), last == 0 ? "" : (System.currentTimeMillis() - last) / 86400000L);
        }
        footer.setText("Batches: " + rows.size());
    }

    /**
     * Binds the voucher group, then the batch's pricing id, and returns the date of the single row
     * that comes back.
     */
    long moved(String query, String vchGroup, ViewInventory inv) {
        return new DbObject<>(InvVoucher.class).setQuery(query).bindParam(vchGroup).bindParam(inv.getPricingId()).get().getLongdate();
    }
}
