// Stands in for the app server's family operations (2108 2201 2801-2805); rows under seed.json's "family" key:
// grades (one exam's scores for one student), operations (the growth track). Parents link children
// through the user's parentId.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.TradeServer.Call;
import stubserver.TradeServer.Reply;
import stubserver.TradeServer.Trade;

final class FamilyTrades {
    private FamilyTrades() {
    }

    /** What the growth track records for a successful call of these codes. */
    private static final String[][] TRACKED = {{"1202", "登录了应用"}, {"1203", "登录了应用"}, {"1106", "修改了个人资料"},
            {"2012", "提交了作业"}, {"3207", "发布了帖子"}, {"3209", "评论了帖子"}, {"2105", "收藏了资源"},
            {"1601", "申请加入班级"}, {"2004", "提交了请假申请"}, {"2801", "绑定了孩子账号"}};

    static void register(Map<String, Trade> trades) {
        trades.put("2108", FamilyTrades::grades);
        trades.put("2201", FamilyTrades::growth);
        trades.put("2801", FamilyTrades::linkChild);
        trades.put("2802", FamilyTrades::children);
        trades.put("2803", FamilyTrades::attendance);
        trades.put("2804", FamilyTrades::leaves);
        trades.put("2805", FamilyTrades::homework);
    }

    static Reply notLoggedIn() {
        return Reply.fail(5, "登录已失效，请重新登录");
    }

    /** Records in the caller's growth track what a successful call did. */
    static void track(Call c) {
        JsonObject user = c.user();
        if (user == null) return;
        for (String[] t : TRACKED) {
            if (!t[0].equals(c.tradeCode)) continue;
            List<JsonObject> rows = c.state.rows("family", "operations");
            JsonObject op = new JsonObject();
            op.addProperty("id", ServerState.nextId(rows));
            op.addProperty("userId", user.get("id").getAsLong());
            op.addProperty("operatorId", user.get("id").getAsLong());
            op.addProperty("operatorType", 1);
            op.addProperty("message", t[1]);
            op.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            rows.add(0, op);
        }
    }

    /** The user's own id, or the child's when sonId names a child of the caller; -1 when neither. */
    static long subject(Call c, JsonObject user) {
        long own = user.get("id").getAsLong(), son = c.num("sonId", own);
        if (son == own) return own;
        JsonObject child = c.state.userById(son);
        return child != null && child.has("parentId") && child.get("parentId").getAsLong() == own ? son : -1;
    }

    static JsonObject paged(Call c, String key, List<JsonObject> rows) {
        long size = c.num("pageSize", 0);
        JsonObject out = new JsonObject();
        out.add(key, c.page(rows));
        out.addProperty("pageNo", c.num("pageNo", 1));
        out.addProperty("pageTotal", size > 0 ? (int) ((rows.size() + size - 1) / size) : 1);
        out.addProperty("totalCount", rows.size());
        return out;
    }

    /** 2108 {pageNo, pageSize, searchKey, sonId}: exams with the scores of the user or of a child. */
    static Reply grades(Call c) {
        JsonObject user = c.user();
        if (user == null) return notLoggedIn();
        long who = subject(c, user);
        if (who < 0) return Reply.fail(20, "无权查看该学生成绩");
        String key = c.str("searchKey").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : c.state.rows("family", "grades")) {
            if (g.get("userId").getAsLong() == who && g.get("examTitle").getAsString().contains(key)) list.add(g);
        }
        return Reply.ok(paged(c, "list", list));
    }

    /** 2201 {pageNo, pageSize}: the caller's growth track, newest first. */
    static Reply growth(Call c) {
        JsonObject user = c.user();
        if (user == null) return notLoggedIn();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : c.state.rows("family", "operations")) {
            if (o.get("userId").getAsLong() == user.get("id").getAsLong()) list.add(o);
        }
        return Reply.ok(paged(c, "operationList", list));
    }

    /** 2801 {mobile, verificationCode}: links the child with that mobile to the calling parent. */
    static Reply linkChild(Call c) {
        JsonObject user = c.user();
        if (user == null) return notLoggedIn();
        String mobile = c.str("mobile");
        JsonObject child = c.state.userByMobile(mobile);
        if (child == null) return Reply.fail(2, "该手机号未注册");
        if (child == user) return Reply.fail(21, "不能绑定自己");
        if (child.get("roleType").getAsInt() != 1) return Reply.fail(22, "该账号不是学生账号");
        if (!c.state.useSmsCode(mobile, c.str("verificationCode"))) return Reply.fail(4, "验证码错误或已过期");
        child.addProperty("parentId", user.get("id").getAsLong());
        child.add("familyName", user.get("name"));
        child.add("familyMobile", user.get("mobile"));
        return Reply.ok(null);
    }

    /** 2802 {}: the caller's linked children. */
    static Reply children(Call c) {
        JsonObject user = c.user();
        if (user == null) return notLoggedIn();
        JsonArray sons = new JsonArray();
        for (JsonObject u : c.state.users) {
            if (u.has("parentId") && u.get("parentId").getAsLong() == user.get("id").getAsLong()) {
                JsonObject s = new JsonObject();
                s.add("id", u.get("id"));
                s.add("name", u.get("name"));
                s.add("photoUrl", u.get("photoUrl"));
                sons.add(s);
            }
        }
        JsonObject out = new JsonObject();
        out.add("sonList", sons);
        return Reply.ok(out);
    }

    /** The caller's linked child named by sonId, or null. */
    static JsonObject child(Call c, JsonObject user) {
        long own = user.get("id").getAsLong(), son = c.num("sonId", own);
        return son != own && subject(c, user) == son ? c.state.userById(son) : null;
    }

    /** 2803 {pageNo, pageSize, sonId}: the child's roll-call records (the class area's), newest first. */
    static Reply attendance(Call c) {
        JsonObject user = c.user();
        if (user == null) return notLoggedIn();
        JsonObject child = child(c, user);
        if (child == null) return Reply.fail(23, "只能查看自己孩子的信息");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : ClassTrades.calls(c.state)) {
            if (n.get("calledUserId").getAsLong() == child.get("id").getAsLong()) rows.add(0, ClassTrades.callOut(c.state, n));
        }
        return Reply.ok(paged(c, "callNameList", rows));
    }

    /** 2804 {pageNo, pageSize, sonId}: the child's leave requests (the class area's), newest first. */
    static Reply leaves(Call c) {
        JsonObject user = c.user();
        if (user == null) return notLoggedIn();
        JsonObject child = child(c, user);
        if (child == null) return Reply.fail(23, "只能查看自己孩子的信息");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : ClassTrades.leaveRows(c.state)) {
            if (l.get("leaveUserId").getAsLong() == child.get("id").getAsLong()) rows.add(0, ClassTrades.leaveOut(c.state, l));
        }
        return Reply.ok(paged(c, "leaveList", rows));
    }

    /** 2805 {pageNo, pageSize, sonId, type}: the homework of the child's courses (the homework area's), as the child sees it. */
    static Reply homework(Call c) {
        JsonObject user = c.user();
        if (user == null) return notLoggedIn();
        JsonObject child = child(c, user);
        if (child == null) return Reply.fail(23, "只能查看自己孩子的信息");
        long son = child.get("id").getAsLong();
        return HomeworkTrades.jobList(c, child, j -> HomeworkTrades.students(c.state, HomeworkTrades.num(j, "courseId")).contains(son));
    }
}
