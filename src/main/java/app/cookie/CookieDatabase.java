/*
 * A SQLite table of cookies behind NoHttp's BaseDao interface. replace writes a cookie,
 * overwriting any row with the same name, domain and path. getList reads rows back using raw
 * where, order and limit clauses, and delete removes rows matching a raw where clause. The schema
 * is version 1 and onUpgrade is empty, so the table is always the one onCreate built.
 */
package app.cookie;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import com.yanzhenjie.nohttp.db.BaseDao;

/**
 * The cookie table: one row per cookie name, domain and path (a newer one replaces the row).
 */
public class CookieDatabase extends SQLiteOpenHelper implements BaseDao<CookieEntry> {
    public static final String TABLE = "cookie_table";

    public CookieDatabase(Context context) {
        // The database file name and schema version 1 are fixed here.
        super(context, "cookie.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT, name TEXT,"
                + " value TEXT, comment TEXT, comment_url TEXT, discard INTEGER, domain TEXT, expiry INTEGER,"
                + " path TEXT, port_list TEXT, secure INTEGER, version INTEGER)");
        // This unique index is what CONFLICT_REPLACE in replace acts on. A cookie with the same
        // name, domain and path deletes the old row, and the new row gets a new _id. SQLite counts
        // NULLs as distinct in a unique index, so rows with a null domain or path never conflict.
        db.execSQL("CREATE UNIQUE INDEX cookie_unique ON " + TABLE + " (name, domain, path)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    public SQLiteDatabase getReader() {
        return getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWriter() {
        return getWritableDatabase();
    }

    @Override
    public void closeCursor(Cursor cursor) {
        // A null cursor is allowed and ignored.
        if (cursor != null) cursor.close();
    }

    /**
     * Left empty: the open database stays with the helper, which reuses it on the next
     * getReadableDatabase or getWritableDatabase.
     */
    @Override
    public void closeDateBase(SQLiteDatabase database) {
    }

    @Override
    public long replace(CookieEntry entry) {
        ContentValues values = new ContentValues();
        values.put("uri", entry.uriString);
        values.put("name", entry.name);
        values.put("value", entry.value);
        values.put("comment", entry.comment);
        values.put("comment_url", entry.commentUrl);
        // Booleans are stored as 1 or 0; getList reads them back by comparing with 1.
        values.put("discard", entry.discard ? 1 : 0);
        values.put("domain", entry.domain);
        values.put("expiry", entry.expiryMillis);
        values.put("path", entry.path);
        values.put("port_list", entry.portList);
        values.put("secure", entry.secure ? 1 : 0);
        values.put("version", entry.version);
        // The new row id is both returned and written into entry.entryId. It is -1 when the insert
        // fails.
        return entry.entryId = getWriter().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public boolean delete(String where) {
        // where is raw SQL with no bind arguments, and a null where deletes every row. The result
        // is true whatever was deleted.
        getWriter().delete(TABLE, where, null);
        return true;
    }

    @Override
    public List<CookieEntry> getList(String where, String orderBy, String limit, String offset) {
        // Builds SQLite's "offset,count" form: limit "10" with offset "20" gives "20,10". An
        // offset with no limit is dropped.
        String limits = limit == null ? null : offset == null ? limit : offset + "," + limit;
        List<CookieEntry> entries = new ArrayList<>();
        // try-with-resources closes the cursor; the query runs on the writable connection.
        try (Cursor c = getWriter().query(TABLE, null, where, null, null, null, orderBy, limits)) {
            while (c.moveToNext()) {
                CookieEntry e = new CookieEntry();
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing.
                e.entryId = c.getLong(c.getColumnIndexOrThrow("_id"));
                e.uriString = c.getString(c.getColumnIndexOrThrow("uri"));
                e.name = c.getString(c.getColumnIndexOrThrow("name"));
                e.value = c.getString(c.getColumnIndexOrThrow("value"));
                e.comment = c.getString(c.getColumnIndexOrThrow("comment"));
                e.commentUrl = c.getString(c.getColumnIndexOrThrow("comment_url"));
                // Any stored value other than 1 reads back as false.
                e.discard = c.getInt(c.getColumnIndexOrThrow("discard")) == 1;
                e.domain = c.getString(c.getColumnIndexOrThrow("domain"));
                e.expiryMillis = c.getLong(c.getColumnIndexOrThrow("expiry"));
                e.path = c.getString(c.getColumnIndexOrThrow("path"));
                e.portList = c.getString(c.getColumnIndexOrThrow("port_list"));
                e.secure = c.getInt(c.getColumnIndexOrThrow("secure")) == 1;
                e.version = c.getInt(c.getColumnIndexOrThrow("version"));
                entries.add(e);
            }
        }
        return entries;
    }
}
