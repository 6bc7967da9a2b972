// Stands in for the app server's start-up and account operations: 1104 update check, 1205 ad,
// 1102 SMS code, 1202/1203 login, 1304 re-login, 1301 school search, 1302 bind school, 1305 home
// page, 1308 card membership.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import stubserver.TradeServer.Call;
import stubserver.TradeServer.Reply;
import stubserver.TradeServer.Trade;

final class StartTrades {
    private StartTrades() {
    }

    /** The user fields Entity1203.UserBean reads. */
    private static final String[] USER_FIELDS = {"id", "loginName", "mobile", "photoUrl", "name", "schoolId", "sex",
            "description", "parentId", "familyName", "familyMobile", "deviceImsi", "roleType"};

    static void register(Map<String, Trade> trades) {
        trades.put("1102", StartTrades::sendSmsCode);
        trades.put("1104", StartTrades::checkUpdate);
        trades.put("1202", StartTrades::loginBySms);
        trades.put("1203", StartTrades::loginByPassword);
        trades.put("1205", StartTrades::ad);
        trades.put("1301", StartTrades::searchSchools);
        trades.put("1302", StartTrades::bindSchool);
        trades.put("1304", StartTrades::relogin);
        trades.put("1305", StartTrades::homePage);
        trades.put("1308", StartTrades::cardMember);
    }

    static boolean isMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    /** 1102 {mobile, type}: type 7 login, 2 password, 3 new mobile, 5 bind child. */
    static Reply sendSmsCode(Call c) {
        String mobile = c.str("mobile");
        if (!isMobile(mobile)) return Reply.fail(1, "手机号码格式不正确");
        long type = c.num("type", 0);
        boolean known = c.state.userByMobile(mobile) != null;
        if ((type == 7 || type == 2) && !known) return Reply.fail(2, "该手机号未注册");
        if (type == 3 && known) return Reply.fail(3, "该手机号已被使用");
        c.state.sendSmsCode(mobile);
        return Reply.ok(null);
    }

    /** 1104 {schoolCode, customized}: the newest version when it is newer than the caller's. */
    static Reply checkUpdate(Call c) {
        JsonObject out = new JsonObject();
        JsonElement latest = c.state.seed.get("appVersion");
        String current = TradeServer.Call.str(c.body, "version");
        if (latest != null && latest.isJsonObject()
                && compareVersions(latest.getAsJsonObject().get("version").getAsString(), current) > 0) {
            out.add("appVersion", latest.deepCopy());
        }
        return Reply.ok(out);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr0(x[i]) : 0, q = i < y.length ? parseIntOr0(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int parseIntOr0(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 1203 {mobile, password = MD5 hex, schoolCode, txim}. */
    static Reply loginByPassword(Call c) {
        JsonObject user = c.state.userByMobile(c.str("mobile"));
        if (user == null) return Reply.fail(2, "该手机号未注册");
        if (!user.get("password").getAsString().equalsIgnoreCase(c.str("password"))) return Reply.fail(3, "密码错误");
        return loggedIn(c, user);
    }

    /** 1202 {mobile, verificationCode, schoolCode, txim}. */
    static Reply loginBySms(Call c) {
        String mobile = c.str("mobile");
        JsonObject user = c.state.userByMobile(mobile);
        if (user == null) return Reply.fail(2, "该手机号未注册");
        if (!c.state.useSmsCode(mobile, c.str("verificationCode"))) return Reply.fail(4, "验证码错误或已过期");
        return loggedIn(c, user);
    }

    private static Reply loggedIn(Call c, JsonObject user) {
        c.state.openSession(user, TradeServer.Call.str(c.body, "deviceImsi"));
        // A user not bound to a school gets no school; the app then asks for one (1301, 1302).
        return Reply.ok(entity1203(c.state, user));
    }

    /** 1304 {schoolCode}: the device's session user again, if still bound to a school. */
    static Reply relogin(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        if (c.state.schoolOf(user) == null) return Reply.fail(6, "未绑定机构，请先绑定机构");
        return Reply.ok(entity1203(c.state, user));
    }

    static JsonObject entity1203(ServerState state, JsonObject user) {
        JsonObject u = new JsonObject();
        for (String f : USER_FIELDS) {
            JsonElement v = user.get(f);
            if (v != null && !v.isJsonNull()) u.add(f, v.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("user", u);
        out.addProperty("identifier", user.get("mobile").getAsString());
        // IM is a local stand-in; the sig only has to name the account.
        out.addProperty("usersig", "sig-" + user.get("mobile").getAsString());
        JsonObject school = state.schoolOf(user);
        if (school != null) {
            JsonObject s = new JsonObject();
            s.add("code", school.get("code"));
            s.add("name", school.get("name"));
            s.add("ifForum", school.get("ifForum"));
            out.add("school", s);
        }
        out.addProperty("ifHighRole", flag(user, "ifHighRole"));
        out.addProperty("ifForumAdmin", intOf(user, "ifForumAdmin"));
        out.addProperty("ifConsoleAdmin", intOf(user, "ifConsoleAdmin"));
        out.addProperty("homePageType", user.has("homePageType") ? user.get("homePageType").getAsInt() : 1);
        return out;
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    static int intOf(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** 1205 {schoolCode, type 1..3}: the start-screen ad picture for that screen shape. */
    static Reply ad(Call c) {
        JsonObject out = new JsonObject();
        String url = "";
        for (JsonElement e : c.state.seedArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("type").getAsLong() == c.num("type", -1)) url = ad.get("url").getAsString();
        }
        out.addProperty("url", url);
        return Reply.ok(out);
    }

    /** 1301 {nameLike}: schools whose name contains the text. */
    static Reply searchSchools(Call c) {
        String like = c.str("nameLike").trim();
        JsonArray list = new JsonArray();
        for (JsonObject s : c.state.schools) {
            if (s.get("name").getAsString().contains(like)) {
                JsonObject o = new JsonObject();
                o.add("code", s.get("code"));
                o.add("name", s.get("name"));
                o.add("ifForum", s.get("ifForum"));
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("schoolList", list);
        return Reply.ok(out);
    }

    /** 1302 {schoolCode}: binds the logged-in user to the school. */
    static Reply bindSchool(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject school = c.state.schoolByCode(c.str("schoolCode"));
        if (school == null) return Reply.fail(7, "机构不存在");
        user.add("schoolId", school.get("id"));
        return Reply.ok(null);
    }

    /** 1305 {}: home page of the caller's school (banners, icons, chosen sections). */
    static Reply homePage(Call c) {
        JsonObject user = c.user();
        JsonObject school = user == null ? null : c.state.schoolOf(user);
        // Without a session the envelope's schoolCode names the school.
        if (school == null) school = c.state.schoolByCode(TradeServer.Call.str(c.body, "schoolCode"));
        if (school == null) return Reply.fail(7, "机构不存在");
        JsonObject homes = c.state.seed.getAsJsonObject("homePages");
        String id = school.get("id").getAsString();
        JsonElement home = homes.has(id) ? homes.get(id) : homes.get("default");
        return Reply.ok(home.deepCopy());
    }

    /** 1308 {}: card membership; card is 0 unless a test set it. */
    static Reply cardMember(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject out = new JsonObject();
        out.addProperty("card", c.state.isCardMember(user.get("id").getAsLong()) ? 1 : 0);
        return Reply.ok(out);
    }
}
