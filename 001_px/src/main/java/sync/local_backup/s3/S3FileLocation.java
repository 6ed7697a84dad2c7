package sync.local_backup.s3;

import conf.Application;

public class S3FileLocation {

    /**
     * Gives "zipdata/<company>/<fiscal year>", for example "zipdata/12/2020".
     */
    public static String getZipData() {
        StringBuilder keyBuilder = new StringBuilder(Aws.BUCKET_ZIPDATA);
        keyBuilder.append("/")
                .append(Application.COMPANY_ID)
                .append("/")
                .append(Application.FISCAL_YEAR);
        return keyBuilder.toString();
    }

    /**
     * Gives the fixed key "softfiles/PEASx/dist.zip".
     */
    public static String getSoftFiles_dist_zip() {
        StringBuilder keyBuilder = new StringBuilder(Aws.BUCKET_SOFT_FILES);
        keyBuilder.append("/").append("PEASx")
                .append("/").append("dist.zip");
        return keyBuilder.toString();
    }

    /**
     * Gives the fixed key "softfiles/PEASx/info/formats.zip".
     */
    public static String getSoftFiles_Formats() {
        StringBuilder keyBuilder = new StringBuilder(Aws.BUCKET_SOFT_FILES);
        keyBuilder.append("/").append("PEASx")
                .append("/").append("info")
                .append("/").append("formats.zip");
        return keyBuilder.toString();
    }
}
