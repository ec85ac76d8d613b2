/*
 * Sends a request through RequestManager and blocks until its callback fires. A Net instance is
 * the callback: it keeps the last response or error and counts every callback in calls. send
 * builds a TokenJsonRequest, executes it with a new Net and polls with await until calls is
 * positive.
 */
package app.http;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.util.Map;
import java.util.function.BooleanSupplier;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import server.Server;

/** Sends requests through RequestManager to the server stand-in and waits for the answer. */
public class Net<T> implements RequestManager.ResponseCallback<T> {
    public Response<T> response;
    public Throwable error;
    public int calls;

    @Override
    public void onSuccess(Response<T> response) {
        this.response = response;
        calls++;
    }

    @Override
    public void onError(Throwable throwable) {
        error = throwable;
        calls++;
    }

    /**
     * Polls for up to 5 seconds, idling the main looper between 10ms sleeps so that posted
     * callbacks run. On timeout it returns without failing, which leaves the caller's assertions
     * to fail.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Net<Map> send(Context context, String path, RequestMethod method, String jsonBody) {
        Net<Map> net = new Net<>();
        // A path that contains a colon is used as a full URL; any other path is appended to the
        // test server's base URL.
        TokenJsonRequest<Map> request = new TokenJsonRequest<>(context, path.contains(":") ? path : Server.start().baseUrl + path, method);
        if (jsonBody != null) request.setDefineRequestBody(jsonBody, "application/json");
        RequestManager.getInstance().execute(context, request, net);
        await(() -> net.calls > 0);
        return net;
    }
}
