// Stands in for the app server's course operations (1605 1801 1803 1804 2011 2702 2703 2708-2710 2727 3301-3305 3308 3319 3401-3406); rows under seed.json's "course" key.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.TradeServer.Call;
import stubserver.TradeServer.Reply;
import stubserver.TradeServer.Trade;

/**
 * Table "courses": Entity1605's CourseListBean fields (id, name, photoUrl, description, source,
 * type, schoolId, classId, schoolClass{id,name}, teacherList[]{id,name,photoUrl,description}) and
 * studentIds[]; ifTeacher and isAdd are worked out for the caller.
 * Minimal 1605 (class courses, source 1) and 2710 written by the class area for J36.
 */
final class CourseTrades {
    private CourseTrades() {
    }

    static void register(Map<String, Trade> trades) {
        trades.put("1605", CourseTrades::courseList);
        trades.put("2710", CourseTrades::deleteCourse);
    }

    static boolean listHas(JsonObject course, String key, long userId) {
        JsonElement list = course.get(key);
        if (list == null || !list.isJsonArray()) return false;
        for (JsonElement e : list.getAsJsonArray()) {
            long id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsLong() : e.getAsLong();
            if (id == userId) return true;
        }
        return false;
    }

    /** 1605 {classId, pageNo, pageSize, schoolId, source 1 class|2 online|3 open, type, searchKey}. */
    static Reply courseList(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long me = user.get("id").getAsLong(), source = c.num("source", 1), classId = c.num("classId", 0);
        String key = c.str("searchKey");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject course : c.state.rows("course", "courses")) {
            if (course.get("source").getAsLong() != source) continue;
            if (classId != 0 && (!course.has("classId") || course.get("classId").getAsLong() != classId)) continue;
            if (!key.isEmpty() && !course.get("name").getAsString().contains(key)) continue;
            JsonObject out = course.deepCopy();
            out.remove("studentIds");
            boolean teacher = listHas(course, "teacherList", me);
            out.addProperty("ifTeacher", teacher);
            out.addProperty("isAdd", teacher || listHas(course, "studentIds", me) ? 1 : 0);
            rows.add(out);
        }
        JsonObject out = new JsonObject();
        out.add("courseList", c.page(rows));
        long size = c.num("pageSize", 0);
        out.addProperty("pageTotal", size <= 0 ? 1 : Math.max(1, (rows.size() + size - 1) / size));
        return Reply.ok(out);
    }

    /** 2710 {courseId}: a teacher of the course, the class's manager or a class admin deletes it. */
    static Reply deleteCourse(Call c) {
        JsonObject user = c.user();
        JsonObject course = ServerState.find(c.state.rows("course", "courses"), "id", c.num("courseId", -1));
        if (course == null) return Reply.fail(1, "课程不存在");
        long me = user == null ? -1 : user.get("id").getAsLong();
        boolean may = user != null && (listHas(course, "teacherList", me)
                || (course.has("classId") && ClassTrades.mayManage(c.state, course.get("classId").getAsLong(), user))
                || HomeTrades.isAdmin(c.state, me, 5));
        if (!may) return Reply.fail(7, "没有删除课程的权限");
        c.state.rows("course", "courses").remove(course);
        return Reply.ok(null);
    }
}
