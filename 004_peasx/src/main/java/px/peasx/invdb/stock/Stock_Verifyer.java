/*
 * Checks one item's stock in a single godown and batch by rebuilding it from voucher lines and
 * comparing the result with the stored closing stock. The verdict is printed, not returned. Verify
 * runs the loaders in a fixed order: voucher lines, the current stock row (which also yields the
 * pricing id), the opening stock and opening-batch flag, the unit settings, then the inward and
 * outward totals. Results pass between steps only through instance fields, so the loaders depend
 * on that order. Quantities are compared in sub units, with main-unit lines scaled by the sub-unit
 * value.
 */
package px.peasx.invdb.stock;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.invdb.config.Config_Loader;
import px.peasx.invdb.pricing.Price_Loader;
import px.peasx.invdb.stock_value.Value_Loaders;
import px.peasx.models.inv.InvConfig;
import px.peasx.models.inv.View_Stock;
import px.peasx.models.pos.InvVoucher;

public class Stock_Verifyer {

    public Stock_Verifyer(long invId, long godownId, String batchNo) {
        this.invId = invId;
        this.godownId = godownId;
        this.batchNo = batchNo;
    }

    /**
     * LoadOpeningStock must follow LoadCurrentStock because it uses the pricingId that step
     * stores. With no voucher lines, the check stops without a verdict. Only the opening batch
     * includes opening stock: for example, opening 10, inward 24 and outward 6 give 28, which must
     * equal the stored stock exactly, since the doubles are compared with !=.
     */
    public void Verify() {
        LoadFromTransaction();
        LoadCurrentStock();
        LoadOpeningStock();
        // unit and sub unit value are needed by the totals below
        LoadConfig();
        LoadInwardTotal();
        LoadOutwardTotal();

        if (list.size() == 0) {
            return;
        }

        if (SelectedBatchIsOpeningBatch) {
            System.out.println("SELECTED BATCH IS THE OPENING BATCH");

            double x = (OpeningStock + InwardTotal) - OutwardTotal;
            if (x != CurrentStock) {
                System.out.println("CURRENT STOCK DOES NOT MATCH WITH CALCULATED STOCK");

            } else {
                System.out.println("CURRENT STOCK IS OK");
            }
        } else {
            double x = InwardTotal - OutwardTotal;
            if (x != CurrentStock) {
                System.out.println("CURRENT STOCK DOES NOT MATCH WITH CALCULATED STOCK");
            } else {
                System.out.println("CURRENT STOCK IS OK");
            }
        }

    }

    /**
     * The stored closing stock is aliased SUB_UNIT_STOCK and read with getInt. When no row
     * matches, CurrentStock and pricingId keep their earlier values, which are 0 on a fresh
     * instance. SQL errors are printed and swallowed, and errors while closing are ignored.
     */
    private void LoadCurrentStock() {
        String query = "SELECT PRICING_ID, CLOSING_STOCK AS SUB_UNIT_STOCK FROM INVENTORY_STOCKS  WHERE INV_ID = ? AND GODOWN_ID = ? AND BATCH_NO = ? ";

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, invId);
            stmt.setLong(2, godownId);
            stmt.setString(3, batchNo);

            rs = stmt.executeQuery();

            if (rs.next()) {

                CurrentStock = rs.getInt("SUB_UNIT_STOCK");
                pricingId = rs.getInt("PRICING_ID");

                System.out.println("CURRENT STOCK IS " + CurrentStock);
            }

        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }

    }

    private void LoadOpeningStock() {
        // Relies on the pricingId stored by LoadCurrentStock.
        SelectedBatchIsOpeningBatch = new Price_Loader().SelectedBatchIsOpeningBatch(invId, pricingId);

        // The opening stock is looked up by item id alone, without batch or godown.
        View_Stock viewStock = new Value_Loaders().getByInventoryId(invId);
        OpeningStock = viewStock.getOpening_stock_su();

    }

    /**
     * The filter is item, batch and godown: a line counts when its stock row (STOCK_ID) is in the
     * godown, so only that godown's vouchers count toward the totals, as for the current stock.
     */
    private void LoadFromTransaction() {
        String query = "SELECT VCH_TYPE, ITEM_ID, BATCH_NO, QNTY_SHIPPED, UNIT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND BATCH_NO = ? "
                + "AND STOCK_ID IN (SELECT ID FROM INVENTORY_STOCKS WHERE GODOWN_ID = ?) ";

        // The list is created before the query, so it exists (possibly empty) even when the query
        // fails; Verify reads its size afterwards.
        list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, invId);
            stmt.setString(2, batchNo);
            stmt.setLong(3, godownId);

            rs = stmt.executeQuery();

            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setVchType(rs.getString("VCH_TYPE"));
                vch.setItemId(rs.getLong("ITEM_ID"));
                vch.setBatchNo(rs.getString("BATCH_NO"));

                // The quantity is read as an int, in whichever unit the UNIT column names.
                vch.setQntyShipped(rs.getInt("QNTY_SHIPPED"));
                vch.setUnit(rs.getString("UNIT"));

                System.out.println("QNTY_SHIPPED : " + rs.getInt("QNTY_SHIPPED"));

                list.add(vch);
            }

        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }

    }

    private void LoadConfig() {
        InvConfig config = new Config_Loader().LoadByInventory(invId);
        unit = config.getUnit();
        subUnit = config.getSubUnit();
        subUnitValue = config.getSubUnitValue();
    }

    /**
     * Only PURCHASE and SALE RETURN count as inward; the outward total takes every other voucher
     * type.
     */
    private boolean inward(String voucherTye) {
        if (voucherTye.equals("PURCHASE") || voucherTye.equals("SALE RETURN")) {
            return true;
        }

        return false;
    }

    /**
     * A line in the main unit is converted by multiplying by subUnitValue; a line in any other
     * unit is taken as already in sub units. For example, with subUnitValue 12, a PURCHASE of 2 in
     * the main unit adds 24, and one of 5 in the sub unit adds 5. The total accumulates onto its
     * field with +=.
     */
    private void LoadInwardTotal() {
        for (InvVoucher item : list) {
            if (inward(item.getVchType())) {
                if (item.getUnit().equals(unit)) {
                    InwardTotal += (item.getQntyShipped() * subUnitValue);
                } else {
                    InwardTotal += item.getQntyShipped();
                }
            }
        }
        System.out.println("INWARD TOTAL: " + InwardTotal);
    }

    /**
     * Uses the same conversion as LoadInwardTotal, applied to every line that inward rejects.
     */
    private void LoadOutwardTotal() {
        for (InvVoucher item : list) {
            if (!inward(item.getVchType())) {
                if (item.getUnit().equals(unit)) {
                    OutwardTotal += (item.getQntyShipped() * subUnitValue);
                } else {
                    OutwardTotal += item.getQntyShipped();
                }
            }
        }
        System.out.println("OUTWARD TOTAL: " + OutwardTotal);
    }

    /**
     * The stock figures here are all in sub units; pricingId is filled by LoadCurrentStock and
     * read by LoadOpeningStock.
     */
    double CurrentStock = 0, OpeningStock = 0, InwardTotal = 0, OutwardTotal = 0;
    long pricingId = 0;
    boolean SelectedBatchIsOpeningBatch = false;

    /**
     * Filled by LoadFromTransaction and read by both total loaders.
     */
    ArrayList<InvVoucher> list;

    String unit = "", subUnit = "";
    int subUnitValue = 0;

    long invId = 0, godownId = 1;
    String batchNo = "N/A";

    /**
     * Shared by the two query loaders; each one closes them in its finally block.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
