// Stand-in for NoHttp's able.Cancelable.
package com.yanzhenjie.nohttp.able;

public interface Cancelable {
    void cancel();
}
