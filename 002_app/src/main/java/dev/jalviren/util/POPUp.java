/*
 * Builds a right-click menu of table actions for an internal frame. The constructor keeps the
 * frame, then init creates seven items in 16-point plain Tahoma and adds them in display order,
 * then actions attaches listeners. actions must follow init because it uses the items that init
 * creates. Create Row, Show Table Detail and Download Data each pass a new window object to a new
 * WindowOpener built on the kept frame.
 */
package dev.jalviren.util;

import dev.jalviren.ui.CreateRow;
import dev.jalviren.ui.DownloadData;
import dev.jalviren.ui.TableDetail;

import java.awt.Font;

import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import uiAction.win.WindowOpener;

public class POPUp extends JPopupMenu{
    /**
     * Owner frame passed to every WindowOpener that the listeners create.
     */
    JInternalFrame frame;
    JMenuItem createRow,createTable,renameTable,
            renameColumn,addColumn,tableDefinition,
            downloadData;
    public POPUp(JInternalFrame frame){
        this.frame = frame;
        init();
        actions();
    }
    private void init(){
        // One Font instance is shared by all seven items.
        Font f = new Font("Tahoma",Font.PLAIN,16);
        createTable = new JMenuItem("Create Table");
        tableDefinition = new JMenuItem("Show Table Detail");
        renameTable = new JMenuItem("Rename Table");
        renameColumn = new JMenuItem("Rename Column");
        addColumn = new JMenuItem("Add Column");
        createRow = new JMenuItem("Create Row");
        downloadData = new JMenuItem("Download Data");

        createTable.setFont(f);
        tableDefinition.setFont(f);
        renameTable.setFont(f);
        renameColumn.setFont(f);
        addColumn.setFont(f);
        createRow.setFont(f);
        downloadData.setFont(f);

        add(createTable);
        add(tableDefinition);
        add(renameTable);
        add(renameColumn);
        add(addColumn);
        add(createRow);
        add(downloadData);
    }
    private void actions(){
        createRow.addActionListener(e -> new WindowOpener(frame)
                .OpenDown(new CreateRow()));
        tableDefinition.addActionListener(e -> new WindowOpener(frame)
                .OpenDown(new TableDetail()));
        downloadData.addActionListener(e -> new WindowOpener(frame)
                .OpenDown(new DownloadData()));
    }
}
