// Stand-in for the app's API server: the paged lists (10 to a page, by the "page" parameter) of
// the signed-in user's invitees, recycling records and coupons, and of the recycling points.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ListEndpoints {
    static final int PAGE_SIZE = 10;
    static final String[] AUDIT_TEXT = {"", "待认证", "审核中", "已通过", "未通过"};

    static void register(Server server) {
        server.route("GET", "app/v1/invite/invitee-list", call -> {
            Server.State.User user = call.user();
            if (user == null) return Server.fail(401, "登录已失效，请重新登录");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> invitee : page(call, copy(user.invitees))) {
                Map<String, Object> row = new LinkedHashMap<>(invitee);
                row.put("auditStr", AUDIT_TEXT[((Number) invitee.get("auditStatus")).intValue()]);
                rows.add(row);
            }
            return Server.ok(paged(call, rows, user.invitees.size()));
        });
        // This list's data is the page itself, not {records: ...}.
        server.route("GET", "app/v1/recycling/record-list", call -> {
            Server.State.User user = call.user();
            if (user == null) return Server.fail(401, "登录已失效，请重新登录");
            return Server.ok(page(call, copy(user.records)));
        });
        server.route("GET", "app/v1/coupon/coupon-list", call -> {
            Server.State.User user = call.user();
            if (user == null) return Server.fail(401, "登录已失效，请重新登录");
            // status 0: coupons not yet used (no checkTime); 1: used ones.
            boolean used = "1".equals(call.param("status"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> coupon : copy(user.coupons)) {
                if (coupon.containsKey("checkTime") == used) rows.add(coupon);
            }
            return Server.ok(paged(call, page(call, rows), rows.size()));
        });
        server.route("GET", "app/v1/recycling/location-list", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object item : (List<?>) server.data.get("recyclingPoints")) {
                Map<?, ?> point = (Map<?, ?>) item;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("recyclingPointsName", point.get("name"));
                row.put("address", point.get("address"));
                row.put("extend", "开放时间：" + point.get("openTime"));
                rows.add(row);
            }
            return Server.ok(paged(call, page(call, rows), rows.size()));
        });
    }

    static List<Map<String, Object>> copy(List<Map<String, Object>> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** The rows of the asked page (1 when none is given). */
    static List<Map<String, Object>> page(Server.Call call, List<Map<String, Object>> rows) {
        int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    static Map<String, Object> paged(Server.Call call, List<Map<String, Object>> records, int total) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", records);
        data.put("total", total);
        data.put("current", call.param("page") == null ? 1 : Integer.parseInt(call.param("page")));
        return data;
    }
}
