package sync.local_backup.s3;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.transfer.TransferManager;
import com.amazonaws.services.s3.transfer.TransferManagerBuilder;

public class S3Clients {

    AmazonS3 s3Client;
    TransferManager transf;

    /**
     * Builds a new client on every call with static credentials, fixed to the ap-south-1 region.
     */
    public AmazonS3 getClient() {
        // Credentials
        AWSCredentials awsCreds;
        awsCreds = new BasicAWSCredentials(Aws.ACCESS_KEY, Aws.ASSESS_PASS);

        s3Client = AmazonS3ClientBuilder
                .standard()
                .withCredentials(new AWSStaticCredentialsProvider(awsCreds))
                .withRegion(Regions.AP_SOUTH_1)
                .build();

        return s3Client;
    }

    /**
     * Each call creates a fresh TransferManager around a new client. Callers shut it down once the
     * transfer is done.
     */
    public TransferManager getTrnsf() {
        transf = TransferManagerBuilder.standard()
                .withS3Client(getClient())
                .build();
        return transf;
    }
}
