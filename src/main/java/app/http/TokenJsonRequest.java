/*
 * Builds a request that carries the user's session token as a header and turns the reply into a
 * map of strings to objects. The constructor adds the token only when a context is given and the
 * token is not blank. parseResponse finds the charset in the Content-Type header, decodes the
 * bytes, logs the URL with the raw body and parses the text as JSON. Any exception in logging or
 * parsing is logged and yields null.
 */
package app.http;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

import app.util2.UserSession;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.Headers;

import com.yanzhenjie.nohttp.rest.RestRequest;

import tools.Defaults;

import utils.JsonUtils;
import utils.StringChecks;

public class TokenJsonRequest<T> extends RestRequest<T> {
    public TokenJsonRequest(Context context, String url, RequestMethod httpMethod) {
        super(url, httpMethod);
        if (context != null) {
            context.getApplicationContext();
            String token = UserSession.getInstance().getToken();
            if (!StringChecks.isBlank(token)) {
                // Replaces any earlier token header.
                this.mHeaders.mSource.remove("token");
                this.mHeaders.add("token", token);
            }
        }
    }

    @Override // rest.RestRequest
    public T parseResponse(Headers responseHeaders, byte[] bytes) {
        String body = null;
        if (bytes != null && bytes.length != 0) {
            String contentType = responseHeaders.getFirstValue("Content-Type");
            String str = Defaults.CHARSET;
            String charsetKey = "charset";
            String charset = "";
            if (!TextUtils.isEmpty(contentType) && !TextUtils.isEmpty(charsetKey)) {
                // Example: for "application/json; charset=UTF-8" the first token has no '=', while
                // the second has '=' at index 8 and key charset, so charset becomes UTF-8; with no
                // match it stays empty.
                StringTokenizer stringTokenizer = new StringTokenizer(contentType, ";");
                while (stringTokenizer.hasMoreElements()) {
                    String nextToken = stringTokenizer.nextToken();
                    int equalsIndex = nextToken.indexOf('=');
                    // equalsIndex > 0 skips tokens without a key, and the key match ignores case.
                    if (equalsIndex > 0 && charsetKey.equalsIgnoreCase(nextToken.substring(0, equalsIndex).trim())) {
                        charset = nextToken.substring(equalsIndex + 1).trim();
                        break;
                    }
                }
            }
            try {
                body = new String(bytes, charset);
            } catch (UnsupportedEncodingException e) {
                body = new String(bytes);
            }
        }
        try {
            // Null bytes make this conversion throw, so the catch below returns null for them.
            Object[] objArr = {url() + "\n" + new String(bytes)};
            // Level 5 is Android's WARN priority.
            com.blankj.utilcode.util.LogUtils.log(5, com.blankj.utilcode.util.LogUtils.CONFIG.getGlobalTag(), objArr);
            // The body is decoded with the Content-Type's charset, else the platform default.
            return (T) JsonUtils.fromJson(body, JsonUtils.getMapType(String.class, Object.class));
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.d(url() + "\n" + e);
            return null;
        }
    }
}
