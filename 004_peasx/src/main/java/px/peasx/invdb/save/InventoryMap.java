/*
 * Turns inventory model objects into pairs of maps for DbUpdater. Element 0 maps column names to
 * the values to write. Element 1 maps key columns to the values that pick rows. Three shapes are
 * built: item master, pricing row and stock row. The column maps always carry CREATE_ON and
 * CREATE_BY next to MODIFY_ON and MODIFY_BY, so any statement built from element 0 writes all
 * four.
 */
package px.peasx.invdb.save;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;

public class InventoryMap {

    /**
     * Master columns for one item, keyed by ID from getItemId. InventoryUpdater.update uses the
     * key map to match the row, while Inventory_CreateNew takes only element 0 to insert.
     */
    public Map[] getInvMaster(ViewInventory viewInv) {

        Map cols = new HashMap<>();
        Map prms = new HashMap<>();

        // COMPANY_ID is fixed at 0 whatever the input holds.
        cols.put("COMPANY_ID", 0);
        cols.put("CODE", viewInv.getItemCode());
        cols.put("NAME", viewInv.getItemName());
        cols.put("PART_NO", viewInv.getPartNo());
        cols.put("GROUP_ID", viewInv.getGroupId());
        cols.put("CATEGORY_ID", viewInv.getCategoryId());
        cols.put("HSN_CODE", viewInv.getHsnCode());
        cols.put("DESCRIPTION", viewInv.getDescription());

        cols.put("LEDGER_ID", viewInv.getLedgerId());
        cols.put("BILL_SUNDRY_IS_INCOME", viewInv.getBillSundryIsIncome());

        cols.put("RACK_NO", viewInv.getRackNo());
        cols.put("SELF_NO", viewInv.getSelfNo());

        cols.put("SUPPLY_TYPE", viewInv.getSupplyType());
        cols.put("STOCK", viewInv.getMaintainStock());

        cols.put("PACKING", viewInv.getPacking());
        cols.put("UNIT", viewInv.getUnit());
        cols.put("SUB_UNIT", viewInv.getSubUnit());
        cols.put("SUB_UNIT_VALUE", viewInv.getSubUnitValue());
        cols.put("UNIT_DECIMAL_SCALE", viewInv.getUnitScale());

        // Each timestamp comes from its own clock read, so CREATE_ON and MODIFY_ON can differ
        // slightly.
        cols.put("CREATE_ON", System.currentTimeMillis());
        // Concatenating with "" stores the user id as a String; a user id of 7 becomes "7".
        cols.put("CREATE_BY", "" + Application.PEASX_USER_ID);
        cols.put("MODIFY_ON", System.currentTimeMillis());
        cols.put("MODIFY_BY", "" + Application.PEASX_USER_ID);
        cols.put("IS_ACTIVE", "YES");
        
        prms.put("ID", viewInv.getItemId());

        return new Map[]{cols, prms};

    }

    /**
     * Pricing columns for one batch, read from the same ViewInventory. INV_ID comes from
     * getItemId, so the item id must already be set; Inventory_CreateNew sets it before calling
     * this.
     */
    public Map[] getInvPrice(ViewInventory viewInv) {

        Map cols = new HashMap<>();
        Map prms = new HashMap<>();

        cols.put("INV_ID", viewInv.getItemId());
        cols.put("BATCH_NO", viewInv.getBatchNo());
        cols.put("MFG_DATE", viewInv.getMfgDate());
        cols.put("EXP_DATE", viewInv.getExpDate());
        cols.put("IS_GST_RCM", viewInv.getIsGstRCM());
        cols.put("TAX_CLASS", viewInv.getTaxClass());
        cols.put("MRP", viewInv.getMRP());

        cols.put("STANDARD_COST", viewInv.getStandardCost());
        cols.put("SELLING_PRICE", viewInv.getSellingPrice());
        cols.put("TAX_PERCENTAGE", viewInv.getTaxPercentage());
        cols.put("CESS_PERCENTAGE", viewInv.getCessPercentage());

        cols.put("COST_WITH_TAX", viewInv.getCostWithTax());
        cols.put("COST_WITHOUT_TAX", viewInv.getCostWithoutTax());

        cols.put("COST_WITH_TAX_SU", viewInv.getCostwithtaxSU());
        cols.put("COST_WITHOUT_TAX_SU", viewInv.getCostWithoutTaxSU());

        cols.put("PRICE_WITH_TAX", viewInv.getPriceWithTax());
        cols.put("PRICE_WITHOUT_TAX", viewInv.getPriceWithoutTax());

        cols.put("PRICE_WITH_TAX_SU", viewInv.getPriceWithTaxSU());
        cols.put("PRICE_WITHOUT_TAX_SU", viewInv.getPriceWithoutTaxSU());

        cols.put("DISCOUNT_PERCENTAGE", viewInv.getDiscPercentage());
        cols.put("MARGIN_PERCENTAGE", viewInv.getMarginPercentage());

        cols.put("MRP_UNIT", viewInv.getMrpUnit());
        cols.put("SALES_UNIT", viewInv.getSalesUnit());
        cols.put("PURCHASE_UNIT", viewInv.getPurchaseUnit());

        cols.put("CURRENCY", viewInv.getCurrency());

        // APPLY_FROM is stamped with the time the map is built, not a value from the model.
        cols.put("APPLY_FROM", System.currentTimeMillis());
        cols.put("CREATE_ON", System.currentTimeMillis());
        cols.put("CREATE_BY", "" + Application.PEASX_USER_ID);
        cols.put("MODIFY_ON", System.currentTimeMillis());
        cols.put("MODIFY_BY", "" + Application.PEASX_USER_ID);

        // The key holds INV_ID alone, and every pricing row of the same item shares that value.
        prms.put("INV_ID", viewInv.getItemId());

        return new Map[]{cols, prms};
    }

    /**
     * Stock columns for one stock row. The opening, inward, outward and closing figures are copied
     * as given; StockReconcile later recomputes inward, outward and closing from stock movements.
     */
    public Map[] getInvStocks(InvStock stock) {

        Map cols = new HashMap<>();
        Map prms = new HashMap<>();

        cols.put("INV_ID", stock.getInvId());
        cols.put("PRICING_ID", stock.getPricingId());
        cols.put("BATCH_NO", stock.getBatchNo());
        cols.put("GODOWN_ID", stock.getGodownId());
        
        cols.put("OPENING_STOCK", stock.getOpeningStock());
        cols.put("OPENING_VALUE", stock.getOpeningValue());
        cols.put("INWARD_STOCK", stock.getInwardStock());
        cols.put("INWARD_VALUE", stock.getInwardValue());
        cols.put("OUTWARD_STOCK", stock.getOutwardStock());
        cols.put("OUTWARD_VALUE", stock.getOutwardValue());
        cols.put("CLOSING_STOCK", stock.getClosingStock());
        cols.put("CLOSING_VALUE", stock.getClosingValue());

        cols.put("CREATE_ON", System.currentTimeMillis());
        cols.put("CREATE_BY", "" + Application.PEASX_USER_ID);
        cols.put("MODIFY_ON", System.currentTimeMillis());
        cols.put("MODIFY_BY", "" + Application.PEASX_USER_ID);
        cols.put("IS_ACTIVE", "YES");
        
        // PRICING_ID keys the stock row, and Stock_Save.updateStock uses it to match.
        prms.put("PRICING_ID", stock.getPricingId());

        return new Map[]{cols, prms};
    }

}
