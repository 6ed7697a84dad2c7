/*
 * A no-argument callback for code run from a window key.
 */
package uiAction.win;

public interface OnWinKey {

    void run();
}
