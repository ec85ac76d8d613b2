// Stand-in for NoHttp's rest.Work: sends one request with OkHttp on a queue thread, keeps cookies
// through NoHttp's cookie manager, and hands the result to the listener on the main thread unless
// cancelled.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.able.Cancelable;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.error.URLError;
import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Work<T> implements Runnable, Cancelable {
    // No silent retry (the caller decides on a resend); idle connections are dropped before a
    // server would close them.
    static final OkHttpClient CLIENT = new OkHttpClient.Builder().retryOnConnectionFailure(false)
            .connectionPool(new ConnectionPool(5, 20, TimeUnit.SECONDS))
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final int what;
    public final RestRequest<T> request;
    public final OnResponseListener<T> listener;
    final Map<BasicRequest, Cancelable> running;
    public Future<?> future;
    public volatile boolean canceled;

    public Work(int what, RestRequest<T> request, OnResponseListener<T> listener, Map<BasicRequest, Cancelable> running) {
        this.what = what;
        this.request = request;
        this.listener = listener;
        this.running = running;
    }

    @Override
    public void cancel() {
        canceled = true;
        running.remove(request, this);
        if (future != null) future.cancel(true);
    }

    @Override
    public void run() {
        Response<T> response;
        try {
            response = send();
        } catch (Exception e) {
            response = new Response<>(-1, null, null, e);
        }
        final Response<T> result = response;
        MAIN.post(() -> {
            // Running until delivered, so cancelAll on the main thread still finds it.
            running.remove(request, this);
            if (canceled) return;
            // onStart arrives here only after the request has finished, just before onSucceed or
            // onFailed, while NoHttp calls it on the main thread before the request is sent.
            listener.onStart(what);
            if (result.exception == null) listener.onSucceed(what, result);
            else listener.onFailed(what, result);
            listener.onFinish(what);
        });
    }

    Response<T> send() throws Exception {
        HttpUrl base = HttpUrl.parse(request.url());
        if (base == null) throw new URLError("Bad url: " + request.url());
        boolean withBody = request.mRequestMethod.allowRequestBody();
        HttpUrl.Builder url = base.newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : request.params.entrySet()) {
            if (withBody && request.body == null) form.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
            else url.addQueryParameter(p.getKey(), p.getValue());
        }
        RequestBody body = null;
        if (request.body != null) body = RequestBody.create(MediaType.parse(request.contentType), request.body);
        else if (withBody) body = form.build();
        Request.Builder builder = new Request.Builder().url(url.build()).method(request.mRequestMethod.name(), body);
        for (Map.Entry<String, List<String>> h : request.mHeaders.mSource.entrySet()) {
            for (String value : h.getValue()) builder.addHeader(h.getKey(), value);
        }
        URI uri = base.uri();
        Map<String, List<String>> cookies = NoHttp.cookieManager.get(uri, Collections.emptyMap());
        List<String> cookie = cookies.getOrDefault("Cookie", Collections.emptyList());
        if (!cookie.isEmpty()) builder.header("Cookie", String.join("; ", cookie));
        try (okhttp3.Response r = CLIENT.newCall(builder.build()).execute()) {
            Map<String, List<String>> headers = r.headers().toMultimap();
            NoHttp.cookieManager.put(uri, headers);
            byte[] bytes = r.body() == null ? new byte[0] : r.body().bytes();
            Headers responseHeaders = new Headers(headers);
            return new Response<>(r.code(), responseHeaders, request.parseResponse(responseHeaders, bytes), null);
        } catch (SocketTimeoutException e) {
            throw new TimeoutError(e.getMessage());
        } catch (UnknownHostException e) {
            throw new UnKnownHostError(e.getMessage());
        } catch (ConnectException e) {
            throw new NetworkError(e.getMessage());
        } catch (IOException e) {
            // A connection closed before the answer arrives surfaces as EOFException, as the library gives it.
            if (e.getCause() instanceof EOFException) throw (EOFException) e.getCause();
            throw e;
        }
    }
}
