// Stand-in for the app's API server: the user's own data (token check, profile read and update).
package server;

import java.util.LinkedHashMap;
import java.util.Map;

final class UserEndpoints {

    static void register(Server server) {
        server.route("GET", "app/v1/user/user-info", call -> {
            Server.State.User user = call.user();
            if (user == null) return Server.fail(401, "登录已失效，请重新登录");
            Map<String, Object> info = new LinkedHashMap<>(user.profile);
            info.put("subsystemUserPrivateId", user.id);
            info.put("phone", user.phone);
            info.put("signInCount", user.signIns.size());
            // A session cookie for the API paths, kept by the client for an hour.
            if (call.header("Cookie") == null) call.setCookie("SESSION", user.id + "-" + System.nanoTime(), "/app", 3600);
            return Server.ok(info);
        });
        server.route("POST", "app/v1/user/update-user-info", call -> {
            Server.State.User user = call.user();
            if (user == null) return Server.fail(401, "登录已失效，请重新登录");
            for (String key : new String[]{"nickName", "gender", "birthday", "icon", "address", "desc"}) {
                if (!call.params.containsKey(key)) continue;
                String value = call.param(key);
                if (key.equals("nickName") && value.trim().isEmpty()) return Server.fail(400, "昵称不能为空");
                user.profile.put(key, call.params.get(key));
            }
            return Server.ok(null);
        });
    }
}
