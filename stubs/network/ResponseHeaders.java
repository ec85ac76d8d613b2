// Stand-in for the HTTP client library's response headers (NoHttp-like Headers): case-insensitive lookup.
package network;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ResponseHeaders {
    public final Map<String, List<String>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public ResponseHeaders(Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null) map.put(e.getKey(), e.getValue());
        }
    }

    public String getValue(String name) {
        List<String> values = map.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
