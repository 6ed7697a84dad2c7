package sync.softupdate.utils;

/**
 * Software-update download helper that DownloadUpdate holds; the download itself is handed to
 * the external updater, so it has no members.
 */
public class Utils_Download {
}
