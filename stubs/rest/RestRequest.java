// Stand-in for the HTTP client library's request (NoHttp-like RestRequest): headers, query or form
// parameters, an optional raw body, and the subclass's body parser.
package rest;

import java.util.LinkedHashMap;
import java.util.Map;

import network.BaseRequest;
import network.HttpMethod;
import network.ResponseHeaders;

public abstract class RestRequest<T> extends BaseRequest {

    public static class Headers {
        public final Map<String, String> map = new LinkedHashMap<>();

        public void add(String name, String value) {
            map.put(name, value);
        }
    }

    public final Headers headers = new Headers();
    public final Map<String, String> params = new LinkedHashMap<>();
    public String body;
    public String contentType;

    public RestRequest(String url, HttpMethod method) {
        super(url, method);
    }

    public abstract T parseResponse(ResponseHeaders responseHeaders, byte[] body);

    public void addParam(String key, int value) {
        params.put(key, Integer.toString(value));
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    /** A raw body (e.g. JSON) sent instead of the form parameters. */
    public void setBody(String body, String contentType) {
        this.body = body;
        this.contentType = contentType;
    }
}
