/*
 * Holds the S3 bucket names, the default credentials that S3Clients falls back to, and the
 * DynamoDB sync table name, SYNC_<app name>_<fiscal year>.
 */
package app.aws.s3;

import conf.Application;

public interface Aws {

    public static final String BUCKET_PEASX = "peasx";
    public static final String BUCKET_ZIPDATA = "zipdata";
    public static final String BUCKET_SOFT_FILES = "softfiles";
    public static final String ACCESS_KEY = "YOUR_AWS_ACCESS_KEY";
    public static final String ASSESS_PASS = "YOUR_AWS_SECRET_KEY";
    public static final String TBL_DYNAMODB_SYNC = "SYNC"
            + "_" + Application.APP_NAME + "_" + Application.FISCAL_YEAR;
}
