package pos.ui.consumption;

import px.peasx.v20.pos.jrnl.ui.JournalDatewise;

/**
 * The consumption vouchers of a date range, newest first; Enter shows the lines of the selected one.
 */
public class Datewise extends JournalDatewise {

    public Datewise() {
        // The same CONSUMPTION value fills both JournalDatewise arguments.
        super("Consumption | Datewise View", "CONSUMPTION", "CONSUMPTION");
    }
}
