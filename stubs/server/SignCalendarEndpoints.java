// Stand-in for the app's API server: the sign-in task (sign status, calendar, rewards, everyone's
// latest sign-ins, the communities the task runs in), answered from the users' profiles and
// sign-ins (each a map whose "date" is yyyy-MM-dd) and data.json's signRewards/signCommunityIds.
package server;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SignCalendarEndpoints {

    static void register(Server server) {
        server.route("GET", "app/v1/user-task/query-user-data", call -> {
            Server.State.User user = call.user();
            if (user == null) return Server.fail(401, "登录已失效，请重新登录");
            int state = number(user.profile.get("state"), 2);
            Map<String, Object> next = nextReward(server, user.signIns.size());
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("communityName", user.profile.get("communityName"));
            // States 4 to 6 are certified (5 and 6 in a community the task runs in), 3 is under review.
            status.put("hasAuditedCommunity", state >= 4);
            status.put("hasAuditing", state == 3 || number(user.profile.get("isTwoAudit"), 0) == 1);
            status.put("hasTargetCommunity", signCommunities(server).stream()
                    .anyMatch(c -> c.get("communityName").equals(user.profile.get("communityName"))));
            status.put("hasCompletedSign", signedToday(user));
            status.put("signTimes", user.signIns.size());
            status.put("dayDiff", next == null ? 0 : number(next.get("signNum"), 0) - user.signIns.size());
            status.put("couponName", next == null ? "" : next.get("couponName"));
            return Server.ok(status);
        });
        server.route("GET", "app/v1/user-task/query-sign-calendar", call -> {
            Server.State.User user = call.user();
            if (user == null) return Server.fail(401, "登录已失效，请重新登录");
            int times = user.signIns.size();
            List<Map<String, Object>> days = new ArrayList<>();
            for (int day = 1; day <= lastRewardDay(server); day++) {
                Map<String, Object> reward = reward(server, day);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("signTimes", day);
                item.put("hasCompletedSign", day <= times);
                item.put("hasCoupon", reward != null);
                item.put("couponName", reward == null ? null : reward.get("couponName"));
                // A reward is received on the day it is reached.
                item.put("hasReceiveCoupon", reward != null && day <= times);
                // The next day is the one today's sign-in completes.
                item.put("completing", day == times + 1 && !signedToday(user) ? 1 : 0);
                days.add(item);
            }
            return Server.ok(days);
        });
        server.route("GET", "app/v1/user-task/query-user-sign-reward", call -> {
            Server.State.User user = call.user();
            if (user == null) return Server.fail(401, "登录已失效，请重新登录");
            int signNum = number(call.param("signNum"), 0);
            Map<String, Object> reward = reward(server, signNum);
            if (reward == null) return Server.fail(400, "该签到天数没有奖励");
            Map<String, Object> prize = new LinkedHashMap<>();
            prize.put("hasCompletedSign", signedToday(user));
            prize.put("hasReceiveCoupon", user.signIns.size() >= signNum);
            prize.put("list", reward.get("prizes"));
            prize.put("needTimes", Math.max(0, signNum - user.signIns.size()));
            return Server.ok(prize);
        });
        server.route("GET", "app/v1/user-task/queryUser-sign-dynamicList", call -> {
            List<Map<String, Object>> dynamics = new ArrayList<>();
            for (Server.State.User user : server.state.users.values()) {
                List<Map<String, Object>> signIns = new ArrayList<>(user.signIns);
                for (int i = 0; i < signIns.size(); i++) {
                    LocalDate date = LocalDate.parse(String.valueOf(signIns.get(i).get("date")));
                    long ago = ChronoUnit.DAYS.between(date, LocalDate.now());
                    Map<String, Object> reward = reward(server, i + 1);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("userId", Integer.parseInt(user.id));
                    item.put("userName", user.profile.get("nickName"));
                    item.put("avatar", user.profile.get("icon"));
                    item.put("communityName", user.profile.get("communityName"));
                    item.put("signDate", date.toString());
                    item.put("timeDistance", ago == 0 ? "今天" : ago + "天前");
                    item.put("signTimes", i + 1);
                    item.put("reward", reward == null ? null : reward.get("couponName"));
                    dynamics.add(item);
                }
            }
            dynamics.sort((a, b) -> String.valueOf(b.get("signDate")).compareTo(String.valueOf(a.get("signDate"))));
            return Server.ok(dynamics);
        });
        // Type 1 is the sign-in task; no other task runs in any community.
        server.route("GET", "app/v1/community/detail", call ->
                Server.ok(number(call.param("type"), 0) == 1 ? signCommunities(server) : new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> signRewards(Server server) {
        return (List<Map<String, Object>>) server.data.get("signRewards");
    }

    private static Map<String, Object> reward(Server server, int signNum) {
        return signRewards(server).stream().filter(r -> number(r.get("signNum"), 0) == signNum).findFirst().orElse(null);
    }

    private static Map<String, Object> nextReward(Server server, int signTimes) {
        return signRewards(server).stream().filter(r -> number(r.get("signNum"), 0) > signTimes).findFirst().orElse(null);
    }

    private static int lastRewardDay(Server server) {
        return signRewards(server).stream().mapToInt(r -> number(r.get("signNum"), 0)).max().orElse(0);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> signCommunities(Server server) {
        List<Object> ids = (List<Object>) server.data.get("signCommunityIds");
        List<Map<String, Object>> communities = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) server.data.get("communities")) {
            if (!ids.contains(c.get("id"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.get("id"));
            item.put("communityCode", c.get("communityCode"));
            item.put("communityName", c.get("communityName"));
            communities.add(item);
        }
        return communities;
    }

    static boolean signedToday(Server.State.User user) {
        String today = LocalDate.now().toString();
        synchronized (user.signIns) {
            return user.signIns.stream().anyMatch(s -> today.equals(s.get("date")));
        }
    }

    static int number(Object value, int fallback) {
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value == null ? fallback : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
