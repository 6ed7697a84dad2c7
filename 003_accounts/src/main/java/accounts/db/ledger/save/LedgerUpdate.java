/*
 * Writes changes to an existing ledger back to the LEDGER_MASTER, LEDGER_DETAIL and ADDRESS_BOOK
 * tables. updateLedgerNAddress does this by hand with three prepared statements on one JDBC
 * connection that are committed together. The other update methods build a column map and a key
 * map and pass them to DbUpdater. The fields success, conn and the statements are instance state
 * shared across calls. updateLedger reads the ledger stored by setLedger, so setLedger must be
 * called first.
 */
package accounts.db.ledger.save;

import accounts.models.Ledgers;

import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LedgerUpdate {
	
	/**
	 * Stores the ledger for updateLedger and returns this so the calls can be chained, as in new
	 * LedgerUpdate().setLedger(l).updateLedger().
	 */
	public LedgerUpdate setLedger(Ledgers ledger) {
		master = ledger;
		return this;
	}
	
	final String TBL_LEDGER_MASTER = "LEDGER_MASTER";
	final String TBL_LEDGER_DETAIL = "LEDGER_DETAIL";
	final String TBL_ADDRESS_BOOK = "ADDRESS_BOOK";
	
	/**
	 * Eight placeholders, in order: name, alias, parent group, child group, nature, modify time
	 * and modify user, then ID in the WHERE clause. updateLedgerNAddress binds values to these
	 * positions.
	 */
	public static String LEDGER_MASTER = "UPDATE LEDGER_MASTER "  
    		+ "SET LEDGER_NAME = ?, "  
    		+ " LEDGER_ALIAS = ?, " 
    		+ "PARENT_GROUP_ID = ?, " 
    		+ "CHILD_GROUP_ID = ?, "
    		+ "NATURE = ?, "
    		+ "MODIFY_ON = ? , "
    		+ "MODIFY_BY = ? "
    		+ "WHERE ID = ? ";
    
	/**
	 * Fifteen placeholders: fourteen SET columns ending with SHOW_IN_SALE, then LEDGER_ID as the
	 * fifteenth.
	 */
	public static String  LEDGER_DETAIL = "UPDATE LEDGER_DETAIL "
    		+ "SET INVENTORY_VALUE =? , "
    		+ " LEDGER_TYPE = ?,"
    		+ " GST_APPLICABLE = ?, "
    		+ " COST_CENTER = ? ,"
    		+ " TAX_RATE = ? ,"
    		+ " INTEREST_RATE = ? ,"
    		+ " TOTAL_DEBIT = ? ,"
    		+ " TOTAL_CREDIT = ? , "
    		+ " CRDR = ? ,"
    		+ " BALANCE = ? ,"
    		+ " CREDIT_LIMIT = ? , "
    		+ " CAN_EDIT_FROM_LEDGER_MASTER = ? ,"
    		+ " SHOW_IN_LEDGER_MASTER = ? , "
    		+ " SHOW_IN_SALE = ? "
    		+ "WHERE LEDGER_ID = ?  ";
    
	/**
	 * Twenty-six placeholders: twenty-five SET columns ending with CONVERTED_DATE, then LEDGER_ID
	 * as the twenty-sixth.
	 */
	public static String ADDRESS_BOOK = "UPDATE ADDRESS_BOOK "
    		+ "SET CONTACT_PERSON = ? , "
    		+ " ADDRESS = ? , "
    		+ "STATE = ? , "
    		+ "CITY = ? , "
    		+ "ZIP = ? , "
    		+ "PHONE_NO = ? , "
    		+ "EMAIL = ? , "
    		+ "GSTN = ? , "
    		+ "PAN_IT_NO = ? , "
    		+ "SALES_TAX_NO = ? , "
    		+ "CST_NO = ? , "
    		+ "STATE_CODE = ?,  "
    		+ "CUSTOMER_TYPE  = ? , "
    		+ "MEMBER_NO = ?, "
    		+ "MEMBER_TYPE = ?, "
    		+ "B_DAY = ?, "
    		+ "A_DAY = ?, "
    		+ "MEMBERSHIP_ISSUED = ?, "
    		+ "MEMBERSHIP_EXPIRY = ?, "
    		+ " MEMBERSHIP_AMOUNT = ?, "
    		+ "POINTS = ?, "
    		+ "POINTS_DIVDER = ?, "
    		+ "REFER_BY = ?, "
    		+ "LONGDATE = ?, "
    		+ "CONVERTED_DATE= ?  "
    		+ "WHERE LEDGER_ID = ? ";
	
	/**
	 * Ledger read by getLedger and getLedgerDetail, and so by updateLedger. updateLedgerNAddress
	 * and updateAddress use their own argument, which hides this field inside those methods.
	 */
	Ledgers master;
	
	/**
	 * Builds {columns, key} for LEDGER_MASTER, keyed by ID. Unlike LedgerMaps.getLedger, it leaves
	 * out CREATE_ON and CREATE_BY, so the creation fields are not sent.
	 */
	private Map[] getLedger() {
		Map cols = new HashMap();
		Map prms = new HashMap();
		
		cols.put("LEDGER_NAME", master.getLedgerName());
		cols.put("LEDGER_ALIAS", master.getLedgerAlias());
		cols.put("PARENT_GROUP_ID", master.getParentGroupId());
		cols.put("CHILD_GROUP_ID", master.getChildGroupId());
		cols.put("MAINTAIN_OUTSTANDING", master.getMaintainOutstanding());
		cols.put("NATURE", master.getNature());
		cols.put("MODIFY_ON", master.getModifyOn());
		cols.put("MODIFY_BY", master.getModifyBy());
		
		prms.put("ID", master.getId());
		
		return new Map[] {cols, prms};
	}

	/**
	 * Same shape for LEDGER_DETAIL, but the key is LEDGER_ID and that key is not repeated among
	 * the columns.
	 */
	private Map[] getLedgerDetail() {
		Map cols = new HashMap();
		Map prms = new HashMap();

		cols.put("INVENTORY_VALUE", master.getInventoryValue());
		cols.put("LEDGER_TYPE", master.getLedgerType());
		cols.put("GST_APPLICABLE", master.getGstApplicable());
		cols.put("COST_CENTER", master.getCostCenter());
		cols.put("TAX_RATE", master.getTaxRate());
		cols.put("INTEREST_RATE", master.getInterestRate());
		cols.put("TOTAL_DEBIT", master.getDebit());
		cols.put("TOTAL_CREDIT", master.getCredit());
		cols.put("CRDR", master.getCrdr());
		cols.put("BALANCE", master.getBalance());
		cols.put("CREDIT_LIMIT", master.getCredit_limit());
		cols.put("CAN_EDIT_FROM_LEDGER_MASTER", master.getCan_edit_from_ledger_master());
		cols.put("SHOW_IN_LEDGER_MASTER", master.getShow_in_ledger_master());
		cols.put("SHOW_IN_SALE", master.getShow_in_sale());
		
		prms.put("LEDGER_ID", master.getId());
		
		return new Map[] {cols, prms};
	}
	
	/* Updates master, detail and address rows of the ledger in one transaction. */
	public boolean updateLedgerNAddress(Ledgers master) {
		boolean success = false;
		try {
			// Turning auto-commit off makes the three updates one unit. Nothing is committed until
			// conn.commit() runs after the third executeUpdate.
			conn = new Kanexon().db();
			conn.setAutoCommit(false);
			stmt = conn.prepareStatement(LEDGER_MASTER);
			stmt.setString(1, master.getLedgerName());
            stmt.setString(2, master.getLedgerAlias());
            stmt.setLong(3, master.getParentGroupId());
            stmt.setLong(4, master.getChildGroupId());
            stmt.setString(5, master.getNature());
            stmt.setLong(6, master.getModifyOn());
            stmt.setString(7, master.getModifyBy());
            stmt.setLong(8, master.getId());
            stmt.executeUpdate();
			
			stmt2 = conn.prepareStatement(LEDGER_DETAIL);
			
            // JDBC binds by index, so setting index 3 before index 2 still fills the placeholders
            // in SQL order: INVENTORY_VALUE, LEDGER_TYPE, GST_APPLICABLE.
            stmt2.setString(1, master.getInventoryValue());
            stmt2.setString(3, master.getGstApplicable());
            stmt2.setInt(2, master.getLedgerType());
            stmt2.setString(4, master.getCostCenter());
            stmt2.setDouble(5, master.getTaxRate());
            stmt2.setDouble(6, master.getInterestRate());
            stmt2.setDouble(7, master.getDebit());
            stmt2.setDouble(8, master.getCredit());
            stmt2.setString(9, master.getCrdr());
            stmt2.setDouble(10, master.getBalance());
            stmt2.setDouble(11, master.getCredit_limit());
            stmt2.setString(12, master.getCan_edit_from_ledger_master());
            stmt2.setString(13, master.getShow_in_ledger_master());
            stmt2.setString(14, master.getShow_in_sale());
            stmt2.setLong(15, master.getId());
            stmt2.executeUpdate();
            
            stmt3 = conn.prepareStatement(ADDRESS_BOOK);
            
            stmt3.setString(1, master.getContactPerson());
            stmt3.setString(2, master.getAddress());
            stmt3.setString(3, master.getState());
            stmt3.setString(4, master.getCity());
            stmt3.setString(5, master.getZip());
            stmt3.setString(6, master.getPhoneNo());
            stmt3.setString(7, master.getEmail());
            stmt3.setString(8, master.getGstn());
            stmt3.setString(9, master.getPanItNo());
            stmt3.setString(10, master.getSalesTaxNo());
            stmt3.setString(11, master.getCstNo());
            stmt3.setInt(12, master.getStateCode());
            stmt3.setString(13, master.getCustomerType());
            stmt3.setString(14, master.getMemberNo());
            stmt3.setString(15, master.getMemberType());
            stmt3.setLong(16, master.getbDay());
            stmt3.setLong(17, master.getaDay());
            stmt3.setLong(18, master.getMembershipIssued());
            stmt3.setLong(19, master.getMembershipExpiry());
            stmt3.setDouble(20, master.getMembershipAmount());
            stmt3.setLong(21, master.getPoints());
            stmt3.setDouble(22, master.getPointsDivder());
            stmt3.setString(23, master.getReferBy());
            stmt3.setLong(24, master.getLongdate());
            stmt3.setLong(25, master.getConverted_date());
            stmt3.setLong(26, master.getId());
            
            stmt3.executeUpdate();
			
            // success turns true only after commit returns. Any SQLException before that leaves it
            // false, and the finally block then rolls back.
            conn.commit();
			success = true;
		} catch (SQLException ex) {
			System.out.println("LEDGER MASTER CANNOT BE INSERTED"+ex.toString());
		} finally {
			try {
				// Statements are closed before their connection. The null checks skip statements
				// that were never prepared.
				if (stmt != null) {
					stmt.close();
				}
				if (stmt2 != null) {
					stmt2.close();
				}
				if (stmt3 != null) {
					stmt3.close();
				}
				if (conn != null) {
					// A failed update is rolled back, so none of the three stays; auto-commit is
					// restored before the connection is closed, which happens even if either throws.
					try {
						if (!success) {
							conn.rollback();
						}
						conn.setAutoCommit(true);
					} finally {
						conn.close();
					}
				}
			} catch (SQLException ex) {
				// An SQLException raised while closing is only printed and does not change the
				// returned success.
				System.out.println("MAssage " + ex.toString());
			}
		}
		return success;
	}
	
	/**
	 * Needs setLedger first. Queues the master and detail updates and returns the shared success
	 * field once executeAll returns. The callback sets it true only when the reported row count is
	 * above zero; for example, 0 rows gives false and 1 gives true.
	 */
	public boolean updateLedger() {
		Map[] mst = getLedger();
		Map[] det = getLedgerDetail();
		DbUpdater updater = new DbUpdater();
		updater.addQuery("LEDGER_MASTER", mst[0], mst[1]);
		updater.addQuery("LEDGER_DETAIL", det[0], det[1]);
		updater.executeAll(new OnUpdate.OnExecuteRow() {
			@Override
			public void success(int rows) {
				// Writes the outer instance field, so the result reaches the return statement. A
				// value left by an earlier call stays unless this callback overwrites it.
				LedgerUpdate.this.success = rows > 0 ? true : false;
				System.out.println(rows + " Rows affected.");
			}
		});
		return success;
	}
	
	/**
	 * Updates only the ADDRESS_BOOK columns mapped in LedgerMaps.getAddrMap. Membership
	 * and points fields are written only by updateLedgerNAddress.
	 */
	public boolean updateAddress(Ledgers master) {
		// The ledger id in both maps comes from this argument, not from the field set by
		// setLedger.
		LedgerMaps lmaps = new LedgerMaps(master);
		Map[] addrs = lmaps.getAddrMaps();
		DbUpdater updater = new DbUpdater();
		updater.addQuery("ADDRESS_BOOK", addrs[0], addrs[1]);
		// Lambda form of the same callback; it assigns the instance field success directly.
		updater.executeAll(rows->{
			success = rows > 0 ? true : false;
			System.out.println(rows + " Rows affected.");
		});
		return success;
	}
	
	/**
	 * Updates only CREDIT_LIMIT of the LEDGER_DETAIL row whose LEDGER_ID equals id, using the
	 * single-query setQuery and execute pair instead of addQuery and executeAll. For example,
	 * updateCreditLimit(5000.0, 7) sends {CREDIT_LIMIT=5000.0} with key {LEDGER_ID=7}.
	 */
	public boolean updateCreditLimit(double limit, long id) {
		Map cols = new HashMap();
		Map prms = new HashMap();
		
		cols.put("CREDIT_LIMIT", limit);
		prms.put("LEDGER_ID", id);
		
		DbUpdater updater = new DbUpdater();
		updater.setQuery("LEDGER_DETAIL", cols, prms);
		updater.execute(new OnUpdate.OnExecuteRow() {
			@Override
			public void success(int rows) {
				LedgerUpdate.this.success = rows > 0 ? true : false;
				System.out.println(rows + " Rows affected.");
			}
		});
		return success;
	}
	
	int affectrdRow = 0;
	/**
	 * Shared by every update method and read right after each update call to produce the return
	 * value.
	 */
	boolean success = false;
	ArrayList<Ledgers> ledgerList;
	/**
	 * Connection and the three statements are used by updateLedgerNAddress, which closes them in
	 * its finally block.
	 */
	Connection conn = null;
	ResultSet rs = null;
	PreparedStatement stmt;
	PreparedStatement stmt2;
	
	PreparedStatement stmt3;
	
}
