// Stands in for the app server's live operations (2901 2902 2903 2906 2910 2913 2916 2917 2918); rows under seed.json's "live" key.
// A broadcast's status: 0 upcoming, 1 live (its anchor asked for the publish URL, 2917), 3 ended (2910).
// Play and publish URLs name this machine (its loopback address); each broadcast's chat is the IM group chattingRoomId.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.TradeServer.Call;
import stubserver.TradeServer.Reply;
import stubserver.TradeServer.Trade;

final class LiveTrades {
    private LiveTrades() {
    }

    static void register(Map<String, Trade> trades) {
        trades.put("2901", LiveTrades::create);
        trades.put("2902", LiveTrades::broadcasters);
        trades.put("2903", LiveTrades::list);
        trades.put("2906", LiveTrades::isManager);
        trades.put("2910", LiveTrades::stop);
        trades.put("2913", LiveTrades::delete);
        trades.put("2916", LiveTrades::playUrl);
        trades.put("2917", LiveTrades::publishUrl);
        trades.put("2918", LiveTrades::one);
    }

    /** The broadcasts; seed rows get their broadcastTime (from startsInMinutes) and anchor's name and photo on first use. */
    static List<JsonObject> broadcasts(ServerState state) {
        List<JsonObject> rows = state.rows("live", "broadcasts");
        for (JsonObject r : rows) {
            if (r.has("startsInMinutes")) {
                long t = System.currentTimeMillis() + r.remove("startsInMinutes").getAsLong() * 60_000L;
                r.add("broadcastTime", ServerState.timeBean(t - t % 60_000L));
            }
            if (!r.has("broadcasterName")) nameAnchor(state, r);
        }
        return rows;
    }

    private static void nameAnchor(ServerState state, JsonObject row) {
        JsonObject anchor = state.userById(row.get("userId").getAsLong());
        row.addProperty("broadcasterName", anchor == null ? "" : anchor.get("name").getAsString());
        row.addProperty("broadcasterPhotoUrl", anchor == null ? "" : anchor.get("photoUrl").getAsString());
    }

    static long schoolOf(JsonObject user) {
        return user.get("schoolId") == null || user.get("schoolId").isJsonNull() ? -1 : user.get("schoolId").getAsLong();
    }

    static boolean manager(ServerState state, JsonObject user) {
        return ServerState.find(state.rows("live", "managers"), "userId", user.get("id").getAsLong()) != null;
    }

    /** The caller's school's broadcast named by data.broadcastId, or null. */
    private static JsonObject broadcast(Call c, JsonObject user) {
        JsonObject b = ServerState.find(broadcasts(c.state), "id", c.num("broadcastId", -1));
        return b == null || b.get("schoolId").getAsLong() != schoolOf(user) ? null : b;
    }

    private static boolean isAnchor(JsonObject b, JsonObject user) {
        return b.get("userId").getAsLong() == user.get("id").getAsLong();
    }

    /** 2906 {}: whether the caller may create and manage lives. */
    static Reply isManager(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject out = new JsonObject();
        out.addProperty("isAdministrator", manager(c.state, user));
        return Reply.ok(out);
    }

