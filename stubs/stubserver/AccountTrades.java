// Stands in for the app server's account operations: 1106 profile (name, sex, avatar URL; answers the
// stored user), 1201 new password (MD5) by the SMS code of 1102 type 2, 2601 new mobile by the SMS code
// of 1102 type 3. They change the server's users (seed.json "users"), which login (1202/1203) reads.
// Test switch: publishVersion puts a newer app version, with its APK in the object store, for 1104.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import stubserver.TradeServer.Call;
import stubserver.TradeServer.Reply;
import stubserver.TradeServer.Trade;

public final class AccountTrades {
    private AccountTrades() {
    }

    static void register(Map<String, Trade> trades) {
        trades.put("1106", AccountTrades::modifyUser);
        trades.put("1201", AccountTrades::changePassword);
        trades.put("2601", AccountTrades::changeMobile);
    }

    /** 1106 {originalFileUrl, name, sex 1|2, userId}: a key left out keeps the stored value. */
    static Reply modifyUser(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long id = user.get("id").getAsLong();
        if (c.num("userId", id) != id) return Reply.fail(8, "只能修改自己的资料");
        String name = c.data.has("name") ? c.str("name").trim() : null;
        if (name != null && name.isEmpty()) return Reply.fail(9, "姓名不能为空");
        if (name != null && name.length() > 20) return Reply.fail(9, "姓名不能超过20个字");
        long sex = c.num("sex", -1);
        if (c.data.has("sex") && sex != 1 && sex != 2) return Reply.fail(10, "性别只能是男或女");
        String photo = c.data.has("originalFileUrl") ? c.str("originalFileUrl").trim() : null;
        if (photo != null && !photo.isEmpty() && !photo.matches("https?://.+")) return Reply.fail(11, "头像地址不正确");
        if (name != null) user.addProperty("name", name);
        if (c.data.has("sex")) user.addProperty("sex", sex);
        if (photo != null) user.addProperty("photoUrl", photo);
        JsonObject out = new JsonObject();
        out.add("user", StartTrades.entity1203(c.state, user).get("user"));
        return Reply.ok(out);
    }

    /** 1201 {mobile, password = MD5 hex of the new password, verificationCode from 1102 type 2}. */
    static Reply changePassword(Call c) {
        String mobile = c.str("mobile");
        JsonObject user = c.state.userByMobile(mobile);
        if (user == null) return Reply.fail(2, "该手机号未注册");
        String password = c.str("password");
        if (!password.matches("[0-9a-fA-F]{32}")) return Reply.fail(12, "密码格式不正确");
        if (!c.state.useSmsCode(mobile, c.str("verificationCode"))) return Reply.fail(4, "验证码错误或已过期");
        user.addProperty("password", password.toLowerCase());
        return Reply.ok(null);
    }

    /** 2601 {type 3, changeInfo = the new mobile, vivaldInfo = the code 1102 type 3 sent to it}. */
    static Reply changeMobile(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        if (c.num("type", 0) != 3) return Reply.fail(13, "不支持的修改类型");
        String mobile = c.str("changeInfo");
        if (!StartTrades.isMobile(mobile)) return Reply.fail(1, "手机号码格式不正确");
        if (c.state.userByMobile(mobile) != null) return Reply.fail(3, "该手机号已被使用");
        if (!c.state.useSmsCode(mobile, c.str("vivaldInfo"))) return Reply.fail(4, "验证码错误或已过期");
        user.addProperty("mobile", mobile);
        return Reply.ok(null);
    }

    // ---- test-only switches ----

    /** Publishes app version [version]; its APK (the bytes) is stored at lywl/apk/, and 1104 offers it. */
    public static void publishVersion(String version, byte[] apk) {
        ServerState state = TradeServer.state();
        synchronized (state) {
            String key = "lywl/apk/luoyiwangluo-" + version + ".apk";
            state.objects.put(key, new ServerState.StoredObject(apk, ServerState.contentTypeOf(key)));
            JsonObject latest = state.seed.getAsJsonObject("appVersion");
            latest.addProperty("version", version);
            latest.addProperty("apkUrl", "{base}oss/" + key);
        }
    }
}
