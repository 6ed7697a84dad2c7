/*
 * Loads stock movement rows from VIEW_STOCK_IO. getIO hands its query to DbObject, which maps rows
 * onto InvVoucher. The other loading methods open a Kanexon connection themselves, run a
 * PreparedStatement through the shared conn, stmt and rs fields, build StockIO objects, and close
 * all three in a finally block. getIO_Category and getIO_Group read every column through
 * AddToList, while getInOut reads a grouped summary itself. Because those fields belong to the
 * instance, calls on one object must not overlap, or one method would close another's resources.
 */
package px.peasx.invdb.stock;

import app.db.query.DbObject;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.inv.StockIO;
import px.peasx.models.pos.InvVoucher;

public class StockIO_Loader {

    /**
     * Fetches one VIEW_STOCK_IO row by ID, with only the fields a stock update needs. When no row
     * matches or the query fails, the StockIO comes back as newly constructed, with nothing set.
     */
    private StockIO getIOForStockUpdate(long id) {

        final String query = "SELECT ITEM_ID, BATCH_NO, IO_QNTY_SUB_UNIT, SHIPPED_AMOUNT, INVENTORY_IO FROM VIEW_STOCK_IO WHERE ID = ? ";

        StockIO io = new StockIO();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, id);
            rs = stmt.executeQuery();

