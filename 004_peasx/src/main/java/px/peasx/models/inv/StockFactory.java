package px.peasx.models.inv;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.peasx.models.pos.InvVoucher;

public class StockFactory {

    /**
     * Formats a quantity as text. With conversion 1 it prints the quantity rounded to scale with
     * the unit. Otherwise it prints whole units, then the remainder in altUnit. For example, stock
     * 25 with conversion 12 gives "2 BOX 1 PCS". Zero parts are left out, so 24 gives "2 BOX "
     * with a trailing space. The sign is handled once up front so the division and remainder work
     * on magnitudes only. Conversion 0, a sub unit value never set, is taken as 1.
     */
    public static String getStrStock(double stock, int conversion, int scale, String unit, String altUnit) {

        // Exact zero returns early, so it is never printed with scale digits or as an empty
        // string.
        if (stock == 0) {
            return "0 " + unit;
        }

        boolean isNegative = (stock < 0);
        stock = (stock < 0) ? (stock * -1) : stock;

        StringBuilder builder = new StringBuilder((isNegative) ? "-" : "");

        if (conversion == 1 || conversion == 0) {
            // new BigDecimal(double) keeps the binary expansion. setScale then rounds half-even to
            // the unit's decimal places.
            BigDecimal _stock = new BigDecimal(stock).setScale(scale, RoundingMode.HALF_EVEN);
            builder.append(_stock).append(" ").append(unit);
            
        } else {
            // Floating-point division, so a fractional stock keeps its fraction in the remainder.
            double __unitStock = stock / conversion;
            double __sunitstock = stock % conversion;

            // The cast truncates toward zero, which drops the fraction that the remainder already
            // carries.
            int _unitStock = (int) __unitStock;
            BigDecimal _sunitStock = new BigDecimal(__sunitstock).setScale(scale, RoundingMode.HALF_EVEN);

            builder.append((_unitStock > 0) ? (_unitStock + " " + unit) : "")
                    .append(" ").append((_sunitStock.doubleValue() > 0) ? (_sunitStock + " " + altUnit) : "");
        }

        return builder.toString();
    }
    
    /**
     * Uses a fixed scale of 1, so quantities are always shown with one decimal place.
     */
    public static String getStrStock(double stock, int conversion, String unit, String altUnit) {
        
        // Passes a scale of 1 regardless of the item's unit scale.
        return getStrStock(stock, conversion, 1, unit, altUnit);
    }

    public static String getCurrentStock(ViewInventory stk) {
        return getStrStock(stk.getCurrentStock(), stk.getSubUnitValue(), stk.getUnitScale(), stk.getUnit(), stk.getSubUnit());
    }
    
    public static String getStock(double qnty, ViewInventory stk) {
        return getStrStock(qnty, stk.getSubUnitValue(), stk.getUnitScale(), stk.getUnit(), stk.getSubUnit());
    }
    
    public static String getStock(double qnty, InvStock stk) {
        return getStrStock(qnty, stk.getSubUnitValue(), stk.getUnitScale(), stk.getUnit(), stk.getSubUnit());
    }

    public static String getOpeningStock(InvStock stk) {
        return getStrStock(stk.getOpeningStock(), stk.getSubUnitValue(), stk.getUnitScale(), stk.getUnit(), stk.getSubUnit());
    }
    
    public static String getInwardStock(InvStock stk) {
        return getStrStock(stk.getInwardStock(), stk.getSubUnitValue(), stk.getUnitScale(), stk.getUnit(), stk.getSubUnit());
    }
    
    public static String getOutwardStock(InvStock stk) {
        return getStrStock(stk.getOutwardStock(), stk.getSubUnitValue(), stk.getUnitScale(), stk.getUnit(), stk.getSubUnit());
    }
    
    public static String getLostStock(InvStock stk) {
        return getStrStock(stk.getLostStock(), stk.getSubUnitValue(), stk.getUnitScale(), stk.getUnit(), stk.getSubUnit());
    }
    
    public static String getClosingStock(InvStock stk) {
        return getStrStock(stk.getClosingStock(), stk.getSubUnitValue(), stk.getUnitScale(), stk.getUnit(), stk.getSubUnit());
    }
    
    /**
     * Voucher quantities are formatted with the voucher's own unit fields, not those of the stock
     * row.
     */
    public static String getIOQntySubUnit(InvVoucher vch) {
        return getStrStock(vch.getIO_QntySubUnit(), vch.getUnitValue(), vch.getItemUnitScale(), vch.getItemUnit(), vch.getItemSubUnit());
    }
    
    public static String getQntyBilled(InvVoucher vch) {
        return getStrStock(vch.getQntyBilledd(), vch.getUnitValue(), vch.getItemUnitScale(), vch.getItemUnit(), vch.getItemSubUnit());
    }
    
    public static String getQntyShipped(InvVoucher vch) {
        return getStrStock(vch.getQntyShipped(), vch.getUnitValue(), vch.getItemUnitScale(), vch.getItemUnit(), vch.getItemSubUnit());
    }
    
    public static String getQntyUnbilled(InvVoucher vch) {
        return getStrStock(vch.getQntyUnbilled(), vch.getUnitValue(), vch.getItemUnitScale(), vch.getItemUnit(), vch.getItemSubUnit());
    }      

}
