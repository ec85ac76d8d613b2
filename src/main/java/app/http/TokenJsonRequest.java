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

/**
 * Adds the session token header and parses every response body as a map of String to Object.
 */
public class TokenJsonRequest<T> extends RestRequest<T> {
    public TokenJsonRequest(Context context, String str, RequestMethod httpMethod) {
        super(str, httpMethod);
        if (context != null) {
            context.getApplicationContext();
            String token = UserSession.getInstance().getToken();
            // A blank token adds no header, so the request goes without one.
            if (!StringChecks.isBlank(token)) {
                // Replaces any earlier token header.
                this.mHeaders.mSource.remove("token");
                this.mHeaders.add("token", token);
            }
        }
    }

    @Override // rest.RestRequest
    public T parseResponse(Headers responseHeaders, byte[] bArr) {
        String body = null;
        if (bArr != null && bArr.length != 0) {
            String contentType = responseHeaders.getFirstValue("Content-Type");
            String str = Defaults.CHARSET;
            String str2 = "charset";
            String c = "";
            if (!TextUtils.isEmpty(contentType) && !TextUtils.isEmpty(str2)) {
                StringTokenizer stringTokenizer = new StringTokenizer(contentType, ";");
                while (stringTokenizer.hasMoreElements()) {
                    String nextToken = stringTokenizer.nextToken();
                    int indexOf = nextToken.indexOf(61);
                    if (indexOf > 0 && str2.equalsIgnoreCase(nextToken.substring(0, indexOf).trim())) {
                        c = nextToken.substring(indexOf + 1).trim();
                        break;
                    }
                }
            }
            try {
                body = new String(bArr, c);
            } catch (UnsupportedEncodingException unused2) {
                body = new String(bArr);
            }
        }
        try {
            // A null body throws NullPointerException here and ends in the catch, which returns
            // null.
            Object[] objArr = {url() + "\n" + new String(bArr)};
            com.blankj.utilcode.util.LogUtils.log(5, com.blankj.utilcode.util.LogUtils.CONFIG.getGlobalTag(), objArr);
            // The body is decoded with the Content-Type's charset, else the platform default.
            return (T) JsonUtils.fromJson(body, JsonUtils.getMapType(String.class, Object.class));
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.d(url() + "\n" + e);
            // Callers get null for a null or unparsable body.
            return null;
        }
    }
}
