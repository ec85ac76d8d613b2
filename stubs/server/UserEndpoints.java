// Stand-in for the app's API server: the user's own data (token check, profile read and update);
// the counts and the sign-task state follow the user's sign-ins and photos.
package server;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class UserEndpoints {

    static void register(Server server) {
        server.route("GET", "app/v1/user/user-info", call -> {
            Server.State.User user = call.user();
            if (user == null) return Server.fail(401, "登录已失效，请重新登录");
            Map<String, Object> info = new LinkedHashMap<>(user.profile);
            info.put("subsystemUserPrivateId", user.id);
            info.put("phone", user.phone);
            info.put("signInCount", user.signIns.size());
            // Days of classification: the days with a posted photo, each sign-in being one.
            Set<Object> days = new HashSet<>();
            for (List<Map<String, Object>> posts : List.of(user.photos, user.signIns)) {
                synchronized (posts) {
                    for (Map<String, Object> post : posts) if (post.get("date") != null) days.add(post.get("date"));
                }
            }
            info.put("classificationCount", days.size());
            // In a sign-task community the task is done (5) once signed in today, else open (6).
            int state = SignCalendarEndpoints.number(info.get("state"), 0);
            if (state == 5 || state == 6) info.put("state", SignCalendarEndpoints.signedToday(user) ? 5 : 6);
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
