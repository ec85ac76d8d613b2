/*
 * Persistable copy of an HttpCookie. The constructor copies a cookie's fields, turning its
 * relative max-age into an absolute expiry in milliseconds and trimming a trailing slash from the
 * path. toHttpCookie rebuilds a cookie whose max-age is measured from the moment it is called. An
 * expiry of -1 marks a cookie with no expiry, and isExpired never reports such an entry as
 * expired.
 */
package app.cookie;

import android.text.TextUtils;

import com.yanzhenjie.nohttp.db.BasicEntity;

import tools.Defaults;

import java.net.HttpCookie;
import java.net.URI;

public class CookieEntry implements BasicEntity {
    public long entryId;
    public String uriString;
    public String name;
    public String value;
    public String comment;
    public String commentUrl;
    public boolean discard;
    public String domain;
    public long expiryMillis;
    public String path;
    public String portList;
    public boolean secure;
    public int version;

    public CookieEntry(URI uri, HttpCookie httpCookie) {
        // Starts at -1; DbCookieStore.trimExcess skips any id that is not positive.
        this.entryId = -1;

        this.version = 1;

        this.uriString = (uri == null) ? null : uri.toString();
        this.name = httpCookie.getName();
        this.value = httpCookie.getValue();
        this.comment = httpCookie.getComment();
        this.commentUrl = httpCookie.getCommentURL();
        this.discard = httpCookie.getDiscard();
        this.domain = httpCookie.getDomain();

        long maxAgeSeconds = httpCookie.getMaxAge();
        // A max-age of zero or below falls to the else branch and is stored as -1, the same as a
        // session cookie. Example: a max-age of 3600 gives an expiry of now plus 3,600,000 ms.
        if (maxAgeSeconds != -1 && 0 < maxAgeSeconds) {
            this.expiryMillis = System.currentTimeMillis() + (maxAgeSeconds * 1000L);
            // A very large max-age makes the long sum wrap to a negative value, which is caught
            // here.
            if (expiryMillis < 0) {
                String tag = Defaults.TAG;
                // Overflowed expiry: keep the cookie for about a hundred years.
                this.expiryMillis = System.currentTimeMillis() + (100L * 365 * 24 * 3600 * 1000L);
            }
        } else {
            this.expiryMillis = -1;
        }

        this.path = httpCookie.getPath();
        // Example: "/docs/" becomes "/docs", while "/" is kept because its length is 1.
        if (!TextUtils.isEmpty(this.path) && 1 < this.path.length() && this.path.endsWith("/")) {
            this.path = this.path.substring(0, this.path.length() - 1);
        }

        this.portList = httpCookie.getPortlist();
        this.secure = httpCookie.getSecure();
        // Replaces the default of 1 set above with the cookie's own version.
        this.version = httpCookie.getVersion();
    }

    public CookieEntry() {
        this.entryId = -1;
        this.version = 1;
    }

    public boolean isExpired() {
        return expiryMillis != -1 && expiryMillis < System.currentTimeMillis();
    }

    public HttpCookie toHttpCookie() {
        HttpCookie result = new HttpCookie(name, value);
        result.setComment(comment);
        result.setCommentURL(commentUrl);
        result.setDiscard(discard);
        result.setDomain(domain);

        if (this.expiryMillis == -1) {
            result.setMaxAge(-1);
        } else {
            // Integer division truncates, so an expiry 90,500 ms ahead gives 90 seconds, and an
            // expiry already passed gives a negative max-age.
            long secondsSinceNow = (expiryMillis - System.currentTimeMillis()) / 1000L;
            result.setMaxAge(secondsSinceNow);
        }

        result.setPath(path);
        result.setPortlist(portList);
        result.setSecure(secure);
        result.setVersion(version);

        return result;
    }

    @Override
    public long getId() {
        return entryId;
    }
}
