package app.utils.files;

import java.io.File;
import java.util.ArrayList;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Reads one sheet of an .xls or .xlsx file, header row included, as rows of columnCount cells:
 * numbers as Long when whole, else Double; text and true/false as text; empty cells as null.
 * A formula cell gives the value last calculated.
 */
public class Excel_Reader {

    String fileName;
    int sheetIndex, columnCount;
    ArrayList<Object[]> data = new ArrayList<>();

    public Excel_Reader(String fileName, int sheetIndex, int columnCount) {
        this.fileName = fileName;
        this.sheetIndex = sheetIndex;
        this.columnCount = columnCount;
    }

    public void read() {
        // Each read starts over; if reading fails, the rows read before the failure stay.
        data.clear();
        // null means no password; true opens the file read-only.
        try (Workbook book = WorkbookFactory.create(new File(fileName), null, true)) {
            Sheet sheet = book.getSheetAt(sheetIndex);
            // The sheet iterator skips rows never written, so a blank row in the middle gives no
            // entry.
            for (Row row : sheet) {
                Object[] cells = new Object[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    Cell cell = row.getCell(i);
                    // A formula is typed by its cached result, so one that gives text is read as
                    // text.
                    CellType type = cell == null ? CellType.BLANK
                            : cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
                    if (type == CellType.NUMERIC) {
                        double number = cell.getNumericCellValue();
                        // Example: 3.0 gives Long 3 and 2.5 stays Double 2.5. Dates are numbers in
                        // Excel and come out as numbers too.
                        cells[i] = number == Math.rint(number) ? (Object) (long) number : (Object) number;
                    } else if (type == CellType.STRING) {
                        cells[i] = cell.getStringCellValue();
                    } else if (type == CellType.BOOLEAN) {
                        cells[i] = String.valueOf(cell.getBooleanCellValue());
                    }
                }
                // Every row has columnCount entries: later cells are dropped, and missing, blank
                // or error cells stay null.
                data.add(cells);
            }
        } catch (Exception ex) {
            System.out.println("Excel file cannot be read: " + ex.toString());
        }
    }

    public ArrayList<Object[]> getXLData() {
        return data;
    }
}
