// Stand-in for the HTTP client library's base request (NoHttp-like BasicRequest): URL, method, tag.
package network;

public abstract class BaseRequest {
    public Object tag;
    public final String url;
    public final HttpMethod method;

    protected BaseRequest(String url, HttpMethod method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }
}
