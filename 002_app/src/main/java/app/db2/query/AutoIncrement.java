package app.db2.query;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

/**
 * A persistent counter, a Derby sequence made on first use, that gives a new id on every call.
 */
public class AutoIncrement {

    private static AutoIncrement autoIncrement;

    public static AutoIncrement get() {
        if (autoIncrement == null) {
            autoIncrement = new AutoIncrement();
        }
        return autoIncrement;
    }

    public synchronized long getId() {
        DbLoader next = new DbLoader().setQuery("VALUES NEXT VALUE FOR AUTO_INCREMENT_SEQ");
        long id = next.getLongValue(1);
        // 0 means the sequence call failed, which is taken as the sequence not existing yet. It is
        // then created and read again, starting at 1.
        if (id == 0) {
            new DbUpdater().setQuery("CREATE SEQUENCE AUTO_INCREMENT_SEQ AS BIGINT START WITH 1").execute();
            id = next.getLongValue(1);
        }
        return id;
    }
}
