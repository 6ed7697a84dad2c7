package pos.ui.items;

import app.db.query.DbObject;

import px.peasx.models.pos.InvVoucher;

import uistyle.frame.ReportFrame;

/**
 * The voucher lines that carry an item serial number; the search matches the serial number or
 * the item name.
 */
public class Item_SLNos extends ReportFrame {

    public Item_SLNos() {
        super("Item Serial No. Tracking", "ITEM_SL_NO", "ITEM_NAME", "BATCH_NO", "VCH_TYPE", "VCH_NO", "LONGDATE", "LEDGER_NAME");
        addSearch();
        reload();
    }

    @Override
    protected void load() {
        // Lines with an empty serial number are left out. The same search text is bound to both
        // LIKE parameters, so an empty search matches every serial number.
        for (InvVoucher v : new DbObject<>(InvVoucher.class).setQuery("SELECT * FROM " + InvVoucher.VIEW_NAME
                + " WHERE ITEM_SL_NO <> '' AND (ITEM_SL_NO LIKE ? OR ITEM_NAME LIKE ?) ORDER BY LONGDATE DESC, ID DESC")
                .bindParam("%" + text() + "%").bindParam("%" + text() + "%").getAll()) {
            addRow(v.getItemSlNo(), v.getItemName(), v.getBatchNo(), v.getVchType(), v.getVchNo(), date(v.getLongdate()),
                    v.getLedgerName());
        }
    }
}
