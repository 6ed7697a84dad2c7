package pos.ui.challan;

import javax.swing.JCheckBox;

import px.peasx.posdb.challan.CLNMaster_Loader;
import px.peasx.posdb.query.Q_Challan;
import px.peasx.v20.pos.reports.VoucherList;

/**
 * The challans of the picked party in a date range, or of all dates when ticked, through
 * CLNMaster_Loader.
 */
public class Partywise extends VoucherList {

    JCheckBox allDates;

    public Partywise() {
        super("Challan | Partywise View", Q_Challan.VIEW_NAME, true);
        allDates = new JCheckBox("All dates");
        // Ticking or unticking the box reloads the list at once.
        allDates.addActionListener(e -> reload());
        filters.add(allDates);
    }

    @Override
    protected void load() {
        long ledger = key(party);
        // While allDates is still unset, load falls back to the date range. Ticked, it ignores the
        // dates entirely.
        show(allDates != null && allDates.isSelected() ? new CLNMaster_Loader().loadByLedger(ledger)
                : new CLNMaster_Loader().loadByDateAndLedger(ledger, fromDate(), toDate()));
    }
}
