/*
 * Lists ledgers by one of three queries: a name search when search text is set, else the picked
 * group, else all, each ordered by name. Balances come from a second query over all ledgers, keyed
 * by id in a map; a ledger missing there gets an empty Ledgers, whose debit and credit go to drCr.
 * Enter opens the alter form for the row's id.
 */
package accounts.v2.account.ledger.ui;

import accounts.db.lgroup.GroupListLoader;
import accounts.db.query.Q_Ledgers;
import accounts.models.Ledger_Groups;
import accounts.models.Ledgers;

import app.db.query.DbObject;
import app.utils.xtra.KeyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;

import uiAction.win.WindowOpener;
import uistyle.frame.ReportFrame;

/**
 * Every active ledger (VIEW_LEDGER_MASTER), found by name or by group, with its balance from
 * VIEW_LEDGER_LIST. Enter alters the ledger.
 */
public class Ledger_View_All extends ReportFrame implements Q_Ledgers {

    JComboBox<KeyValue> group;

    public Ledger_View_All() {
        super("List of Ledgers", "ID", "Ledger Name", "Group", "Nature", "Phone No", "City", "GSTN", "Balance");
        addSearch();
        List<KeyValue> groups = new ArrayList<>();
        // Key 0 means no group filter; load treats only a key above 0 as a group.
        groups.add(new KeyValue(0, "ALL GROUPS"));
        for (Ledger_Groups g : new GroupListLoader().all().get()) {
            groups.add(new KeyValue((int) g.getId(), g.getGroupNmae()));
        }
        group = addPicker("Group", groups);
        // Reads the id back from column 0, where load puts it.
        onEnter(() -> new WindowOpener(this).OpenDown(new Ledger_New((long) model.getValueAt(table.getSelectedRow(), 0))));
        reload();
    }

    @Override
    protected void load() {
        DbObject<Ledgers> ledgers = new DbObject<>(Ledgers.class);
        int groupId = ((KeyValue) group.getSelectedItem()).getNumKey();
        // Search text takes precedence over the group picker.
        if (!text().isEmpty()) {
            // The text is wrapped in % on both sides so the name only has to contain it.
            ledgers.setQuery(SELECT_ALL + FILTER_BY_NAME + ORDER_BY_NAME_ASC).bindParam("%" + text() + "%");
        } else if (groupId > 0) {
            // The group query takes the id twice, bound in order.
            ledgers.setQuery(SELECT_ALL + FILTER_BY_GROUP + ORDER_BY_NAME_ASC).bindParam(groupId).bindParam(groupId);
        } else {
            ledgers.setQuery(SELECT_ALL + ORDER_BY_NAME_ASC);
        }
        // One query for every balance, rather than one per listed ledger.
        Map<Long, Ledgers> balances = new HashMap<>();
        for (Ledgers l : new DbObject<>(Ledgers.class).setQuery(LIST_ALL).getAll()) {
            balances.put(l.getId(), l);
        }
        for (Ledgers l : ledgers.getAll()) {
            Ledgers sum = balances.getOrDefault(l.getId(), new Ledgers());
            addRow(l.getId(), l.getLedgerName(), l.getGroupName(), l.getNature(), l.getPhoneNo(), l.getCity(), l.getGstn(),
                    drCr(sum.getDebit() - sum.getCredit()));
        }
    }
}
