// Stand-in for the app's API server: the photo sign-in (app/v1/sign/sign-in). The status comes from
// the server's own state: 1 for the user's first photo sign-in of the day (recorded in the user's
// sign-ins), 2 when the user has already signed in today, 3 for a photo that is not a sign-in
// (source other than 1). Each posted photo is kept in the user's photos with its date; nothing
// here recognises garbage, so the analysis part lists no objects.
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class SignInEndpoints {

    static void register(Server server) {
        server.route("POST", "app/v1/sign/sign-in", call -> {
            Server.State.User user = call.user();
            if (user == null) return Server.fail(401, "登录已失效，请重新登录");
            String url = call.param("url");
            if (url == null || url.isEmpty()) return Server.fail(400, "图片地址不能为空");
            String today = LocalDate.now().toString();
            user.photos.add(Map.of("date", today, "url", url));
            int status;
            if (!"1".equals(intText(call.param("source")))) {
                status = 3;
            } else if (user.signIns.stream().anyMatch(s -> today.equals(s.get("date")))) {
                status = 2;
            } else {
                Map<String, Object> signIn = new LinkedHashMap<>();
                signIn.put("date", today);
                signIn.put("url", url);
                user.signIns.add(signIn);
                status = 1;
            }
            Map<String, Object> inner = new LinkedHashMap<>();
            inner.put("garbageNum", 0);
            inner.put("garbageNameList", new ArrayList<>());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("signInStatus", status);
            data.put("type", Integer.valueOf(intText(call.param("type"))));
            data.put("photoNum", user.photos.size());
            data.put("taskId", user.signIns.size());
            data.put("resultList", new ArrayList<>());
            data.put("garbageInnerVO", inner);
            return Server.ok(data);
        });
    }

    /** JSON numbers arrive as 1.0: the integer's text. */
    private static String intText(String number) {
        return number == null ? "0" : String.valueOf((int) Double.parseDouble(number));
    }
}
