package px.peasx.v20.pos.challan.ui;

import px.peasx.posdb.challan.CLNMaster_Loader;
import px.peasx.posdb.query.Q_Challan;
import px.peasx.v20.pos.reports.VoucherList;

/**
 * The challans of a date range, or those found by party name or challan number, through
 * CLNMaster_Loader.
 */
public class CLN_Datewise extends VoucherList {

    public CLN_Datewise() {
        super("Challan | Datewise View", Q_Challan.VIEW_NAME, false);
    }

    @Override
    protected void load() {
        // A search text overrides the date range; once it is cleared, the range applies again.
        show(text().isEmpty() ? new CLNMaster_Loader().loadByDate(fromDate(), toDate()) : new CLNMaster_Loader().loadSearchResult(text()));
    }
}
