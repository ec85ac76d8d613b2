// Stand-in for the HTTP client library's request queue (NoHttp-like RequestQueue): each added
// request runs on a fixed thread pool; the dispatcher keeps the running requests for cancelling.
package rest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.BaseRequest;
import task.RequestTask;

public class RequestQueue {

    public static class Dispatcher {
        public final Map<BaseRequest, RequestTask> requests = new ConcurrentHashMap<>();
    }

    public final Dispatcher dispatcher = new Dispatcher();
    public final ExecutorService executor;

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize, r -> {
            Thread t = new Thread(r, "RequestQueue");
            t.setDaemon(true);
            return t;
        });
    }

    public <T> void add(int what, RestRequest<T> request, ResponseListener<T> listener) {
        RequestTask<T> task = new RequestTask<>(what, request, listener, dispatcher.requests);
        dispatcher.requests.put(request, task);
        task.future = executor.submit(task);
    }
}
