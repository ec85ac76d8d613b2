// Stand-in for the HTTP client library's response (NoHttp-like Response<T>): the parsed result or the failure.
package rest;

import network.ResponseHeaders;

public class HttpResponse<T> {
    public final int responseCode;
    public final ResponseHeaders headers;
    public final T result;
    public final Exception exception;

    public HttpResponse(int responseCode, ResponseHeaders headers, T result, Exception exception) {
        this.responseCode = responseCode;
        this.headers = headers;
        this.result = result;
        this.exception = exception;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public boolean isSucceed() {
        return exception == null;
    }
}
