/*
 * Callback given the affected row count after a write succeeded.
 */
package app.db.query;

public interface OnUpdate {

    interface OnExecuteRow {

        void success(int rows);
    }
}
