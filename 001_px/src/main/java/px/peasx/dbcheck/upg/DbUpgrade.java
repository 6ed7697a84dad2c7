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
   
}
