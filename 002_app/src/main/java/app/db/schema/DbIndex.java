/*
 * For a @Table class, creates an index on each public @DataType field whose name ends in _ID. It
 * skips any index name already listed as a conglomerate in Derby's catalog, so reruns add no
 * duplicates.
 */
package app.db.schema;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import java.lang.reflect.Field;

/**
 * Indexes the reference columns (named *_ID) of a table class, each once.
 */
public class DbIndex<T> {

    public void createIndex(Class klass) {
        String table = ((Table) klass.getAnnotation(Table.class)).tableName();
        for (Field f : klass.getFields()) {
            String col = f.getName();
            if (!f.isAnnotationPresent(DataType.class) || !col.endsWith("_ID")) {
                continue;
            }
            // For example, table ITEMS with field GROUP_ID gives the index IDX_ITEMS_GROUP_ID.
            String index = "IDX_" + table + "_" + col;
            int found = new DbLoader().setQuery("SELECT COUNT(*) FROM SYS.SYSCONGLOMERATES WHERE CONGLOMERATENAME = ?")
                    .bindParam(index).getCount();
            if (found == 0) {
                new DbUpdater().setQuery("CREATE INDEX " + index + " ON " + table + " (" + col + ")").execute();
            }
        }
    }
}
