/*
 * Tests DbCookieStore on Robolectric's application context. A second store built on the same
 * context reads what the first one wrote. It covers domain and path matching, persistence of
 * cookies that have a lifetime, removal, and trimming once the table grows large.
 */
package app.cookie;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbCookieStoreTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * The value is "v-" plus the name. Per HttpCookie, a maxAge of -1 marks a session cookie.
     */
    static HttpCookie cookie(String name, String domain, String path, long maxAge) {
        HttpCookie c = new HttpCookie(name, "v-" + name);
        c.setDomain(domain);
        c.setPath(path);
        c.setMaxAge(maxAge);
        return c;
    }

    static String names(List<HttpCookie> cookies) {
        StringBuilder b = new StringBuilder();
        for (HttpCookie c : cookies) b.append(c.getName());
        return b.toString();
    }

    @Test
    public void getMatchesHostParentDomainAndParentPaths() {
        DbCookieStore store = new DbCookieStore(app);
        URI uri = URI.create("http://a.example.com/x/y");
        store.add(uri, cookie("p", ".example.com", "/x", 3600));
        store.add(uri, cookie("h", "a.example.com", "/x/y/", 3600));
        store.add(URI.create("http://other.org/x"), cookie("o", "other.org", "/", 3600));
        store.add(URI.create("http://a.example.com/w"), cookie("w", "a.example.com", "/w", 3600));
        // For a.example.com/x/y/z, p matches because .example.com covers the host and /x is a
        // parent path, and h matches through its parent path /x/y/. w fails on path /w and o fails
        // on host. Results come in the order added.
        assertEquals("ph", names(store.get(URI.create("http://a.example.com/x/y/z"))));
        // From b.example.com only p's domain and /x path apply.
        assertEquals("p", names(store.get(URI.create("https://b.example.com/x/q"))));
        assertEquals("o", names(store.get(URI.create("http://other.org/x"))));
        assertTrue(store.getURIs().contains(URI.create("http://a.example.com/x/y")));
    }

    @Test
    public void persistsRemovesAndTrims() {
        DbCookieStore store = new DbCookieStore(app);
        URI uri = URI.create("http://127.0.0.1/app");
        store.add(uri, cookie("kept", "127.0.0.1", "/app", 3600));
        store.add(uri, cookie("session", "127.0.0.1", "/app", -1));
        DbCookieStore reopened = new DbCookieStore(app);
        // The session cookie is absent from the reopened store; only kept survives.
        assertEquals("kept", names(reopened.getCookies()));
        // The stored /app cookie is removed even though the argument's path is /app/ and its
        // maxAge is 0.
        assertTrue(reopened.remove(uri, cookie("kept", "127.0.0.1", "/app/", 0)));
        assertTrue(reopened.getCookies().isEmpty());

        reopened.ensureDao();
        SQLiteDatabase db = reopened.dao.getWriter();
        db.beginTransaction();
        // Writing 8900 rows straight through the dao bypasses add, so nothing is trimmed during
        // the insert. One transaction keeps the bulk insert fast.
        for (int i = 0; i < 8900; i++) reopened.dao.replace(new CookieEntry(uri, cookie("c" + i, "127.0.0.1", "/", 3600)));
        db.setTransactionSuccessful();
        db.endTransaction();
        reopened.add(uri, cookie("newest", "127.0.0.1", "/", 3600));
        List<HttpCookie> all = reopened.getCookies();
        // add trims afterwards: 8900 rows plus newest make 8901, and keeping 8888 drops the 13
        // oldest, c0 through c12. So c13 comes first and newest comes last.
        assertEquals(8888, all.size());
        assertEquals("c13", all.get(0).getName());
        assertEquals("newest", all.get(all.size() - 1).getName());
        assertTrue(reopened.removeAll());
        assertTrue(reopened.getCookies().isEmpty());
    }
}
