/*
 * Holds what every request shares, one OkHttpClient, one Gson and the JSON media type, so callers
 * build requests against baseUrl and parse answers with json.
 */
package api;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * What a request to the server is built with. Paths are appended to baseUrl as they are.
 */
public final class ApiClient {
    public final String baseUrl;
    public final OkHttpClient client = new OkHttpClient();
    public final Gson json = new Gson();
    public final MediaType mediaType = MediaType.get("application/json; charset=utf-8");

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
