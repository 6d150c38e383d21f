package ru.lorvimex.tds.sdk.e;

import okhttp3.OkHttpClient;

/**
 * The SDK's HTTP client, shared by its downloads.
 */
public class HttpClient {
    public final OkHttpClient httpClient;

    public HttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }
}
