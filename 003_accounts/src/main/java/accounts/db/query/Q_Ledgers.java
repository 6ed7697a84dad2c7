/*
 * Ledger lookups kept as SQL text constants, all of them read-only SELECTs against ledger views
 * and tables. Some are complete statements, while others are fragments meant to be appended to
 * SELECT_ALL; the leading and trailing spaces keep the joined pieces apart. Whoever runs the text
 * binds the ? placeholders, but the ledger-group numbers are fixed in the SQL itself.
 */
package accounts.db.query;

public interface Q_Ledgers {
	
	String  TBL_LEDGER = "LEDGER_MASTER",
			TBL_LEDGER_DETAIL = "LEDGER_DETAIL",
			VIEW_NAME = "VIEW_LEDGER_MASTER",
			VIEW_POS = "VIEW_LEDGER_MASTER_SALE",
			VIEW_LEDGER_LIST = "VIEW_LEDGER_LIST";
		
	/**
	 * Compose queries as SELECT_ALL plus one FILTER_ fragment, one ORDER_BY_ fragment and then
	 * LIMIT_100, in that order; every filter begins with WHERE, so two filters cannot be chained.
	 */
	String SELECT_ALL = " SELECT * FROM "+ VIEW_NAME;
	
	String FILTER_BY_ID = " WHERE ID = ? ";
	String FILTER_BY_NAME = " WHERE LEDGER_NAME LIKE ? ";
	/**
	 * Takes two placeholders, 1 for LEDGER_GROUP and 2 for PARENT_GROUP_ID, and both must be
	 * bound.
	 */
	String FILTER_BY_GROUP = " WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ";

	String ORDER_BY_ID_DESC = " ORDER BY ID DESC ";
	String ORDER_BY_NAME_ASC = " ORDER BY LEDGER_NAME ASC";
	
	String LIMIT_100 = " FETCH FIRST 100 ROWS ONLY ";
		
	String LIST_ALL ="SELECT * FROM "+VIEW_LEDGER_LIST;
	String LIST_BY_NAME = "SELECT * FROM "+VIEW_LEDGER_LIST+" WHERE LEDGER_NAME LIKE ? ";
	String LIST_BY_GROUP = "SELECT * FROM "+VIEW_LEDGER_LIST+" WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ";
	
	/**
	 * Both bounds are strict, so groups 13, 14, 15 and 16 match.
	 */
	String LOAD_CASH_AND_BANK = "SELECT * FROM "+VIEW_LEDGER_LIST+" WHERE LEDGER_GROUP > 12 AND LEDGER_GROUP < 17 ORDER BY ID ASC";
	
	String LOAD_CASH_ONLY = "SELECT * FROM "+VIEW_LEDGER_LIST+" WHERE LEDGER_GROUP = 16 ORDER BY ID ASC";
	String LOAD_BANK_ONLY = "SELECT * FROM "+VIEW_LEDGER_LIST+" WHERE LEDGER_GROUP = 13 OR LEDGER_GROUP = 14 OR LEDGER_GROUP = 28 ORDER BY ID ASC";

	/**
	 * Drops groups 13, 14, 16 and 28, which are the groups of LOAD_BANK_ONLY and LOAD_CASH_ONLY,
	 * but keeps group 15 even though LOAD_CASH_AND_BANK includes it.
	 */
	String LOAD_CASH_AND_BANK_EXCL = "SELECT * FROM "+VIEW_LEDGER_LIST
								 +" WHERE LEDGER_GROUP != 13 "
								 +" AND LEDGER_GROUP != 14 "
								 +" AND LEDGER_GROUP != 16 "
								 +" AND LEDGER_GROUP != 28 "
								 +" ORDER BY ID ASC";
	
	
	String LOAD_INDIRECT_INCOME_N_EXPENSE =  " SELECT * FROM "+ VIEW_NAME + " WHERE LEDGER_GROUP = 5 " + " OR LEDGER_GROUP = 6 " + " ORDER BY ID ASC";
	
