// Stands in for the app server's home operations (1307 1405 1501 1502 2018 2301 2401 2402 2911 3001 3003); rows under seed.json's "home" key.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import java.util.Map;

import stubserver.TradeServer.Call;
import stubserver.TradeServer.Reply;
import stubserver.TradeServer.Trade;

public final class HomeTrades {
    private HomeTrades() {
    }

    static final String NO_LOGIN = "登录已失效，请重新登录";

    static void register(Map<String, Trade> trades) {
        trades.put("1307", HomeTrades::adminFlag);
        trades.put("1405", HomeTrades::officeUrl);
        trades.put("1501", HomeTrades::showRoomPictures);
        trades.put("1502", HomeTrades::showRoomCategories);
        trades.put("2018", HomeTrades::classInfo);
        trades.put("2301", HomeTrades::news);
        trades.put("2401", HomeTrades::examCategories);
        trades.put("2402", HomeTrades::examInfos);
        trades.put("2911", HomeTrades::relations);
        trades.put("3001", HomeTrades::signUpModel);
        trades.put("3003", HomeTrades::signUp);
    }

    // ---- helpers ----

    static long schoolIdOf(JsonObject user) {
        JsonElement e = user.get("schoolId");
        return e == null || e.isJsonNull() ? -1 : e.getAsLong();
    }