    /** 2903 {pageNum, pageSize, status}: status 4 live and upcoming (soonest first), 3 ended (latest first). */
    static Reply list(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long status = c.num("status", -1);
        if (status != 4 && status != 3) return Reply.fail(1, "直播状态参数错误");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : broadcasts(c.state)) {
            int s = b.get("status").getAsInt();
            if (b.get("schoolId").getAsLong() == schoolOf(user) && (status == 3 ? s == 3 : s != 3)) rows.add(b);
        }
        Comparator<JsonObject> byTime = Comparator.comparingLong(b -> b.getAsJsonObject("broadcastTime").get("time").getAsLong());
        rows.sort(status == 3 ? byTime.reversed() : byTime);
        long size = Math.max(1, c.num("pageSize", 12)), no = Math.max(1, c.num("pageNum", 1));
        JsonArray page = new JsonArray();
        for (long i = (no - 1) * size; i < Math.min(no * size, rows.size()); i++) page.add(rows.get((int) i).deepCopy());
        JsonObject out = new JsonObject();
        out.add("broadcasts", page);
        out.addProperty("pageTotal", Math.max(1, (rows.size() + size - 1) / size));
        return Reply.ok(out);
    }

    /** 2918 {broadcastId}: one broadcast of the caller's school. */
    static Reply one(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject b = broadcast(c, user);
        if (b == null) return Reply.fail(2, "直播不存在或已删除");
        JsonObject out = new JsonObject();
        out.add("broadcast", b.deepCopy());
        return Reply.ok(out);
    }

    /** 2913 {broadcastId}: a live manager or the anchor deletes a broadcast. */
    static Reply delete(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject b = broadcast(c, user);
        if (b == null) return Reply.fail(2, "直播不存在或已删除");
        if (!manager(c.state, user) && !isAnchor(b, user)) return Reply.fail(3, "无权删除该直播");
        broadcasts(c.state).remove(b);
        return Reply.ok(null);
    }

    /** 2902 {}: the anchors of the caller's school. */
    static Reply broadcasters(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonArray list = new JsonArray();
        for (JsonObject a : c.state.rows("live", "broadcasters")) {
            JsonObject u = c.state.userById(a.get("broadcasterId").getAsLong());
            if (u == null || schoolOf(u) != schoolOf(user)) continue;
            JsonObject o = new JsonObject();
            o.add("broadcasterId", u.get("id"));
            o.add("name", u.get("name"));
            o.add("photoUrl", u.get("photoUrl"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("broadcasters", list);
        return Reply.ok(out);
    }

    /** 2901 {title, coverUrl, broadcasterId, password, description, broadcastTime 'yyyy-MM-dd HH:mm:ss'}: a live manager creates an upcoming broadcast. */
    static Reply create(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        if (!manager(c.state, user)) return Reply.fail(3, "无权创建直播");
        String title = c.str("title").trim();
        if (title.isEmpty()) return Reply.fail(1, "请填写直播标题");
        if (c.str("coverUrl").isEmpty()) return Reply.fail(1, "请上传直播封面");
        long anchorId = c.num("broadcasterId", -1);
        JsonObject anchor = c.state.userById(anchorId);
        if (anchor == null || schoolOf(anchor) != schoolOf(user)
                || ServerState.find(c.state.rows("live", "broadcasters"), "broadcasterId", anchorId) == null) {
            return Reply.fail(4, "请选择本机构的主播");
        }
        long time;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            f.setLenient(false);
            time = f.parse(c.str("broadcastTime")).getTime();
        } catch (ParseException e) {
            return Reply.fail(1, "直播时间格式错误");
        }
        if (time <= System.currentTimeMillis()) return Reply.fail(1, "直播时间不能早于当前时间");
        List<JsonObject> rows = broadcasts(c.state);
        long id = ServerState.nextId(rows);
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("schoolId", schoolOf(user));
        b.addProperty("title", title);
        b.addProperty("coverUrl", c.str("coverUrl"));
        b.addProperty("description", c.str("description"));
        b.addProperty("password", c.str("password"));
        b.addProperty("userId", anchorId);
        b.addProperty("status", 0);
        b.add("broadcastTime", ServerState.timeBean(time));
        b.addProperty("chattingRoomId", "live" + id);
        b.addProperty("recordUrl", "");
        nameAnchor(c.state, b);
        rows.add(b);
        return Reply.ok(null);
    }

    /** The RTMP address of a broadcast's stream on this machine. */
    private static String streamUrl(JsonObject b) {
        return "rtmp://" + InetAddress.getLoopbackAddress().getHostAddress() + "/live/broadcast" + b.get("id").getAsLong();
    }

    /** 2916 {broadcastId}: a viewer's play URL while the broadcast is live; status only before and after. */
    static Reply playUrl(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject b = broadcast(c, user);
        if (b == null) return Reply.fail(2, "直播不存在或已删除");
        JsonObject out = new JsonObject();
        int status = b.get("status").getAsInt();
        out.addProperty("status", status);
        if (status == 1) {
            out.addProperty("playUrl", streamUrl(b));
            out.addProperty("playUrlV2", streamUrl(b));
        }
        return Reply.ok(out);
    }

    /** 2917 {broadcastId}: the anchor's publish URL; an upcoming broadcast becomes live. */
    static Reply publishUrl(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject b = broadcast(c, user);
        if (b == null) return Reply.fail(2, "直播不存在或已删除");
        if (!isAnchor(b, user)) return Reply.fail(3, "您不是该直播的主播");
        JsonObject out = new JsonObject();
        if (b.get("status").getAsInt() != 3) {
            b.addProperty("status", 1);
            out.addProperty("publishUrl", streamUrl(b));
        }
        out.add("status", b.get("status"));
        return Reply.ok(out);
    }

    /** 2910 {broadcastId}: the anchor leaves and the broadcast ends (no recording is kept here). */
    static Reply stop(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject b = broadcast(c, user);
        if (b == null) return Reply.fail(2, "直播不存在或已删除");
        if (!isAnchor(b, user)) return Reply.fail(3, "您不是该直播的主播");
        b.addProperty("status", 3);
        return Reply.ok(null);
    }
}
