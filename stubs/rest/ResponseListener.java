// Stand-in for the HTTP client library's response listener (NoHttp-like OnResponseListener); called on the main thread.
package rest;

public interface ResponseListener<T> {
    void onStart(int what);

    void onSucceed(int what, HttpResponse<T> response);

    void onFailed(int what, HttpResponse<T> response);

    void onFinish(int what);
}
