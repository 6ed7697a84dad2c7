package sync.softupdate.utils;

/**
 * Software-update upload helper that DownloadUpdate holds; DownloadUpdate uploads through
 * S3Upload itself, so it has no members.
 */
public class Utils_Upload {
}
