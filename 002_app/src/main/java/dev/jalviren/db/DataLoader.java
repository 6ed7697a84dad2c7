package dev.jalviren.db;

import app.db.schema.DbTables;

import java.util.ArrayList;
import java.util.List;

public class DataLoader {

    /**
     * The column names of a table, in table order.
     */
    public List<String> getAllColumns(String table) {
        List<String> columns = new ArrayList<>();
        for (String[] column : new DbTables<>().getTableDetail(table)) {
            // The first entry of each detail row is the name, as in TableDetail's COLUMN.
            columns.add(column[0]);
        }
        return columns;
    }
}
