package preference.models;

import app.db.query.DbObject;
import app.db.schema.Column;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One PREFERENCE row; the class also keeps every row's VALUE by ID for getValue.
 */
public class Preference {

    private long id = 0;
    private String name = "";
    private String value = "";

    private static final HashMap<Long, String> VALUES = new HashMap<>();

    /**
     * The VALUE of row prefId, "" when there is no such row; loads the rows on first use.
     */
    public static String getValue(int prefId) {
        // An empty map means not loaded yet. If the table has no rows, every call reads it again.
        if (VALUES.isEmpty()) {
            loadAll();
        }
        // The keys are Long, so the id is widened to long. An Integer key would never match.
        String val = VALUES.get((long) prefId);
        return val == null ? "" : val;
    }

    /**
     * Reads every PREFERENCE row again and keeps their values for getValue.
     */
    public static ArrayList<Preference> loadAll() {
        ArrayList<Preference> list = new DbObject<>(Preference.class)
                .setQuery("SELECT * FROM PREFERENCE ORDER BY ID").getAll();
        // The map is cleared only after the read, so a row deleted from the table also drops out
        // of getValue.
        VALUES.clear();
        for (Preference pref : list) {
            VALUES.put(pref.getId(), pref.getValue());
        }
        return list;
    }

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    @Column(name = "NAME")
    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    @Column(name = "VALUE")
    public void setValue(String value) {
        // A NULL VALUE is kept as "", so getValue never returns null.
        this.value = value == null ? "" : value;
    }
}
