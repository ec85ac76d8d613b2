/*
 * Runs NoHttp requests through one shared queue and adapts NoHttp's listener to a two-method
 * callback. execute tags each request with its context, so cancelAll with that context cancels it.
 * It also wraps the caller's callback in a RetryingCallback, which resends once on a dropped
 * connection, shows a toast for a first-attempt failure and delivers every failure to onError.
 * Exceptions thrown by a callback's onSuccess go down the same error path.
 */
package app.http;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeto.classify.R;

import java.io.EOFException;
import java.net.ProtocolException;
import java.util.Map;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.NoHttp;

import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.NotFoundCacheError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.error.URLError;

import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RestRequest;

import com.yanzhenjie.nohttp.able.Cancelable;

public class RequestManager {
    /**
     * The queue runs at most three requests at a time.
     */
    public RequestQueue client = NoHttp.newRequestQueue(3);

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile RequestManager instance;

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    public void cancelAll(Object tag) {
        // Pass a non-null tag; each entry whose cancel sign is the same object as the tag, or
        // equal to it, is cancelled.
        for (Map.Entry entry : client.mCancelerManager.mCancelMap.entrySet()) {
            Object requestTag = ((BasicRequest) entry.getKey()).mCancelSign;
            if (tag == requestTag || tag.equals(requestTag)) {
                ((Cancelable) entry.getValue()).cancel();
            }
        }
    }

    public class RetryingCallback<T> implements OnResponseListener<T> {
        public Context context;
        public RestRequest<T> request;
        public ResponseCallback<T> callback;
        public boolean retry;

        public RetryingCallback(Context context, RestRequest<T> request, ResponseCallback<T> callback, boolean retry) {
            this.context = context;
            this.request = request;
            this.callback = callback;
            this.retry = retry;
        }

        @Override
        public void onFailed(int what, Response<T> httpResponse) {
            final Exception exception = httpResponse.getException();
            handleError(exception);
        }

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onFinish(int what) {
        }

        @Override
        public void onSucceed(int what, Response<T> httpResponse) {
            // An exception thrown by the caller's onSuccess is treated like a request failure, so
            // it still ends in a toast and onError.
            try {
                callback.onSuccess(httpResponse);
            } catch (Exception e) {
                handleError(e);
            }
        }
        public final void handleError(Exception e) {
            // A connection closed early sends the request again, once: the resend is marked as a
            // retry, and its own failure goes to the callback.
            if (e instanceof EOFException && !retry) {
                // The resend keeps the context as its cancel sign, so cancelAll with that context
                // still reaches it.
                request.mCancelSign = context;
                RequestManager.this.client.add(0, request, new RetryingCallback<>(context, request, callback, true));
            } else {
                // Example: a first EOFException resends with retry true; if that resend then times
                // out, the TimeoutError skips the toasts here and only reaches onError.
                if (!retry) {
                    if (e instanceof NetworkError)
                        ToastUtils.showShort(context.getText(R.string.error_please_check_network).toString());
                    else if (e instanceof TimeoutError)
                        ToastUtils.showShort(context.getText(R.string.error_timeout).toString());
                    else if (e instanceof UnKnownHostError)
                        ToastUtils.showShort(context.getText(R.string.error_not_found_server).toString());
                    else if (e instanceof URLError)
                        ToastUtils.showShort(context.getText(R.string.error_url_error).toString());
                    else if (e instanceof NotFoundCacheError)
                        ToastUtils.showShort(context.getText(R.string.error_not_found_cache).toString());
                    else if (e instanceof ProtocolException)
                        ToastUtils.showShort(context.getText(R.string.error_system_unsupport_method).toString());
                    else
                        ToastUtils.showShort(context.getText(R.string.error_unknow).toString());
                }
                // Every failure reaches the callback, an EOFException once the resend fails too.
                callback.onError(e);
                com.blankj.utilcode.util.LogUtils.d(request.url() + "\n" + e);
            }
        }
    }

    /**
     * onSuccess gets each delivered response; onError gets the exception from a failed request or
     * one thrown by onSuccess.
     */
    public interface ResponseCallback<T> {
        void onSuccess(Response<T> response);
        void onError(Throwable throwable);
    }

    public <T> void execute(Context context, RestRequest<T> request, ResponseCallback<T> callback) {
        request.mCancelSign = context;
        // Both adds in this class pass 0 as what, so listeners cannot tell requests apart by it.
        client.add(0, request, new RetryingCallback<>(context, request, callback, false));
    }

}
