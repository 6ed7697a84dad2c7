package app.db.schema;

import app.db.query.DbUpdater;

/**
 * Creates one view from its full CREATE VIEW text; the name is only a label for the log.
 */
public class DbViews extends DbTables {

    String name = "";

    public DbViews() {
    }

    public DbViews(String name) {
        this.name = name;
    }

    /**
     * Errors are only printed by DbUpdater, so a view that already exists stays as it is.
     */
    public void create(String createViewSql) {
        System.out.println("Creating view " + name);
        new DbUpdater().setQuery(createViewSql).execute();
    }
}
