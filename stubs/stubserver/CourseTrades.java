// Stands in for the app server's course operations (1605 1801 1803 1804 2011 2702 2703 2708-2710 2727 3301-3305 3308 3319 3401-3406); rows under seed.json's "course" key.
// Tables: courses {id,name,photoUrl,description,purchases,source 1 class|2 online|3 open,type (category),classId,schoolId,
// teacherId (first teacher),teacherIds[],memberIds[],laber,status}; contents {id,courseId,resourceId,resourceType,name,type,
// resourceUrl,coverUrl,fileSize} (1801; 1919/1909 add to resource.courseResources, also listed); albums {id,courseId,name,
// code,photoUrl,type} (2708; 1103 source 7 adds to class.albums, 2521 to resource.courseAlbum, also listed);
// openTypes / onlineTypes {id,showValue,code,sortCode,schoolId,status} (3402 / 3301); openRights {userId,authority,admin} (3401).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.TradeServer.Call;
import stubserver.TradeServer.Reply;
import stubserver.TradeServer.Trade;

public final class CourseTrades {
    private CourseTrades() {
    }

    /** 1307 types: 5 classes and courses, 2 online classes. */
    static final int ADMIN_COURSES = 5, ADMIN_ONLINE = 2;

    static void register(Map<String, Trade> trades) {
        trades.put("2011", CourseTrades::myCourses);
        trades.put("1605", CourseTrades::courses);
        trades.put("2710", CourseTrades::deleteCourse);
        trades.put("2702", CourseTrades::createCourse);
        trades.put("3308", CourseTrades::createOpenCourse);
        trades.put("3319", CourseTrades::courseDetail);
        trades.put("1803", CourseTrades::join);
        trades.put("3403", CourseTrades::join);
        trades.put("1801", CourseTrades::contents);
        trades.put("1804", CourseTrades::contentIds);
        trades.put("2703", CourseTrades::deleteContent);
        trades.put("2727", CourseTrades::addContents);
        trades.put("2708", CourseTrades::album);
        trades.put("2709", CourseTrades::deletePicture);
        trades.put("3401", CourseTrades::openRights);
        trades.put("3402", c -> types(c, false));
        trades.put("3301", c -> types(c, true));
        trades.put("3404", c -> createType(c, false));
        trades.put("3302", c -> createType(c, true));
        trades.put("3406", c -> renameType(c, false));
        trades.put("3303", c -> renameType(c, true));
        trades.put("3405", c -> deleteType(c, false));
        trades.put("3304", c -> deleteType(c, true));
        trades.put("3305", CourseTrades::sortTypes);
    }

    // ---- test switches ----

    /** Makes the user a course admin (1307 type 5: may delete any course and its content), or not. */
    public static void setCourseAdmin(long userId, boolean admin) {
        HomeTrades.setAdmin(TradeServer.state(), userId, ADMIN_COURSES, admin);
    }

    /** Makes the user an online-class admin (1307 type 2), or not. */
    public static void setOnlineAdmin(long userId, boolean admin) {
        HomeTrades.setAdmin(TradeServer.state(), userId, ADMIN_ONLINE, admin);
    }

    /** Sets the user's open-class rights (3401 authority: may enter, admin: may manage). */
    public static void setOpenClassRights(long userId, boolean authority, boolean admin) {
        ServerState s = TradeServer.state();
        synchronized (s) {
            List<JsonObject> rows = s.rows("course", "openRights");
            rows.removeIf(r -> id(r, "userId") == userId);
            JsonObject r = new JsonObject();
            r.addProperty("userId", userId);
            r.addProperty("authority", authority ? 1 : 0);
            r.addProperty("admin", admin ? 1 : 0);
            rows.add(r);
        }
    }

    // ---- helpers ----

    static List<JsonObject> courses(ServerState s) {
        return s.rows("course", "courses");
    }

