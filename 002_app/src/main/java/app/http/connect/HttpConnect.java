package app.http.connect;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds the one OkHttp client that every outside call goes through. When the system property
 * gateway.url is set (e.g. http://localhost:8765), each request is sent to that base URL keeping
 * its own path and query; unset, the URLs of the callers stand.
 */
public class HttpConnect {

    public static final String GATEWAY_URL = "gateway.url";
    private static HttpConnect connect;
    private final OkHttpClient okClient;

    private HttpConnect() {
        okClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(toGateway(chain.request())))
                .build();
    }

    public static synchronized HttpConnect get() {
        if (connect == null) {
            connect = new HttpConnect();
        }
        return connect;
    }

    public OkHttpClient getOkClient() {
        return okClient;
    }

    private static Request toGateway(Request request) {
        // Read per request, so setting the property at run time affects the next call.
        String gateway = System.getProperty(GATEWAY_URL, "");
        if (gateway.isEmpty()) {
            return request;
        }
        // An unparsable value throws IllegalArgumentException from inside the caller's execute.
        HttpUrl base = HttpUrl.get(gateway);
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return request.newBuilder().url(url).build();
    }
}
