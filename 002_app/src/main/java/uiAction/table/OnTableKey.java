/*
 * A no-argument callback for code run from a table key.
 */
package uiAction.table;

public interface OnTableKey {

    void run();
}
