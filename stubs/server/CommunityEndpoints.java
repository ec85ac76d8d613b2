// Stand-in for the app's API server: the communities (from data.json), their buildings, units,
// floors and houses, and each user's residence certification (kept here by the user's phone).
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CommunityEndpoints {

    static final String[] SUBMITTED = {"communityCode", "building", "unit", "floor", "houseNo", "realName"};

    /** Submitted certifications by user phone. */
    final Map<String, Map<String, Object>> certifications = new ConcurrentHashMap<>();
    final Server server;

    CommunityEndpoints(Server server) {
        this.server = server;
    }

    static void register(Server server) {
        CommunityEndpoints c = new CommunityEndpoints(server);
        server.route("GET", "app/v1/community/recommend-community-list", call -> {
            if (call.user() == null) return Server.fail(401, "登录已失效，请重新登录");
            List<Map<String, Object>> list = c.communities("");
            list.sort(Comparator.comparingInt(m -> -((Integer) m.get("peopleNumber"))));
            return Server.ok(list);
        });
        server.route("GET", "app/v1/community/community-list", call -> {
            if (call.user() == null) return Server.fail(401, "登录已失效，请重新登录");
            String name = call.param("communityName");
            return Server.ok(c.communities(name == null ? "" : name.trim()));
        });
        server.route("GET", "app/v1/community/building-link-list", call -> {
            if (call.user() == null) return Server.fail(401, "登录已失效，请重新登录");
            Map<String, Object> community = c.community(call.param("communityCode"));
            if (community == null) return Server.fail(400, "小区不存在");
            return Server.ok(buildings(community));
        });
        server.route("POST", "app/v1/community/submit-certification", call -> {
            Server.State.User user = call.user();
            if (user == null) return Server.fail(401, "登录已失效，请重新登录");
            Map<String, Object> community = c.community(call.param("communityCode"));
            if (community == null) return Server.fail(400, "小区不存在");
            Map<String, Object> record = new LinkedHashMap<>();
            for (String key : SUBMITTED) record.put(key, call.param(key));
            c.certifications.put(user.phone, record);
            user.profile.put("state", 3);
            user.profile.put("communityName", community.get("communityName"));
            user.profile.put("address", record.get("building") + "" + record.get("unit") + record.get("houseNo"));
            return Server.ok(record);
        });
        server.route("GET", "app/v1/user/invite/message", call -> {
            Server.State.User user = call.user();
            if (user == null) return Server.fail(401, "登录已失效，请重新登录");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("nickName", user.profile.get("nickName"));
            info.put("phone", user.phone);
            Map<String, Object> record = c.certifications.get(user.phone);
            if (record != null) {
                info.putAll(record);
                Map<String, Object> community = c.community((String) record.get("communityCode"));
                info.put("communityId", community.get("id"));
                info.put("communityName", community.get("communityName"));
                info.put("communityAddress", community.get("communityAddress"));
            }
            return Server.ok(info);
        });
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> community(String code) {
        for (Map<String, Object> m : (List<Map<String, Object>>) server.data.get("communities")) {
            if (m.get("communityCode").equals(code)) return m;
        }
        return null;
    }

    /** The communities whose name holds the text, each with its count of certified users. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> communities(String text) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : (List<Map<String, Object>>) server.data.get("communities")) {
            if (!((String) m.get("communityName")).contains(text)) continue;
            int people = 0;
            for (Map<String, Object> record : certifications.values()) {
                if (m.get("communityCode").equals(record.get("communityCode"))) people++;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", ((Number) m.get("id")).intValue());
            for (String key : new String[]{"communityCode", "communityName", "communityAddress"}) item.put(key, m.get(key));
            item.put("peopleNumber", people);
            list.add(item);
        }
        return list;
    }

    /** Every building has the community's units; every unit its floors 1..floors, each with the houses floor+suffix. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> buildings(Map<String, Object> community) {
        List<Map<String, Object>> buildings = new ArrayList<>();
        for (String name : (List<String>) community.get("buildings")) {
            List<Map<String, Object>> units = new ArrayList<>();
            for (String unitName : (List<String>) community.get("units")) {
                List<Map<String, Object>> floors = new ArrayList<>();
                List<Map<String, Object>> rooms = new ArrayList<>();
                for (int f = 1; f <= ((Number) community.get("floors")).intValue(); f++) {
                    List<String> houses = new ArrayList<>();
                    for (String suffix : (List<String>) community.get("houses")) {
                        houses.add(f + suffix);
                        rooms.add(Map.of("floor", String.valueOf(f), "houseNum", f + suffix));
                    }
                    floors.add(Map.of("floor", String.valueOf(f), "houseList", houses));
                }
                units.add(Map.of("unitName", unitName, "floorList", floors, "roomInfoList", rooms));
            }
            buildings.add(Map.of("buildingName", name, "unitList", units));
        }
        return buildings;
    }
}
