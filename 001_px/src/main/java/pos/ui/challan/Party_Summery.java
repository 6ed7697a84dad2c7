package pos.ui.challan;

import px.peasx.posdb.query.Q_Challan;
import px.peasx.v20.pos.reports.PartySummary;

/**
 * Per party, the number of challans in a date range and their total, through
 * Q_Challan.QUERY_PARTY_SUMMARY.
 */
public class Party_Summery extends PartySummary {

    public Party_Summery() {
        // Q_Challan.VIEW_NAME is the view that the party totals are read from.
        super("Challan | Party Summary", Q_Challan.VIEW_NAME);
    }
}
