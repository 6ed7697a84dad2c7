package accounts.v2.account.group.ui;

import accounts.db.lgroup.GroupListLoader;
import accounts.models.Ledger_Groups;

import uistyle.frame.ReportFrame;

/**
 * The ledger groups beside their parent groups (VIEW_LEDGER_GROUP), all or those whose name holds
 * the search text. Nothing in the program writes groups, so the list is read-only.
 */
public class Ledger_Group_List extends ReportFrame {

    public Ledger_Group_List() {
        super("Ledger Groups", "ID", "Group Name", "Parent Group", "Nature", "Has Address", "Interest");
        addSearch();
        reload();
    }

    @Override
    protected void load() {
        // Empty search text lists every group; any other text goes to search().
        GroupListLoader groups = text().isEmpty() ? new GroupListLoader().all() : new GroupListLoader().search(text());
        for (Ledger_Groups g : groups.get()) {
            addRow(g.getId(), g.getGroupNmae(), g.getParentGroupNmae(), g.getNature(), g.getHasAddress(), g.getInterest());
        }
    }
}
