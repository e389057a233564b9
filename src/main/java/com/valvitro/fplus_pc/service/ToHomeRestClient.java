package com.valvitro.fplus_pc.service;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class ToHomeRestClient {

    private static final String BASE_URL = "https://api.shop.example/BCWEB_SERVICES/";

    private static AsyncHttpClient client;
    private static final int SOCKET_TIMEOUT = 60 * 1000; // milliseconds

    /**
     * One client is created on first use and shared by every call, so the timeout is set only
     * once.
     */
    private static AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient();
            client.setTimeout(SOCKET_TIMEOUT);
        }
        return client;
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        getClient().get(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        getClient().post(getAbsoluteUrl(url), params, responseHandler);
    }

    /**
     * BASE_URL ends with a slash, so paths are passed without a leading one. The system property
     * fplus.server.url, where set, points the app at another server.
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        return System.getProperty("fplus.server.url", BASE_URL) + relativeUrl;
    }
}
