/*
 * Writes AC_VOUCHER rows. The insert and update variants turn an AcVoucher into a column-to-value
 * map plus an ID map through getIUMap and hand them to the DbQuery and DbUpdater helpers. They
 * then either report through an OnUpdate callback or return an ID or a row count. Deleting marks a
 * row inactive instead of removing it. getMaxNum reads the next voucher NUM directly over JDBC,
 * using the connection fields.
 */
package accounts.db.acVoucher.sav;

import accounts.models.AcVoucher;

import app.db.query.DbQuery;
import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import conf.Application;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

public class Save_Voucher {

    /**
     * getMaxNum reuses these instance fields and each call overwrites them, so two concurrent
     * calls on one instance would share them.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns the column values at index 0 and the key at index 1. The update variants use the
     * second map for the ID that the row is matched on, while both inserts use only the first.
     */
    private Map[] getIUMap(AcVoucher vch) {
        Map map = new HashMap<>();
        Map prm = new HashMap<>();
        map.put("AE_ID", vch.getAeId());
        map.put("LONGDATE", vch.getLogdate());
        map.put("PREFIX", vch.getPrefix());
        map.put("FYEAR", vch.getFyear());
        map.put("NUM", vch.getNum());
        map.put("VCH_NO", vch.getVoucherNo());
        map.put("VCH_TYPE", vch.getVoucherType());
        map.put("DR_LEDGER_ID", vch.getDr_ledgerId());
        map.put("CR_LEDGER_ID", vch.getCrLedgerId());
        map.put("PARTICULARS", vch.getParticulars());
        map.put("NOTES", vch.getNotes());
        map.put("AMOUNT", vch.getAmount());
        map.put("MODE", vch.getMode());
        map.put("INST_NO", vch.getInstNo());
        map.put("INST_DATE", vch.getInstDate());
        map.put("BANK_NAME", vch.getBankName());
        
        map.put("REF_TYPE", vch.getRefType());
        map.put("REF_NO", vch.getRefNo());
        map.put("REF_DATE", vch.getRefDate());
        map.put("REF_AMOUNT", vch.getRefAmount());
        map.put("REF_DUE_DATE", vch.getRefDueDate());
        
        map.put("STATUTORY_ID", vch.getStatutoryId());
        map.put("STATUTORY_LEDGER_ID", vch.getStatutoryId());
        map.put("TAX_NAME", vch.getTaxName());
        map.put("TAX_TYPE", vch.getTaxType());
        map.put("TAX_PERCENTAGE", vch.getTaxPercentage());
        map.put("TAX_AMOUNT", vch.getTaxAmount());
        map.put("TOTAL_AMOUNT", vch.getTotalAmount());

        map.put("CREATE_ON", vch.getCreateOn());
        map.put("CREATE_BY", vch.getCreateBy());
        map.put("MODIFY_BY", vch.getModifyBy());
        map.put("MODIFY_ON", vch.getModifyOn());
        map.put("IS_ACTIVE", vch.getIsActive());
        
        prm.put("ID", vch.getId());
        
        return new Map[]{map, prm};
    }

    /**
     * Column values are bound in the order q.getColumnValues gives them, which has to match the
     * placeholders of the query that DbQuery built from the same map.
     */
    public void insert(AcVoucher vch, OnUpdate.OnExecuteRow onExe) {
        Map[] maps = getIUMap(vch);
        DbQuery q = new DbQuery("AC_VOUCHER")
                .build(maps[0]);

        DbUpdater updater = new DbUpdater()
                .setQuery(q.getQuery())
                .bindParam(q.getColumnValues());

        updater.execute(onExe);
    }

    public long insert(AcVoucher vch) {
        Map[] maps = getIUMap(vch);

        DbUpdater updater = new DbUpdater();
        updater.setQuery("AC_VOUCHER", maps[0], true);

        return updater.executeAndGetId();

    }

