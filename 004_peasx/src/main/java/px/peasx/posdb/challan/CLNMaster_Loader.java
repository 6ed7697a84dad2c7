/*
 * Reads challan header records from the database in two ways. loadByDate and loadSearchResult hand
 * a Q_Challan query and its bound values to DbObject and return the InvVoucherMaster list that its
 * getAll builds. loadByDateAndLedger and loadByLedger run a prepared statement themselves, on a
 * connection from Kanexon, and pass the result set to getList, which turns each row into a
 * ChallanMaster. Those two methods keep their JDBC handles in instance fields, and each call
 * replaces the handles left by the previous one.
 */
package px.peasx.posdb.challan;

import app.db.query.DbObject;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import px.peasx.models.pos.ChallanMaster;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_Challan;

public class CLNMaster_Loader {
    /**
     * Assigned and closed inside each call of loadByDateAndLedger and loadByLedger, so between
     * calls these hold handles that are already closed.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;


    public ArrayList<InvVoucherMaster> loadByDate(long dateFrom, long dateTo){
         DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery(Q_Challan.BY_DATE);
        // Values bind in placeholder order, lower bound first; both bounds are inclusive, so
        // dateFrom equal to dateTo selects only rows with exactly that LONGDATE.
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.getAll();
    }

    public ArrayList<InvVoucherMaster> loadSearchResult(String searchText){
         DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery(Q_Challan.SEARCH_BY_PARTY);
        // The first value feeds the LIKE on LEDGER_NAME and is wrapped in % so it matches anywhere
        // in the name, for example "ab" matches "Cabin Stores". The second is compared to
        // VOUCHER_NO with =, so a voucher number matches only when it is typed in full.
        db.bindParam("%"+searchText+"%");
        db.bindParam(searchText);
        return db.getAll();
    }

    public ArrayList<ChallanMaster> loadByDateAndLedger(long ledgerId, long dateFrom, long dateTo){
        ArrayList<ChallanMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(ChallanMaster.QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID);
            // Positions 1 to 3 must follow the placeholder order of
            // QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID: the ledger first, then the date range.
            stmt.setLong(1,ledgerId);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            // getList appends to the same list object it receives, so if mapping fails partway
            // through, the rows already added stay in list and are still returned after the error
            // dialog.
            list = getList(list, rs);

        } catch (SQLException ex) {
            // The error is shown in a dialog and not rethrown, so the caller gets an empty or
            // partly filled list and cannot tell it from a query that found nothing.
            JOptionPane.showMessageDialog(null, ""+ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {             }
        }

        return list;
    }

    /**
     * Same mapping as loadByDateAndLedger, but with no date limits: every challan for the ledger.
     */
    public ArrayList<ChallanMaster> loadByLedger(long ledgerId){
        ArrayList<ChallanMaster> list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(ChallanMaster.QUERY_SELECT_ALL_BY_LEDGER_ID);
            stmt.setLong(1,ledgerId);            
            rs = stmt.executeQuery();
            list = getList(list, rs);

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, ""+ex); 
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {             }
        }

        return list;
    }

    
     /**
      * Maps each remaining row of resultSet into a new ChallanMaster, appends it to list and
      * returns that same list; an empty result leaves list unchanged. Every column named below
      * must exist in the result set, or the getter throws SQLException. For SQL NULL the numeric
      * getters yield 0 and getString yields null. The result set is not closed here; the callers
      * close it.
      */
     private ArrayList<ChallanMaster> getList(ArrayList<ChallanMaster> list, ResultSet resultSet) throws SQLException{
            
            while (resultSet.next()) {
            ChallanMaster master = new ChallanMaster();
            master.setId(resultSet.getLong("ID"));
            master.setfYear(resultSet.getString("FYEAR"));
            master.setVchType(resultSet.getString("VCH_TYPE"));
            master.setSlNo(resultSet.getInt("SL_NO"));
            master.setPerFix(resultSet.getString("PREFIX"));
            master.setVoucherNo(resultSet.getString("VOUCHER_NO"));
            master.setLongDate(resultSet.getLong("LONGDATE"));
            master.setLedgerId(resultSet.getLong("LEDGER_ID"));
            master.setLedgerName(resultSet.getString("LEDGER_NAME"));
            master.setOrderNo(resultSet.getString("ORDER_NO"));
            master.setOrderDate(resultSet.getString("ORDER_DATE"));
            master.setName(resultSet.getString("NAME"));
            master.setAddress(resultSet.getString("ADDRESS"));
            master.setPhoneNo(resultSet.getString("PHONE_NO"));
            master.setBillNo(resultSet.getString("BILL_NO"));
            master.setBillDate(resultSet.getString("BILL_DATE"));
            master.setConvered(resultSet.getString("CONVERTED"));
            master.setWeight(resultSet.getString("WEIGHT"));
            master.setPkt(resultSet.getInt("PKT"));
            master.setDeliveryMode(resultSet.getString("DELIVERY_MODE"));
            master.setDeliveryAdderss(resultSet.getString("DELIVERY_ADDRESS"));
            master.setDeliveryNote(resultSet.getString("DELIVERY_NOTE"));
            master.setOtherNote(resultSet.getString("OTHER_NOTE"));
            master.setTotalAmountBilled(resultSet.getDouble("TOTAL_AMOUNT_BILLED"));
            master.setTotalAmountShipped(resultSet.getDouble("TOTAL_AMOUNT_SHIPPED"));
            master.setTotalAmountUnbilled(resultSet.getDouble("TOTAL_AMOUNT_UNBILLED"));
            master.setItemTotal(resultSet.getDouble("ITEM_TOTAL"));
            master.setDiscountPercentage(resultSet.getDouble("DISCOUNT_PERCENTAGE"));
            master.setDiscountAmount(resultSet.getDouble("DISCOUNT_AMOUNT"));
            master.setAmountAfterDiscount(resultSet.getDouble("AMOUNT_AFTER_DISCOUNT"));
            master.setOtherCharge(resultSet.getString("OTHER_CHARGE"));
            master.setChargedAmount(resultSet.getDouble("CHARGED_AMOUNT"));
            master.setTaxPercentage(resultSet.getDouble("TAX_PERCENTAGE"));
            master.setTaxAmount(resultSet.getDouble("TAX_AMOUNT"));
            master.setAdjustment(resultSet.getDouble("ADJUSTMENT"));
            master.setRoundOff(resultSet.getDouble("ROUND_OFF"));
            master.setGrandTotal(resultSet.getDouble("GRAND_TOTAL"));
            master.setCreateOn(resultSet.getLong("CREATE_ON"));
            master.setCreateBy(resultSet.getString("CREATE_BY"));
            master.setModifyOn(resultSet.getLong("MODIFY_ON"));
            master.setMOdifyBy(resultSet.getString("MODIFY_BY"));
            master.setIsActive(resultSet.getString("IS_ACTIVE"));

            list.add(master);
            }
            
            return list;
     }


}
