package com.valvitro.fplus_pc.service;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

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
            client = new AsyncHttpClient() {
                /**
                 * Each call gets a context of its own over the shared one: calls run at the same
                 * time, and one context would hand a call the connection of another.
                 */
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                               String contentType, ResponseHandlerInterface responseHandler, Context context) {
                    return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
                }
            };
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
