package accounts.ui.statutory;

import accounts.models.Statutory;
import accounts.statutory_master.TaxList;

import java.util.ArrayList;

import uiAction.win.WindowOpener;
import uistyle.frame.ReportFrame;

/**
 * The GST rates (STATUTORY_MASTER): name, type, integrated tax % and the CGST and SGST halves of
 * it, cess %. Enter opens the selected rate in GST Setup; the list shows it again once saved.
 */
public class Statutory_List extends ReportFrame {

    ArrayList<Statutory> rows = new ArrayList<>();

    public Statutory_List() {
        super("List of GST", "ID", "Tax Name", "Tax Type", "IGST %", "CGST %", "SGST %", "Cess %");
        // The selected row's index is used as the index into rows, so the table must keep load
        // order.
        onEnter(() -> new WindowOpener(this).OpenDown(new Statutory_Setup(rows.get(table.getSelectedRow()).getId(), this::reload)));
        reload();
    }

    @Override
    protected void load() {
        rows = new TaxList().all().get();
        for (Statutory s : rows) {
            // CGST and SGST are each half the integrated rate, so 18 shows as 9 and 9.
            addRow(s.getId(), s.getTaxName(), s.getTaxType(), s.getIntegratedTax(), s.getIntegratedTax() / 2, s.getIntegratedTax() / 2, s.getCess());
        }
    }
}
