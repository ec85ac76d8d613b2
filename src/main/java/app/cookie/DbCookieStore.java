/*
 * Stores cookies as CookieEntry rows in an SQLite table and answers CookieStore queries by
 * building SQL WHERE clauses with Where. Every public method first calls ensureDao, which creates
 * the dao on first use and purges rows whose expiry is -1, and then takes the shared lock for its
 * own work. Request URIs are reduced to the http scheme, host and path before being stored or
 * matched, and add keeps the row count bounded through trimExcess. Expired rows are skipped when
 * cookies are read but are not deleted by the read methods.
 */
package app.cookie;

import static com.yanzhenjie.nohttp.db.Where.Options.EQUAL;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.yanzhenjie.nohttp.db.BasicEntity;

import com.yanzhenjie.nohttp.db.Where;

import com.yanzhenjie.nohttp.db.BaseDao;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.yanzhenjie.nohttp.Logger;

/**
 * CookieStore kept in SQLite through a BaseDao. Each public method opens the dao if needed and
 * then does its database work under the lock.
 */
public class DbCookieStore extends BaseCookieStore<DbCookieStore> {

    private static final String COLUMN_EXPIRY = "expiry";
    private static final String COLUMN_DOMAIN = "domain";
    private static final String COLUMN_PATH = "path";
    private static final String COLUMN_URI = "uri";
    private static final String COLUMN_NAME = "name";

    public Context context;
    public BaseDao<CookieEntry> dao;
    /**
     * One lock guards both the lazy dao creation and every query; because it is reentrant, a
     * thread that already holds it can take it again.
     */
    public Lock lock;

    public DbCookieStore(Context context) {
        this.context = context;
        this.lock = new ReentrantLock();
    }

    /**
     * The purge runs only when the dao is first built, so cookies with no expiry that are added
     * later through this instance stay in the table. They include cookies whose max-age was zero
     * or below, since CookieEntry also stores those as -1.
     */
    public final void ensureDao() {
        this.lock.lock();
        if (dao == null) {
            this.dao = new CookieDatabase(this.context);

            // Cookies without an expiry belong to a previous session and are dropped.
            Where where = new Where(COLUMN_EXPIRY, EQUAL, -1L);
            dao.delete(where.get());
        }
        this.lock.unlock();
    }

