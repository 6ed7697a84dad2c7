/*
 * SQL text for reading challan headers from the view VIEW_CHALLAN_MASTER. Each query extends
 * SELECT, and the order of its ? marks is the order in which callers must bind values.
 */
package px.peasx.posdb.query;

public interface Q_Challan {
    
    String VIEW_NAME = "VIEW_CHALLAN_MASTER";
    String SELECT = "SELECT * FROM "+ VIEW_NAME;
    String BY_DATE = SELECT + " WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC";
    
    /**
     * The ledger ID is bound first, then the inclusive date range.
     */
    String BY_PARTY = SELECT + " WHERE LEDGER_ID = ? "
            + "AND ( LONGDATE >= ? AND LONGDATE <=? ) ORDER BY LONGDATE DESC";

    String SEARCH_BY_PARTY = SELECT +
             " WHERE LEDGER_NAME LIKE ? OR VOUCHER_NO = ? "
             + "ORDER BY LONGDATE DESC";


    

      /**
       * Counts rows and sums GRAND_TOTAL per ledger in the inclusive date range.
       */
      static final String QUERY_PARTY_SUMMARY = "SELECT LEDGER_ID, LEDGER_NAME" +
              ",  COUNT(ID) AS INVOICE_COUNT, SUM(GRAND_TOTAL) AS GRAND_TOTAL" +
              " FROM " + VIEW_NAME + "  WHERE LONGDATE >= ? AND LONGDATE <= ? " +
              "GROUP BY LEDGER_ID, LEDGER_NAME ";

    
}