	String LOAD_FIXED_ASSETS =  " SELECT * FROM "+ VIEW_NAME + " WHERE GROUP_NAME = 'FIXED ASSETS' ORDER BY LEDGER_NAME ASC";
	
	/**
	 * ------------------- IN POS -----------------
	 */
	
	String SEARCH_IN_POS = "SELECT * FROM "+VIEW_POS+" WHERE LEDGER_NAME LIKE ? OR PHONE_NO LIKE ? ORDER BY LEDGER_NAME ASC";
	
	String SEARCH_IN_POS_PHONE = "SELECT * FROM "+VIEW_POS+" WHERE PHONE_NO = ? OR MEMBER_NO = ? ";
	
	
	String LOAD_BY_ID = "SELECT * FROM "+VIEW_POS+" WHERE ID = ? ";
	
		
	String LOAD_ALL_CUSTOMER = "SELECT * FROM "+VIEW_POS+" WHERE LEDGER_TYPE = 'C' ORDER BY LEDGER_NAME ASC";
	
	/**
	 * Both LONGDATE bounds are inclusive; bind the start value first, then the end value.
	 */
	String LOAD_ALL_CUSTOMER_DATE_WISE = "SELECT * FROM "+VIEW_POS+" WHERE LEDGER_TYPE = 'C' AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY LEDGER_NAME ASC";
		
	//Sundry debtors and Sundry Creditors
	String LOAD_DEBTOR_N_CREDITOR = "SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO, "
									+ " LA.AREA, LA.LOCALITY, LA.ROUTE "
									+" FROM VIEW_LEDGER_LIST LL INNER JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID "
									+ " WHERE LL.LEDGER_GROUP = 25 OR LL.LEDGER_GROUP = 26 ORDER BY LL.LEDGER_NAME ASC";
	
	String LOAD_DEBTORS = "SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO, "
									+ " LA.AREA, LA.LOCALITY, LA.ROUTE "
									+" FROM VIEW_LEDGER_LIST LL LEFT JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID "
									+ " WHERE LL.LEDGER_GROUP = 26 ORDER BY LL.LEDGER_NAME ASC";
	
	String LOAD_CREDITORS = "SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO, "
			+ " LA.AREA, LA.LOCALITY, LA.ROUTE "
			+" FROM VIEW_LEDGER_LIST LL INNER JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID "
			+ " WHERE LL.LEDGER_GROUP = 25 ORDER BY LL.LEDGER_NAME ASC";
	
	String LOAD_INCOMES ="SELECT * "
							+ " FROM VIEW_LEDGER_LIST "
							+ " WHERE NATURE = 'INCOME' ORDER BY LEDGER_NAME ASC";
	
	String LOAD_EXPENSES = "SELECT * "
			+ " FROM VIEW_LEDGER_LIST "
			+ " WHERE NATURE = 'EXPENSES' ORDER BY LEDGER_NAME ASC";
	
	/**
	 * Reads LEDGER_MASTER directly rather than a view and needs both an ADDRESS_BOOK row and a
	 * LEDGER_DETAIL row for each ledger; it has no placeholders.
	 */
	String LOAD_CREDIT_LIMIT = "SELECT LM.ID, LM.LEDGER_NAME, LA.ADDRESS, LA.PHONE_NO, "
								+ " LA.ADDRESS, LA.CITY, LA.PHONE_NO, LD.CREDIT_LIMIT "
								+" FROM LEDGER_MASTER LM "
								+ " INNER JOIN ADDRESS_BOOK LA ON LA.LEDGER_ID = LM.ID "
								+ " INNER JOIN LEDGER_DETAIL LD ON LD.LEDGER_ID = LM.ID "
								+ " WHERE LM.IS_ACTIVE = 'YES' AND CHILD_GROUP_ID = 26 ";
	
}
