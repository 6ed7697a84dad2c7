package app.http.connect;

import app.http.urls.CommonUrls;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells whether the gateway answers at all: any HTTP reply counts, no reply within a few
 * seconds does not.
 */
public class HttpCheck {

    public boolean hasInternet() {
        Request request = new Request.Builder().url(CommonUrls.CRM_SERVER).head().build();
        // The derived client shares the main client's setup, gateway interceptor included. It
        // allows 5 seconds for the whole call.
        try (Response rs = HttpConnect.get().getOkClient().newBuilder()
                .callTimeout(5, TimeUnit.SECONDS).build()
                .newCall(request).execute()) {
            return true;
        } catch (IOException ex) {
            return false;
        }
    }
}
