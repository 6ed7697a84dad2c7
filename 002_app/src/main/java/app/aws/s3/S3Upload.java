/*
 * Uploads a local file to the peasx bucket under the given key, showing progress on a Swing bar
 * and label. upload takes the file size up front, then a listener sums each progress event's bytes
 * into fields and turns the total into megabytes and a percentage. It returns true only when the
 * finished upload reports a non-empty ETag; any exception is shown on the label and leaves it
 * false.
 */
package app.aws.s3;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.transfer.TransferManager;
import com.amazonaws.services.s3.transfer.Upload;
import com.amazonaws.services.s3.transfer.model.UploadResult;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class S3Upload extends S3Clients {

    String localFile;
    String remoteFile;

    public S3Upload(String localFile, String remoteFile) {
        this.localFile = localFile;
        this.remoteFile = remoteFile;
    }

    public boolean upload(JProgressBar progress, JLabel label) {
        progress.setIndeterminate(false);
        long start = System.currentTimeMillis();
        boolean success = false;
        TransferManager s3;
        s3 = new S3Clients().getTrnsf();
        // calculate file size of file to be uploaded
        File file = new File(localFile);
        fileSize = new BigDecimal(file.length());
        // The running total is reset so that a second call on the same object starts from zero.
        transferd = BigDecimal.ZERO;
        ONE_MB = new BigDecimal("1024").multiply(new BigDecimal("1024"));
        // A 5,242,880-byte file shows as 5.00 Mb, and at 2,621,440 bytes sent the bar reads 50.
        fileSizeMB = fileSize.divide(ONE_MB, 2, RoundingMode.HALF_EVEN);

        try {
            PutObjectRequest req = new PutObjectRequest(Aws.BUCKET_PEASX,
                    remoteFile, new File(localFile));
            Upload up = s3.upload(req);
            up.addProgressListener(new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent pe) {
                    transferd = transferd.add(new BigDecimal(pe.getBytesTransferred()));
                    transferdMB = transferd.divide(ONE_MB, 2, RoundingMode.HALF_EVEN);
                    transfPrcnt = transferd.divide(fileSize, 10, RoundingMode.HALF_EVEN)
                            .multiply(new BigDecimal("100"));
                    progress.setValue(transfPrcnt.intValue());
                    label.setText("Uploaded: " + transferdMB + " Mb of " + fileSizeMB);
                }
            });
            up.waitForCompletion();
            
            // The ETag is only available after the upload result arrives; the transfer manager is
            // shut down below, whether or not it arrives.
            UploadResult res = up.waitForUploadResult();
            
            // An empty ETag counts as failure even though no exception was thrown.
            success = !res.getETag().isEmpty();

            long end = System.currentTimeMillis();
            System.out.println(res.getETag());
            System.out.println("File uploaded successfully in "
                    + (end - start) + " milliseconds");
        } catch (Exception ex) {
            System.out.println("Error: " + ex.toString());
            label.setText("Error: " + ex.getMessage());
        } finally {
            // Each call builds its own transfer manager, so it is shut down here whether or not
            // the upload succeeded.
            s3.shutdownNow();
        }

        return success;
    }

    BigDecimal fileSize = BigDecimal.ZERO;
    BigDecimal transferd = BigDecimal.ZERO;
    BigDecimal ONE_MB = BigDecimal.ZERO;
    BigDecimal fileSizeMB = BigDecimal.ZERO;
    BigDecimal transferdMB = BigDecimal.ZERO;
    BigDecimal transfPrcnt = BigDecimal.ZERO;
}