    static long longOf(JsonObject o, String key, long otherwise) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? otherwise : e.getAsLong();
    }

    /** The rows of the school (their schoolId), in seed order. */
    static List<JsonObject> ofSchool(List<JsonObject> rows, long schoolId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (longOf(r, "schoolId", -1) == schoolId) out.add(r);
        return out;
    }

    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement v = row.get(k);
            if (v != null && !v.isJsonNull()) o.add(k, v.deepCopy());
        }
        return o;
    }

    // ---- 1307 admin flags ----

    static boolean isAdmin(ServerState state, long userId, long type) {
        for (JsonObject r : state.rows("home", "admins")) {
            if (longOf(r, "userId", -1) == userId && longOf(r, "type", -1) == type) return longOf(r, "admin", 1) == 1;
        }
        return false;
    }

    /** 1307 {type}: whether the caller is an administrator of that kind (5 classes and courses, 2 online courses). */
    static Reply adminFlag(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, NO_LOGIN);
        long type = c.num("type", -1);
        if (type < 0) return Reply.fail(1, "权限类型不能为空");
        JsonObject out = new JsonObject();
        out.addProperty("admin", isAdmin(c.state, user.get("id").getAsLong(), type) ? 1 : 0);
        return Reply.ok(out);
    }

    /** Test-only: makes the user an administrator of that kind (1307), or not. */
    public static void setAdmin(long userId, int type, boolean admin) {
        setAdmin(TradeServer.state(), userId, type, admin);
    }

    /** The same, on the given state. */
    static void setAdmin(ServerState state, long userId, long type, boolean admin) {
        synchronized (state) {
            List<JsonObject> rows = state.rows("home", "admins");
            JsonObject row = null;
            for (JsonObject r : rows) if (longOf(r, "userId", -1) == userId && longOf(r, "type", -1) == type) row = r;
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", ServerState.nextId(rows));
                row.addProperty("userId", userId);
                row.addProperty("type", type);
                rows.add(row);
            }
            row.addProperty("admin", admin ? 1 : 0);
        }
    }

    // ---- 1405 official site ----

    /** 1405 {}: the official site of the caller's school ("" when it has none). */
    static Reply officeUrl(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, NO_LOGIN);
        JsonObject out = new JsonObject();
        out.addProperty("url", "");
        for (JsonObject r : ofSchool(c.state.rows("home", "sites"), schoolIdOf(user))) out.add("url", r.get("url"));
        return Reply.ok(out);
    }

    /** Test-only: sets the school's official site (1405); "" takes it away. */
    public static void setOfficeUrl(long schoolId, String url) {
        ServerState state = TradeServer.state();
        synchronized (state) {
            List<JsonObject> rows = state.rows("home", "sites");
            rows.removeIf(r -> longOf(r, "schoolId", -1) == schoolId);
            if (url.isEmpty()) return;
            JsonObject row = new JsonObject();
            row.addProperty("id", ServerState.nextId(rows));
            row.addProperty("schoolId", schoolId);
            row.addProperty("url", url);
            rows.add(row);
        }
    }

    // ---- 1501/1502 showroom ----

    static List<JsonObject> categoriesOf(ServerState state, long schoolId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : ofSchool(state.rows("home", "showroomCategories"), schoolId)) {
            if (longOf(r, "status", 1) == 1) out.add(r);
        }
        out.sort((a, b) -> Long.compare(longOf(a, "sortCode", 0), longOf(b, "sortCode", 0)));
        return out;
    }

    /** 1502 {}: the showroom's categories of the caller's school, one tab each. */
    static Reply showRoomCategories(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, NO_LOGIN);
        JsonArray list = new JsonArray();
        for (JsonObject r : categoriesOf(c.state, schoolIdOf(user))) {
            list.add(pick(r, "id", "showValue", "code", "value", "schoolId", "sortCode", "resourceCategory", "status"));
        }
        JsonObject out = new JsonObject();
        out.add("commonDictionaryList", list);
        return Reply.ok(out);
    }

    /** 1501 {pageNo, pageSize, category, source, schoolId}: one page of a category's pictures. */
    static Reply showRoomPictures(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, NO_LOGIN);
        long schoolId = c.num("schoolId", 0);
        if (schoolId <= 0) schoolId = schoolIdOf(user);
        long category = c.num("category", -1);
        JsonObject cat = null;
        for (JsonObject r : categoriesOf(c.state, schoolId)) if (longOf(r, "value", -2) == category) cat = r;
        if (cat == null) return Reply.fail(1, "展厅分类不存在");
        List<JsonObject> pictures = new ArrayList<>();
        for (JsonObject r : ofSchool(c.state.rows("home", "showroomPictures"), schoolId)) {
            if (longOf(r, "category", -1) == category) pictures.add(pick(r, "id", "name", "photoUrl"));
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", category);
        group.add("name", cat.get("showValue"));
        group.add("appResourceList", c.page(pictures));
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject out = new JsonObject();
        out.add("appResourceCatrgoryList", groups);
        return Reply.ok(out);
    }

    // ---- 2018 class detail ----

    /** The SchoolClass fields of Entity1604 (TimeBeans only as objects). */
    static final String[] CLASS_FIELDS = {"id", "name", "code", "description", "photoUrl", "schoolId", "status", "type",
            "txgroupId", "purchases", "minMembershipLevel"};

    /** 2018 {classId}: the class and the caller's relation to it (isAdd 1 member, 2 request pending; ifMaster). */
    static Reply classInfo(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, NO_LOGIN);
        long classId = c.num("classId", -1);
        JsonObject cls = ServerState.find(c.state.rows("class", "classes"), "id", classId);
        if (cls == null) return Reply.fail(1, "班级不存在");
        long userId = user.get("id").getAsLong();
        JsonObject out = pick(cls, CLASS_FIELDS);
        for (String t : new String[]{"openTime", "closeTime"}) {
            if (cls.has(t) && cls.get(t).isJsonObject()) out.add(t, cls.get(t).deepCopy());
        }
        JsonObject r = relation(c.state, classId, userId);
        out.addProperty("ifMaster", isMaster(cls, userId));
        out.addProperty("isAdd", r == null ? 0 : longOf(r, "status", 0) == 1 ? 1 : 2);
        return Reply.ok(out);
    }

    static boolean isMaster(JsonObject cls, long userId) {
        return longOf(cls, "masterId", -1) == userId;
    }

    /** The user's row in the class area's members table (status 1 joined, 0 applying), or null. */
    static JsonObject relation(ServerState state, long classId, long userId) {
        for (JsonObject m : state.rows("class", "members")) {
            if (longOf(m, "classId", -1) == classId && longOf(m, "appUserId", -1) == userId) return m;
        }
        return null;
    }

    static boolean isMember(ServerState state, JsonObject cls, long userId) {
        JsonObject r = relation(state, cls.get("id").getAsLong(), userId);
        return r != null && longOf(r, "status", 0) == 1;
    }

    // ---- 2301 news ----

    /** 2301 {pageNo, pageSize}: the school's news, newest first. */
    static Reply news(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, NO_LOGIN);
        List<JsonObject> rows = new ArrayList<>(ofSchool(c.state.rows("home", "news"), schoolIdOf(user)));
        rows.sort((a, b) -> Long.compare(longOf(b, "createTime", 0), longOf(a, "createTime", 0)));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject o = pick(r, "id", "title", "authorName", "photoUrl", "pictureUrl");
            o.add("createTime", ServerState.timeBean(longOf(r, "createTime", 0)));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("messageList", c.page(list));
        return Reply.ok(out);
    }

    // ---- 2401/2402 exam information ----

    /** 2401 {}: the school's exam-information categories (parentId 0), each with its sub-categories. */
    static Reply examCategories(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, NO_LOGIN);
        List<JsonObject> rows = ofSchool(c.state.rows("home", "examCategories"), schoolIdOf(user));
        JsonArray list = new JsonArray();
        for (JsonObject p : rows) {
            if (longOf(p, "parentId", 0) != 0) continue;
            JsonObject o = pick(p, "id", "name");
            JsonArray subs = new JsonArray();
            for (JsonObject s : rows) if (longOf(s, "parentId", 0) == p.get("id").getAsLong()) subs.add(pick(s, "id", "name"));
            o.add("schoolExaminationCategoryList", subs);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("schoolExaminationCategoryList", list);
        return Reply.ok(out);
    }

    /** 2402 {schoolExaminationCategoryId, pageNo, pageSize}: one page of a category's items. */
    static Reply examInfos(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, NO_LOGIN);
        long categoryId = c.num("schoolExaminationCategoryId", -1);
        JsonObject category = ServerState.find(ofSchool(c.state.rows("home", "examCategories"), schoolIdOf(user)), "id", categoryId);
        if (category == null) return Reply.fail(1, "资讯分类不存在");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject r : c.state.rows("home", "examInfos")) {
            if (longOf(r, "categoryId", -1) != categoryId) continue;
            JsonObject o = pick(r, "id", "titile", "author", "url", "content");
            // No collecting of exam information here: 2 = not collected.
            o.addProperty("isCollection", 2);
            items.add(o);
        }
        long size = Math.max(1, c.num("pageSize", 20));
        JsonObject out = new JsonObject();
        out.addProperty("pageNo", Math.max(1, c.num("pageNo", 1)));
        out.addProperty("pageTotal", Math.max(1, (items.size() + size - 1) / size));
        out.add("schoolExaminationInfoList", c.page(items));
        return Reply.ok(out);
    }

    // ---- 2911 chat groups and consultants ----

    /** 2911 {}: the IM groups of the classes the caller has joined and the school's consultants. */
    static Reply relations(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, NO_LOGIN);
        long userId = user.get("id").getAsLong();
        JsonArray groups = new JsonArray();
        for (JsonObject cls : c.state.rows("class", "classes")) {
            if (!isMember(c.state, cls, userId)) continue;
            if (!cls.has("txgroupId") || cls.get("txgroupId").getAsString().isEmpty()) continue;
            groups.add(pick(cls, "name", "photoUrl", "txgroupId"));
        }
        JsonArray consultants = new JsonArray();
        for (JsonObject r : ofSchool(c.state.rows("home", "consultants"), schoolIdOf(user))) {
            consultants.add(pick(r, "userName", "photoUrl", "IMID"));
        }
        JsonObject out = new JsonObject();
        out.add("classGroupList", groups);
        out.add("consultantList", consultants);
        return Reply.ok(out);
    }

    // ---- 3001/3003 enrolment ----

    static JsonObject openModel(ServerState state, long schoolId) {
        for (JsonObject r : ofSchool(state.rows("home", "signUpModels"), schoolId)) {
            if (longOf(r, "status", 1) == 1) return r;
        }
        return null;
    }

    /** 3001 {}: the enrolment form of the caller's school. */
    static Reply signUpModel(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, NO_LOGIN);
        JsonObject model = openModel(c.state, schoolIdOf(user));
        if (model == null) return Reply.fail(1, "本机构暂未开放在线报名");
        return Reply.ok(pick(model, "modelId", "content"));
    }

    /** 3003 {signName, signMobile, signModelId, arriveSchoolTime, qq, wechat, remark, content[]}: keeps the enrolment. */
    static Reply signUp(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, NO_LOGIN);
        String name = c.str("signName").trim();
        if (name.isEmpty()) return Reply.fail(1, "请填写姓名");
        if (!StartTrades.isMobile(c.str("signMobile").trim())) return Reply.fail(2, "手机号码格式不正确");
        JsonObject model = openModel(c.state, schoolIdOf(user));
        if (model == null || longOf(model, "modelId", -1) != c.num("signModelId", -2)) return Reply.fail(3, "报名表已失效，请重新打开");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        day.setLenient(false);
        try {
            day.parse(c.str("arriveSchoolTime"));
        } catch (ParseException e) {
            return Reply.fail(4, "到校时间格式不正确");
        }
        JsonElement content = c.data.get("content");
        if (content == null || !content.isJsonArray()) return Reply.fail(6, "报名内容不能为空");
        List<JsonObject> rows = c.state.rows("home", "signUps");
        JsonObject row = pick(c.data, "signName", "signMobile", "signModelId", "arriveSchoolTime", "qq", "wechat", "remark", "content");
        row.addProperty("id", ServerState.nextId(rows));
        row.add("userId", user.get("id"));
        row.addProperty("schoolId", schoolIdOf(user));
        row.addProperty("createTime", System.currentTimeMillis());
        rows.add(row);
        return Reply.ok(null);
    }

    /** Test-only: opens or closes the school's enrolment form (3001). */
    public static void setSignUpOpen(long schoolId, boolean open) {
        ServerState state = TradeServer.state();
        synchronized (state) {
            for (JsonObject r : ofSchool(state.rows("home", "signUpModels"), schoolId)) r.addProperty("status", open ? 1 : 0);
        }
    }
}
