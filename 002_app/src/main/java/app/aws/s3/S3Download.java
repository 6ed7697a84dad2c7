/*
 * Downloads one object from the peasx bucket to a local file while showing progress on a Swing bar
 * and label. download first reads the object's size, then starts a transfer whose listener adds
 * each event's bytes to running totals kept in fields and turns them into megabytes and a
 * percentage. It returns true only after the transfer completes; a service, client or interrupt
 * failure leaves it false.
 */
package app.aws.s3;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.transfer.Download;
import com.amazonaws.services.s3.transfer.TransferManager;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class S3Download {

    String localFile;
    String remoteFile;
    File localF;

    public S3Download(String localFile, String remoteFile) {
        this.localFile = localFile;
        this.remoteFile = remoteFile;
        localF = new File(localFile);
    }

    public boolean download(JProgressBar progress, JLabel label) {
        progress.setIndeterminate(false);
        // Any existing file at the target path is removed before the download writes there.
        if (localF.exists()) {
            localF.delete();
        }

        boolean success = false;
        ONE_MB = new BigDecimal("1024").multiply(new BigDecimal("1024"));
        TransferManager xfer_mgr = new S3Clients().getTrnsf();
        try {
            GetObjectRequest get = new GetObjectRequest(Aws.BUCKET_PEASX, remoteFile);

            // The total size is read from the object's metadata first, so that percentages can be
            // computed while the download runs; the content is not needed, so its stream is
            // aborted, which releases the connection.
            S3Object object = xfer_mgr.
                    getAmazonS3Client().
                    getObject(get);
            long fileSize = object.getObjectMetadata().getContentLength();
            object.getObjectContent().abort();

            s3FileSize = new BigDecimal(fileSize);

            // Sizes are shown in megabytes to two places: 3,145,728 bytes divided by 1,048,576
            // gives 3.00.
            s3FileSizeMB = s3FileSize.divide(ONE_MB, 2, RoundingMode.HALF_EVEN);

            Download down = xfer_mgr.download(get, localF);
            down.addProgressListener(new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent pe) {
                    // Each event carries only the bytes moved since the previous event, so they
                    // are summed here.
                    transfered = transfered.add(new BigDecimal(pe.getBytesTransferred()));
                    transferedMB = transfered.divide(ONE_MB, 2, RoundingMode.HALF_EVEN);
                    // Halfway through that 3,145,728-byte file, the ratio 0.5 times 100 sets the
                    // bar to 50.
                    transfPrcnt = transfered.divide(s3FileSize, 10, RoundingMode.HALF_EVEN)
                            .multiply(new BigDecimal("100"));
                    progress.setValue(transfPrcnt.intValue());
                    label.setText("Downloaded: " + transferedMB + " Mb of " + s3FileSizeMB);
                }
            });
            down.waitForCompletion();
            success = true;

        } catch (AmazonServiceException e) {
            System.err.println(e.getErrorMessage());
            label.setText("Error: " + e.getErrorMessage());

        } catch (AmazonClientException ex) {
            label.setText("Error: " + ex.getMessage());
            Logger.getLogger(S3Download.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InterruptedException ex) {
            Logger.getLogger(S3Download.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // A new transfer manager is built on each call, so it is shut down here on every path.
            xfer_mgr.shutdownNow();
        }

        return success;
    }

    /**
     * Running totals shared with the listener; ONE_MB is set at the start of each download.
     */
    BigDecimal s3FileSize = BigDecimal.ZERO;
    BigDecimal s3FileSizeMB = BigDecimal.ZERO;
    BigDecimal transfered = BigDecimal.ZERO;
    BigDecimal transferedMB = BigDecimal.ZERO;
    BigDecimal transfPrcnt = BigDecimal.ZERO;
    BigDecimal ONE_MB = BigDecimal.ZERO;

}
