/*
 * Writes batch and pricing data over JDBC connections from Kanexon. Because the class extends
 * InvPrice, UpdateBatchNo and UpdatePrices take their values from this object's own getters and
 * receive only the row keys as arguments. insertBatch instead takes separate InvPrice and InvStock
 * objects and inserts a pricing row, then a stock row linked by the generated pricing ID, in one
 * transaction. Each method opens, commits and closes its own connection and returns true only
 * after commit.
 */
package px.peasx.invdb.pricing;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import px.peasx.models.inv.InvPrice;
import px.peasx.models.inv.InvStock;

public class Pricing_Save extends InvPrice {

    /**
     * These fields are reassigned on every call, so they hold only the last call's resources; rs
     * is set only by insertBatch.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Binds this object's batch number, manufacturing date and expiry date to placeholders 1 to 3
     * and id to placeholder 4. The single statement is sent through addBatch and executeBatch.
     */
    public boolean UpdateBatchNo(long id) {

        boolean ok = false;

        try {
            conn = new Kanexon().db();
            // With autocommit off, the update counts only once commit runs. On an SQLException
            // commit is skipped, and ok stays false.
            conn.setAutoCommit(false);

            stmt = conn.prepareStatement(QUERY_UPDATE_BATCH);
            stmt.setString(1, getBatch_no());
            stmt.setLong(2, getMfg_date());
            stmt.setLong(3, getExp_date());
            stmt.setLong(4, id);

            stmt.addBatch();
            stmt.executeBatch();

            conn.commit();
            ok = true;

        } catch (SQLException ex) {
            System.out.println("Failed to update batch." + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                conn.close();
                conn.setAutoCommit(true);
            } catch (SQLException ex) {
            }

        }

        return ok;
    }

    /**
     * Binds fourteen values from this object's getters: MRP, standard cost, selling price, tax
     * percentage, four tax-inclusive and tax-exclusive figures, the same four in _su form, and the
     * modify stamp. inventoryId and BatchNo go last as placeholders 15 and 16. The order must
     * follow QUERY_UPDATE_PRICES.
     */
    public boolean UpdatePrices(long inventoryId, String BatchNo) {

        boolean ok = false;

        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);

            stmt = conn.prepareStatement(
                    QUERY_UPDATE_PRICES);
            stmt.setDouble(1, getMrp());
            stmt.setDouble(2, getStandard_cost());
            stmt.setDouble(3, getSelling_price());

            stmt.setDouble(4, getTax_percentage());
            stmt.setDouble(5, getCost_with_tax());
            stmt.setDouble(6, getCost_without_tax());
            stmt.setDouble(7, getPrice_with_tax());
            stmt.setDouble(8, getPrice_without_tax());

            stmt.setDouble(9, getCost_with_tax_su());
            stmt.setDouble(10, getCost_without_tax_su());
            stmt.setDouble(11, getPrice_with_tax_su());
            stmt.setDouble(12, getPrice_without_tax_su());

            stmt.setLong(13, getModify_on());
            stmt.setString(14, getModify_by());

            stmt.setLong(15, inventoryId);
            stmt.setString(16, BatchNo);

            stmt.executeUpdate();

