// Stand-in for the HTTP client library's SQL where-clause builder (NoHttp-like Where); values are
// escaped as SQL literals, since the clause is handed on as text.
package db;

import android.database.DatabaseUtils;

public class WhereBuilder {
    public enum Operator {
        EQUAL(" = ");

        final String sql;

        Operator(String sql) {
            this.sql = sql;
        }
    }

    public final StringBuilder clause = new StringBuilder();

    public WhereBuilder() {
    }

    public WhereBuilder(String column, Operator op, Object value) {
        add(column, op, value);
    }

    public WhereBuilder add(String column, Operator op, Object value) {
        clause.append('"').append(column).append('"').append(op.sql);
        clause.append(value instanceof Number ? value.toString() : DatabaseUtils.sqlEscapeString(String.valueOf(value)));
        return this;
    }

    public WhereBuilder or(String column, Operator op, Object value) {
        if (clause.length() > 0) clause.append(" OR ");
        return add(column, op, value);
    }

    public WhereBuilder orIsNull(String column) {
        if (clause.length() > 0) clause.append(" OR ");
        clause.append('"').append(column).append("\" IS NULL");
        return this;
    }

    public String build() {
        return clause.toString();
    }

    @Override
    public String toString() {
        return clause.toString();
    }
}
