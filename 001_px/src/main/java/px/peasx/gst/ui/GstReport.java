package px.peasx.gst.ui;

import app.db.query.DbLoader;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import uistyle.frame.ReportFrame;

/**
 * The frame every GST window shares: the GST of the voucher lines in a date range (a month is a
 * range), from VIEW_INV_VOUCHER_GST or VIEW_INV_VOUCHER_HSN_DETAIL. The tax of a line is IGST when
 * its master (VIEW_INV_VOUCHER_MASTER) is IS_INTERSTATE 'Y', else half CGST and half SGST. A
 * report can be shown for another range and written to a CSV file.
 */
public abstract class GstReport extends ReportFrame {

    /**
     * Both views are aliased G in sums() and must have MASTER_ID, LONGDATE, TAXABLE, IGST_TOTAL
     * and CESS_TOTAL.
     */
    public static final String GST_VIEW = "VIEW_INV_VOUCHER_GST";
    public static final String HSN_VIEW = "VIEW_INV_VOUCHER_HSN_DETAIL";

    protected GstReport(String title, String... columns) {
        super(title, columns);
        addDateRange();
    }

    /**
     * The given column names followed by the sums that sums() gives.
     */
    protected static String[] withSums(String... columns) {
        // Example: withSums("HSN") gives {"HSN", "TAXABLE", "IGST", "CGST", "SGST", "CESS"}.
        String[] all = new String[columns.length + 5];
        System.arraycopy(columns, 0, all, 0, columns.length);
        System.arraycopy(new String[]{"TAXABLE", "IGST", "CGST", "SGST", "CESS"}, 0, all, columns.length, 5);
        return all;
    }

    /**
     * SELECT select, the number of vouchers (INVOICES), TAXABLE, IGST, CGST, SGST and CESS of the
     * lines of view (alias G) that match where in the date range, grouped by group when it is
     * given; params bind the ?s of select and where, in that order.
     */
    protected DbLoader sums(String view, String select, String where, String group, String... params) {
        // view, select, where and group go into the SQL text as they stand, so values belong in
        // params. where must not be empty because AND follows it; pass "1=1" to match every line.
        // select and group take "" for none, and null throws. group goes into both GROUP BY and
        // ORDER BY, so it must be valid in both. Intrastate tax is halved: an IGST_TOTAL of 180
        // gives CGST 90 and SGST 90.
        DbLoader loader = new DbLoader().setQuery("SELECT " + select + (select.isEmpty() ? "" : ", ")
                + "COUNT(DISTINCT G.MASTER_ID) AS INVOICES, SUM(G.TAXABLE) AS TAXABLE, "
                + "SUM(CASE WHEN M.IS_INTERSTATE = 'Y' THEN G.IGST_TOTAL ELSE 0 END) AS IGST, "
                + "SUM(CASE WHEN M.IS_INTERSTATE = 'Y' THEN 0 ELSE G.IGST_TOTAL / 2 END) AS CGST, "
                + "SUM(CASE WHEN M.IS_INTERSTATE = 'Y' THEN 0 ELSE G.IGST_TOTAL / 2 END) AS SGST, "
                + "SUM(G.CESS_TOTAL) AS CESS FROM " + view + " G INNER JOIN VIEW_INV_VOUCHER_MASTER M ON M.ID = G.MASTER_ID "
                + "WHERE " + where + " AND G.LONGDATE >= ? AND G.LONGDATE <= ?"
                + (group.isEmpty() ? "" : " GROUP BY " + group + " ORDER BY " + group));
        for (String param : params) {
            loader.bindParam(param);
        }
        // The date bounds are inclusive and bound last, matching their place at the end of the
        // query.
        return loader.bindParam(fromDate()).bindParam(toDate());
    }

    /**
     * The number in a cell, 0 when it holds none.
     */
    protected double num(int row, int column) {
        Object value = model.getValueAt(row, column);
        // A String, null or any other non-Number reads as 0, so blank and text cells add nothing
        // to a sum.
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /**
     * Adds a total row for each value of the key column, in the order they come, summing the
     * columns from first on.
     */
    protected void totals(int key, int first) {
        // LinkedHashMap keeps the keys in the order first seen, and rows with a null key are
        // gathered too.
        Map<Object, Object[]> totals = new LinkedHashMap<>();
        for (int r = 0; r < model.getRowCount(); r++) {
            Object[] total = totals.computeIfAbsent(model.getValueAt(r, key), k -> new Object[model.getColumnCount()]);
            for (int c = first; c < total.length; c++) {
                // The conditional unboxes to double, so each sum is stored back as a Double, the
                // type the cast expects on the next row.
                total[c] = (total[c] == null ? 0 : (Double) total[c]) + num(r, c);
            }
        }
        // Total rows are added only after the loop, so they are not summed; a second call would
        // count them. The label goes in column 1 when key is 0, else column 0, so first must lie
        // past it. Example: key 2, first 3, and rows with A holding 10 and 5 give {"Total", null,
        // "A", 15.0, ...}.
        for (Map.Entry<Object, Object[]> total : totals.entrySet()) {
            total.getValue()[key == 0 ? 1 : 0] = "Total";
            total.getValue()[key] = total.getKey();
            addRow(total.getValue());
        }
    }

    /**
     * Shows the report for the given range.
     */
    public GstReport during(Date start, Date end) {
        // Both dates are set before reload, so the query sees the new range.
        from.setDate(start);
        to.setDate(end);
        reload();
        return this;
    }

    /**
     * Shows the rows of another report in this window's table.
     */
    protected void show(GstReport report) {
        Vector<String> columns = new Vector<>();
        for (int c = 0; c < report.model.getColumnCount(); c++) {
            columns.add(report.model.getColumnName(c));
        }
        // The column names come from the other report, so the headings follow its columns rather
        // than this window's.
        model.setDataVector(report.model.getDataVector(), columns);
    }

    /**
     * Writes the table, headings first, as CSV: every cell quoted, an empty cell for none.
     */
    public void write(File file) throws IOException {
        // Only opening the file throws. PrintWriter keeps later write errors to itself, and
        // checkError reads them.
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            // Row -1 writes the headings. A quote inside a cell is doubled, so ab"c becomes
            // "ab""c".
            for (int r = -1; r < model.getRowCount(); r++) {
                StringBuilder line = new StringBuilder();
                for (int c = 0; c < model.getColumnCount(); c++) {
                    Object value = r < 0 ? model.getColumnName(c) : model.getValueAt(r, c);
                    line.append(c == 0 ? "" : ",").append('"').append(value == null ? "" : value.toString().replace("\"", "\"\"")).append('"');
                }
                out.println(line);
            }
        }
    }
}
