package app.db.query;

import app.db.schema.Column;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Maps each row of a result set onto a new model: every public setter annotated
 * {@code @Column(name)} whose name matches a column label (case-insensitive) gets that value.
 */
public class Result<T> {

    Class<T> klass;
    ResultSet rs;
    ArrayList<T> list = new ArrayList<>();

    public Result(Class<T> klass) {
        this.klass = klass;
    }

    public Result(Class<T> klass, ResultSet rs) {
        this.klass = klass;
        this.rs = rs;
    }

    public Result<T> setResult(ResultSet rs) {
        this.rs = rs;
        return this;
    }

    /**
     * Without a result set, the NullPointerException is caught and the list stays empty. Rows
     * mapped before an error stay in the list.
     */
    public Result<T> build() {
        try {
            ResultSetMetaData md = rs.getMetaData();
            // Consumes the cursor, so a second build on the same result set adds nothing.
            while (rs.next()) {
                T model = newModel();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    // By label, which gives the first column of a label as JDBC does: by index, the
                    // null COMPANY_INFO ID of CompanyLoader's LEFT JOIN set the company's ID to 0.
                    set(model, md.getColumnLabel(i), rs.getObject(md.getColumnLabel(i)));
                }
                list.add(model);
            }
        } catch (SQLException | NullPointerException ex) {
            System.out.println("Error in mapping result: " + ex.toString());
        }
        return this;
    }

    /**
     * Calls every setter of model mapped to label with value, converted to the setter's type;
     * a label with no setter is skipped.
     */
    public static void set(Object model, String label, Object value) {
        // Every matching setter is called, so two setters annotated with the same name both get
        // the value.
        for (Method m : model.getClass().getMethods()) {
            Column col = m.getAnnotation(Column.class);
            // Annotated methods with other parameter counts are passed over.
            if (col == null || !col.name().equalsIgnoreCase(label) || m.getParameterCount() != 1) {
                continue;
            }
            try {
                // A setter that throws, or a value that fails to convert, is printed and skipped.
                // The other columns still map.
                m.invoke(model, convert(value, m.getParameterTypes()[0]));
            } catch (Exception ex) {
                System.out.println("Error in setting " + label + ": " + ex.toString());
            }
        }
    }

    static Object convert(Object value, Class<?> type) {
        // Strings keep null. Every other target type turns null or blank text into 0.
        if (type == String.class) {
            return value == null ? null : value.toString();
        }
        Number num = 0;
        if (value instanceof Number) {
            num = (Number) value;
        } else if (value != null && !value.toString().trim().isEmpty()) {
            // Non-numeric text throws NumberFormatException, which set catches. " 12.7" converted
            // for an int setter gives 12.
            num = Double.parseDouble(value.toString().trim());
        }
        if (type == long.class || type == Long.class) {
            return num.longValue();
        }
        if (type == int.class || type == Integer.class) {
            return num.intValue();
        }
        // Any other parameter type is handed a Double. If the setter cannot take it, invoke fails
        // and the setter is skipped.
        return num.doubleValue();
    }

    public T newModel() {
        try {
            return klass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            // Thrown, not printed like build errors, because without an instance nothing can be
            // mapped.
            throw new IllegalStateException(klass.getName() + " needs a public no-arg constructor", ex);
        }
    }

    /**
     * The first row, or a new empty model.
     */
    public T getModel() {
        return list.isEmpty() ? newModel() : list.get(0);
    }

    public ArrayList<T> getList() {
        return list;
    }
}
