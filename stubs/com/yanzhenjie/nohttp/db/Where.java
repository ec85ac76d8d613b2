// Stand-in for NoHttp's db.Where, the SQL where-clause builder; values are escaped as SQL
// literals, since the clause is handed on as text.
package com.yanzhenjie.nohttp.db;

import android.database.DatabaseUtils;

public class Where {
    /**
     * This stub defines only EQUAL, while NoHttp's Where.Options also offers other comparison
     * operators.
     */
    public enum Options {
        EQUAL(" = ");

        final String sql;

        Options(String sql) {
            this.sql = sql;
        }
    }

    public final StringBuilder builder = new StringBuilder();

    public Where() {
    }

    public Where(String column, Options op, Object value) {
        add(column, op, value);
    }

    public Where add(String column, Options op, Object value) {
        builder.append('"').append(column).append('"').append(op.sql);
        builder.append(value instanceof Number ? value.toString() : DatabaseUtils.sqlEscapeString(String.valueOf(value)));
        return this;
    }

    public Where or(String column, Options op, Object value) {
        if (builder.length() > 0) builder.append(" OR ");
        return add(column, op, value);
    }

    public Where orNull(String column) {
        if (builder.length() > 0) builder.append(" OR ");
        builder.append('"').append(column).append("\" IS NULL");
        return this;
    }

    public String get() {
        return builder.toString();
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
