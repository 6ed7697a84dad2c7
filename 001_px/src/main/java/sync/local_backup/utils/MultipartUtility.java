/*
 * Collects headers, text fields and file parts into one multipart/form-data POST, and sends it on
 * finish through the OkHttp client that HttpConnect hands out. The add calls fill two builders in
 * the order they are made. finish turns the reply body into lines, and throws when the status is
 * not a success.
 */
package sync.local_backup.utils;

import app.http.connect.HttpConnect;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts form fields and files as multipart/form-data through the shared OkHttp client.
 */
public class MultipartUtility {

    private final String requestURL;
    private final String charset;
    private final Headers.Builder headers = new Headers.Builder();
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public MultipartUtility(String requestURL, String charset) {
        this.requestURL = requestURL;
        this.charset = charset;
    }

    public void addHeaderField(String name, String value) {
        headers.add(name, value);
    }

    public void addFormField(String name, String value) {
        body.addFormDataPart(name, null,
                RequestBody.create(value, MediaType.parse("text/plain; charset=" + charset)));
    }

    public void addFilePart(String fieldName, File uploadFile) {
        // guessContentTypeFromName judges only by the file name's extension; when it knows none,
        // the part goes as application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(uploadFile.getName());
        body.addFormDataPart(fieldName, uploadFile.getName(),
                RequestBody.create(uploadFile, MediaType.parse(type == null ? "application/octet-stream" : type)));
    }

    /**
     * Sends the request and returns the lines of the reply.
     */
    public List<String> finish() throws IOException {
        Request request = new Request.Builder().url(requestURL).headers(headers.build()).post(body.build()).build();
        try (Response rs = HttpConnect.get().getOkClient().newCall(request).execute()) {
            if (!rs.isSuccessful()) {
                throw new IOException("Server returned status: " + rs.code());
            }
            // \R matches any line break, so LF and CRLF replies give the same lines; the response
            // is closed once the body string has been read.
            return Arrays.asList(rs.body().string().split("\\R"));
        }
    }
}
