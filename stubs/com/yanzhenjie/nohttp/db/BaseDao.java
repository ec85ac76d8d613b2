// Stand-in for NoHttp's db.BaseDao (an abstract class there; an interface here, so the app's
// SQLiteOpenHelper can be the dao): table access for one entity type.
package com.yanzhenjie.nohttp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public interface BaseDao<T extends BasicEntity> {
    String getTableName();

    SQLiteDatabase getReader();

    SQLiteDatabase getWriter();

    void closeCursor(Cursor cursor);

    void closeDateBase(SQLiteDatabase database);

    long replace(T t);

    boolean delete(String where);

    List<T> getList(String where, String orderBy, String limit, String offset);
}
