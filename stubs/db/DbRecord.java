// Stand-in for the HTTP client library's database row type (NoHttp-like BasicEntity).
package db;

public interface DbRecord {
    long getId();
}
