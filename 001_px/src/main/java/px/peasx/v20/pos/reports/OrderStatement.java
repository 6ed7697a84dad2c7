package px.peasx.v20.pos.reports;

import accounts.db.query.Q_Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.db.query.DbObject;
import app.utils.xtra.KeyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;

import px.peasx.models.inv.StockFactory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.query.Q_InvVoucher;

import uistyle.frame.ReportFrame;

/**
 * Per ordered item in a date range, of the picked party or of all: the quantity ordered, the
 * quantity the fulfilling vouchers (sales against sale orders, purchases against purchase orders)
 * moved, and the quantity still pending. Each side is InvVoucher.QUERY_LOAD_SUMMARY_BY_PARTY bound
 * to its voucher type and stock direction (for all parties Q_InvVoucher.ITEM_SUMMARY_BY_TYPE, the
 * same without the party), the two merged by ITEM_ID.
 */
public class OrderStatement extends ReportFrame {

    final String orderType, orderIO, doneType, doneIO;
    protected JComboBox<KeyValue> party;

    public OrderStatement(String title, String done, String orderType, String orderIO, String doneType, String doneIO, boolean byParty) {
        super(title, "Item", "Ordered", done, "Pending");
        this.orderType = orderType;
        this.orderIO = orderIO;
        this.doneType = doneType;
        this.doneIO = doneIO;
        if (byParty) {
            party = addPicker("Party", Ledger_Statement.ledgers(Q_Ledgers.SELECT_ALL + Q_Ledgers.ORDER_BY_NAME_ASC));
        }
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        // Done quantities are keyed by ITEM_ID. A repeated item keeps only its last quantity.
        Map<Long, Double> done = new HashMap<>();
        for (InvVoucher v : items(doneType, doneIO)) {
            done.put(v.getItemId(), v.getIO_QntySubUnit());
        }
        // Rows come from the ordered items only. An item moved but never ordered gets no row.
        for (InvVoucher v : items(orderType, orderIO)) {
            double moved = done.getOrDefault(v.getItemId(), 0.0);
            // Pending is ordered minus moved. For example, 10 ordered and 4 moved gives 6. It goes
            // negative when more moved than was ordered.
            addRow(v.getItemName(), qnty(v, v.getIO_QntySubUnit()), qnty(v, moved), qnty(v, v.getIO_QntySubUnit() - moved));
        }
    }

    ArrayList<InvVoucher> items(String vchType, String inventoryIO) {
        DbObject<InvVoucher> db = new DbObject<>(InvVoucher.class);
        // With no party, only the voucher type is bound and inventoryIO is not used.
        if (party == null) {
            db.setQuery(Q_InvVoucher.ITEM_SUMMARY_BY_TYPE).bindParam(vchType);
        } else {
            db.setQuery(InvVoucher.QUERY_LOAD_SUMMARY_BY_PARTY).bindParam(vchType).bindParam(inventoryIO)
                    .bindParam(key(party));
        }
        // The date range binds last for both queries.
        return db.bindParam(fromDate()).bindParam(toDate()).getAll();
    }

    /**
     * A quantity in sub-units, in the item's units as getIOQntySubUnit gives it.
     */
    static String qnty(InvVoucher item, double subUnits) {
        // Both quantities are formatted with the ordered row's unit fields, so the moved quantity
        // is shown in the same units.
        return StockFactory.getStrStock(subUnits, item.getUnitValue(), item.getItemUnitScale(), item.getItemUnit(), item.getItemSubUnit());
    }
}
