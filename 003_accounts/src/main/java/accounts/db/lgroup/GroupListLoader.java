/*
 * Reads ledger groups from the database in two styles. The fluent selectors (all, byParentId,
 * byNature, search and the others) each replace the shared DbLoader with a query and its bound
 * value, and get runs that query and turns the rows into Ledger_Groups through a Result callback.
 * The remaining methods open their own JDBC connection, map columns by hand with addToList or
 * setModel, and close their resources in finally. Working state lives in instance fields, so an
 * instance reflects only its most recent call.
 */
package accounts.db.lgroup;

import accounts.models.Ledger_Groups;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class GroupListLoader {

    /**
     * These fields are overwritten by each JDBC method below and closed in that method's finally
     * block.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * The callback in get fills this field; it is a field rather than a local because the
     * anonymous OnLoad cannot assign a local variable.
     */
    ArrayList<Ledger_Groups> list;

    /**
     * This holds whichever selector was called last, so get needs a selector to have been called
     * first, since it calls load on this field.
     */
    DbLoader loader;

    public GroupListLoader(){
    }

    public GroupListLoader all(){
        loader = new DbLoader().setQuery(Ledger_Groups.QUERY_SELECT_ALL);
        return this;
    }

    public GroupListLoader byParentId(long parentId){
        loader = new DbLoader().setQuery(Ledger_Groups.QUERY_SELECT_ALL_BY_PARENT_ID).bindParam(1, parentId);
        return this;
    }

    public GroupListLoader assetNLiability(){
        loader = new DbLoader().setQuery(Ledger_Groups.QUERY_SELECT_ASSET_N_LIBABILITY);
        return this;
    }

    public GroupListLoader expenseNIncome(){
        loader = new DbLoader().setQuery(Ledger_Groups.QUERY_SELECT_EXPENSE_N_INCOME);
        return this;
    }

    public GroupListLoader byNature(String nature){
        loader = new DbLoader().setQuery(Ledger_Groups.QUERY_SELECT_ALL_BY_NATURE).bindParam(1, nature);
        return this;
    }

    public GroupListLoader search(String searchString){
        // The term is wrapped in % wildcards, so search("cash") binds "%cash%" as parameter 1.
        loader = new DbLoader().setQuery(Ledger_Groups.QUERY_SEARCH_GROUP)
                .bindParam(1, "%" + searchString + "%");
        return this;
    }

    public ArrayList<Ledger_Groups> get(){
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Ledger_Groups> result = new Result(Ledger_Groups.class)
                        .setResult(rs).build();
                list = result.getList();
            }
        });
        // This returns the field as it stands after load returns; if no callback has ever assigned
        // it, the value is null.
        return list;
    }

    public ArrayList<Ledger_Groups> getAllByParentId(long id) {
        ArrayList<Ledger_Groups> list = new ArrayList<>();
        
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Ledger_Groups.QUERY_SELECT_ALL_BY_PARENT_ID);
            stmt.setLong(1, id);

            rs = stmt.executeQuery();
            // addToList appends to and returns the same list, so if mapping fails partway, the
            // rows already read stay in it and are returned after the error dialog.
            list = addToList(list, rs);
        } catch (SQLException ex) {
            // On a SQL error the user sees the exception text, and the method still returns
            // normally, here with an empty or partial list rather than throwing.
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {

            // Closing happens in the order statement, connection, result set; each only if it was
            // opened.
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    public ArrayList<Ledger_Groups> getAllDetailsParentDetailById(long id) {

        ArrayList<Ledger_Groups> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Ledger_Groups.QUERY_SELECT_ALL_BY_ID_PARENT_DETAILS);
            stmt.setLong(1, id);

            rs = stmt.executeQuery();
            list = addToList(list, rs);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {

            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }
        return list;
    }

    public ArrayList<Ledger_Groups> getAllByGroupNmae(String groupName) {

        ArrayList<Ledger_Groups> list = new ArrayList<>();

        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Ledger_Groups.QUERY_SELECT_BY_GROUP_NAME);
            // As in search, the name is bound with % on both sides, so "Bank" binds "%Bank%".
            stmt.setString(1, "%" + groupName + "%");

            rs = stmt.executeQuery();
            list = addToList(list, rs);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {

            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }

        return list;
    }


    public Ledger_Groups loadById(long id) {

        Ledger_Groups group = new Ledger_Groups();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Ledger_Groups.QUERY_SELECT_ALL_BY_ID);
            stmt.setLong(1, id);

            rs = stmt.executeQuery();
            // If the query returns no row, setModel leaves the new Ledger_Groups untouched, so an
            // unknown id yields a blank group rather than null.
            group = setModel(group, rs);

        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "" + ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }//do nothing
        }
        return group;
    }

    private ArrayList<Ledger_Groups> addToList(ArrayList<Ledger_Groups> list, ResultSet r) throws SQLException {
        // Each row becomes a new Ledger_Groups, and an empty result set leaves the list as it was
        // passed in. getLong reads SQL NULL as 0, so a NULL PARENT_ID maps to 0.
        while (r.next()) {
            Ledger_Groups lg = new Ledger_Groups();
            lg.setId(r.getLong("ID"));
            lg.setParentId(r.getLong("PARENT_ID"));
            lg.setParentGroupNmae(r.getString("PARENT_GROUP_NAME"));
            lg.setGroupNmae(r.getString("GROUP_NAME"));
            lg.setNature(r.getString("NATURE"));
            lg.setHasAddress(r.getString("HAS_ADDRESS"));
            lg.setInterest(r.getString("INTEREST"));
            list.add(lg);
        }
        return list;
    }

    private Ledger_Groups setModel(Ledger_Groups lg, ResultSet r) throws SQLException{
        // Only the first row is read, and any further rows are ignored.
        if (r.next()) {
            lg.setId(r.getLong("ID"));
            lg.setParentId(r.getLong("PARENT_ID"));
            lg.setParentGroupNmae(r.getString("PARENT_GROUP_NAME"));
            lg.setGroupNmae(r.getString("GROUP_NAME"));
            lg.setNature(r.getString("NATURE"));
            lg.setHasAddress(r.getString("HAS_ADDRESS"));
            lg.setInterest(r.getString("INTEREST"));
        }

        return lg;
    }
}
