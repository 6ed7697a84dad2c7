/*
 * Builds the Production menu. It has entry forms and datewise views for consumption and
 * production, each opened in the shared desktop pane through WindowOpener. The constructor stores
 * the pane, creates and adds the items, then attaches listeners, and that order matters because
 * the listeners read the item fields. Each click constructs a new window instance.
 */
package px.peasx.menubar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import uiAction.win.WindowOpener;

public class Production extends JMenu {

    JDesktopPane desktopPane;

    JMenuItem Consumption;
    JMenuItem Consumption_Datewise;
    
    JMenuItem Order_Item_Summary;
    
    /**
     * This field has the same name as the enclosing class. In a `new` expression a bare Production
     * would mean this menu class, which is why the listener writes the window class's full package
     * name.
     */
    JMenuItem Production;
    JMenuItem Production_Datewise;
    
    JMenuItem Recept_Item_Summary;
    

    public Production(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        init();
        Actions();
    }

    private void init() {
        setText("Production");

        Consumption = new JMenuItem("Consumption");
        Consumption_Datewise = new JMenuItem("Consumption | Datewise View");
        Order_Item_Summary = new JMenuItem("Order And Sold Summary");

        Production = new JMenuItem("Production");
        Production_Datewise = new JMenuItem("Production | Datewise View");
        Recept_Item_Summary = new JMenuItem("Received Item Qnty Summary");

        // Only these four items are placed in the menu, in two blocks split by the separator.
        this.add(Consumption);
        this.add(Consumption_Datewise);
        this.add(new JSeparator());
        this.add(Production);
        this.add(Production_Datewise);

    }

    private void Actions() {

        Consumption.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Written fully qualified because Consumption is not imported. The same applies to
                // Production below, where the bare name would resolve to this menu class.
                new WindowOpener(desktopPane).OpenDown(new px.peasx.v20.pos.entr.ui.Consumption());

            }
        });

        Consumption_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new pos.ui.consumption.Datewise());

            }
        });

        Production.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(desktopPane).OpenDown(new px.peasx.v20.pos.entr.ui.Production());

            }
        });

        Production_Datewise.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The production datewise item opens the JournalDatewise window from the jrnl
                // package.
                new WindowOpener(desktopPane).OpenDown(new px.peasx.v20.pos.jrnl.ui.JournalDatewise());

            }
        });
    }

}
