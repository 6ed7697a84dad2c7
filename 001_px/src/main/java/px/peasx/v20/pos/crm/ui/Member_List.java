package px.peasx.v20.pos.crm.ui;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import app.db.query.DbObject;

import java.util.ArrayList;

import uistyle.frame.ReportFrame;

/**
 * The customers of the sale lookup (the ledgers with an address) with their membership and
 * points, found by name or phone. LOAD_ALL_CUSTOMER compares the INTEGER LEDGER_TYPE with 'C',
 * which Derby refuses, so the lookup's SEARCH_IN_POS reads them.
 */
public class Member_List extends ReportFrame {

    public Member_List() {
        super("Sale | Customer List", "Name", "Phone No", "Member No", "Member Type", "Points", "Membership Expiry", "Birthday");
        addSearch();
        reload();
    }

    @Override
    protected void load() {
        // Wrapped in % so that an empty search lists every customer; bound twice, once for name
        // and once for phone.
        String text = "%" + text() + "%";
        ArrayList<Ledgers> rows = new DbObject<>(Ledgers.class).setQuery(Q_Ledgers.SEARCH_IN_POS).bindParam(text).bindParam(text).getAll();
        for (Ledgers l : rows) {
            addRow(l.getLedgerName(), l.getPhoneNo(), l.getMemberNo(), l.getMemberType(), l.getPoints(), date(l.getMembershipExpiry()), date(l.getbDay()));
        }
        // Counts the rows found, so it follows the search.
        footer.setText("Customers: " + rows.size());
    }
}
