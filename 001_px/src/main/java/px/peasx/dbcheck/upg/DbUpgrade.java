package px.peasx.dbcheck.upg;

import javax.swing.JLabel;

public class DbUpgrade {
    
    public void update(JLabel msgLabel) {
        // The three upgrades run one after another on the calling thread, in this order, each
        // updating the same label.
        new MargeInvVchConfig(msgLabel).start();
        new MargeInvConfig(msgLabel).start();
        new QntyDecimal_Updater(msgLabel).start();
    }

    /**
     * The data fixes DbVersion runs once the check is done, before it writes the new version:
     * tax classes from the statutory rates, then empty text for NULL item serial numbers and
     * descriptions. The three merges of update stay out of it.
     */
    public void upgrade() {
        new TaxClass_Updater().runUpdater();
        ItemSlNo_Updater slNo = new ItemSlNo_Updater();
        slNo.updateItemSLNo();
        slNo.updateDescription();
    }
   
}
