/*
 * Turns InvVoucher line records into maps keyed by column name for database writes. getColumns()
 * reads the InvVoucher held in the vch field. The list overload points vch at each element in turn
 * and collects one map per element, so afterwards vch holds the last element. getParams supplies
 * the ID key that goes with those columns, and getToDelete builds a column map setting IS_ACTIVE
 * to NO together with a key map on MASTER_ID.
 */
package px.peasx.posdb.entr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import px.peasx.models.pos.InvVoucher;

public class Voucher {

    /**
     * Read by getColumns() and getParams(). The no-argument constructor leaves it null, so it must
     * be set by the other constructor or by the list overload before either is called, or a
     * NullPointerException follows.
     */
    InvVoucher vch;

    public Voucher() {
    }

    public Voucher(InvVoucher vch) {
        this.vch = vch;
    }

    /**
     * An empty vchList returns an empty list and leaves vch as it was. A null element becomes vch,
     * and getColumns() then throws a NullPointerException.
     */
    public ArrayList<Map> getColumns(ArrayList<InvVoucher> vchList) {
        ArrayList<Map> maps = new ArrayList<>();

        for (InvVoucher v : vchList) {
            this.vch = v;
            maps.add(getColumns());
        }

        return maps;
    }

    /**
     * Keys are column names and values come straight from vch's getters. ID is not among them; it
     * is carried only by getParams.
     */
    public Map getColumns() {

        Map map = new HashMap();

        map.put("VCH_TYPE", vch.getVchType());
        map.put("VCH_NO", vch.getVchNo());
        map.put("MASTER_ID", vch.getMasterId());
        map.put("LONGDATE", vch.getLongdate());
        map.put("LEDGER_ID", vch.getLedgerId());
        map.put("ITEM_ID", vch.getItemId());
        map.put("ITEM_GROUP", vch.getItemGroupId());
        map.put("ITEM_CATEGORY", vch.getItemCategoryId());
        map.put("HSN_CODE", vch.getHsnCode());
        map.put("ITEM_CODE", vch.getItemCode());
        map.put("ITEM_PRICE", vch.getItemPrice());
        map.put("ITEM_MRP", vch.getItemMRP());
        map.put("ITEM_PTR", vch.getItemPTR());
        map.put("ITEM_CURRENCY", vch.getItemCurrency());
        map.put("CONVERSION_RATE", vch.getConversionRate());
        map.put("ITEM_SL_NO", vch.getItemSlNo());
        map.put("DESCRIPTION", vch.getDescription());
        map.put("PRICING_ID", vch.getItemPricingId());
        map.put("STOCK_ID", vch.getItemStockId());
        map.put("EXP_DATE", vch.getItemExpDate());
        map.put("BATCH_NO", vch.getBatchNo());
        map.put("UNIT", vch.getUnit());
        map.put("PRICE", vch.getPrice());
        map.put("PRICE_EXCL_TAX", vch.getPriceExclTax());
        map.put("PRICE_INCL_TAX", vch.getPriceInclTax());
        map.put("QNTY_BILLED", vch.getQntyBilledd());
        map.put("QNTY_SHIPPED", vch.getQntyShipped());
        map.put("QNTY_UNBILLED", vch.getQntyUnbilled());
        map.put("QNTY_STR_BILLED", vch.getQntyStrBilled());
        map.put("QNTY_STR_SHIPPED", vch.getQntyStrShipped());
        map.put("QNTY_STR_UNBILLED", vch.getQntyStrUnbilled());
        map.put("BILLED_AMOUNT", vch.getBilledAmount());
        map.put("SHIPPED_AMOUNT", vch.getShippedAmount());
        map.put("UNBILLED_AMOUNT", vch.getUnbilledAmount());
        map.put("DISC_PERCENTAGE", vch.getDiscPercentage());
        map.put("DISC_AMOUNT", vch.getDiscAmount());
        map.put("TREAD_DISC_AMOUNT", vch.getTreadDiscAmount());
        map.put("AMOUNT_AFTER_DISCOUNT", vch.getAmountAfterDiscount());
        map.put("TAX_CLASS", vch.getTaxClass());
        map.put("TAX_TYPE", vch.getTaxType());
        map.put("IS_GST_RCM", vch.getIsGstRCM());
        map.put("TAX_NAME", vch.getTaxName());
        map.put("TAX_PERCENTAGE", vch.getTaxPercentage());
        map.put("TAX_AMOUNT", vch.getTaxAmount());
        map.put("CESS_PERCENTAGE", vch.getCessPercentage());
        map.put("CESS_AMOUNT", vch.getCessAmount());
        map.put("MRP_TOTAL", vch.getMRPTotal());
        map.put("TOTAL_AMOUNT", vch.getTotalAmount());
        map.put("TOTAL_EXCL_TAX", vch.getTotalExclTax());
        map.put("TOTAL_INCL_TAX", vch.getTotalInclTax());
        // This is the only entry not taken from vch: it is the constant N for every voucher.
        map.put("GST_CALCULATED", "N");
        map.put("GST_TAXABLE", vch.getGstTaxable());
        map.put("GST_TAX_TOTAL", vch.getGstTaxTotal());
        map.put("GST_CESS_TOTAL", vch.getGstCessTotal());
        map.put("IS_ACTIVE", vch.getIsActive());

        return map;
    }

    public Map getParams() {
        Map map = new HashMap();
        map.put("ID", vch.getId());
        return map;
    }

    /**
     * Returns a two-element array. Index 0 holds the value to write (IS_ACTIVE = NO) and index 1
     * holds the key it applies to (MASTER_ID), matching the split between getColumns and
     * getParams. vch is not read, so this works on an instance built with no voucher.
     */
    public Map[] getToDelete(long masterId) {
        Map cols = new HashMap();
        Map prms = new HashMap();
        cols.put("IS_ACTIVE", "NO");
        prms.put("MASTER_ID", masterId);
        return new Map[]{cols, prms};
    }

}
