/*
 * Sends one POST with OkHttp through the shared client from HttpConnect and returns the reply body
 * as a string. A caller chains setUrl with setData and then getResponse for a form-encoded body,
 * or calls postJSON with a JSON object. Both return an empty string when the call throws an
 * IOException.
 */
package app.http.connect;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpPost {

    public HttpPost() {
    }

    public HttpPost(String url) {
        this.url = url;
    }

    public HttpPost setUrl(String url){
        this.url = url;
        return this;
    }
    
    /**
     * Each call starts a new form builder, so only the last map given is sent; getResponse needs
     * this to have run, because it builds fBody without a null check.
     */
    public HttpPost setData(Map<String, String> map) {
        fBody = new FormBody.Builder();
        Set<String> keys = map.keySet();
        keys.stream().forEach((key) -> {
            fBody.add(key, map.get(key));
        });
        return this;
    }

    public HttpPost setRequest(RequestBody requestBody){
        this.requestBody = requestBody;
        return this;
    }
    
    // post regular Form url encoded data, where image or file is not needed;  
    public String getResponse(){

        String response = "";
        try {
            requestBody = fBody.build();
        
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();
                        
            OkHttpClient okClient = HttpConnect.get().getOkClient();
            
            // execute() blocks the calling thread until the reply arrives, and the body is read
            // whatever the status code, so an error page comes back like a success.
            Response rs = okClient.newCall(request).execute();
            response = rs.body().string();
            System.out.println("--------------------------------------------------");
            System.out.println(response);
            System.out.println("--------------------------------------------------"); 
        } catch (IOException ex) {
            System.out.println("Error in posting data: " + ex.toString());
        }

        return response;

    }

    // post JSON Object
    public String postJSON(JSONObject jsonBody) {
        
        System.out.println(jsonBody);
        String response = "";
        try {
            MediaType mediaType = MediaType.parse("application/json");
            // The JSON object is sent as its toString() text, with the media type set both on the
            // body and as an explicit header.
            RequestBody body = RequestBody.create(jsonBody.toString(), mediaType);

            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .addHeader("content-type", "application/json")
                    .build();

            OkHttpClient okClient = HttpConnect.get().getOkClient();
            Response rs = okClient.newCall(request).execute();
            response = rs.body().string();

        } catch (IOException ex) {
            System.out.println("Error in posting data: Server not connected.");
        }
        return response;

    }

    /**
     * Default target, used when neither the constructor nor setUrl gives one.
     */
    private String url = "http://localhost:8080/app";
    Map<String, String> postData;
    RequestBody requestBody;
    FormBody.Builder fBody;
}
