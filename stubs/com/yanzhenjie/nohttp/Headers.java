// Stand-in for NoHttp's Headers (request and response headers): case-insensitive lookup.
package com.yanzhenjie.nohttp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Headers {
    public final Map<String, List<String>> mSource = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public Headers() {
    }

    public Headers(Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null) mSource.put(e.getKey(), e.getValue());
        }
    }

    public void add(String key, String value) {
        mSource.computeIfAbsent(key, k -> new ArrayList<>(1)).add(value);
    }

    public String getFirstValue(String key) {
        List<String> values = mSource.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
