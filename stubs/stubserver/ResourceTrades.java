// Stands in for the app server's resource operations (1901 1909 1917 1919 1920 1921 1922 2105 2107 2109 2520 2521); rows under seed.json's "resource" key.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.TradeServer.Call;
import stubserver.TradeServer.Reply;
import stubserver.TradeServer.Trade;

/**
 * Tables under "resource": resources (platform catalogue rows have platform 1, internal materials a
 * categoryId), categories (internal folders, fatherNodeId 0 = a top tab), access (1917 rights per
 * user), shelf (userId, resourceId, type 1 internal | 2 platform), courseResources (1919/1909) and
 * courseAlbum (2521).
 */
public final class ResourceTrades {
    private ResourceTrades() {
    }

    /** The fields a list row (1901, 1921, 2109) carries of a resource. */
    private static final String[] LIST_FIELDS = {"id", "name", "type", "resourceUrl", "coverUrl", "photoUrl", "fileSize",
            "pageNo", "purchases", "sysUserName", "price"};

    static void register(Map<String, Trade> trades) {
        trades.put("1901", ResourceTrades::catalogue);
        trades.put("1922", ResourceTrades::detail);
        trades.put("1917", ResourceTrades::access);
        trades.put("1920", ResourceTrades::topFolders);
        trades.put("1921", ResourceTrades::folder);
        trades.put("2105", ResourceTrades::shelfAdd);
        trades.put("2107", ResourceTrades::shelfRemove);
        trades.put("2109", ResourceTrades::shelfList);
        trades.put("2520", ResourceTrades::managedCourses);
        trades.put("1919", ResourceTrades::addToCourses);
        trades.put("1909", ResourceTrades::addToCourses);
        trades.put("2521", ResourceTrades::addToCourseAlbum);
    }

    // ---- test switches ----

