package uistyle.frame;

import app.db.query.DbLoader;
import app.utils.xtra.DateTimes;
import app.utils.xtra.KeyValue;

import conf.Application;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntConsumer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uistyle.table.style.TableStyle;

/**
 * The frame every report window shares: a row of the filters the report needs (date range,
 * search, a picker), a read-only table styled by TableStyle and a footer for totals. A report
 * adds its filters in its constructor, fills the rows in load() and calls reload().
 */
public abstract class ReportFrame extends JInternalFrame {

    protected JTable table = new JTable();
    protected DefaultTableModel model;
    protected JPanel filters = new JPanel(new FlowLayout(FlowLayout.LEFT));
    protected JLabel footer = new JLabel(" ");
    protected JXDatePicker from;
    protected JXDatePicker to;
    protected JTextField search;
    protected WinKeysAction winKeys = new WinKeysAction(this);
    /**
     * Columns the user may edit; while empty the table is read-only, since isCellEditable and
     * getColumnClass both check it.
     */
    protected Set<Integer> editable = new HashSet<>();

    protected ReportFrame(String title, String... columns) {
        super(title, true, true, true, true);
        // editable is already set here, since field initialisers run before the constructor body.
        model = new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return editable.contains(column);
            }

            @Override
            public Class<?> getColumnClass(int column) {
                // An editable column takes the class of its first value, so JTable gives a number
                // column an editor that takes numbers only; with no rows or a null first value it
                // stays Object.
                Object first = getRowCount() > 0 ? getValueAt(0, column) : null;
                return editable.contains(column) && first != null ? first.getClass() : Object.class;
            }
        };
        table.setModel(model);
        new TableStyle(table).changeHeader();
        winKeys.setFocusOnTable(table);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(filters, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(footer, BorderLayout.SOUTH);
        setSize(950, 520);
    }

    /**
     * From the start of the fiscal year (or of this month when it is not set) to today.
     */
    protected void addDateRange() {
        // The first of this month, used only when FISCAL_YEAR_START_DATE is 0 or less; fromDate
        // drops the time of day.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, 1);
        from = new JXDatePicker(Application.FISCAL_YEAR_START_DATE > 0
                ? new Date(Application.FISCAL_YEAR_START_DATE) : start.getTime());
        to = new JXDatePicker(new Date());
        filters.add(new JLabel("From"));
        filters.add(from);
        filters.add(new JLabel("To"));
        filters.add(to);
        winKeys.setFocusDuration(from);
        // Changing a date does not reload; Load does.
        addButton("Load", this::reload);
    }

    protected void addSearch() {
        search = new JTextField(18);
        // Enter in the search box reloads.
        search.addActionListener(e -> reload());
        filters.add(new JLabel("Search"));
        filters.add(search);
        winKeys.setFocusOnSearch(search);
    }

    /**
     * A combo of the given items that reloads the report when one is picked.
     */
    protected <T> JComboBox<T> addPicker(String label, List<T> items) {
        JComboBox<T> box = new JComboBox<>();
        for (T item : items) {
            box.addItem(item);
        }
        // The listener is added after the items, so filling the box reloads nothing; each later
        // pick reloads.
        box.addActionListener(e -> reload());
        filters.add(new JLabel(label));
        filters.add(box);
        return box;
    }

    /**
     * The key of the item picked in a KeyValue combo, 0 when none is.
     */
    protected static int key(JComboBox<KeyValue> box) {
        // Every item must be a KeyValue for the cast.
        return box.getSelectedItem() == null ? 0 : ((KeyValue) box.getSelectedItem()).getNumKey();
    }

    protected JButton addButton(String text, Runnable action) {
        JButton button = new JButton(text);
        button.addActionListener(e -> action.run());
        filters.add(button);
        return button;
    }

    /**
     * Runs action on the selected row when Enter is pressed in the table.
     */
    protected void onEnter(OnTableKey action) {
        // Enter with no row selected does nothing.
        new TableKeysAction(table).setENTER(() -> {
            if (table.getSelectedRow() >= 0) {
                action.run();
            }
        });
    }

    /**
     * Lets the user type into the given columns (a number column takes numbers only); action
     * gets the row after each edit.
     */
    protected void onEdit(IntConsumer action, int... columns) {
        for (int column : columns) {
            editable.add(column);
        }
        // One listener per call, each checking all of editable, so after two calls both actions
        // run for an edit in any editable column. A whole-row update has column -1, never in
        // editable, so it is skipped; setValueAt on an editable cell fires it like typing.
        model.addTableModelListener(e -> {
            if (e.getType() == TableModelEvent.UPDATE && editable.contains(e.getColumn())) {
                action.accept(e.getFirstRow());
            }
        });
    }

    /**
     * Start of the from day, in epoch milliseconds.
     */
    protected long fromDate() {
        // With no date picked, today is used.
        return dayStart(from.getDate(), 0);
    }

    /**
     * End of the to day (inclusive loaders); toDate() + 1 is the start of the next day.
     */
    protected long toDate() {
        // Example: a to date of the 31st gives midnight of the 1st less 1, 23:59:59.999 on the
        // 31st. With no date picked, today is used.
        return dayStart(to.getDate(), 1) - 1;
    }

    /**
     * Midnight in the default zone, then moved addDays; Calendar carries into the month and year,
     * so the 31st plus 1 is the 1st of the next month.
     */
    private static long dayStart(Date date, int addDays) {
        Calendar c = Calendar.getInstance();
        c.setTime(date == null ? new Date() : date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, addDays);
        return c.getTimeInMillis();
    }

    /**
     * The months of the date range, each as its first and last millisecond within the range.
     */
    protected List<long[]> months() {
        // Example: 15 Jan to 10 Mar gives 15–31 Jan, all of Feb and 1–10 Mar, each to its last
        // millisecond. A from date after the to date gives an empty list.
        List<long[]> months = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(fromDate());
        while (c.getTimeInMillis() <= toDate()) {
            long start = c.getTimeInMillis();
            // Jumping to the 1st of the next month makes every month after the first start on its
            // 1st.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, 1);
            months.add(new long[]{start, Math.min(c.getTimeInMillis() - 1, toDate())});
        }
        return months;
    }

    /**
     * A balance given as debit less credit, as its amount and side: -150 gives "150.00 Cr".
     */
    protected static String drCr(double balance) {
        // Zero gives "0.00 Dr"; 200 gives "200.00 Dr".
        return String.format("%.2f %s", Math.abs(balance), balance < 0 ? "Cr" : "Dr");
    }

    /**
     * A LONGDATE as text in the app's date format; 0 (no date) gives "".
     */
    protected static String date(long millis) {
        return millis == 0 ? "" : new DateTimes().getStrDate(millis, Application.DATE_FORMAT);
    }

    protected String text() {
        // Empty when the report has no search box, so load() can call it either way.
        return search == null ? "" : search.getText().trim();
    }

    protected void addRow(Object... values) {
        model.addRow(values);
    }

    /**
     * A table row of the named columns for each row the loader's query gives; returns the sum of
     * the last column.
     */
    protected double addRows(DbLoader loader, String... columns) {
        // An array, because the lambda cannot assign a local variable.
        double[] sum = {0};
        loader.load(rs -> {
            try {
                while (rs.next()) {
                    Object[] row = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        // Read by label, so each name must match a column label of the query;
                        // cells keep the given order.
                        row[i] = rs.getObject(columns[i]);
                    }
                    addRow(row);
                    // A last column that is null or not a number adds 0.
                    sum[0] += row[columns.length - 1] instanceof Number ? ((Number) row[columns.length - 1]).doubleValue() : 0;
                }
            } catch (SQLException ex) {
                System.out.println("Error: " + ex.toString());
            }
        });
        return sum[0];
    }

    /**
     * Empties the table, fills it again through load() and fits the columns.
     */
    public void reload() {
        // Clear, fill, then size the columns to what was loaded.
        new TableStyle(table).ClearRows();
        load();
        new TableStyle(table).autoResize();
    }

    /**
     * Fills the rows, through addRow or addRows, for the current filters.
     */
    protected abstract void load();
}
