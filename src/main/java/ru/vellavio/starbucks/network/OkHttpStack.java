/*
 * Adapts Volley requests to OkHttp: executeRequest derives a client from NetworkService's shared
 * one with the request's own timeout, copies the headers, maps the method and body through
 * setMethod and body, runs the call synchronously and wraps status, headers and body stream in
 * Volley's HttpResponse.
 */
package ru.vellavio.starbucks.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's HTTP stack on the OkHttp client of NetworkService (so the server setting applies).
 */
public class OkHttpStack extends BaseHttpStack {

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeout = request.getTimeoutMs();
        // newBuilder keeps the shared client's interceptors and connection pool, so only the
        // timeouts differ; e.g. a 2500 ms Volley timeout applies to connect, read and write each.
        OkHttpClient client = NetworkService.getClient().newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        // additionalHeaders go in last, so they override a request header of the same name;
        // header() then replaces rather than adds.
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet())
            builder.header(header.getKey(), header.getValue());
        setMethod(builder, request);

        // execute() is synchronous; a connection failure propagates to Volley as IOException.
        Response response = client.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++)
            responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
        ResponseBody body = response.body();
        if (body == null) return new HttpResponse(response.code(), responseHeaders);
        // contentLength is -1 when the server sends no length, and the int cast keeps that; the
        // body stream stays open for Volley to read.
        return new HttpResponse(response.code(), responseHeaders, (int) body.contentLength(), body.byteStream());
    }

    private static void setMethod(okhttp3.Request.Builder builder, Request<?> request) throws AuthFailureError {
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                // Sent as POST only when there is a body; otherwise the builder keeps its default
                // GET.
                byte[] postBody = request.getBody();
                if (postBody != null) builder.post(body(request, postBody));
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                // DELETE, POST, PUT and PATCH always get a body, empty if Volley supplies none,
                // since OkHttp requires one for POST, PUT and PATCH.
                builder.delete(body(request, request.getBody()));
                break;
            case Request.Method.POST:
                builder.post(body(request, request.getBody()));
                break;
            case Request.Method.PUT:
                builder.put(body(request, request.getBody()));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(body(request, request.getBody()));
                break;
            default:
                // Any method code outside Volley's constants fails the request here.
                throw new IllegalStateException("Unknown method type.");
        }
    }

    private static RequestBody body(Request<?> request, byte[] content) {
        // MediaType.parse returns null for a malformed content type, and the body is then sent
        // without one.
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), content == null ? new byte[0] : content);
    }
}
