/*
 * Shows the prices of every batch in an editable table and writes edits back. load fills rows and
 * the table from InventoryLists, either all batches or those matching the search text. An edit in
 * columns 3 to 10 calls save with that row index, which reads those eight cells, derives the
 * sub-unit prices and passes everything to UpdatePrices keyed by item id and batch number.
 */
package px.peasx.v20.inv.pricing.ui;

import java.util.ArrayList;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.pricing.Pricing_Save;
import px.peasx.models.inv.ViewInventory;

import uistyle.frame.ReportFrame;

/**
 * Prices of every batch; a price typed into the table is saved to its batch through
 * Pricing_Save.UpdatePrices.
 */
public class Price_List extends ReportFrame {

    ArrayList<ViewInventory> rows;

    public Price_List() {
        super("Price List", "CODE", "NAME", "BATCH_NO", "MRP", "STANDARD_COST", "SELLING_PRICE", "TAX_PERCENTAGE",
                "COST_WITH_TAX", "COST_WITHOUT_TAX", "PRICE_WITH_TAX", "PRICE_WITHOUT_TAX", "DISCOUNT_PERCENTAGE");
        addSearch();
        onEdit(this::save, 3, 4, 5, 6, 7, 8, 9, 10);
        reload();
    }

    @Override
    protected void load() {
        rows = text().isEmpty() ? new InventoryLists().getAll() : new InventoryLists().getSearch(text());
        for (ViewInventory v : rows) {
            addRow(v.getItemCode(), v.getItemName(), v.getBatchNo(), v.getMRP(), v.getStandardCost(), v.getSellingPrice(),
                    v.getTaxPercentage(), v.getCostWithTax(), v.getCostWithoutTax(), v.getPriceWithTax(),
                    v.getPriceWithoutTax(), v.getDiscPercentage());
        }
    }

    /**
     * The _SU prices are the unit prices per sub-unit.
     */
    void save(int row) {
        // The array is indexed by column, so p[3] is the MRP and p[10] is the price without tax,
        // and slots 0 to 2 stay unused.
        double[] p = new double[11];
        for (int i = 3; i < 11; i++) {
            p[i] = ((Number) model.getValueAt(row, i)).doubleValue();
        }
        ViewInventory v = rows.get(row);
        // Each of the four sub-unit prices is the main price divided by this value: a price with
        // tax of 120 and a sub-unit value of 10 give 12. A value of 0 makes the double divisions
        // Infinity or NaN.
        int su = v.getSubUnitValue();
        Pricing_Save price = new Pricing_Save();
        price.setMrp(p[3]);
        price.setStandard_cost(p[4]);
        price.setSelling_price(p[5]);
        price.setTax_percentage(p[6]);
        price.setCost_with_tax(p[7]);
        price.setCost_without_tax(p[8]);
        price.setPrice_with_tax(p[9]);
        price.setPrice_without_tax(p[10]);
        price.setCost_with_tax_su(p[7] / su);
        price.setCost_without_tax_su(p[8] / su);
        price.setPrice_with_tax_su(p[9] / su);
        price.setPrice_without_tax_su(p[10] / su);
        price.UpdatePrices(v.getItemId(), v.getBatchNo());
    }
}
