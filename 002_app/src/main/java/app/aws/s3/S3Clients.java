package app.aws.s3;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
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
     * The system property s3.endpoint (with s3.accessKey and s3.secretKey) points it at another
     * S3 server, path-style and without chunked uploads, e.g. the s3rver of stubs/start-s3.sh.
     */
    public AmazonS3 getClient() {
        // Credentials
        AWSCredentials awsCreds;
        awsCreds = new BasicAWSCredentials(System.getProperty("s3.accessKey", Aws.ACCESS_KEY),
                System.getProperty("s3.secretKey", Aws.ASSESS_PASS));
        String endpoint = System.getProperty("s3.endpoint");

        AmazonS3ClientBuilder builder = AmazonS3ClientBuilder
                .standard()
                .withCredentials(new AWSStaticCredentialsProvider(awsCreds));
        if (endpoint == null) {
            builder.withRegion(Regions.AP_SOUTH_1);
        } else {
            builder.withEndpointConfiguration(new EndpointConfiguration(endpoint, Regions.AP_SOUTH_1.getName()))
                    .withPathStyleAccessEnabled(true).withChunkedEncodingDisabled(true);
        }
        s3Client = builder.build();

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
