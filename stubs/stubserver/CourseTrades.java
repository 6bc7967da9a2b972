// Stands in for the app server's course operations (1605 1801 1803 1804 2011 2702 2703 2708-2710 2727 3301-3305 3308 3319 3401-3406); rows under seed.json's "course" key.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.TradeServer.Call;
import stubserver.TradeServer.Reply;
import stubserver.TradeServer.Trade;

/**
 * Table "courses": Entity1605's CourseListBean fields (id, name, photoUrl, description, source,
 * type, schoolId, schoolClass{id,name}, teacherList[]{id,name,photoUrl,description}), teacherIds[]
 * and memberIds[] (the students); ifTeacher and isAdd are worked out for the caller.
 */
final class CourseTrades {
    private CourseTrades() {
    }

    static void register(Map<String, Trade> trades) {
        trades.put("2011", CourseTrades::myCourses);
    }

    /** 2011 {schoolId, pageNo, pageSize}: the courses the caller teaches or studies in, at the caller's school. */
    static Reply myCourses(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long me = user.get("id").getAsLong();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject course : c.state.rows("course", "courses")) {
            if (HomeworkTrades.num(course, "schoolId") != HomeworkTrades.num(user, "schoolId")) continue;
            boolean teacher = HomeworkTrades.teaches(c.state, me, course.get("id").getAsLong());
            boolean student = HomeworkTrades.ids(course, "memberIds", null).contains(me);
            if (!teacher && !student) continue;
            JsonObject out = course.deepCopy();
            out.remove("memberIds");
            out.remove("teacherIds");
            out.addProperty("ifTeacher", teacher);
            out.addProperty("isAdd", 1);
            rows.add(out);
        }
        JsonObject out = new JsonObject();
        out.add("courseList", c.page(rows));
        return Reply.ok(out);
    }
}
