// Stand-in for NoHttp's BasicRequest: URL, method, headers, cancel sign.
package com.yanzhenjie.nohttp;

public abstract class BasicRequest {
    public Object mCancelSign;
    public final String url;
    public final RequestMethod mRequestMethod;
    public final Headers mHeaders = new Headers();

    protected BasicRequest(String url, RequestMethod requestMethod) {
        this.url = url;
        this.mRequestMethod = requestMethod;
    }

    /**
     * Unchanged here; NoHttp appends parameters for bodiless methods.
     */
    public String url() {
        return url;
    }
}
