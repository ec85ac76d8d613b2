// Stand-in for NoHttp's rest.RequestQueue: each added request runs on a fixed thread pool; the
// canceler manager keeps the running requests for cancelling.
package com.yanzhenjie.nohttp.rest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.yanzhenjie.nohttp.CancelerManager;

public class RequestQueue {

    public final CancelerManager mCancelerManager = new CancelerManager();
    public final ExecutorService executor;

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize, r -> {
            Thread t = new Thread(r, "RequestQueue");
            t.setDaemon(true);
            return t;
        });
    }

    public <T> void add(int what, RestRequest<T> request, OnResponseListener<T> listener) {
        Work<T> work = new Work<>(what, request, listener, mCancelerManager.mCancelMap);
        mCancelerManager.mCancelMap.put(request, work);
        work.future = executor.submit(work);
    }
}
