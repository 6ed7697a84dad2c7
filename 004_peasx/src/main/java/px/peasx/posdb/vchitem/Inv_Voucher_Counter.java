/*
 * Reports per-item voucher figures from the VIEW_INV_VOUCHER view: invoice counts, six money sums,
 * and billed, shipped and unbilled quantities. Each figure is taken either for one voucher type or
 * for an outward pair (SALE plus PURCHASE RETURN) or inward pair (PURCHASE plus SALE RETURN). Each
 * query method opens its own connection through Kanexon, keeps the connection, statement and
 * result set in shared instance fields, and closes them in finally; an SQLException is printed and
 * the zero defaults are returned. Quantity reports run in two steps: LoadCount or LoadIOCount
 * fills the billed, shipped and unBilled lists, then the caller converts each row to sub-units
 * with the item's InvConfig and adds them. Because these lists and the unit fields are instance
 * state, overlapping calls on one instance share them.
 */
package px.peasx.posdb.vchitem;

import app.db.query.DbLoader;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.invdb.config.Config_Loader;
import px.peasx.models.inv.InvConfig;
import px.peasx.models.inv.StockFactory;
import px.peasx.models.pos.InvVoucher;

@SuppressWarnings("UseSpecificCatch")
public class Inv_Voucher_Counter {
    
