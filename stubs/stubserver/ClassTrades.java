// Stands in for the app server's class operations (1103 1601 1604 1613 2001-2006 2020 2022 2506 2508 2517 2522 2524 2525 2701 2712 2715 2719-2722 2729 2730); rows under seed.json's "class" key.
// Tables: classes {id,name,photoUrl,description,code,schoolId,type,status,purchases,txgroupId,masterId,courseCard};
// members {id (relation),classId,appUserId,userName,photoUrl,roleType,master,shutUp,status 1 in|0 applying,content};
// albums {id,businessId,source 8 class|7 course,classId|courseId,name,code,photoUrl,type} (1103);
// callTotals {id,classId,teacherId,callDate,status}; callNames {id,callNameTotalId,classId,calledUserId,callUserId,
// callDate,status 1 arrive|2 late|3 escape|4 early|5 leave,explainBeforeStatus 0 none|1,2 appealing|3 accepted|4 refused,
// explainReason,explainDate,handledDate,userResourceList}; leaves {id,classId,leaveUserId,teacherId,startDate,endDate,
// reason,status,userResourceList}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.TradeServer.Call;
import stubserver.TradeServer.Reply;
import stubserver.TradeServer.Trade;

public final class ClassTrades {
    private ClassTrades() {
    }

    static void register(Map<String, Trade> trades) {
        trades.put("1604", ClassTrades::schoolClasses);
        trades.put("2001", ClassTrades::myClasses);
        trades.put("2712", ClassTrades::deleteClass);
        trades.put("2701", ClassTrades::teachers);
        trades.put("2729", ClassTrades::createClass);
        trades.put("1601", ClassTrades::applyToJoin);
        trades.put("2005", ClassTrades::master);
        trades.put("1613", ClassTrades::album);
        trades.put("1103", ClassTrades::registerPicture);
        trades.put("2715", ClassTrades::deletePicture);
        trades.put("2730", ClassTrades::timetable);
        trades.put("2719", ClassTrades::members);
        trades.put("2722", ClassTrades::operateMember);
        trades.put("2720", ClassTrades::usersToAdd);
        trades.put("2721", ClassTrades::addMembers);
        trades.put("2002", ClassTrades::myAttendance);
        trades.put("2506", ClassTrades::rollCalls);
        trades.put("2517", ClassTrades::studentsToCall);
        trades.put("2508", ClassTrades::submitRollCall);
        trades.put("2524", ClassTrades::rollCallDetail);
        trades.put("2525", ClassTrades::changeCallState);
        trades.put("2006", ClassTrades::appeal);
        trades.put("2522", ClassTrades::appealDetail);
        trades.put("2020", ClassTrades::withdrawAppeal);
        trades.put("2003", ClassTrades::leaves);
        trades.put("2004", ClassTrades::askForLeave);
        trades.put("2022", ClassTrades::editLeave);
    }

    // ---- test switches ----

    /** Makes the user a class admin (1307 type 5: may create and delete classes). */
    public static void classAdmin(long userId) {
        HomeTrades.setAdmin(userId, CourseTrades.ADMIN_COURSES, true);
    }

    // ---- what tests read back from the state ----

    public static int classCount() {
        return classes(TradeServer.state()).size();
    }

    public static String masterName(long classId) {
        ServerState s = TradeServer.state();
        return text(s.userById(id(ServerState.find(classes(s), "id", classId), "masterId")), "name");
    }

    /** The reason of the user's pending request to join, or null. */
    public static String applicantReason(long classId, long userId) {
        JsonObject r = relation(TradeServer.state(), classId, userId);
        return r == null || id(r, "status") != 0 ? null : text(r, "content");
    }

    public static int shutUp(long classId, long userId) {
        return (int) id(relation(TradeServer.state(), classId, userId), "shutUp");
    }

    public static int albumCount(long classId) {
        int n = 0;
        for (JsonObject a : albums(TradeServer.state())) if (id(a, "source") == 8 && id(a, "businessId") == classId) n++;
        return n;
    }

    public static int sessionCount(long classId) {
        int n = 0;
        for (JsonObject t : totals(TradeServer.state())) if (id(t, "classId") == classId) n++;
        return n;
    }

    /** The states of the class's newest roll call, in the order called. */
    public static List<Integer> lastSessionStates(long classId) {
        ServerState s = TradeServer.state();
        long last = 0;
        for (JsonObject t : totals(s)) if (id(t, "classId") == classId) last = id(t, "id");
        List<Integer> out = new ArrayList<>();
        for (JsonObject n : calls(s)) if (id(n, "callNameTotalId") == last) out.add((int) id(n, "status"));
        return out;
    }

