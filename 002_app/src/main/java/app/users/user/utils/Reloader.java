package app.users.user.utils;

/**
 * Called by a form after it saves, so the list that opened it loads its rows again.
 */
public interface Reloader {

    /**
     * Called once per save, before the form closes.
     */
    void reload();
}