    /**
     * Counts voucher rows for the item whose VCH_TYPE matches exactly. COUNT(*) always yields one
     * row, so an item with no vouchers gets 0 from the query itself; the initial 0 is only
     * returned when an SQLException occurs.
     */
    public int TotalInvoice(long ItemId, String VchType) {
        int totalInvoice = 0;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(TOTAL_INVOICE);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();
            if(rs.next()) {
                totalInvoice = rs.getInt("TOTAL");
            }
        } catch(SQLException ex) {
            System.out.println("TOTAL INVOICE COUNT CANNOT BE LOADED... in class:" + this.getClass().toString() + " " + ex.toString());
        } finally {
            // If the prepare step failed, rs or stmt is still null here and is not closed.
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch(SQLException se) {
            
            }
        }
        return totalInvoice;
    }
    
    /**
     * Returns six sums in fixed order: billed, shipped, unbilled, item total, discount total, tax
     * total, and callers index the array by that order. SUM over no matching rows gives SQL NULL,
     * which getDouble reads as 0.0, so an item with no vouchers gives all zeros, the same as a
     * failed query.
     */
    public double[] getTotalSum(long ItemId, String VchType) {
        double _billed = 0.0d;
        double _shipped = 0.0d;
        double _unbilled = 0.0d;
        double _itemTotal = 0.0d;
        double _discountTotal = 0.0d;
        double _taxTotal = 0.0d;

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SUM);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();
            if(rs.next()) {
                _billed = rs.getDouble("BILLED_AMOUNT");
                _shipped = rs.getDouble("SHIPPED_AMOUNT");
                _unbilled = rs.getDouble("UNBILLED_AMOUNT");
                _itemTotal = rs.getDouble("ITEM_TOTAL");
                _discountTotal = rs.getDouble("DISCOUNT_TOTAL");
                _taxTotal = rs.getDouble("TAX_TOTAL");
            }
        } catch(SQLException ex) {
            System.out.println("CANNOT SUM TOTALS. cannot be loaded." + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch(SQLException se) {

            }
        }
        return new double[] { _billed, _shipped, _unbilled, _itemTotal, _discountTotal, _taxTotal };
    }
    
    /**
     * Gives the same six sums as getTotalSum, but over two voucher types at once, with the SUM_IO
     * query binding both. For example, isOutward false binds PURCHASE as parameter 2 and SALE
     * RETURN as parameter 3.
     */
    public double[] getTotalSumIO(long ItemId, boolean isOutward) {
        double _billed = 0.0d;
        double _shipped = 0.0d;
        double _unbilled = 0.0d;
        double _itemTotal = 0.0d;
        double _discountTotal = 0.0d;
        double _taxTotal = 0.0d;
        String vch_1 ="SALE";
        String vch_2 ="PURCHASE RETURN";
        if(!isOutward) {
             vch_1 ="PURCHASE";
             vch_2 ="SALE RETURN";
        }
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(SUM_IO);
            stmt.setLong(1, ItemId);
            stmt.setString(2, vch_1);
            stmt.setString(3, vch_2);
            rs = stmt.executeQuery();
            if(rs.next()) {
                _billed = rs.getDouble("BILLED_AMOUNT");
                _shipped = rs.getDouble("SHIPPED_AMOUNT");
                _unbilled = rs.getDouble("UNBILLED_AMOUNT");
                _itemTotal = rs.getDouble("ITEM_TOTAL");
                _discountTotal = rs.getDouble("DISCOUNT_TOTAL");
                _taxTotal = rs.getDouble("TAX_TOTAL");
            }
        } catch(SQLException ex) {
            System.out.println("CANNOT SUM TOTALS. cannot be loaded." + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch(SQLException se) {

            }
        }
        return new double[] { _billed, _shipped, _unbilled, _itemTotal, _discountTotal, _taxTotal };
    }
    
    /**
     * Returns billed, shipped and unbilled quantities as display strings from
     * StockFactory.getStrStock. LoadCount must run first because the loops below read the lists it
     * fills. The item's InvConfig then supplies unit, subUnit and subUnitValue, which are also
     * kept in the fields.
     */
    public String[] getTotalCount(long ItemId, String VchType) {
        double billedQnty = 0D, shippedQnty = 0D, unbilledQnty = 0D;
        LoadCount(ItemId, VchType);
        
        InvConfig config = new Config_Loader().LoadByInventory(ItemId);
        unit = config.getUnit();
        subUnit = config.getSubUnit();
        subUnitValue = config.getSubUnitValue();
        
        // Rows in the main unit are multiplied by subUnitValue and other rows are added as they
        // are, so the total is in sub-units. Example: unit BOX, subUnit PCS, subUnitValue 12; rows
        // of 2 BOX and 5 PCS give 2*12 + 5 = 29. Each row's UNIT must be non-null, since equals is
        // called on it.
        for(InvVoucher item : billed) {
            if(item.getUnit().equals(unit)) {
                billedQnty = billedQnty + item.getQntyBilledd() * subUnitValue;
            } else {
                billedQnty = billedQnty + item.getQntyBilledd();
            }
        }
        
        for(InvVoucher item : shipped) {
            if(item.getUnit().equals(unit)) {
                shippedQnty = shippedQnty + item.getQntyShipped() * subUnitValue;
            } else {
                shippedQnty = shippedQnty + item.getQntyShipped();
            }
        }
        
        for(InvVoucher item : unBilled) {
            if(item.getUnit().equals(unit)) {
                unbilledQnty = unbilledQnty + item.getQntyUnbilled() * subUnitValue;
            } else {
                unbilledQnty = unbilledQnty + item.getQntyUnbilled();
            }
        }
        
        // Each of the three sub-unit totals is formatted with the same subUnitValue, itemUnitScale
        // and unit names, so the strings differ only in the quantity passed.
        String __billed = StockFactory.getStrStock(billedQnty, subUnitValue, itemUnitScale, unit, subUnit);
        String __shipped = StockFactory.getStrStock(shippedQnty, subUnitValue, itemUnitScale, unit, subUnit);
        String __unbilled = StockFactory.getStrStock(unbilledQnty, subUnitValue, itemUnitScale, unit, subUnit);
        return new String[] { __billed, __shipped, __unbilled };
    }
    
    /**
     * Sums the same way as getTotalCount, but over the outward or inward pair loaded by
     * LoadIOCount. It returns the raw sub-unit totals in the order billed, shipped, unbilled
     * instead of formatted strings.
     */
    public double[] getTotalIO(long ItemId, boolean isOutward) {
        double billedQnty = 0D, shippedQnty = 0D, unbilledQnty = 0D;
        LoadIOCount(ItemId, isOutward);
        
        InvConfig config = new Config_Loader().LoadByInventory(ItemId);
        unit = config.getUnit();
        subUnit = config.getSubUnit();
        subUnitValue = config.getSubUnitValue();
        
        for(InvVoucher item : billed) {
            if(item.getUnit().equals(unit)) {
                billedQnty = billedQnty + item.getQntyBilledd() * subUnitValue;
            } else {
                billedQnty = billedQnty + item.getQntyBilledd();
            }
        }
        
        for(InvVoucher item : shipped) {
            if(item.getUnit().equals(unit)) {
                shippedQnty = shippedQnty + item.getQntyShipped() * subUnitValue;
            } else {
                shippedQnty = shippedQnty + item.getQntyShipped();
            }
        }
        
        for(InvVoucher item : unBilled) {
            if(item.getUnit().equals(unit)) {
                unbilledQnty = unbilledQnty + item.getQntyUnbilled() * subUnitValue;
            } else {
                unbilledQnty = unbilledQnty + item.getQntyUnbilled();
            }
        }
        
        return new double[] { billedQnty, shippedQnty, unbilledQnty };
    }
    
    /**
     * Counts rows for the item and batch in the INV_VOUCHER table rather than the view, so this
     * overload and the one below can give different counts for the same item; DbLoader binds and
     * runs the query.
     */
    public int rowCountInVoucher(long itemId, String batchNo) {
        String query = "SELECT COUNT(*) AS TOTAL FROM INV_VOUCHER "
                + "WHERE ITEM_ID = ? AND BATCH_NO = ? ";
        DbLoader loader = new DbLoader().setQuery(query).bindParam(1, itemId).bindParam(2, batchNo);
        return loader.getCount();
    }
    
    /**
     * Counts every voucher row for the item in the view, across all voucher types and batches.
     */
    public int rowCountInVoucher(long itemId) {
        String query = "SELECT COUNT(*) AS TOTAL FROM VIEW_INV_VOUCHER "
                + "WHERE ITEM_ID = ? ";
        DbLoader loader = new DbLoader().setQuery(query).bindParam(1, itemId);
        return loader.getCount();
    }
    
    /**
     * Connection, result set and prepared statement shared by all query methods. Each method
     * reassigns them and closes them in finally, so between calls they hold closed objects from
     * the last query.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null; 
    
    /**
     * Set from InvConfig by getTotalCount and getTotalIO. In the summing loops, subUnitValue is
     * the multiplier that turns a main-unit quantity into sub-units.
     */
    String unit = "";
    String subUnit = "";
    int subUnitValue = 0;
    int itemUnitScale = 0;
    
    /**
     * Each list holds one InvVoucher per query row, with only its one quantity and its unit set.
     * The lists are replaced at the start of each load, so rows from an earlier load never carry
     * over.
     */
    ArrayList<InvVoucher> billed, shipped, unBilled;
    
    /**
     * Runs the billed, shipped and unbilled quantity queries for one voucher type and fills the
     * three lists in that order. If a later query fails, the lists filled before it keep their
     * rows and the rest stay empty, so the caller sums partial data rather than zeros.
     */
    protected void LoadCount(long ItemId, String VchType) {
        billed = new ArrayList<>();
        shipped = new ArrayList<>();
        unBilled = new ArrayList<>();
        
        try {
            conn = new Kanexon().db();
            // The three queries share one connection. Each pair of stmt and rs is closed before
            // the next query reassigns them; the last pair is closed in finally.
            stmt = conn.prepareStatement(COUNT_BILLED_QNTY);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();
            while(rs.next()) {
                InvVoucher vch = new InvVoucher();
                // Quantities are read with getDouble, so a line of 2.5 KGS counts as 2.5 and not
                // as 2.
                vch.setQntyBilledd(rs.getDouble("QNTY_BILLED"));
                vch.setUnit(rs.getString("UNIT"));
                billed.add(vch);
            }
            rs.close();
            stmt.close();
            
            stmt = conn.prepareStatement(COUNT_SHIPPED_QNTY);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();
            while(rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyShipped(rs.getDouble("QNTY_SHIPPED"));
                vch.setUnit(rs.getString("UNIT"));
                shipped.add(vch);
            }
            rs.close();
            stmt.close();
            
            stmt = conn.prepareStatement(COUNT_UNBILLED_QNTY);
            stmt.setLong(1, ItemId);
            stmt.setString(2, VchType);
            rs = stmt.executeQuery();
            while(rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyUnbilled(rs.getDouble("QNTY_UNBILLED"));
                vch.setUnit(rs.getString("UNIT"));
                unBilled.add(vch);
            }
            
        } catch(SQLException ex) {
            System.out.println("CANNOT SUM TOTALS. cannot be loaded." + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch(SQLException se) {

            }
        }
    }
    
    /**
     * Works like LoadCount, but each query matches either of two voucher types chosen by isOut and
     * bound as parameters 2 and 3. The choice is the same as in getTotalSumIO.
     */
    protected void LoadIOCount(long ItemId, boolean isOut) {
        billed = new ArrayList<>();
        shipped = new ArrayList<>();
        unBilled = new ArrayList<>();
        
        String vch_1 ="SALE";
        String vch_2 ="PURCHASE RETURN";
        
        if(!isOut) {
             vch_1 ="PURCHASE";
             vch_2 ="SALE RETURN";
        }
        
        
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(COUNT_BILLED_QNTY_IO);
            stmt.setLong(1, ItemId);
            stmt.setString(2, vch_1);
            stmt.setString(3, vch_2);
            rs = stmt.executeQuery();
            while(rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyBilledd(rs.getDouble("QNTY_BILLED"));
                vch.setUnit(rs.getString("UNIT"));
                billed.add(vch);
            }
            rs.close();
            stmt.close();
            
            stmt = conn.prepareStatement(COUNT_SHIPPED_QNTY_IO);
            stmt.setLong(1, ItemId);
            stmt.setString(2, vch_1);
            stmt.setString(3, vch_2);
            rs = stmt.executeQuery();
            while(rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyShipped(rs.getDouble("QNTY_SHIPPED"));
                vch.setUnit(rs.getString("UNIT"));
                shipped.add(vch);
            }
            rs.close();
            stmt.close();
            
            stmt = conn.prepareStatement(COUNT_UNBILLED_QNTY_IO);
            stmt.setLong(1, ItemId);
            stmt.setString(2, vch_1);
            stmt.setString(3, vch_2);
            rs = stmt.executeQuery();
            while(rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setQntyUnbilled(rs.getDouble("QNTY_UNBILLED"));
                vch.setUnit(rs.getString("UNIT"));
                unBilled.add(vch);
            }
            
        } catch(SQLException ex) {
            System.out.println("CANNOT SUM TOTALS. cannot be loaded." + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch(SQLException se) {

            }
        }
    }
  
    /**
     * Counts the view's voucher rows for one item and one voucher type.
     */
    String TOTAL_INVOICE = "SELECT COUNT(*) AS TOTAL " 
            + " FROM VIEW_INV_VOUCHER " 
            + " WHERE ITEM_ID = ? AND VCH_TYPE = ? ";
    
    /**
     * Adds up the amount columns for one item and one voucher type; the aliases are the column
     * names getTotalSum reads back.
     */
    String SUM = "SELECT SUM(BILLED_AMOUNT) AS BILLED_AMOUNT , SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT,  "
            + " SUM(UNBILLED_AMOUNT) AS UNBILLED_AMOUNT , SUM(TOTAL_AMOUNT) AS ITEM_TOTAL,  SUM(DISC_AMOUNT) AS DISCOUNT_TOTAL , "
            + "SUM(TAX_AMOUNT) AS TAX_TOTAL  " 
            + " FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_TYPE = ? ";
    
    /**
     * The parentheses around the two VCH_TYPE tests keep ITEM_ID applied to both. Without them AND
     * binds tighter than OR, and rows of the second type would be counted for every item.
     */
    String SUM_IO = "SELECT SUM(BILLED_AMOUNT) AS BILLED_AMOUNT , SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT,  "
            + " SUM(UNBILLED_AMOUNT) AS UNBILLED_AMOUNT , SUM(TOTAL_AMOUNT) AS ITEM_TOTAL,  SUM(DISC_AMOUNT) AS DISCOUNT_TOTAL , "
            + "SUM(TAX_AMOUNT) AS TAX_TOTAL  " 
            + " FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND ( VCH_TYPE = ?  OR VCH_TYPE = ? )";
    
    /**
     * Selects one row per voucher line with its quantity and unit instead of a SQL sum, because
     * rows can be in different units and are converted in Java before adding.
     */
    String COUNT_BILLED_QNTY = "SELECT QNTY_BILLED, UNIT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_TYPE = ? ";
    
    String COUNT_SHIPPED_QNTY = "SELECT QNTY_SHIPPED, UNIT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_TYPE = ? ";
    
    String COUNT_UNBILLED_QNTY = "SELECT QNTY_UNBILLED, UNIT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND VCH_TYPE = ? ";
    
    /**
     * Same columns as the single-type queries, with VCH_TYPE matched against either of two bound
     * values; parenthesised for the same reason as SUM_IO.
     */
    String COUNT_BILLED_QNTY_IO = "SELECT QNTY_BILLED, UNIT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND (VCH_TYPE = ? OR VCH_TYPE = ? )";
    
    String COUNT_SHIPPED_QNTY_IO = "SELECT QNTY_SHIPPED, UNIT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND (VCH_TYPE = ? OR VCH_TYPE = ? )";
    
    String COUNT_UNBILLED_QNTY_IO = "SELECT QNTY_UNBILLED, UNIT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND (VCH_TYPE = ? OR VCH_TYPE = ? )";
    
}
