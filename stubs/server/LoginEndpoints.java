// Stand-in for the app's API server: sign-in and sign-out (SMS code, SMS login, one-key login,
// logout). Codes and tokens live in the server's State; a test reads a sent code from smsCodes.
package server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class LoginEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Server server) {
        server.route("POST", "app/v1/login/send-code", call -> {
            String phone = call.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) return Server.fail(400, "手机号格式不正确");
            server.state.smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return Server.ok(null);
        });
        server.route("POST", "app/v1/login/sms-login", call -> {
            String phone = call.param("phone");
            String code = call.param("code");
            if (phone == null || code == null || !code.equals(server.state.smsCodes.get(phone))) {
                return Server.fail(400, "验证码错误");
            }
            server.state.smsCodes.remove(phone);
            return session(server, phone);
        });
        // The gateway token is "gw-" + the SIM's number in Base64 (see the auth SDK stand-in).
        server.route("POST", "app/v1/login/one-key-login", call -> {
            String token = call.param("accessToken");
            String phone = null;
            if (token != null && token.startsWith("gw-")) {
                try {
                    phone = new String(Base64.getDecoder().decode(token.substring(3)), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (phone == null || !phone.matches("1\\d{10}")) return Server.fail(400, "一键登录失败，请使用验证码登录");
            return session(server, phone);
        });
        server.route("POST", "app/v1/user/logout", call -> {
            if (call.user() == null) return Server.fail(401, "登录已失效，请重新登录");
            server.state.tokens.remove(call.header("token"));
            return Server.ok(null);
        });
    }

    private static Map<String, Object> session(Server server, String phone) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", server.state.login(phone));
        data.put("subsystemUserPrivateId", server.state.user(phone).id);
        data.put("phone", phone);
        return Server.ok(data);
    }
}
