// Stand-in for NoHttp's db.BasicEntity: a database row.
package com.yanzhenjie.nohttp.db;

public interface BasicEntity {
    long getId();
}
