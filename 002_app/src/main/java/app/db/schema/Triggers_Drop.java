/*
 * Looks up every trigger on the named table in Derby's system catalog and drops each one by name.
 */
package app.db.schema;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Drops the triggers of a table; the next database check makes them again.
 */
public class Triggers_Drop {

    public void dropTriggers(String tableName) {
        List<String> triggers = new ArrayList<>();
        // Names are collected first and dropped afterwards, so the catalog query's connection is
        // closed before any DROP runs. TABLENAME must match exactly as Derby stores it; a name
        // that matches nothing drops nothing.
        new DbLoader().setQuery("SELECT TR.TRIGGERNAME FROM SYS.SYSTRIGGERS TR "
                + " INNER JOIN SYS.SYSTABLES ST ON TR.TABLEID = ST.TABLEID WHERE ST.TABLENAME = ?")
                .bindParam(tableName)
                .load((ResultSet rs) -> {
                    try {
                        while (rs.next()) {
                            triggers.add(rs.getString(1));
                        }
                    } catch (SQLException ex) {
                        System.out.println("Error: " + ex.toString());
                    }
                });
        for (String trigger : triggers) {
            new DbUpdater().setQuery("DROP TRIGGER " + trigger).execute();
        }
    }
}