    static long id(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean inList(JsonObject o, String key, long value) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) return false;
        for (JsonElement x : e.getAsJsonArray()) if (x.getAsLong() == value) return true;
        return false;
    }

    static boolean isTeacher(JsonObject course, long userId) {
        return inList(course, "teacherIds", userId) || id(course, "teacherId") == userId;
    }

    static boolean openAdmin(ServerState s, long userId) {
        JsonObject r = ServerState.find(s.rows("course", "openRights"), "userId", userId);
        return r != null && id(r, "admin") == 1;
    }

    /** May change the course: its teacher, or an admin of its kind. */
    static boolean mayManage(ServerState s, JsonObject course, long userId) {
        if (isTeacher(course, userId) || HomeTrades.isAdmin(s, userId, ADMIN_COURSES)) return true;
        long source = id(course, "source");
        return source == 3 ? openAdmin(s, userId) : source == 2 && HomeTrades.isAdmin(s, userId, ADMIN_ONLINE);
    }

    /** The course as Entity1605.CourseListBean, seen by the user. */
    static JsonObject bean(ServerState s, JsonObject course, long userId) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "name", "photoUrl", "description", "purchases", "source", "type"}) {
            if (course.has(f)) o.add(f, course.get(f).deepCopy());
        }
        o.addProperty("isAdd", inList(course, "memberIds", userId) || isTeacher(course, userId) ? 1 : 0);
        o.addProperty("ifTeacher", isTeacher(course, userId));
        JsonObject cls = ServerState.find(s.rows("class", "classes"), "id", id(course, "classId"));
        if (id(course, "classId") != 0) {
            JsonObject sc = new JsonObject();
            sc.addProperty("id", id(course, "classId"));
            sc.addProperty("name", cls == null ? "" : TradeServer.Call.str(cls, "name"));
            o.add("schoolClass", sc);
        }
        JsonArray teachers = new JsonArray();
        JsonElement ids = course.get("teacherIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement t : ids.getAsJsonArray()) {
                JsonObject u = s.userById(t.getAsLong());
                if (u == null) continue;
                JsonObject b = new JsonObject();
                b.add("id", u.get("id"));
                b.add("name", u.get("name"));
                b.addProperty("photoUrl", TradeServer.Call.str(u, "photoUrl"));
                b.addProperty("description", TradeServer.Call.str(u, "description"));
                teachers.add(b);
            }
        }
        o.add("teacherList", teachers);
        return o;
    }

    static JsonObject courseList(Call c, List<JsonObject> rows, long userId) {
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject r : rows) beans.add(bean(c.state, r, userId));
        long size = c.num("pageSize", 0);
        JsonObject out = new JsonObject();
        out.add("courseList", c.page(beans));
        out.addProperty("pageTotal", size > 0 ? Math.max(1, (beans.size() + size - 1) / size) : 1);
        return out;
    }

    static List<Long> idList(String text) {
        List<Long> ids = new ArrayList<>();
        String t = text.trim();
        try {
            if (t.startsWith("[")) {
                for (JsonElement e : JsonParser.parseString(t).getAsJsonArray()) ids.add(e.getAsLong());
            } else {
                for (String p : t.split(",")) if (!p.trim().isEmpty()) ids.add(Long.parseLong(p.trim()));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return ids;
    }

    // ---- courses ----

    /** 2011 {schoolId, pageNo, pageSize}: the courses the caller teaches or has joined. */
    static Reply myCourses(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long uid = id(user, "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : courses(c.state)) {
            if (id(r, "schoolId") == id(user, "schoolId") && (isTeacher(r, uid) || inList(r, "memberIds", uid))) rows.add(r);
        }
        return Reply.ok(courseList(c, rows, uid));
    }

    /** 1605 {classId | source 2|3, type, searchKey, pageNo, pageSize, schoolId}: a class's courses, or online/open ones. */
    static Reply courses(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long source = c.num("source", 1), classId = c.num("classId", 0), type = c.num("type", 0);
        if (source < 1 || source > 3) return Reply.fail(1, "课程类型错误");
        String key = c.str("searchKey").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : courses(c.state)) {
            if (id(r, "source") != source || id(r, "schoolId") != id(user, "schoolId")) continue;
            if (source == 1 && id(r, "classId") != classId) continue;
            if (source != 1 && type != 0 && id(r, "type") != type) continue;
            if (!key.isEmpty() && !TradeServer.Call.str(r, "name").contains(key)) continue;
            rows.add(r);
        }
        return Reply.ok(courseList(c, rows, id(user, "id")));
    }

    /** 3319 {courseId}: one course as the cover page shows it. */
    static Reply courseDetail(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject r = ServerState.find(courses(c.state), "id", c.num("courseId", -1));
        if (r == null) return Reply.fail(1, "课程不存在");
        return Reply.ok(bean(c.state, r, id(user, "id")));
    }

    /** 1803 / 3403 {courseId}: the caller joins the course. */
    static Reply join(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject r = ServerState.find(courses(c.state), "id", c.num("courseId", -1));
        if (r == null) return Reply.fail(1, "课程不存在");
        long uid = id(user, "id");
        if (inList(r, "memberIds", uid) || isTeacher(r, uid)) return Reply.fail(2, "您已加入该课程");
        if (!r.has("memberIds")) r.add("memberIds", new JsonArray());
        r.getAsJsonArray("memberIds").add(uid);
        r.addProperty("purchases", id(r, "purchases") + 1);
        return Reply.ok(null);
    }

    /** 2710 {courseId}: its teacher or an admin deletes the course, its content and album. */
    static Reply deleteCourse(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject r = ServerState.find(courses(c.state), "id", c.num("courseId", -1));
        if (r == null) return Reply.fail(1, "课程不存在");
        if (!mayManage(c.state, r, id(user, "id"))) return Reply.fail(7, "没有删除该课程的权限");
        long courseId = id(r, "id");
        courses(c.state).remove(r);
        c.state.rows("course", "contents").removeIf(x -> id(x, "courseId") == courseId);
        c.state.rows("course", "albums").removeIf(x -> id(x, "courseId") == courseId);
        return Reply.ok(null);
    }

    static Reply addCourse(Call c, JsonObject user, String name, String photoUrl, List<Long> teacherIds, long source,
                           long type, long classId, String laber) {
        if (name.trim().isEmpty()) return Reply.fail(1, "请填写课程名称");
        if (teacherIds == null || teacherIds.isEmpty()) return Reply.fail(2, "请至少选择一位任课老师");
        JsonArray teachers = new JsonArray();
        for (long t : teacherIds) {
            JsonObject u = c.state.userById(t);
            if (u == null || id(u, "roleType") != 2) return Reply.fail(3, "任课老师不存在");
            teachers.add(t);
        }
        JsonArray members = new JsonArray();
        if (classId != 0) {
            for (JsonObject m : c.state.rows("class", "members")) {
                if (id(m, "classId") == classId && id(m, "status") == 1 && id(m, "roleType") == 1) members.add(id(m, "appUserId"));
            }
        }
        List<JsonObject> rows = courses(c.state);
        JsonObject r = new JsonObject();
        r.addProperty("id", Math.max(401, ServerState.nextId(rows)));
        r.addProperty("name", name.trim());
        r.addProperty("photoUrl", photoUrl);
        r.addProperty("description", "");
        r.addProperty("purchases", 0);
        r.addProperty("source", source);
        r.addProperty("type", type);
        if (classId != 0) r.addProperty("classId", classId);
        r.add("schoolId", user.get("schoolId"));
        r.addProperty("teacherId", teacherIds.get(0));
        r.add("teacherIds", teachers);
        r.add("memberIds", members);
        r.addProperty("laber", laber);
        r.addProperty("status", 1);
        rows.add(r);
        return Reply.ok(null);
    }

    /** 2702 {classId?, courseName, photoUrl, teacherIdList "[12,34]", source 1|2|3, type?}: creates a course. */
    static Reply createCourse(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long uid = id(user, "id"), source = c.num("source", 1), classId = c.num("classId", 0);
        boolean allowed = source == 3 ? openAdmin(c.state, uid)
                : source == 2 ? HomeTrades.isAdmin(c.state, uid, ADMIN_ONLINE)
                : id(user, "roleType") == 2 || HomeTrades.isAdmin(c.state, uid, ADMIN_COURSES);
        if (!allowed) return Reply.fail(7, "没有创建课程的权限");
        if (classId != 0 && ServerState.find(c.state.rows("class", "classes"), "id", classId) == null) return Reply.fail(4, "班级不存在");
        if (c.str("photoUrl").isEmpty()) return Reply.fail(6, "请上传课程封面");
        return addCourse(c, user, c.str("courseName"), c.str("photoUrl"), idList(c.str("teacherIdList")), source,
                c.num("type", 0), classId, "");
    }

    /** 3308 {cover, laber, type, teacher "3,7", name, status}: an open-class admin creates an open course. */
    static Reply createOpenCourse(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        if (!openAdmin(c.state, id(user, "id"))) return Reply.fail(7, "没有创建课程的权限");
        long type = c.num("type", 0);
        if (ServerState.find(c.state.rows("course", "openTypes"), "id", type) == null) return Reply.fail(4, "栏目不存在");
        if (c.str("cover").isEmpty()) return Reply.fail(6, "请上传课程封面");
        return addCourse(c, user, c.str("name"), c.str("cover"), idList(c.str("teacher")), 3, type, 0, c.str("laber"));
    }

    // ---- content ----

    /** The course's entries: its own and those 1919/1909 added, by id. */
    static List<JsonObject> entries(ServerState s, long courseId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : s.rows("course", "contents")) if (id(r, "courseId") == courseId) rows.add(r);
        for (JsonObject r : s.rows("resource", "courseResources")) if (id(r, "courseId") == courseId) rows.add(r);
        rows.sort(Comparator.comparingLong(r -> id(r, "id")));
        return rows;
    }

    /** 1801 {courseId, pageSize, pageNo, schoolId}: one page of the course's content. */
    static Reply contents(Call c) {
        if (c.user() == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject course = ServerState.find(courses(c.state), "id", c.num("courseId", -1));
        if (course == null) return Reply.fail(1, "课程不存在");
        List<JsonObject> rows = entries(c.state, id(course, "id"));
        long size = c.num("pageSize", 0);
        JsonObject out = new JsonObject();
        out.add("courseDetailList", c.page(rows));
        out.addProperty("pageTotal", size > 0 ? Math.max(1, (rows.size() + size - 1) / size) : 1);
        return Reply.ok(out);
    }

    /** 1804 {courseId}: the ids of the resources already in the course. */
    static Reply contentIds(Call c) {
        if (c.user() == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject course = ServerState.find(courses(c.state), "id", c.num("courseId", -1));
        if (course == null) return Reply.fail(1, "课程不存在");
        JsonArray ids = new JsonArray();
        for (JsonObject r : entries(c.state, id(course, "id"))) ids.add(id(r, "resourceId"));
        JsonObject out = new JsonObject();
        out.add("idList", ids);
        return Reply.ok(out);
    }

    /** 2703 {courseDetailId}: removes an entry from its course. */
    static Reply deleteContent(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long entryId = c.num("courseDetailId", -1);
        for (String[] t : new String[][]{{"course", "contents"}, {"resource", "courseResources"}}) {
            List<JsonObject> rows = c.state.rows(t[0], t[1]);
            JsonObject r = ServerState.find(rows, "id", entryId);
            if (r == null) continue;
            JsonObject course = ServerState.find(courses(c.state), "id", id(r, "courseId"));
            if (course != null && !mayManage(c.state, course, id(user, "id"))) return Reply.fail(7, "没有删除课单的权限");
            rows.remove(r);
            return Reply.ok(null);
        }
        return Reply.fail(1, "课单内容不存在");
    }

    /** 2727 {courseId, resourceId "12,34", resourceType}: adds resources to the course. */
    static Reply addContents(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject course = ServerState.find(courses(c.state), "id", c.num("courseId", -1));
        if (course == null) return Reply.fail(1, "课程不存在");
        if (!mayManage(c.state, course, id(user, "id"))) return Reply.fail(7, "没有管理该课程的权限");
        List<Long> ids = idList(c.str("resourceId"));
        if (ids == null || ids.isEmpty()) return Reply.fail(2, "请选择要添加的内容");
        List<JsonObject> found = new ArrayList<>();
        for (long rid : ids) {
            JsonObject r = ServerState.find(c.state.rows("resource", "resources"), "id", rid);
            if (r == null) return Reply.fail(3, "资源不存在");
            found.add(r);
        }
        List<Long> already = new ArrayList<>();
        for (JsonObject e : entries(c.state, id(course, "id"))) already.add(id(e, "resourceId"));
        List<JsonObject> rows = c.state.rows("course", "contents");
        for (JsonObject r : found) {
            if (already.contains(id(r, "id"))) continue;
            long next = Math.max(ServerState.nextId(rows), ServerState.nextId(c.state.rows("resource", "courseResources")));
            JsonObject e = new JsonObject();
            e.addProperty("id", next);
            e.addProperty("courseId", id(course, "id"));
            e.addProperty("resourceId", id(r, "id"));
            e.addProperty("resourceType", c.num("resourceType", 1));
            e.add("name", r.get("name"));
            e.add("type", r.get("type"));
            e.addProperty("resourceUrl", TradeServer.Call.str(r, "resourceUrl"));
            e.addProperty("coverUrl", TradeServer.Call.str(r, "coverUrl"));
            e.addProperty("fileSize", id(r, "fileSize"));
            rows.add(e);
            already.add(id(r, "id"));
        }
        return Reply.ok(null);
    }

    // ---- album ----

    /** The album tables and the key each keeps the course id under. */
    static final String[][] ALBUMS = {{"course", "albums", "courseId"}, {"class", "albums", "businessId"}, {"resource", "courseAlbum", "courseId"}};

    /** 2708 {courseId, pageSize, pageNo}: the course's pictures, newest first (seeded ones, then those added by 1103 and 2521). */
    static Reply album(Call c) {
        if (c.user() == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject course = ServerState.find(courses(c.state), "id", c.num("courseId", -1));
        if (course == null) return Reply.fail(1, "课程不存在");
        long courseId = id(course, "id");
        List<JsonObject> rows = new ArrayList<>();
        for (String[] t : ALBUMS) {
            for (JsonObject a : c.state.rows(t[0], t[1])) {
                if (id(a, t[2]) != courseId || (t[0].equals("class") && id(a, "source") != 7)) continue;
                JsonObject o = new JsonObject();
                o.add("id", a.get("id"));
                o.addProperty("courseId", courseId);
                o.addProperty("name", TradeServer.Call.str(a, "name"));
                o.addProperty("code", TradeServer.Call.str(a, "code"));
                o.addProperty("photoUrl", TradeServer.Call.str(a, "photoUrl"));
                o.addProperty("coverUrl", TradeServer.Call.str(a, "photoUrl"));
                o.addProperty("type", a.has("type") ? id(a, "type") : 1);
                rows.add(o);
            }
        }
        Collections.reverse(rows);
        long size = c.num("pageSize", 0);
        JsonObject out = new JsonObject();
        out.add("appResourceCatrgoryList", c.page(rows));
        out.addProperty("pageNo", Math.max(1, c.num("pageNo", 1)));
        out.addProperty("totalPage", size > 0 ? Math.max(1, (rows.size() + size - 1) / size) : 1);
        return Reply.ok(out);
    }

    /** 2709 {picId}: the course's teacher or an admin removes a picture. */
    static Reply deletePicture(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long picId = c.num("picId", -1);
        for (String[] t : ALBUMS) {
            List<JsonObject> rows = c.state.rows(t[0], t[1]);
            JsonObject a = ServerState.find(rows, "id", picId);
            if (a == null || (t[0].equals("class") && id(a, "source") != 7)) continue;
            JsonObject course = ServerState.find(courses(c.state), "id", id(a, t[2]));
            if (course != null && !mayManage(c.state, course, id(user, "id"))) return Reply.fail(7, "没有删除图片的权限");
            rows.remove(a);
            return Reply.ok(null);
        }
        return Reply.fail(1, "图片不存在");
    }

    // ---- open and online classes: rights and categories ----

    /** 3401 {}: the caller's open-class rights. */
    static Reply openRights(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject r = ServerState.find(c.state.rows("course", "openRights"), "userId", id(user, "id"));
        JsonObject out = new JsonObject();
        out.addProperty("authority", r == null ? 0 : id(r, "authority"));
        out.addProperty("admin", r == null ? 0 : id(r, "admin"));
        return Reply.ok(out);
    }

    static List<JsonObject> typeRows(ServerState s, boolean online) {
        return s.rows("course", online ? "onlineTypes" : "openTypes");
    }

    static boolean typeAdmin(ServerState s, JsonObject user, boolean online) {
        return online ? HomeTrades.isAdmin(s, id(user, "id"), ADMIN_ONLINE) : openAdmin(s, id(user, "id"));
    }

    /** 3402 / 3301 {}: the school's open / online categories in their order. */
    static Reply types(Call c, boolean online) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : typeRows(c.state, online)) if (id(t, "schoolId") == id(user, "schoolId")) rows.add(t);
        rows.sort(Comparator.comparingLong((JsonObject t) -> id(t, "sortCode")).thenComparingLong(t -> id(t, "id")));
        JsonArray list = new JsonArray();
        for (JsonObject t : rows) list.add(t.deepCopy());
        JsonObject out = new JsonObject();
        out.add("commonDictionaryList", list);
        return Reply.ok(out);
    }

    static String typeName(Call c, boolean online) {
        return c.str(online ? "showValue" : "name").trim();
    }

    /** 3404 {name} / 3302 {showValue}: adds a category at the end. */
    static Reply createType(Call c, boolean online) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        if (!typeAdmin(c.state, user, online)) return Reply.fail(7, "没有管理栏目的权限");
        String name = typeName(c, online);
        if (name.isEmpty()) return Reply.fail(1, "栏目名不可为空");
        List<JsonObject> rows = typeRows(c.state, online);
        long max = -1;
        for (JsonObject t : rows) {
            if (id(t, "schoolId") != id(user, "schoolId")) continue;
            if (TradeServer.Call.str(t, "showValue").equals(name)) return Reply.fail(2, "栏目已存在");
            max = Math.max(max, id(t, "sortCode"));
        }
        JsonObject t = new JsonObject();
        long newId = Math.max(online ? 421 : 411, Math.max(ServerState.nextId(typeRows(c.state, true)), ServerState.nextId(typeRows(c.state, false))));
        t.addProperty("id", newId);
        t.addProperty("showValue", name);
        t.addProperty("code", (online ? "online_" : "open_") + newId);
        t.addProperty("sortCode", max + 1);
        t.add("schoolId", user.get("schoolId"));
        t.addProperty("status", 1);
        rows.add(t);
        return Reply.ok(null);
    }

    /** 3406 {id, name} / 3303 {id, showValue}: renames a category. */
    static Reply renameType(Call c, boolean online) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        if (!typeAdmin(c.state, user, online)) return Reply.fail(7, "没有管理栏目的权限");
        JsonObject t = ServerState.find(typeRows(c.state, online), "id", c.num("id", -1));
        if (t == null) return Reply.fail(3, "栏目不存在");
        String name = typeName(c, online);
        if (name.isEmpty()) return Reply.fail(1, "栏目名不可为空");
        t.addProperty("showValue", name);
        return Reply.ok(null);
    }

    /** 3405 / 3304 {id}: deletes a category. */
    static Reply deleteType(Call c, boolean online) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        if (!typeAdmin(c.state, user, online)) return Reply.fail(7, "没有管理栏目的权限");
        JsonObject t = ServerState.find(typeRows(c.state, online), "id", c.num("id", -1));
        if (t == null) return Reply.fail(3, "栏目不存在");
        typeRows(c.state, online).remove(t);
        return Reply.ok(null);
    }

    /** 3305 {id "7,3,9", sortCode "0,1,2"}: re-orders open or online categories. */
    static Reply sortTypes(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        List<Long> ids = idList(c.str("id")), sorts = idList(c.str("sortCode"));
        if (ids == null || sorts == null || ids.isEmpty() || ids.size() != sorts.size()) return Reply.fail(1, "排序参数错误");
        for (int i = 0; i < ids.size(); i++) {
            boolean online = ServerState.find(typeRows(c.state, true), "id", ids.get(i)) != null;
            JsonObject t = ServerState.find(typeRows(c.state, online), "id", ids.get(i));
            if (t == null) return Reply.fail(3, "栏目不存在");
            if (!typeAdmin(c.state, user, online)) return Reply.fail(7, "没有管理栏目的权限");
        }
        for (int i = 0; i < ids.size(); i++) {
            boolean online = ServerState.find(typeRows(c.state, true), "id", ids.get(i)) != null;
            ServerState.find(typeRows(c.state, online), "id", ids.get(i)).addProperty("sortCode", sorts.get(i));
        }
        return Reply.ok(null);
    }
}