            conn.commit();
            ok = true;

        } catch (SQLException ex) {
            System.out.println("Failed to update pricing." + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                conn.close();
                conn.setAutoCommit(true);
            } catch (SQLException ex) {
            }

        }

        return ok;
    }

    public boolean insertBatch(InvPrice pricing, InvStock stock) {
        PreparedStatement pricingStmt = null;
        PreparedStatement stockStmt = null;
        boolean success = false;
        try {
            conn = new Kanexon().db();
            // Both inserts share this transaction, so a failure in the stock insert rolls back the
            // pricing row as well. It is not left committed alone.
            conn.setAutoCommit(false);

            // RETURN_GENERATED_KEYS lets the new pricing row's ID be read back to become the stock
            // row's first value.
            pricingStmt = conn.prepareStatement(InvPrice.QUERY_INSERT, Statement.RETURN_GENERATED_KEYS);
            pricingStmt.setLong(1, pricing.getInv_id());
            pricingStmt.setString(2, pricing.getBatch_no());
            pricingStmt.setLong(3, pricing.getMfg_date());
            pricingStmt.setLong(4, pricing.getExp_date());
            pricingStmt.setLong(5, pricing.getTaxClass());
            pricingStmt.setDouble(6, pricing.getMrp());

            pricingStmt.setDouble(7, pricing.getStandard_cost());
            pricingStmt.setDouble(8, pricing.getSelling_price());

            pricingStmt.setDouble(9, pricing.getTax_percentage());
            pricingStmt.setDouble(10, pricing.getCess_percentage());

            pricingStmt.setDouble(11, pricing.getCost_with_tax());
            pricingStmt.setDouble(12, pricing.getCost_without_tax());
            pricingStmt.setDouble(13, pricing.getPrice_with_tax());
            pricingStmt.setDouble(14, pricing.getPrice_without_tax());

            pricingStmt.setDouble(15, pricing.getCost_with_tax_su());
            pricingStmt.setDouble(16, pricing.getCost_without_tax_su());
            pricingStmt.setDouble(17, pricing.getPrice_with_tax_su());
            pricingStmt.setDouble(18, pricing.getPrice_without_tax_su());

            pricingStmt.setDouble(19, pricing.getDiscPercentage());

            pricingStmt.setString(20, pricing.getCurrency());
            pricingStmt.setLong(21, pricing.getApply_from());
            pricingStmt.setLong(22, pricing.getCreate_on());
            pricingStmt.setString(23, pricing.getCreate_by());
            pricingStmt.setLong(24, pricing.getModify_on());
            pricingStmt.setString(25, pricing.getModify_by());
            pricingStmt.executeUpdate();
            System.out.println("INSERT SUCCESS: PRICING");

            // If the driver returns no key, pricingId stays 0 and the stock row is written with 0
            // as its pricing reference.
            long pricingId = 0;
            rs = pricingStmt.getGeneratedKeys();

            if (rs.next()) {
                pricingId = rs.getLong(1);
                System.out.println("INSERT SUCCESS: PRICING. GENERATED ID : " + pricingId);
            }

            stockStmt = conn.prepareStatement(InvStock.QUERY_INSERT);

            stockStmt.setLong(1, pricingId);
            // The stock row takes its inventory ID from pricing, so both rows carry the same item
            // ID. Its batch number, however, comes from stock.
            stockStmt.setLong(2, pricing.getInv_id());

            stockStmt.setString(3, stock.getBatchNo());
            stockStmt.setLong(4, stock.getGodownId());

            stockStmt.setDouble(5, stock.getOpeningStock());
            stockStmt.setDouble(6, stock.getOpeningValue());
            stockStmt.setDouble(7, stock.getInwardStock());
            stockStmt.setDouble(8, stock.getInwardValue());
            stockStmt.setDouble(9, stock.getOutwardStock());
            stockStmt.setDouble(10, stock.getOutwardValue());
            stockStmt.setDouble(11, stock.getLostStock());
            stockStmt.setDouble(12, stock.getLostValue());
            stockStmt.setDouble(13, stock.getClosingStock());
            stockStmt.setDouble(14, stock.getClosingValue());
            stockStmt.setLong(15, stock.getCreateOn());
            stockStmt.setString(16, stock.getCreateBy());
            stockStmt.setLong(17, stock.getModifyOn());
            stockStmt.setString(18, stock.getMOdifyBy());
            stockStmt.setString(19, stock.getIsActive());

            stockStmt.executeUpdate();
            System.out.println("INSERT SUCCESS: STOCK");

            conn.commit();
            success = true;

        } catch (SQLException ex) {
            System.out.println("INVENTORY_CREATE_BATCH_INSERT: Failed to insert " + ex.toString());

            try {
                // A failed rollback is logged at SEVERE, and the method still returns false.
                conn.rollback();
            } catch (SQLException ex1) {
                Logger.getLogger(Pricing_Save.class.getName()).log(Level.SEVERE, null, ex1);
            }

        } finally {
            try {
                // Each statement is closed only if its prepare was reached, since a failure before
                // that leaves it null.
                if (pricingStmt != null) {
                    pricingStmt.close();
                }

                if (stockStmt != null) {
                    stockStmt.close();
                }
                conn.setAutoCommit(true);
                conn.close();
            } catch (SQLException ex) {
                System.out.println("INVENTORY_PRICING_SAVE: Failed to close the resources. " + ex.toString());
            }

        }

        return success;
    }

}
