// Stand-in for the app's API server: the home screen's lists, the banners and the activities of
// data.json, filtered by the platform (and type) the request names; with a page, 10 to a page.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {

    static void register(Server server) {
        server.route("GET", "app/v1/home/banner-list", call -> records(call, "banners"));
        server.route("GET", "app/v1/home/activity-list", call -> records(call, "activities"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> records(Server.Call call, String list) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) call.server.data.get(list)) {
            if (matches(call, item, "platform") && matches(call, item, "type")) records.add(item);
        }
        if (call.param("page") != null) {
            int from = Math.min(records.size(), (Integer.parseInt(call.param("page")) - 1) * 10);
            records = records.subList(from, Math.min(records.size(), from + 10));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", records);
        return Server.ok(data);
    }

    /** A parameter the request leaves out matches every item. */
    private static boolean matches(Server.Call call, Map<String, Object> item, String key) {
        String wanted = call.param(key);
        return wanted == null || wanted.equals(String.valueOf(((Number) item.get(key)).intValue()));
    }
}
