package sync.push;

import app.http.connect.HttpCheck;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import sync.db.SyncLoader;
import sync.db.SyncSave;

/**
 * Drives the upload queue. Every pause or retry replaces the shared static executor with a new
 * one.
 */
public class Sync_Up {

    private Sync_Up() {
    }

    public static Sync_Up getInstance() {
        if (syncUp == null) {
            syncUp = new Sync_Up();
        }
        return syncUp;
    }

    /**
     * Sends one queued row and returns true when the next one may go at once; runPush calls it
     * in a loop, so a long queue does not deepen the stack.
     */
    private static boolean sendData() {

        boolean hasNetwork = new HttpCheck().hasInternet();
        if (!hasNetwork) {
            System.out.println("No internet connection..");
            stopAMinute();
            return false;
        }

        SyncLoader sLoader = new SyncLoader();

        HashMap map = sLoader.getData();
        long syncId = sLoader.getSyncId();

        // Rows from USER_LOGIN, USERS and SYNC_LOG are removed before the empty check and never
        // sent; the loop moves on to the next row.
        if (deleteUserLogin(sLoader)) {
            return true;
        }

        // An empty map means the queue is drained, so pushing pauses for DELAY_STOP seconds.
        if (map.isEmpty()) {
            System.out.println("No data to synchronize..");
            stopAMinute();
        } else {

            boolean dataSent = new PushData(map, syncId).push();

            if (dataSent) {
                System.out.println("Data sent to server");
                return true;
            } else {
                // A failed push leaves the row queued and tries again after DELAY_RETRY seconds
                // instead of looping at once.
                retry();
            }

        }
        return false;

    }
    static Runnable runPush = new Runnable() {
        @Override
        public void run() {
            try {
                // sendData does all the work. The loop ends once it has rescheduled or has nothing
                // left to send.
                while (sendData()) {
                }
            } catch (Exception ex) {
                System.out.println("Error: " + ex.toString());
                // Any exception, including a JSON error from PushData, restarts the cycle after
                // DELAY_RETRY seconds.
                retry();
            }
        }
    };
    private static Sync_Up syncUp;
    private static ScheduledExecutorService service;

    public void startPush() {
        System.out.println("Synchronization started");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_INITIAL, TimeUnit.SECONDS);
    }

    /**
     * shutdown does not interrupt the running task, so calling it from inside runPush lets the
     * current run finish before the new executor fires.
     */
    private static void stopAMinute() {
        new SyncLoader().dropUnUpdatable();
        System.out.println("Service shutting down...");
        service.shutdown();
        System.out.println("Service will start after " + DELAY_STOP + " sedonds...");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_STOP, TimeUnit.SECONDS);
    }

    /**
     * Shuts down only the current executor. A task already running can still schedule a new one
     * through stopAMinute or retry.
     */
    public void stop() {
        System.out.println("Service shutting down forever...");
        service.shutdown();
    }

    private static void retry() {
        System.out.println("Service shutting down due to faild.");
        service.shutdown();
        System.out.println("Service will restart after " + DELAY_RETRY + " seconds...");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_RETRY, TimeUnit.SECONDS);
    }

    /**
     * All delays are in seconds.
     */
    private static long DELAY_INITIAL = 15;
    private static long DELAY_STOP = 58;
    private static long DELAY_RETRY = 15;

    private static boolean deleteUserLogin(SyncLoader sLoader) {
        if (sLoader.getTableName().equals("USER_LOGIN") || sLoader.getTableName().equals("USERS") || sLoader.getTableName().equals("SYNC_LOG")) {
            //drop queue entries of USER_LOGIN, USERS and SYNC_LOG and continue with the next one
            new SyncSave().deleteSync(sLoader.getSyncId());
            return true;
        }
        return false;
    }

}
