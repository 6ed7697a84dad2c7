/*
 * Copies each voucher's settings from its INV_VOUCHER_CONFIG row onto its INV_VOUCHER_MASTER row,
 * for every master row whose INVENTORY_IO is still NULL. start counts those rows and shows the
 * first progress text. runUpgrade then takes the rows one at a time in ID order:
 * getUpdatableMaster finds the next row past lastId, and getConfig reads the config row whose
 * MASTER_ID is that row's ID. One update then writes the ledgers, tax flags, credit terms and
 * invoice settings to the master. The label and the done and total counters are shared between
 * these steps.
 */
package px.peasx.dbcheck.upg;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

import px.peasx.models.pos.InvVoucherMaster;

public class MargeInvVchConfig {

    public MargeInvVchConfig(JLabel msgLbl) {
        this.msgLbl = msgLbl;
    }

    public void start() {
        total = totalUpdatable();
        msgLbl.setText("Updating: " + done + " of " + total);
        runUpgrade();
    }

    /**
     * Loops once per row, in ID order, until no master row past the last one has a NULL
     * INVENTORY_IO. A row whose copied INVENTORY_IO is itself NULL is passed, not found again.
     */
    private void runUpgrade() {
        long lastId = 0;
        while (true) {
            // Prints once per pass, so the console gets one line per row handled plus one for the
            // final lookup that finds nothing.
            System.out.println("Checking VchConfig Marging");
            msgLbl.setText("Updating: " + done + " of " + total);
            InvVoucherMaster master = getUpdatableMaster(lastId);
            // An id of 0 means no pending row was found, which ends the loop.
            if (master.getId() == 0) {
                return;
            }
            lastId = master.getId();
            // The config row is read into the same InvVoucherMaster type, so its getters give the
            // config values to copy.
            InvVoucherMaster config = getConfig(master.getId());
            Map col = new HashMap();
            Map prm = new HashMap();

            col.put("AC_LEDGER", config.getAcLedger());
            col.put("TAX_LEDGER", config.getTaxLedger());
            col.put("IGST_LEDGER", config.getIgstLedger());
            col.put("CGST_LEDGER", config.getCgstLedger());
            col.put("SGST_LEDGER", config.getSgstLedger());
            col.put("CESS_LEDGER", config.getCessLedger());
            col.put("EXT_CHRG_LEDGER", config.getExtChrgLedger());
            col.put("ADJUSTMENT_LEDGER", config.getAdjustmentLedger());
            col.put("ROFF_LEDGER", config.getRoundOffLedger());
            col.put("INVOICE_HEADER", config.getInvoiceHeader());
            col.put("IS_INTERSTATE", config.getIsInterstate());
            col.put("INVENTORY_IO", config.getInventoryIO());
            col.put("TAX_IO", config.getTaxIO());
            col.put("CREDIT_TERM", config.getCreditTerm());
            col.put("DUE_DATE", config.getDueDate());
            col.put("INCLUSIVE_OF_TAX", config.getInclusiveOfTaxes());
            col.put("DISCOUNT_IN_PERCENTAGE", config.getDiscInPercent());
            col.put("GST_REGISTERED", config.getGstRegistered());

            prm.put("ID", master.getId());
            DbUpdater upd = new DbUpdater();
            upd.setQuery("INV_VOUCHER_MASTER", col, prm);
            // done rises by the count executeRow returns, so if an update touches no row the label
            // number stays where it is. The loop still moves on, because lastId is already set.
            done += upd.executeRow();
        }
    }

    /**
     * Returns the first row past lastId still needing the merge.
     */
    private InvVoucherMaster getUpdatableMaster(long lastId) {
        String query = "SELECT * FROM INV_VOUCHER_MASTER WHERE "
                + "INVENTORY_IO IS NULL AND ID > ? ORDER BY ID FETCH FIRST ROW ONLY";
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery(query);
        db.bindParam(lastId);
        return db.get();
    }

    private InvVoucherMaster getConfig(long id) {
        String query = "SELECT * FROM INV_VOUCHER_CONFIG WHERE "
                + "MASTER_ID = ? ";
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery(query);
        db.bindParam(id);
        return db.get();
    }

    /**
     * Counts once, before any change, so total stays fixed while done climbs toward it.
     */
    private int totalUpdatable() {
        String count = "SELECT COUNT(ID) AS TOTAL FROM INV_VOUCHER_MASTER "
                + "WHERE INVENTORY_IO IS NULL";
        DbLoader db = new DbLoader();
        db.setQuery(count);
        return db.getIntValue(1);
    }

    int total = 0;
    /**
     * Starts at 1, so the label reads 1 of N while the first row is being worked on.
     */
    int done = 1;
    JLabel msgLbl;
    boolean requiresUpdate = false;

}
