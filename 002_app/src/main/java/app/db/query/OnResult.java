/*
 * Callbacks telling whether a query returned at least one row.
 */
package app.db.query;

public interface OnResult {

    interface OnExists {

        void exists();

        void notExists();
    }
}
