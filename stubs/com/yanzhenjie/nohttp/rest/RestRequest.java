// Stand-in for NoHttp's rest.RestRequest: query or form parameters, an optional raw body, and the
// subclass's body parser.
package com.yanzhenjie.nohttp.rest;

import java.util.LinkedHashMap;
import java.util.Map;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

public abstract class RestRequest<T> extends BasicRequest {

    public final Map<String, String> params = new LinkedHashMap<>();
    public String body;
    public String contentType;

    public RestRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    public abstract T parseResponse(Headers responseHeaders, byte[] body);

    public void add(String key, int value) {
        params.put(key, Integer.toString(value));
    }

    public void add(String key, String value) {
        params.put(key, value);
    }

    /** A raw body (e.g. JSON) sent instead of the form parameters. */
    public void setDefineRequestBody(String body, String contentType) {
        this.body = body;
        this.contentType = contentType;
    }
}
