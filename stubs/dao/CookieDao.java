// Stand-in for the HTTP client library's cookie table access (NoHttp-like BasicDao<CookieEntity>).
package dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.cookie.CookieEntry;

public interface CookieDao {
    String getTableName();

    SQLiteDatabase openDatabase();

    void closeCursor(Cursor cursor);

    void closeDatabase(SQLiteDatabase database);

    long save(CookieEntry entry);

    boolean delete(String where);

    List<CookieEntry> query(String where, String orderBy, String limit, String offset);
}
