/*
 * Writes a header and four category rows to a temporary xlsx, loads them into the Excel_Import
 * window, switches tables and back, loads again, removes one row and saves. A Swing timer checks
 * the open windows every 200 ms and approves any file chooser dialog with the file. This is needed
 * because doClick on btnImport waits inside the modal dialog on the event thread. The save result
 * shows in lMessage later, so the test polls that label for up to about ten seconds before
 * querying INVENTORY_CATEGORY.
 */
package px.peasx.v20.inv.master.entr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import app.db.query.DbLoader;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbVersion;

import testsupport.TestDb;

/**
 * A sheet of INVENTORY_CATEGORY rows, picked in the window's file dialog (answered by a timer,
 * so it needs a display: xvfb-run), renames the seeded category 1 and adds category 50 and a
 * category with no ID; the row taken out with the Delete key is not saved, nor rows loaded
 * before another table is chosen.
 */
class ExcelImportTest {

    @Test
    void sheetRowsUpdateExistingIdsAndInsertTheRest() throws Exception {
        TestDb.use("inv2excel");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        File file = Files.createTempFile("categories", ".xlsx").toFile();
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet();
            // The header names the table's columns. ID 1 is an existing row and 50 a new one. The
            // row with a null ID has no ID, and the row with ID 60 is the one removed before
            // saving.
            Object[][] rows = {{"ID", "P_ID", "CATEGORY_NAME", "SUPPLY_TYPE", "MAINTAIN_STOCK", "IS_ACTIVE"},
                {1, 1, "GENERAL GOODS", "GOODS", "YES", "YES"}, {60, 1, "DELETED", "GOODS", "YES", "YES"},
                {50, 1, "BAKERY", "GOODS", "YES", "YES"}, {null, 1, "SNACKS", "GOODS", "YES", "YES"}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    // Integer values become numeric cells; everything else, including the null ID,
                    // takes the String branch.
                    if (rows[r][c] instanceof Integer) {
                        row.createCell(c).setCellValue((Integer) rows[r][c]);
                    } else {
                        row.createCell(c).setCellValue((String) rows[r][c]);
                    }
                }
            }
            book.write(out);
        }

        Excel_Import window = new Excel_Import();
        window.cBox.setSelectedItem("INVENTORY_CATEGORY");
        Timer choose = new Timer(200, e -> {
            for (Window w : Window.getWindows()) {
                // Acts only on a showing dialog whose first content component is a JFileChooser,
                // so other windows are left alone.
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
                    JFileChooser chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
                    chooser.setSelectedFile(file);
                    chooser.approveSelection();
                }
            }
        });
        choose.start();
        // invokeAndWait keeps the test thread waiting until the modal chooser has been answered
        // and the rows loaded.
        SwingUtilities.invokeAndWait(() -> window.btnImport.doClick());
        // Switching to another table after a load leaves Save disabled, so the rows just loaded
        // cannot be saved for it.
        window.cBox.setSelectedItem("INVENTORY_COMPANY");
        assertFalse(window.btnSave.isEnabled());
        window.cBox.setSelectedItem("INVENTORY_CATEGORY");
        SwingUtilities.invokeAndWait(() -> window.btnImport.doClick());
        choose.stop();
        // Four data rows; the header row is not loaded as a row.
        assertEquals(4, window.table.getRowCount());
        window.table.setRowSelectionInterval(1, 1);
        // Runs the table's action bound under "127", the Delete key, on the selected row 1 (ID
        // 60). BAKERY then moves up to index 1.
        window.table.getActionMap().get("127").actionPerformed(new ActionEvent(window.table, 0, ""));
        assertEquals("BAKERY", window.table.getValueAt(1, 2));

        window.btnSave.doClick();
        // While the save runs, both Save and the table choice are disabled.
        assertFalse(window.btnSave.isEnabled());
        assertFalse(window.cBox.isEnabled());
        // Polls 100 times at 100 ms until the message ends with "3 of 3".
        for (int i = 0; i < 100 && !window.lMessage.getText().endsWith("3 of 3"); i++) {
            Thread.sleep(100);
        }
        assertEquals("Inserted 3 of 3", window.lMessage.getText());
        // Three rows in total: the seeded category 1 is updated in place rather than duplicated,
        // and 50 and the ID-less row are inserted.
        assertEquals(3, new DbLoader().setQuery("SELECT COUNT(*) FROM INVENTORY_CATEGORY").getCount());
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM INVENTORY_CATEGORY WHERE ID = ? AND CATEGORY_NAME = ?")
                .bindParam(1L).bindParam("GENERAL GOODS").getCount());
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM INVENTORY_CATEGORY WHERE ID = ? AND CATEGORY_NAME = ?")
                .bindParam(50L).bindParam("BAKERY").getCount());
    }
}
