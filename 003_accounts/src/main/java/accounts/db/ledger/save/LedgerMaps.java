/*
 * Turns one Ledgers object into maps from column name to value, one map per table group: ledger
 * master, ledger detail and address book. Each getter reads the held Ledgers when it is called, so
 * changes made to that object after construction show up in later maps. getAddrMaps pairs the
 * address columns with a second map holding only LEDGER_ID, and LedgerUpdate.updateAddress hands
 * that pair to DbUpdater.
 */
package accounts.db.ledger.save;

import accounts.models.Ledgers;

import java.util.HashMap;
import java.util.Map;

public class LedgerMaps {

	/**
	 * Source of every value. It is set once by the constructor and read again on each map call, so
	 * a null here makes every getter throw.
	 */
	Ledgers master;

	public LedgerMaps(Ledgers master) {
		this.master = master;
	}

	/**
	 * Keys are upper-case column names and values are whatever the getters return, boxed into a
	 * raw HashMap. A null getter result is stored as a null value, not left out.
	 */
	public Map getLedger() {

		Map cols = new HashMap();

		cols.put("LEDGER_NAME", master.getLedgerName());
		cols.put("LEDGER_ALIAS", master.getLedgerAlias());
		cols.put("PARENT_GROUP_ID", master.getParentGroupId());
		cols.put("CHILD_GROUP_ID", master.getChildGroupId());
		cols.put("NATURE", master.getNature());
		cols.put("MAINTAIN_OUTSTANDING", master.getMaintainOutstanding());
		cols.put("CREATE_ON", master.getCreateOn());
		cols.put("CREATE_BY", master.getCreateBy());
		cols.put("MODIFY_ON", master.getModifyOn());
		cols.put("MODIFY_BY", master.getModifyBy());

		return cols;

	}

	/**
	 * Links the detail columns to the ledger through LEDGER_ID, taken from getId(). The id is one
	 * of the column entries itself.
	 */
	public Map getLedgerDetail() {

		Map cols = new HashMap();

		cols.put("LEDGER_ID", master.getId());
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

		return cols;

	}

	/**
	 * Address columns for one ledger, linked by LEDGER_ID in the same way as the detail map.
	 */
	public Map getAddrMap() {
		Map cols = new HashMap();

		cols.put("LEDGER_ID", master.getId());
		cols.put("CONTACT_PERSON", master.getContactPerson());
		cols.put("ADDRESS", master.getAddress());
		cols.put("STATE", master.getState());
		cols.put("CITY", master.getCity());
		cols.put("ZIP", master.getZip());
		cols.put("PHONE_NO", master.getPhoneNo());
		cols.put("EMAIL", master.getEmail());
		cols.put("GSTN", master.getGstn());
		cols.put("PAN_IT_NO", master.getPanItNo());
		cols.put("SALES_TAX_NO", master.getSalesTaxNo());
		cols.put("ADHAR_NO", master.getAdharNo());
		cols.put("CST_NO", master.getCstNo());
		cols.put("LICENCE_NO", master.getLicenseNo());
		cols.put("GST_REG_TYPE", master.getGstRegType());
		cols.put("STATE_CODE", master.getStateCode());
		cols.put("LOCALITY", master.getLocality());
		cols.put("AREA", master.getArea());
		cols.put("ROUTE", master.getRoute());

		return cols;

	}

	/**
	 * Returns {columns, key}. Element 0 is getAddrMap(), which still contains LEDGER_ID; element 1
	 * holds only LEDGER_ID. For example, id 42 gives {LEDGER_ID=42, CONTACT_PERSON=..., ...} and
	 * {LEDGER_ID=42}.
	 */
	public Map[] getAddrMaps() {
		Map cols = getAddrMap();
		Map pars = new HashMap();
		pars.put("LEDGER_ID", master.getId());

		return new Map[] { cols, pars };

	}

}
