// Stand-in for the app's web pages (the backend's H5 pages, served beside its API): a small HTML
// page for each address PrivacyPolicyUrls names; the activity page shows the activity whose id its
// activityId parameter gives, from the activity list in data.json.
package server;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class WebPages {

    static final Map<String, String> TITLES = Map.of(
            "lottery", "免费抽大奖",
            "residence-certification-notice", "居住地认证说明",
            "invite-friend", "分享领鸡蛋",
            "privacy-policy", "隐私政策",
            "user-agreement", "用户协议");

    static void register(Server server) {
        for (String page : new String[]{"lottery", "residence-certification-notice", "invite-friend", "privacy-policy", "user-agreement", "activity"}) {
            server.context("h5/" + page, exchange -> {
                String title = page.equals("activity")
                        ? activityTitle(server, new Server.Call(server, exchange).param("activityId")) : TITLES.get(page);
                String html = title == null ? "<h1>404</h1>"
                        : "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
                byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
                exchange.sendResponseHeaders(title == null ? 404 : 200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    static String activityTitle(Server server, String id) {
        for (Map<String, Object> activity : (List<Map<String, Object>>) server.data.get("activities")) {
            if (id != null && id.equals(String.valueOf(((Number) activity.get("id")).intValue()))) {
                return (String) activity.get("title");
            }
        }
        return null;
    }
}