    /** Gives or takes the user's right to the internal materials (1917 authority). */
    public static void setInnerAuthority(long userId, boolean authority) {
        ServerState s = TradeServer.state();
        synchronized (s) {
            List<JsonObject> rows = s.rows("resource", "access");
            JsonObject row = ServerState.find(rows, "userId", userId);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("admin", 0);
                rows.add(row);
            }
            row.addProperty("authority", authority ? 1 : 0);
        }
    }

    // ---- helpers ----

    private static List<JsonObject> resources(Call c) {
        return c.state.rows("resource", "resources");
    }

    private static long userId(JsonObject user) {
        return user.get("id").getAsLong();
    }

    private static JsonObject shelfRow(Call c, long userId, long resourceId) {
        for (JsonObject r : c.state.rows("resource", "shelf")) {
            if (r.get("userId").getAsLong() == userId && r.get("resourceId").getAsLong() == resourceId) return r;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return TradeServer.Call.str(o, key);
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static JsonObject listRow(Call c, JsonObject r, long userId) {
        JsonObject o = new JsonObject();
        for (String f : LIST_FIELDS) if (r.has(f)) o.add(f, r.get(f).deepCopy());
        o.addProperty("isCollection", shelfRow(c, userId, num(r, "id")) != null ? 1 : 0);
        return o;
    }

    private static boolean matches(JsonObject r, String searchKey) {
        return searchKey.isEmpty() || str(r, "name").contains(searchKey);
    }

    // ---- catalogue and detail ----

    /** 1901 {type 4 courseware | 2 video, pageNo, pageSize, searchKey}: the platform catalogue. */
    static Reply catalogue(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long type = c.num("type", -1);
        String key = c.str("searchKey").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : resources(c)) {
            if (num(r, "platform") == 1 && num(r, "type") == type && matches(r, key)) rows.add(listRow(c, r, userId(user)));
        }
        JsonArray page = c.page(rows);
        JsonObject out = new JsonObject();
        out.add("platformResourceList", page);
        // The bookshelf's typed tabs read the same answer as Entity2601.
        out.add("resourceList", page.deepCopy());
        out.addProperty("pageNo", Math.max(1, c.num("pageNo", 1)));
        long size = c.num("pageSize", 0);
        out.addProperty("pageTotal", size > 0 ? (rows.size() + size - 1) / size : 1);
        return Reply.ok(out);
    }

    /** 1922 {id, type}: one resource with its pages, recommendations and whether it is on the caller's shelf. */
    static Reply detail(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject r = ServerState.find(resources(c), "id", c.num("id", -1));
        if (r == null) return Reply.fail(1, "资源不存在");
        JsonObject o = r.deepCopy();
        o.remove("platform");
        o.remove("categoryId");
        o.addProperty("isCollection", shelfRow(c, userId(user), num(r, "id")) != null ? 1 : 0);
        // Asked as internal (type 1), or not in the platform catalogue: an internal material (1), else platform (2).
        o.addProperty("resourceType", c.num("type", 2) == 1 || num(r, "platform") != 1 ? 1 : 2);
        o.addProperty("shopstatus", c.state.hasPurchased(userId(user), num(r, "id")) ? 1 : 0);
        JsonArray recommend = new JsonArray();
        for (JsonObject x : resources(c)) {
            if (recommend.size() >= 3) break;
            if (x == r || num(x, "platform") != 1 || num(x, "type") != num(r, "type")) continue;
            JsonObject rec = new JsonObject();
            rec.add("id", x.get("id"));
            rec.add("title", x.get("name"));
            rec.addProperty("photo", str(x, "coverUrl"));
            rec.addProperty("photourl", str(x, "coverUrl"));
            recommend.add(rec);
        }
        o.add("recommend", recommend);
        return Reply.ok(o);
    }

    // ---- internal materials ----

    /** 1917 {}: the caller's right to the internal materials. */
    static Reply access(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject row = ServerState.find(c.state.rows("resource", "access"), "userId", userId(user));
        JsonObject out = new JsonObject();
        out.addProperty("authority", row == null ? 0 : num(row, "authority"));
        out.addProperty("admin", row == null ? 0 : num(row, "admin"));
        return Reply.ok(out);
    }

    private static JsonObject folderRow(JsonObject f) {
        JsonObject o = new JsonObject();
        o.add("id", f.get("id"));
        o.add("name", f.get("name"));
        return o;
    }

    /** 1920 {}: the top folders, one tab each. */
    static Reply topFolders(Call c) {
        if (c.user() == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonArray list = new JsonArray();
        for (JsonObject f : c.state.rows("resource", "categories")) if (num(f, "fatherNodeId") == 0) list.add(folderRow(f));
        JsonObject out = new JsonObject();
        out.add("appResourceCategoryList", list);
        return Reply.ok(out);
    }

    private static boolean inFolder(Call c, long categoryId, long folder) {
        for (int depth = 0; depth < 20 && categoryId != 0; depth++) {
            if (categoryId == folder) return true;
            JsonObject f = ServerState.find(c.state.rows("resource", "categories"), "id", categoryId);
            categoryId = f == null ? 0 : num(f, "fatherNodeId");
        }
        return folder == 0;
    }

    /**
     * 1921 {fatherNodeId, pageNo, pageSize, searchKey}: a folder's sub-folders (page 1, no search)
     * and one page of its resources; with a searchKey, the matching resources anywhere below it.
     */
    static Reply folder(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long father = c.num("fatherNodeId", 0);
        String key = c.str("searchKey").trim();
        JsonArray folders = new JsonArray();
        if (key.isEmpty() && c.num("pageNo", 1) <= 1) {
            for (JsonObject f : c.state.rows("resource", "categories")) if (num(f, "fatherNodeId") == father) folders.add(folderRow(f));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : resources(c)) {
            long cat = num(r, "categoryId");
            if (cat == 0) continue;
            boolean here = key.isEmpty() ? cat == father : inFolder(c, cat, father);
            if (here && matches(r, key)) rows.add(listRow(c, r, userId(user)));
        }
        JsonObject out = new JsonObject();
        out.add("appResourceCategoryList", folders);
        out.add("appResourceList", c.page(rows));
        return Reply.ok(out);
    }

    // ---- shelf ----

    /** 2105 {resourceId, type}: puts the resource on the caller's shelf. */
    static Reply shelfAdd(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long id = c.num("resourceId", -1);
        if (ServerState.find(resources(c), "id", id) == null) return Reply.fail(1, "资源不存在");
        if (shelfRow(c, userId(user), id) != null) return Reply.fail(2, "已在书架中");
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId(user));
        row.addProperty("resourceId", id);
        row.addProperty("type", c.num("type", 2));
        row.add("createTime", ServerState.timeBean(System.currentTimeMillis()));
        c.state.rows("resource", "shelf").add(0, row);
        return Reply.ok(null);
    }

    /** 2107 {resourceId, type}: takes the resource off the caller's shelf. */
    static Reply shelfRemove(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject row = shelfRow(c, userId(user), c.num("resourceId", -1));
        if (row == null) return Reply.fail(3, "该资源不在书架中");
        c.state.rows("resource", "shelf").remove(row);
        return Reply.ok(null);
    }

    /** 2109 {pageNo, pageSize, searchKey}: the caller's shelf, newest first. */
    static Reply shelfList(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        String key = c.str("searchKey").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : c.state.rows("resource", "shelf")) {
            if (s.get("userId").getAsLong() != userId(user)) continue;
            JsonObject r = ServerState.find(resources(c), "id", s.get("resourceId").getAsLong());
            if (r == null || !matches(r, key)) continue;
            JsonObject o = listRow(c, r, userId(user));
            o.add("resourceType", s.get("type"));
            o.addProperty("shopstatus", c.state.hasPurchased(userId(user), num(r, "id")) ? 1 : 0);
            if (!o.has("price")) o.addProperty("price", 0);
            rows.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("resourceList", c.page(rows));
        out.addProperty("pageNo", Math.max(1, c.num("pageNo", 1)));
        return Reply.ok(out);
    }

    // ---- courses ----

    /** Whether the user teaches the course (its teacherList, or a teacherId). */
    private static boolean teaches(JsonObject course, long userId) {
        if (num(course, "teacherId") == userId) return true;
        JsonElement list = course.get("teacherList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement t : list.getAsJsonArray()) if (t.isJsonObject() && num(t.getAsJsonObject(), "id") == userId) return true;
        }
        return false;
    }

    /** 2520 {}: the courses the caller teaches, to add resources to. */
    static Reply managedCourses(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonArray list = new JsonArray();
        for (JsonObject course : c.state.rows("course", "courses")) {
            if (!teaches(course, userId(user))) continue;
            JsonObject o = new JsonObject();
            o.add("id", course.get("id"));
            o.add("name", course.get("name"));
            JsonObject cls = ServerState.find(c.state.rows("class", "classes"), "id", num(course, "classId"));
            if (cls == null && course.has("schoolClass") && course.get("schoolClass").isJsonObject()) cls = course.getAsJsonObject("schoolClass");
            o.addProperty("className", cls == null ? "" : str(cls, "name"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        // No courses: no list, as the app reads it ("您没有管理课程").
        if (list.size() > 0) out.add("courseList", list);
        return Reply.ok(out);
    }

    private static List<Long> courseIds(Call c, String csv) {
        List<Long> ids = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (s.trim().isEmpty()) continue;
            try {
                ids.add(Long.parseLong(s.trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return ids;
    }

    /** 1919 {courseId "3,7", resourceId} and 1909 {courseid "3,7", id, resourceType}: adds the resource to the courses. */
    static Reply addToCourses(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        boolean courseware = "1919".equals(c.tradeCode);
        List<Long> ids = courseIds(c, courseware ? c.str("courseId") : c.str("courseid"));
        long resourceId = courseware ? c.num("resourceId", -1) : c.num("id", -1);
        if (ids == null || ids.isEmpty()) return Reply.fail(1, "请选择课程");
        JsonObject r = ServerState.find(resources(c), "id", resourceId);
        if (r == null) return Reply.fail(2, "资源不存在");
        List<JsonObject> rows = c.state.rows("resource", "courseResources");
        for (long courseId : ids) {
            JsonObject course = ServerState.find(c.state.rows("course", "courses"), "id", courseId);
            if (course == null || !teaches(course, userId(user))) return Reply.fail(3, "您没有管理该课程");
        }
        for (long courseId : ids) {
            JsonObject row = new JsonObject();
            row.addProperty("id", ServerState.nextId(rows));
            row.addProperty("courseId", courseId);
            row.addProperty("resourceId", resourceId);
            row.addProperty("resourceType", courseware ? num(r, "type") : c.num("resourceType", num(r, "type")));
            row.add("name", r.get("name"));
            row.add("type", r.get("type"));
            row.addProperty("resourceUrl", str(r, "resourceUrl"));
            row.addProperty("coverUrl", str(r, "coverUrl"));
            row.addProperty("fileSize", num(r, "fileSize"));
            rows.add(row);
        }
        return Reply.ok(null);
    }

    /** 2521 {courseId "3,7", url}: adds a courseware page to the courses' albums. */
    static Reply addToCourseAlbum(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        List<Long> ids = courseIds(c, c.str("courseId"));
        String url = c.str("url");
        if (ids == null || ids.isEmpty()) return Reply.fail(1, "请选择课程");
        if (url.isEmpty()) return Reply.fail(2, "图片地址为空");
        List<JsonObject> rows = c.state.rows("resource", "courseAlbum");
        for (long courseId : ids) {
            JsonObject row = new JsonObject();
            row.addProperty("id", ServerState.nextId(rows));
            row.addProperty("courseId", courseId);
            row.addProperty("userId", userId(user));
            row.addProperty("name", url.substring(url.lastIndexOf('/') + 1));
            row.addProperty("photoUrl", url);
            row.addProperty("coverUrl", url);
            row.addProperty("type", 1);
            row.add("createTime", ServerState.timeBean(System.currentTimeMillis()));
            rows.add(row);
        }
        return Reply.ok(null);
    }
}