    /**
     * Column values are bound before the ID values, which matches the placeholder order of a
     * statement whose SET list comes before its key condition.
     */
    public void update(AcVoucher vch, OnUpdate.OnExecuteRow onExe) {
        Map[] maps = getIUMap(vch);
        DbQuery q = new DbQuery("AC_VOUCHER")
                .build(maps[0], maps[1]);

        DbUpdater updater = new DbUpdater()
                .setQuery(q.getQuery())
                .bindParam(q.getColumnValues())
                .bindParam(q.getParamValues());

        updater.execute(onExe);
    }

    /**
     * Returns the count from executeRow; delete(long) treats a count above zero from the same call
     * as success.
     */
    public int update(AcVoucher vch) {
        Map[] maps = getIUMap(vch);

        DbUpdater updater = new DbUpdater();
        updater.setQuery("AC_VOUCHER", maps[0], maps[1]);

        return updater.executeRow();

    }

    /**
     * Soft delete: sets IS_ACTIVE to NO and stamps the current user and time. The four bind calls
     * must stay in the order of the placeholders.
     */
    public void delete(long id, OnUpdate.OnExecuteRow onExe) {
        String QUERY_DELETE = "UPDATE AC_VOUCHER SET IS_ACTIVE = ?, MODIFY_BY = ? , MODIFY_ON = ? WHERE ID = ? ";

        DbUpdater updater = new DbUpdater()
                .setQuery(QUERY_DELETE)
                .bindParam("NO")
                .bindParam(Application.USERNAME)
                .bindParam(System.currentTimeMillis())
                .bindParam(id);

        updater.execute(onExe);
    }

    /**
     * Takes NUM from the newest row by ID for the current fiscal year and type, not the largest
     * NUM, and adds one; with no rows it returns 1. An SQL error gives no number: it throws, so no
     * voucher is saved under a number that may be taken.
     */
    public int getMaxNum(String VoucherType) {
        int number = 0;
        String Q = "SELECT NUM FROM AC_VOUCHER WHERE FYEAR = ? AND VCH_TYPE = ? ORDER BY ID DESC ";

        try {
            // The connection is opened on each call and closed in the finally block.
            conn = new Kanexon().db();            
            stmt = conn.prepareStatement(Q);
            stmt.setString(1, Application.FISCAL_YEAR);
            stmt.setString(2, VoucherType);
            rs = stmt.executeQuery();
            // Only the first row is read. For example, if the newest row for the year and type has
            // NUM 41, the method returns 42.
            if(rs.next())
            {
                number = rs.getInt("NUM");
            }
        } catch (SQLException ex) {
            System.out.println("AC_VOUCHER VCH_NO CANNOT BE UPDATED" + ex.toString());
            // Rethrowing stops the caller from getting 1 as if the table were empty.
            throw new IllegalStateException("AC_VOUCHER NUM cannot be read", ex);
        }finally {
                // Resources close in the reverse of their opening order. The null checks cover a
                // failure before a resource was assigned, and close errors are ignored so they do
                // not replace the result or the rethrown error.
                try {
                    if(rs!=null) rs.close();
                    if(stmt!=null) stmt.close();
                    if(conn!=null) conn.close();

                } catch (SQLException curSE) {
                }
        }
        return number + 1;
    }

    
    /**
     * Same soft delete as the callback variant, but returns true only when at least one row was
     * updated, so an unknown ID gives false.
     */
    public boolean delete(long id) {
        String QUERY_DELETE = "UPDATE AC_VOUCHER SET IS_ACTIVE = ?, MODIFY_BY = ? , MODIFY_ON = ? WHERE ID = ? ";

        DbUpdater upd = new DbUpdater();
        upd.setQuery(QUERY_DELETE);
        upd.bindParam("NO");
        upd.bindParam(Application.USERNAME);
        upd.bindParam(System.currentTimeMillis());
        upd.bindParam(id);

        return upd.executeRow() > 0;
    }
}