    @Override
    public void add(URI uri, HttpCookie httpCookie) {
        ensureDao();
        this.lock.lock();
        try {
            // A null uri or a null cookie is ignored without error.
            if (uri != null && httpCookie != null) {
                URI tempUri = normalizeUri(uri);

                CookieEntry entry = new CookieEntry(tempUri, httpCookie);
                this.dao.replace(entry);
                // Runs inside the lock right after the insert, so the count it reads includes the
                // new row.
                trimExcess();
            }

        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Only the host and path are kept; if they cannot form a valid URI, the input URI is returned
     * unchanged.
     */
    public final URI normalizeUri(URI uri) {
        try {
            return new URI("http", uri.getHost(), uri.getPath(), null, null);
        } catch (URISyntaxException e) {
            return uri;
        }
    }

    public final void trimExcess() {
        // Counts the rows through a raw query on the dao's reader, which is closed before any
        // delete runs.
        String sql = "SELECT COUNT(_id) FROM " + this.dao.getTableName();
        SQLiteDatabase database = this.dao.getReader();
        Cursor cursor = database.rawQuery(sql, null);
        int count = 0;
        if (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        this.dao.closeCursor(cursor);
        this.dao.closeDateBase(database);
        // Once the table grows past 8898 rows, the oldest rows are removed down to 8888.
        if (8898 < count) {
            // Example: 8900 rows gives an excess of 12, which brings the table down to 8888.
            final int excess = count - 8888;
            // The excess count is passed as a string in the third argument to cap how many rows
            // are returned.
            List<CookieEntry> excessEntries = this.dao.getList(null, null,
                    Integer.toString(excess), null);
            if (null != excessEntries) {
                // Builds a clause such as "_id IN(,3,7)". Index 7 is the first character after the
                // seven-character prefix "_id IN(", which is where the leading comma sits.
                StringBuilder builder = new StringBuilder("_id");
                builder.append(" IN(");
                for (BasicEntity record : excessEntries) {
                    long id = record.getId();
                    // Ids that are not positive, such as the -1 default, are left out of the list.
                    if (id > 0L) {
                        builder.append(',');
                        builder.append(id);
                    }
                }
                builder.append(')');
                // Drop the comma in front of the first id.
                if (',' == builder.charAt(7)) {
                    builder.deleteCharAt(7);
                }
                this.dao.delete(builder.toString());
            }
        }
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        ensureDao();
        this.lock.lock();
        try {
            // A null uri gives an empty list without touching the table.
            if (uri != null) {
                URI normalizedUri = normalizeUri(uri);

                Where where = new Where();
                String host = normalizedUri.getHost();
                if (!TextUtils.isEmpty(host)) {
                    Where domainWhere = new Where(COLUMN_DOMAIN, EQUAL, host);
                    // Matches the host exactly, or the host with a leading dot, which is the form
                    // of a domain cookie.
                    domainWhere.or(COLUMN_DOMAIN, EQUAL, '.' + host);

                    int firstDot = host.indexOf(".");
                    int lastDot = host.lastIndexOf(".");
                    if (0 < firstDot && firstDot < lastDot) {
                        String partialDomain = host.substring(firstDot, host.length());
                        if (!TextUtils.isEmpty(partialDomain)) {
                            domainWhere.or(COLUMN_DOMAIN, EQUAL, partialDomain);
                        }
                    }

                    String domainClause = domainWhere.get();
                    // The domain condition, in parentheses, becomes the start of the WHERE clause,
                    // so the path terms ANDed below apply to every domain term.
                    where.builder.delete(0, where.builder.length());
                    where.builder.append('(').append(domainClause).append(')');
                }

                String path = normalizedUri.getPath();
                if (!TextUtils.isEmpty(path)) {
                    // Matches the exact path, the root path "/", or rows with no path at all.
                    Where pathWhere = new Where(COLUMN_PATH, EQUAL, path);
                    pathWhere.or(COLUMN_PATH, EQUAL, "/");

                    pathWhere.orNull(COLUMN_PATH);

                    // Match every parent path of the request path.
                    int lastSlash = path.lastIndexOf("/");
                    while (lastSlash > 0) {
                        path = path.substring(0, lastSlash);

                        pathWhere.or(COLUMN_PATH, EQUAL, path);

                        lastSlash = path.lastIndexOf("/");
                    }

                    // The parentheses keep the OR terms grouped, so the AND joins the domain group
                    // to the whole path group.
                    pathWhere.builder.insert(0, "(");
                    pathWhere.builder.append(')');

                    // With no host, the path group stands on its own as the clause.
                    if (where.builder.length() > 0) {
                        where.builder.append(" AND ");
                    }
                    where.builder.append(pathWhere);
                }

                where.or(COLUMN_URI, EQUAL, normalizedUri.toString());

                // The clause is the domain group AND the path group, with the OR on the exact
                // stored uri appended just above. Expired matches are dropped from the result but
                // remain in the table.
                List<CookieEntry> entries = this.dao.getList(where.get(), null, null, null);
                List<HttpCookie> result = new ArrayList<HttpCookie>();
                for (CookieEntry entry : entries) {
                    if (!entry.isExpired()) {
                        result.add(entry.toHttpCookie());
                    }
                }
                return result;
            }

            return Collections.emptyList();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public List<HttpCookie> getCookies() {
        ensureDao();
        this.lock.lock();
        try {
            List<HttpCookie> result = new ArrayList<HttpCookie>();
            // Reads every row; expired entries are skipped, not deleted.
            List<CookieEntry> entries = this.dao.getList(null, null, null, null);
            for (CookieEntry entry : entries) {
                if (!entry.isExpired()) {
                    result.add(entry.toHttpCookie());
                }
            }
            return result;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public List<URI> getURIs() {
        ensureDao();
        this.lock.lock();
        try {
            // Adds one URI for each row, so a URI that holds several cookies appears several
            // times.
            List<URI> result = new ArrayList<URI>();
            List<CookieEntry> entries = this.dao.getList(null, null, null, null);
            for (CookieEntry entry : entries) {
                String entryUriString = entry.uriString;
                if (!TextUtils.isEmpty(entryUriString)) {
                    try {
                        URI entryUri = new URI(entryUriString);
                        result.add(entryUri);
                    } catch (Throwable e) {
                        Logger.print("w", "", e);
                        this.dao.delete(COLUMN_URI +
                                "=" + DatabaseUtils.sqlEscapeString(entryUriString));
                    }
                }
            }

            return result;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public boolean remove(URI uri, HttpCookie httpCookie) {
        ensureDao();
        this.lock.lock();
        try {
            // A null cookie deletes nothing and the method returns true.
            boolean result = true;
            if (httpCookie != null) {
                // Rows are matched by name, and also by domain and path when the cookie has them;
                // the uri argument is not used.
                Where whereBuilder = new Where(COLUMN_NAME, EQUAL, httpCookie.getName());

                String domain = httpCookie.getDomain();
                if (!TextUtils.isEmpty(domain)) {
                    if (whereBuilder.builder.length() > 0) {
                        whereBuilder.builder.append(" AND ");
                    }
                    whereBuilder.add(COLUMN_DOMAIN, EQUAL, domain);
                }

                String path = httpCookie.getPath();
                if (!TextUtils.isEmpty(path)) {
                    // Trims the trailing slash in the same way CookieEntry does before storing a
                    // path, so "/docs/" matches a stored "/docs".
                    if (1 < path.length() && path.endsWith("/")) {
                        path = path.substring(0, path.length() - 1);
                    }
                    if (whereBuilder.builder.length() > 0) {
                        whereBuilder.builder.append(" AND ");
                    }
                    whereBuilder.add(COLUMN_PATH, EQUAL, path);
                }

                result = dao.delete(whereBuilder.toString());
            }
            return result;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public boolean removeAll() {
        ensureDao();
        this.lock.lock();
        try {
            // "1=1" matches every row, so the whole table is cleared.
            return dao.delete("1=1");
        } finally {
            this.lock.unlock();
        }
    }
}