            if (rs.next()) {

                io.setItemId(rs.getLong("ITEM_ID"));
                io.setBatchNo(rs.getString("BATCH_NO"));
                io.setIO_QntySubUnit(rs.getInt("IO_QNTY_SUB_UNIT"));
                io.setShippedAmount(rs.getInt("SHIPPED_AMOUNT"));
                io.setInventoryIO(rs.getString("INVENTORY_IO"));
            }

        } catch (SQLException ex) {
            System.out.println(ex);;
        } finally {
            try {
                // Resources close in reverse order of opening, and any failure while closing is
                // caught so that the method still returns its result.
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return io;
    }

    /**
     * Returns every column of the item's movements in the inclusive date range, newest ID first,
     * mapped by DbObject onto InvVoucher.
     */
    public ArrayList<InvVoucher> getIO(long itemId, long dtFrom, long dtTo) {
        final String QUERY = "SELECT * FROM VIEW_STOCK_IO WHERE ITEM_ID = ? "
                + " AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC ";

        DbObject<InvVoucher> db = new DbObject(InvVoucher.class);
        db.setQuery(QUERY);
        db.bindParam(itemId);
        db.bindParam(dtFrom);
        db.bindParam(dtTo);

        return db.getAll();
    }

    /**
     * The category id is matched against CATEGORY_ID. On an
     * SQLException, whatever rows were read so far are returned.
     */
    public ArrayList<StockIO> getIO_Category(long categoryId, long dtFrom, long dtTo) {
        ArrayList<StockIO> list = new ArrayList<>();
        final String QUERY = "SELECT * FROM VIEW_STOCK_IO WHERE CATEGORY_ID = ? "
                + " AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC ";

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY);
            stmt.setLong(1, categoryId);
            stmt.setLong(2, dtFrom);
            stmt.setLong(3, dtTo);
            rs = stmt.executeQuery();
            // AddToList adds to the list it is passed and returns that same object, so this
            // assignment does not replace the list.
            list = AddToList(list, rs);

        } catch (SQLException ex) {
            System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * The group id is matched against GROUP_ID. The date bounds are
     * inclusive.
     */
    public ArrayList<StockIO> getIO_Group(long groupId, long dtFrom, long dtTo) {
        ArrayList<StockIO> list = new ArrayList<>();
        // Rows come newest first by descending ID, the same order as getIO and getIO_Category.
        final String QUERY = "SELECT * FROM VIEW_STOCK_IO WHERE GROUP_ID = ? "
                + " AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC ";

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY);
            stmt.setLong(1, groupId);
            stmt.setLong(2, dtFrom);
            stmt.setLong(3, dtTo);
            rs = stmt.executeQuery();

            list = AddToList(list, rs);

        } catch (SQLException ex) {
            System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
        } finally {

            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    /**
     * Summarises movements between dateFrom and dateTo inclusive, one StockIO per item, batch,
     * unit setup and direction. Rows with an INVENTORY_IO of 'N/A' are left out, and in SQL the !=
     * test also drops rows whose INVENTORY_IO is NULL. For example, an item and batch with IN 10,
     * IN 5 and OUT 3 gives two entries: IN with quantity 15 and OUT with 3.
     */
    public ArrayList<StockIO> getInOut(long dateFrom, long dateTo) {

        ArrayList<StockIO> list = new ArrayList<>();

        final String QUERY = "SELECT "
                + "ITEM_ID, ITEM_NAME, BATCH_NO, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, INVENTORY_IO, "
                + " SUM(IO_QNTY_SUB_UNIT) AS QNTY, "
                + " SUM(SHIPPED_AMOUNT) AS AMOUNT "
                + " FROM VIEW_STOCK_IO WHERE INVENTORY_IO != 'N/A' AND (LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, ITEM_NAME, BATCH_NO, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, INVENTORY_IO ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(QUERY);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();

            while (rs.next()) {
                StockIO io = new StockIO();
                io.setItemId(rs.getLong("ITEM_ID"));
                io.setItemName(rs.getString("ITEM_NAME"));
                io.setBatchNo(rs.getString("BATCH_NO"));
                io.setItemUnit(rs.getString("ITEM_UNIT"));
                io.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
                io.setUnitValue(rs.getInt("UNIT_VALUE"));
                io.setInventoryIO(rs.getString("INVENTORY_IO"));
                // QNTY and AMOUNT are the aliases the query gives to its sums, so they must be
                // renamed together.
                io.setIO_QntySubUnit(rs.getInt("QNTY"));
                io.setShippedAmount(rs.getDouble("AMOUNT"));
                list.add(io);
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
        return list;
    }

    /**
     * Maps each remaining row of rs into a full StockIO and appends it to list. Every column read
     * here must exist in VIEW_STOCK_IO. A missing one throws SQLException, which ends the loop and
     * leaves the earlier rows in list. The caller owns rs and closes it.
     */
    private ArrayList<StockIO> AddToList(ArrayList<StockIO> list, ResultSet rs) throws SQLException {
        while (rs.next()) {
            StockIO io = new StockIO();

            io.setId(rs.getLong("ID"));

            io.setVchGroup(rs.getString("VCH_GROUP"));
            io.setVchType(rs.getString("VCH_TYPE"));
            io.setVchNo(rs.getString("VCH_NO"));
            io.setMasterId(rs.getLong("MASTER_ID"));
            io.setItemId(rs.getLong("ITEM_ID"));
            io.setBatchNo(rs.getString("BATCH_NO"));
            io.setUnit(rs.getString("UNIT"));
            io.setQntyShipped(rs.getInt("QNTY_SHIPPED"));
            io.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
            io.setInventoryIO(rs.getString("INVENTORY_IO"));
            io.setIO_QntyUnit(rs.getInt("IO_QNTY_UNIT"));
            io.setIO_QntySubUnit(rs.getInt("IO_QNTY_SUB_UNIT"));
            io.setLongDate(rs.getLong("LONGDATE"));
            io.setLedgerId(rs.getLong("LEDGER_ID"));
            io.setLedgerName(rs.getString("LEDGER_NAME"));
            io.setPacking(rs.getString("PACKING"));
            io.setCode(rs.getString("CODE"));
            io.setItemName(rs.getString("ITEM_NAME"));
            io.setGroupId(rs.getLong("GROUP_ID"));
            io.setGroupName(rs.getString("GROUP_NAME"));
            io.setCategoryId(rs.getLong("CATEGORY_ID"));
            io.setCategoryName(rs.getString("CATEGORY_NAME"));
            io.setItemUnit(rs.getString("ITEM_UNIT"));
            io.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
            io.setUnitValue(rs.getInt("UNIT_VALUE"));

            list.add(io);
        }
        return list;
    }
    /**
     * Shared JDBC handles: each loading method assigns them and closes them in its finally block,
     * and they are not reset to null afterwards.
     */
    Connection conn = null;

    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;         // <-- Use less statements
    PreparedStatement stmt = null;

}