    public static int appealState(long callNameId) {
        return (int) id(ServerState.find(calls(TradeServer.state()), "id", callNameId), "explainBeforeStatus");
    }

    public static List<String> leaveReasons(long classId, long userId) {
        List<String> out = new ArrayList<>();
        for (JsonObject l : leaveRows(TradeServer.state())) {
            if (id(l, "classId") == classId && id(l, "leaveUserId") == userId) out.add(text(l, "reason"));
        }
        return out;
    }

    // ---- tables and helpers ----

    static List<JsonObject> classes(ServerState s) {
        return s.rows("class", "classes");
    }

    static List<JsonObject> members(ServerState s) {
        return s.rows("class", "members");
    }

    static long id(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The relation row of the user in the class (joined or applying), or null. */
    static JsonObject relation(ServerState s, long classId, long userId) {
        for (JsonObject m : members(s)) if (id(m, "classId") == classId && id(m, "appUserId") == userId) return m;
        return null;
    }

    static boolean isMember(ServerState s, long classId, long userId) {
        JsonObject r = relation(s, classId, userId);
        return r != null && id(r, "status") == 1;
    }

    /** The class master, a teacher of the class or a class admin may manage it. */
    static boolean mayManage(ServerState s, long classId, JsonObject user) {
        long uid = id(user, "id");
        JsonObject c = ServerState.find(classes(s), "id", classId);
        if (c != null && id(c, "masterId") == uid) return true;
        if (HomeTrades.isAdmin(s, uid, CourseTrades.ADMIN_COURSES)) return true;
        JsonObject r = relation(s, classId, uid);
        return r != null && id(r, "status") == 1 && id(r, "roleType") == 2;
    }

    static JsonObject userBrief(ServerState s, long userId) {
        JsonObject u = s.userById(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        o.addProperty("name", u == null ? "" : text(u, "name"));
        o.addProperty("photoUrl", u == null ? "" : text(u, "photoUrl"));
        o.addProperty("roleType", u == null ? 0 : id(u, "roleType"));
        return o;
    }

    /** The class as Entity1604.SchoolClass reads it, isAdd and ifMaster for the caller. */
    static JsonObject classFor(ServerState s, JsonObject c, JsonObject user) {
        JsonObject o = c.deepCopy();
        long uid = user == null ? 0 : id(user, "id");
        JsonObject r = relation(s, id(c, "id"), uid);
        o.addProperty("isAdd", r == null ? 0 : id(r, "status") == 1 ? 1 : 2);
        o.addProperty("ifMaster", id(c, "masterId") == uid);
        o.remove("masterId");
        o.remove("courseCard");
        return o;
    }

    static JsonObject classList(ServerState s, List<JsonObject> rows, JsonObject user, JsonArray page, int total) {
        JsonArray list = new JsonArray();
        for (JsonElement e : page) list.add(classFor(s, e.getAsJsonObject(), user));
        JsonObject out = new JsonObject();
        out.add("schoolClassList", list);
        out.addProperty("pageTotal", total);
        return out;
    }

    static int pageTotal(Call c, int rows) {
        long size = c.num("pageSize", 0);
        return size <= 0 ? 1 : (int) Math.max(1, (rows + size - 1) / size);
    }

    static JsonArray files(Call c, String key) {
        String raw = c.str(key);
        if (raw.isEmpty()) return new JsonArray();
        try {
            JsonElement e = JsonParser.parseString(raw);
            return e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    static void addResources(JsonObject row, JsonArray files) {
        JsonArray list = row.has("userResourceList") ? row.getAsJsonArray("userResourceList") : new JsonArray();
        long next = 1;
        for (JsonElement e : list) next = Math.max(next, id(e.getAsJsonObject(), "id") + 1);
        for (JsonElement f : files) {
            JsonObject file = f.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("id", next++);
            r.addProperty("photoUrl", text(file, "url"));
            r.addProperty("type", file.has("type") ? id(file, "type") : 1);
            r.addProperty("sortCode", id(file, "seqNum"));
            list.add(r);
        }
        row.add("userResourceList", list);
    }

    // ---- classes ----

    /** 1604 {pageNo, pageSize, schoolId}: the school's classes. */
    static Reply schoolClasses(Call c) {
        JsonObject user = c.user();
        long school = c.num("schoolId", 0);
        if (school == 0 && user != null) school = id(user, "schoolId");
        if (school == 0) return Reply.fail(1, "未绑定机构");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : classes(c.state)) if (id(k, "schoolId") == school) rows.add(k);
        return Reply.ok(classList(c.state, rows, user, c.page(rows), pageTotal(c, rows.size())));
    }

    /** 2001 {}: the caller's classes. */
    static Reply myClasses(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : classes(c.state)) if (isMember(c.state, id(k, "id"), id(user, "id"))) rows.add(k);
        return Reply.ok(classList(c.state, rows, user, c.page(rows), 1));
    }

    /** 2712 {classId}: a class admin deletes a class. */
    static Reply deleteClass(Call c) {
        JsonObject user = c.user();
        if (user == null || !HomeTrades.isAdmin(c.state, id(user, "id"), CourseTrades.ADMIN_COURSES)) return Reply.fail(7, "没有删除班级的权限");
        JsonObject k = ServerState.find(classes(c.state), "id", c.num("classId", -1));
        if (k == null) return Reply.fail(1, "班级不存在");
        classes(c.state).remove(k);
        members(c.state).removeIf(m -> id(m, "classId") == id(k, "id"));
        return Reply.ok(null);
    }

    /** 2701 {classId?}: the school's teachers, or the class's teachers. */
    static Reply teachers(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long classId = c.num("classId", 0);
        JsonArray list = new JsonArray();
        for (JsonObject u : c.state.users) {
            if (id(u, "roleType") != 2 || id(u, "schoolId") != id(user, "schoolId")) continue;
            if (classId != 0 && !isMember(c.state, classId, id(u, "id"))) continue;
            list.add(userBrief(c.state, id(u, "id")));
        }
        JsonObject out = new JsonObject();
        out.add("teacherList", list);
        return Reply.ok(out);
    }

    /** 2729 {photoUrl, name, description, teacherId}: a class admin creates a class with a master teacher. */
    static Reply createClass(Call c) {
        JsonObject user = c.user();
        if (user == null || !HomeTrades.isAdmin(c.state, id(user, "id"), CourseTrades.ADMIN_COURSES)) return Reply.fail(7, "没有创建班级的权限");
        String name = c.str("name").trim();
        if (name.isEmpty()) return Reply.fail(1, "请输入班级名称");
        JsonObject teacher = c.state.userById(c.num("teacherId", -1));
        if (teacher == null || id(teacher, "roleType") != 2) return Reply.fail(2, "请选择班主任");
        List<JsonObject> rows = classes(c.state);
        long newId = Math.max(303, ServerState.nextId(rows));
        JsonObject k = new JsonObject();
        k.addProperty("id", newId);
        k.addProperty("name", name);
        k.addProperty("photoUrl", c.str("photoUrl"));
        k.addProperty("description", c.str("description"));
        k.addProperty("code", "C" + newId);
        k.addProperty("schoolId", id(user, "schoolId"));
        k.addProperty("type", 1);
        k.addProperty("status", 1);
        k.addProperty("purchases", 0);
        k.addProperty("txgroupId", "class" + newId);
        k.addProperty("masterId", id(teacher, "id"));
        k.addProperty("courseCard", "");
        rows.add(k);
        addMember(c.state, newId, teacher, 1, 1, "");
        return Reply.ok(null);
    }

    static JsonObject addMember(ServerState s, long classId, JsonObject u, int status, int master, String content) {
        List<JsonObject> rows = members(s);
        JsonObject m = new JsonObject();
        m.addProperty("id", ServerState.nextId(rows));
        m.addProperty("classId", classId);
        m.addProperty("appUserId", id(u, "id"));
        m.addProperty("userName", text(u, "name"));
        m.addProperty("photoUrl", text(u, "photoUrl"));
        m.addProperty("roleType", id(u, "roleType"));
        m.addProperty("schoolId", id(u, "schoolId"));
        m.addProperty("master", master);
        m.addProperty("shutUp", 0);
        m.addProperty("status", status);
        m.addProperty("content", content);
        rows.add(m);
        return m;
    }

    /** 1601 {classId, content, schoolId}: asks to join; the class's managers see it in 2719. */
    static Reply applyToJoin(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long classId = c.num("classId", -1);
        if (ServerState.find(classes(c.state), "id", classId) == null) return Reply.fail(1, "班级不存在");
        JsonObject r = relation(c.state, classId, id(user, "id"));
        if (r != null) return Reply.fail(-1, id(r, "status") == 1 ? "您已是该班级成员" : "已提交过申请，请等待审核");
        addMember(c.state, classId, user, 0, 0, c.str("content"));
        return Reply.ok(null);
    }

    /** 2005 {classId}: the class master. */
    static Reply master(Call c) {
        JsonObject k = ServerState.find(classes(c.state), "id", c.num("classId", -1));
        if (k == null) return Reply.fail(1, "班级不存在");
        JsonObject out = new JsonObject();
        out.add("teacher", userBrief(c.state, id(k, "masterId")));
        return Reply.ok(out);
    }

    // ---- album and timetable ----

    static List<JsonObject> albums(ServerState s) {
        return s.rows("class", "albums");
    }

    /** 1613 {classId, pageNo, pageSize}: the class album. */
    static Reply album(Call c) {
        long classId = c.num("classId", -1);
        if (ServerState.find(classes(c.state), "id", classId) == null) return Reply.fail(1, "班级不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : albums(c.state)) if (id(a, "source") == 8 && id(a, "businessId") == classId) rows.add(a);
        Collections.reverse(rows);
        JsonObject out = new JsonObject();
        out.add("appResourceList", c.page(rows));
        return Reply.ok(out);
    }

    /** 1103 {businessId, key, source 8 class|7 course, type, url}: registers a picture already on OSS. */
    static Reply registerPicture(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long source = c.num("source", 0), businessId = c.num("businessId", -1);
        if (c.str("url").isEmpty()) return Reply.fail(1, "图片地址为空");
        if (source == 8) {
            if (ServerState.find(classes(c.state), "id", businessId) == null) return Reply.fail(2, "班级不存在");
            if (!mayManage(c.state, businessId, user)) return Reply.fail(7, "没有上传图片的权限");
        } else if (source != 7) {
            return Reply.fail(3, "不支持的图片来源");
        }
        List<JsonObject> rows = albums(c.state);
        JsonObject a = new JsonObject();
        a.addProperty("id", Math.max(3101, ServerState.nextId(rows)));
        a.addProperty("businessId", businessId);
        a.addProperty("source", source);
        a.addProperty(source == 8 ? "classId" : "courseId", businessId);
        a.addProperty("name", c.str("key").replaceAll(".*/", ""));
        a.addProperty("code", c.str("key"));
        a.addProperty("photoUrl", c.str("url"));
        a.addProperty("type", c.num("type", 1));
        a.addProperty("appUserId", id(user, "id"));
        rows.add(a);
        return Reply.ok(null);
    }

    /** 2715 {picId}: removes a class album picture. */
    static Reply deletePicture(Call c) {
        JsonObject user = c.user();
        JsonObject a = ServerState.find(albums(c.state), "id", c.num("picId", -1));
        if (a == null) return Reply.fail(1, "图片不存在");
        if (user == null || !mayManage(c.state, id(a, "businessId"), user)) return Reply.fail(7, "没有删除图片的权限");
        albums(c.state).remove(a);
        return Reply.ok(null);
    }

    /** 2730 {classId}: the timetable picture. */
    static Reply timetable(Call c) {
        JsonObject k = ServerState.find(classes(c.state), "id", c.num("classId", -1));
        if (k == null) return Reply.fail(1, "班级不存在");
        if (text(k, "courseCard").isEmpty()) return Reply.fail(2, "暂无课程表");
        JsonObject out = new JsonObject();
        out.addProperty("courseCard", text(k, "courseCard"));
        return Reply.ok(out);
    }

    // ---- members ----

    /** 2719 {classId}: members and applicants, the master first. */
    static Reply members(Call c) {
        long classId = c.num("classId", -1);
        if (ServerState.find(classes(c.state), "id", classId) == null) return Reply.fail(1, "班级不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : members(c.state)) if (id(m, "classId") == classId) rows.add(m);
        rows.sort((a, b) -> Long.compare(id(b, "master"), id(a, "master")));
        JsonArray list = new JsonArray();
        for (JsonObject m : rows) list.add(m.deepCopy());
        JsonObject out = new JsonObject();
        out.add("memberList", list);
        return Reply.ok(out);
    }

    /** 2722 {relationId; status 1 accept|-1 refuse|-2 kick, or shutUp, or isMater 1}. */
    static Reply operateMember(Call c) {
        JsonObject user = c.user();
        JsonObject m = ServerState.find(members(c.state), "id", c.num("relationId", -1));
        if (m == null) return Reply.fail(1, "成员不存在");
        long classId = id(m, "classId");
        if (user == null || !mayManage(c.state, classId, user)) return Reply.fail(7, "没有管理成员的权限");
        if (c.data.has("status")) {
            long status = c.num("status", 0);
            if (status == 1) {
                m.addProperty("status", 1);
            } else if (status == -1 || status == -2) {
                if (id(m, "master") == 1) return Reply.fail(3, "不能移出班主任");
                members(c.state).remove(m);
            } else {
                return Reply.fail(2, "操作类型错误");
            }
        } else if (c.data.has("shutUp")) {
            m.addProperty("shutUp", c.num("shutUp", 0) == 1 ? 1 : 0);
        } else if (c.num("isMater", 0) == 1) {
            if (id(m, "roleType") != 2 || id(m, "status") != 1) return Reply.fail(4, "只有本班老师可设为班主任");
            for (JsonObject o : members(c.state)) if (id(o, "classId") == classId) o.addProperty("master", 0);
            m.addProperty("master", 1);
            ServerState.find(classes(c.state), "id", classId).addProperty("masterId", id(m, "appUserId"));
        } else {
            return Reply.fail(2, "操作类型错误");
        }
        return Reply.ok(null);
    }

    /** 2720 {classId, roleType}: the school's users of that role not yet in the class. */
    static Reply usersToAdd(Call c) {
        long classId = c.num("classId", -1), roleType = c.num("roleType", 0);
        JsonObject k = ServerState.find(classes(c.state), "id", classId);
        if (k == null) return Reply.fail(1, "班级不存在");
        JsonArray list = new JsonArray();
        for (JsonObject u : c.state.users) {
            if (id(u, "schoolId") != id(k, "schoolId") || id(u, "roleType") != roleType) continue;
            if (relation(c.state, classId, id(u, "id")) != null) continue;
            list.add(userBrief(c.state, id(u, "id")));
        }
        JsonObject out = new JsonObject();
        out.add("memberList", list);
        return Reply.ok(out);
    }

    /** 2721 {classId, roleType, userIdList[]}: adds them as members. */
    static Reply addMembers(Call c) {
        JsonObject user = c.user();
        long classId = c.num("classId", -1);
        if (ServerState.find(classes(c.state), "id", classId) == null) return Reply.fail(1, "班级不存在");
        if (user == null || !mayManage(c.state, classId, user)) return Reply.fail(7, "没有添加成员的权限");
        JsonElement ids = c.data.get("userIdList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return Reply.fail(2, "请选择要添加的成员");
        for (JsonElement e : ids.getAsJsonArray()) {
            JsonObject u = c.state.userById(e.getAsLong());
            if (u == null) return Reply.fail(3, "用户不存在");
            JsonObject r = relation(c.state, classId, id(u, "id"));
            if (r != null) r.addProperty("status", 1);
            else addMember(c.state, classId, u, 1, 0, "");
        }
        return Reply.ok(null);
    }

    // ---- roll calls and appeals ----

    static List<JsonObject> totals(ServerState s) {
        return s.rows("class", "callTotals");
    }

    static List<JsonObject> calls(ServerState s) {
        return s.rows("class", "callNames");
    }

    /** One call record as Entity2002/2522/2524 read it. */
    static JsonObject callOut(ServerState s, JsonObject n) {
        JsonObject o = n.deepCopy();
        JsonObject teacher = s.userById(id(n, "callUserId"));
        o.addProperty("callUserName", teacher == null ? "" : text(teacher, "name"));
        o.addProperty("callUserPhotoUrl", teacher == null ? "" : text(teacher, "photoUrl"));
        o.add("calledUser", userBrief(s, id(n, "calledUserId")));
        o.addProperty("createTime", text(n, "handledDate").isEmpty() ? text(n, "callDate") : text(n, "handledDate"));
        if (!o.has("userResourceList")) o.add("userResourceList", new JsonArray());
        return o;
    }

    /** 2002 {classId, pageNo, pageSize}: the caller's own attendance records, newest first. */
    static Reply myAttendance(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long classId = c.num("classId", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : calls(c.state)) if (id(n, "classId") == classId && id(n, "calledUserId") == id(user, "id")) rows.add(callOut(c.state, n));
        Collections.reverse(rows);
        JsonObject out = new JsonObject();
        out.add("callNameList", c.page(rows));
        out.addProperty("pageNo", c.num("pageNo", 1));
        out.addProperty("pageTotal", pageTotal(c, rows.size()));
        return Reply.ok(out);
    }

    /** 2506 {classId, pageNo, pageSize}: the class's roll-call sessions with their counts and pending appeals, newest first. */
    static Reply rollCalls(Call c) {
        JsonObject user = c.user();
        long classId = c.num("classId", -1);
        if (user == null || id(user, "roleType") == 1) return Reply.fail(7, "没有查看点名记录的权限");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : totals(c.state)) {
            if (id(t, "classId") != classId) continue;
            JsonObject o = t.deepCopy();
            o.add("teacher", userBrief(c.state, id(t, "teacherId")));
            int[] counts = new int[6];
            JsonArray list = new JsonArray();
            for (JsonObject n : calls(c.state)) {
                if (id(n, "callNameTotalId") != id(t, "id")) continue;
                counts[(int) Math.min(5, Math.max(0, id(n, "status")))]++;
                long ebs = id(n, "explainBeforeStatus");
                if (ebs != 1 && ebs != 2) continue;
                JsonObject i = new JsonObject();
                JsonObject u = userBrief(c.state, id(n, "calledUserId"));
                i.addProperty("callNameId", id(n, "id"));
                i.addProperty("userName", text(u, "name"));
                i.addProperty("photo", text(u, "photoUrl"));
                i.addProperty("explainBeforeStatus", id(n, "explainBeforeStatus"));
                list.add(i);
            }
            o.addProperty("arriveCount", counts[1]);
            o.addProperty("lateCount", counts[2]);
            o.addProperty("escapeCount", counts[3]);
            o.addProperty("earlyCount", counts[4]);
            o.addProperty("leaveCount", counts[5]);
            o.add("callNameList", list);
            rows.add(o);
        }
        Collections.reverse(rows);
        JsonObject out = new JsonObject();
        out.add("callNameTotalInfoList", c.page(rows));
        out.addProperty("pageNo", c.num("pageNo", 1));
        out.addProperty("pageTotal", pageTotal(c, rows.size()));
        return Reply.ok(out);
    }

    /** 2517 {classId}: the class's students to call. */
    static Reply studentsToCall(Call c) {
        long classId = c.num("classId", -1);
        if (ServerState.find(classes(c.state), "id", classId) == null) return Reply.fail(1, "班级不存在");
        JsonArray list = new JsonArray();
        for (JsonObject m : members(c.state)) {
            if (id(m, "classId") != classId || id(m, "status") != 1 || id(m, "roleType") != 1) continue;
            list.add(userBrief(c.state, id(m, "appUserId")));
        }
        JsonObject out = new JsonObject();
        out.add("userList", list);
        return Reply.ok(out);
    }

    /** 2508 {classId, callNameList: "[{status,userId}]", totalStatus}: a teacher's roll call. */
    static Reply submitRollCall(Call c) {
        JsonObject user = c.user();
        long classId = c.num("classId", -1);
        if (ServerState.find(classes(c.state), "id", classId) == null) return Reply.fail(1, "班级不存在");
        if (user == null || id(user, "roleType") == 1) return Reply.fail(7, "没有点名的权限");
        JsonArray list = files(c, "callNameList");
        if (list == null || list.size() == 0) return Reply.fail(2, "点名名单为空");
        for (JsonElement e : list) {
            JsonObject i = e.getAsJsonObject();
            long status = id(i, "status");
            if (status < 1 || status > 5) return Reply.fail(3, "部分成员的点名状态未选中");
            if (!isMember(c.state, classId, id(i, "userId"))) return Reply.fail(4, "点名名单中有非本班成员");
        }
        String date = now();
        JsonObject t = new JsonObject();
        t.addProperty("id", Math.max(3201, ServerState.nextId(totals(c.state))));
        t.addProperty("classId", classId);
        t.addProperty("teacherId", id(user, "id"));
        t.addProperty("callDate", date);
        t.addProperty("status", c.num("totalStatus", 1));
        totals(c.state).add(t);
        for (JsonElement e : list) {
            JsonObject i = e.getAsJsonObject();
            JsonObject n = new JsonObject();
            n.addProperty("id", Math.max(3301, ServerState.nextId(calls(c.state))));
            n.addProperty("callNameTotalId", id(t, "id"));
            n.addProperty("classId", classId);
            n.addProperty("calledUserId", id(i, "userId"));
            n.addProperty("callUserId", id(user, "id"));
            n.addProperty("callDate", date);
            n.addProperty("status", id(i, "status"));
            n.addProperty("explainBeforeStatus", 0);
            n.addProperty("explainReason", "");
            n.addProperty("explainDate", "");
            calls(c.state).add(n);
        }
        return Reply.ok(null);
    }

    /** 2524 {classId, callNameTotalId}: one session split by state, pending appeals apart. */
    static Reply rollCallDetail(Call c) {
        JsonObject t = ServerState.find(totals(c.state), "id", c.num("callNameTotalId", -1));
        if (t == null) return Reply.fail(1, "点名记录不存在");
        String[] names = {null, "arriveList", "lateList", "escapeList", "earlyList", "leaveList"};
        JsonObject out = new JsonObject();
        JsonObject teacher = c.state.userById(id(t, "teacherId"));
        out.addProperty("teacherName", teacher == null ? "" : text(teacher, "name"));
        try {
            out.add("callDate", ServerState.timeBean(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text(t, "callDate")).getTime()));
        } catch (ParseException e) {
            out.add("callDate", ServerState.timeBean(System.currentTimeMillis()));
        }
        for (int i = 1; i < names.length; i++) out.add(names[i], new JsonArray());
        out.add("explainList", new JsonArray());
        for (JsonObject n : calls(c.state)) {
            if (id(n, "callNameTotalId") != id(t, "id")) continue;
            long ebs = id(n, "explainBeforeStatus");
            String list = ebs == 1 || ebs == 2 ? "explainList" : names[(int) Math.min(5, Math.max(1, id(n, "status")))];
            out.getAsJsonArray(list).add(callOut(c.state, n));
        }
        return Reply.ok(out);
    }

    /** 2525 {callNameId, callNameTotalId, explainBeforeStatus, status, teacherId}: a teacher sets a state or decides an appeal. */
    static Reply changeCallState(Call c) {
        JsonObject user = c.user();
        if (user == null || id(user, "roleType") == 1) return Reply.fail(7, "没有修改考勤的权限");
        JsonObject n = ServerState.find(calls(c.state), "id", c.num("callNameId", -1));
        if (n == null) return Reply.fail(1, "考勤记录不存在");
        long status = c.num("status", -1), ebs = c.num("explainBeforeStatus", 0);
        if (status < 1 || status > 5) return Reply.fail(2, "请选择考勤状态");
        if (ebs < 0 || ebs > 4) return Reply.fail(3, "申诉状态错误");
        n.addProperty("status", status);
        n.addProperty("explainBeforeStatus", ebs);
        n.addProperty("handledDate", now());
        return Reply.ok(null);
    }

    /** 2006 {callNameId, content, fileUrlList}: the called student appeals. */
    static Reply appeal(Call c) {
        JsonObject user = c.user();
        JsonObject n = ServerState.find(calls(c.state), "id", c.num("callNameId", -1));
        if (n == null) return Reply.fail(1, "考勤记录不存在");
        if (user == null || id(n, "calledUserId") != id(user, "id")) return Reply.fail(7, "只能申诉自己的考勤");
        if (c.str("content").trim().isEmpty()) return Reply.fail(2, "请输入申诉理由");
        long ebs = id(n, "explainBeforeStatus");
        if (ebs == 1 || ebs == 2) return Reply.fail(3, "申诉处理中，请勿重复提交");
        JsonArray files = files(c, "fileUrlList");
        if (files == null) return Reply.fail(4, "图片列表格式错误");
        n.addProperty("explainBeforeStatus", 1);
        n.addProperty("explainReason", c.str("content").trim());
        n.addProperty("explainDate", now());
        n.add("userResourceList", new JsonArray());
        addResources(n, files);
        return Reply.ok(null);
    }

    /** 2522 {callNameId}: the record with its appeal. */
    static Reply appealDetail(Call c) {
        JsonObject n = ServerState.find(calls(c.state), "id", c.num("callNameId", -1));
        if (n == null) return Reply.fail(1, "考勤记录不存在");
        JsonObject out = new JsonObject();
        out.add("callName", callOut(c.state, n));
        return Reply.ok(out);
    }

    /** 2020 {callNameId}: the student withdraws a pending appeal. */
    static Reply withdrawAppeal(Call c) {
        JsonObject user = c.user();
        JsonObject n = ServerState.find(calls(c.state), "id", c.num("callNameId", -1));
        if (n == null) return Reply.fail(1, "考勤记录不存在");
        if (user == null || id(n, "calledUserId") != id(user, "id")) return Reply.fail(7, "只能撤回自己的申诉");
        long ebs = id(n, "explainBeforeStatus");
        if (ebs != 1 && ebs != 2) return Reply.fail(2, "没有待处理的申诉");
        n.addProperty("explainBeforeStatus", 0);
        n.addProperty("explainReason", "");
        n.addProperty("explainDate", "");
        n.add("userResourceList", new JsonArray());
        return Reply.ok(null);
    }

    // ---- leave ----

    static List<JsonObject> leaveRows(ServerState s) {
        return s.rows("class", "leaves");
    }

    static JsonObject leaveOut(ServerState s, JsonObject l) {
        JsonObject o = l.deepCopy();
        o.add("leaveUser", userBrief(s, id(l, "leaveUserId")));
        if (!o.has("userResourceList")) o.add("userResourceList", new JsonArray());
        return o;
    }

    /** 2003 {classId, pageNo, pageSize}: the class's leave requests (a student sees only their own), newest first. */
    static Reply leaves(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long classId = c.num("classId", -1);
        boolean student = id(user, "roleType") == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : leaveRows(c.state)) {
            if (id(l, "classId") != classId) continue;
            if (student && id(l, "leaveUserId") != id(user, "id")) continue;
            rows.add(leaveOut(c.state, l));
        }
        Collections.reverse(rows);
        JsonObject out = new JsonObject();
        out.add("leaveList", c.page(rows));
        out.addProperty("pageTotal", pageTotal(c, rows.size()));
        return Reply.ok(out);
    }

    /** The reason to refuse these leave fields, or null. */
    static String badLeave(Call c) {
        if (c.str("content").trim().isEmpty()) return "请输入请假理由";
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            if (!f.parse(c.str("endDate")).after(f.parse(c.str("startDate")))) return "结束时间必须晚于开始时间";
        } catch (ParseException e) {
            return "请选择请假时间";
        }
        if (files(c, "fileUrlList") == null) return "图片列表格式错误";
        return null;
    }

    /** 2004 {classId, content, teacherId, fileUrlList, startDate, endDate}: a student asks for leave. */
    static Reply askForLeave(Call c) {
        JsonObject user = c.user();
        long classId = c.num("classId", -1);
        if (user == null || !isMember(c.state, classId, id(user, "id"))) return Reply.fail(7, "不是本班成员");
        String bad = badLeave(c);
        if (bad != null) return Reply.fail(2, bad);
        List<JsonObject> rows = leaveRows(c.state);
        JsonObject l = new JsonObject();
        l.addProperty("id", Math.max(3401, ServerState.nextId(rows)));
        l.addProperty("classId", classId);
        l.addProperty("leaveUserId", id(user, "id"));
        l.addProperty("teacherId", c.num("teacherId", 0));
        l.addProperty("startDate", c.str("startDate"));
        l.addProperty("endDate", c.str("endDate"));
        l.addProperty("reason", c.str("content").trim());
        l.addProperty("status", 0);
        addResources(l, files(c, "fileUrlList"));
        rows.add(l);
        return Reply.ok(null);
    }

    /** 2022 {leaveId, content, teacherId, fileUrlList, deleteId "5,9", startDate, endDate}: the asker edits a request. */
    static Reply editLeave(Call c) {
        JsonObject user = c.user();
        JsonObject l = ServerState.find(leaveRows(c.state), "id", c.num("leaveId", -1));
        if (l == null) return Reply.fail(1, "请假记录不存在");
        if (user == null || id(l, "leaveUserId") != id(user, "id")) return Reply.fail(7, "只能修改自己的请假");
        if (id(l, "status") != 0) return Reply.fail(3, "请假已审批，不能修改");
        String bad = badLeave(c);
        if (bad != null) return Reply.fail(2, bad);
        l.addProperty("startDate", c.str("startDate"));
        l.addProperty("endDate", c.str("endDate"));
        l.addProperty("reason", c.str("content").trim());
        l.addProperty("teacherId", c.num("teacherId", id(l, "teacherId")));
        JsonArray kept = new JsonArray();
        List<String> deleted = java.util.Arrays.asList(c.str("deleteId").split(","));
        if (l.has("userResourceList")) {
            for (JsonElement e : l.getAsJsonArray("userResourceList")) {
                if (!deleted.contains(String.valueOf(id(e.getAsJsonObject(), "id")))) kept.add(e);
            }
        }
        l.add("userResourceList", kept);
        addResources(l, files(c, "fileUrlList"));
        return Reply.ok(null);
    }
}
