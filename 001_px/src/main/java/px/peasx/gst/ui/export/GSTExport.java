package px.peasx.gst.ui.export;

import java.io.IOException;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import px.peasx.gst.ui.GstReport;
import px.peasx.gst.ui.gstr1.GSTR1_Dashboard;
import px.peasx.gst.ui.gstr2.GSTR2_Summary;
import px.peasx.gst.ui.gstr3b.GSTR3B_Dashboard;

/**
 * Shows the chosen GST report of a date range (a month), GSTR-1 with its HSN summary, the
 * vouchers of one of its sections, GSTR-2 or GSTR-3B, and exports it as a CSV file the user
 * picks.
 */
public class GSTExport extends GstReport {

    protected JComboBox<String> report;

    public GSTExport() {
        super("Export GST Reports");
        report = addPicker("Report", Arrays.asList("GSTR-1", "GSTR-1 B2B", "GSTR-1 B2C", "GSTR-1 Credit Notes", "GSTR-2", "GSTR-3B"));
        addButton("Export", () -> {
            JFileChooser chooser = new JFileChooser();
            if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                try {
                    write(chooser.getSelectedFile());
                } catch (IOException ex) {
                    JOptionPane.showMessageDialog(this, "Not exported: " + ex.getMessage());
                }
            }
        });
        // Runs only after the picker is assigned, because load reads its selected index.
        reload();
    }

    @Override
    protected void load() {
        int i = report.getSelectedIndex();
        // The picker's index picks the report. 0 is the GSTR-1 dashboard and 1 to 3 are SECTIONS 0
        // to 2 (B2B, B2C, Credit Notes). 4 is GSTR-2 and anything later is GSTR-3B. The picker
        // list, this mapping and SECTIONS must keep the same order.
        GstReport chosen = i == 0 ? new GSTR1_Dashboard() : i <= 3 ? GSTR1_Dashboard.detail(i - 1)
                : i == 4 ? new GSTR2_Summary() : new GSTR3B_Dashboard();
        show(chosen.during(from.getDate(), to.getDate()));
    }
}
