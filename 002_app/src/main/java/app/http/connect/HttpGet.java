/*
 * Fetches a URL with a plain GET through the shared client, so the gateway redirect applies, and
 * hands back the reply body as text.
 */
package app.http.connect;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class HttpGet {

    private String url = "";

    public HttpGet setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * The body of the reply, or "" when the server cannot be reached.
     */
    public String getResponse() {
        Request request = new Request.Builder().url(url).get().build();
        try (Response rs = HttpConnect.get().getOkClient().newCall(request).execute()) {
            // A reply with an error status still returns its body here.
            return rs.body().string();
        } catch (IOException | IllegalArgumentException ex) {
            System.out.println("Error in getting data: " + ex.toString());
            return "";
        }
    }
}
