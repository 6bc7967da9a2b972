// Stands in for the app server's homework operations (2007-2010 2012 2014 2501 2511 2513 2526-2529 3337 3339 3340 3342); rows under seed.json's "homework" key.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.TradeServer.Call;
import stubserver.TradeServer.Reply;
import stubserver.TradeServer.Trade;

/**
 * Tables: "jobs" (a teacher's homework on a course, as TeacherCourseJobListItem reads it),
 * "submissions" (a student's work on one job, as Entity2008's StudentCourseJobListItem reads it;
 * "likedBy" holds the ids of who liked it), "comments" (Entity3337's CommunicationItem) and
 * "reminders" (2529). A course's teachers and students are read from the course area's rows:
 * teacherIds[] (or teacherList[].id) and memberIds[].
 */
final class HomeworkTrades {
    private HomeworkTrades() {
    }

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** The user fields Entity2517/Entity2527's UserListItem reads. */
    private static final String[] USER_FIELDS = {"id", "name", "photoUrl", "mobile", "loginName", "sex", "roleType",
            "schoolId", "parentId", "description", "familyName", "familyMobile"};

    static void register(Map<String, Trade> trades) {
        trades.put("2007", HomeworkTrades::courseJobs);
        trades.put("2008", HomeworkTrades::mySubmissions);
        trades.put("2009", HomeworkTrades::deleteSubmission);
        trades.put("2010", HomeworkTrades::chosenSubmissions);
        trades.put("2012", HomeworkTrades::submit);
        trades.put("2014", HomeworkTrades::studentJobs);
        trades.put("2501", HomeworkTrades::submittedList);
        trades.put("2511", HomeworkTrades::teacherJobs);
        trades.put("2513", HomeworkTrades::setChosen);
        trades.put("2526", HomeworkTrades::createJob);
        trades.put("2527", HomeworkTrades::courseStudents);
        trades.put("2528", HomeworkTrades::notSubmitted);
        trades.put("2529", HomeworkTrades::remind);
        trades.put("3337", HomeworkTrades::comments);
        trades.put("3339", HomeworkTrades::like);
        trades.put("3340", HomeworkTrades::addComment);
        trades.put("3342", HomeworkTrades::score);
    }

    // ---- tables and people ----

    static List<JsonObject> jobs(ServerState s) {
        return s.rows("homework", "jobs");
    }

    static List<JsonObject> submissions(ServerState s) {
        return s.rows("homework", "submissions");
    }

    static List<JsonObject> comments(ServerState s) {
        return s.rows("homework", "comments");
    }

    static JsonObject course(ServerState s, long courseId) {
        return ServerState.find(s.rows("course", "courses"), "id", courseId);
    }

    static Set<Long> ids(JsonObject o, String key, String field) {
        Set<Long> out = new LinkedHashSet<>();
        JsonElement a = o == null ? null : o.get(key);
        if (a != null && a.isJsonArray()) {
            for (JsonElement e : a.getAsJsonArray()) {
                out.add(field == null ? e.getAsLong() : e.getAsJsonObject().get(field).getAsLong());
            }
        }
        return out;
    }

    static boolean teaches(ServerState s, long userId, long courseId) {
        JsonObject course = course(s, courseId);
        return ids(course, "teacherIds", null).contains(userId) || ids(course, "teacherList", "id").contains(userId);
    }

    /** The course's students: the course area's memberIds. */
    static Set<Long> students(ServerState s, long courseId) {
        return ids(course(s, courseId), "memberIds", null);
    }

    static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static String now() {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
    }

    static JsonObject userItem(JsonObject user) {
        JsonObject u = new JsonObject();
        for (String f : USER_FIELDS) {
            JsonElement v = user.get(f);
            if (v != null && !v.isJsonNull()) u.add(f, v.deepCopy());
        }
        return u;
    }

    static JsonObject page(Call c, String key, List<JsonObject> rows) {
        JsonObject out = new JsonObject();
        out.add(key, c.page(rows));
        long size = c.num("pageSize", 0);
        out.addProperty("pageNo", Math.max(1, c.num("pageNo", 1)));
        out.addProperty("pageTotal", size > 0 ? (rows.size() + size - 1) / size : 1);
        return out;
    }

    /** The fileUrlList JSON string [{url,type,seqNum}] as userResourceList rows; null when malformed. */
    static JsonArray resources(ServerState s, String fileUrlList, long businessId, int source) {
        JsonArray out = new JsonArray();
        if (fileUrlList.trim().isEmpty()) return out;
        JsonArray files;
        try {
            files = JsonParser.parseString(fileUrlList).getAsJsonArray();
        } catch (RuntimeException e) {
            return null;
        }
        long next = nextResourceId(s);
        for (JsonElement e : files) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("url")) return null;
            JsonObject f = e.getAsJsonObject();
            String url = f.get("url").getAsString();
            if (url.isEmpty()) return null;
            JsonObject r = new JsonObject();
            r.addProperty("id", next++);
            r.addProperty("photoUrl", url);
            r.addProperty("minUrl", url);
            r.addProperty("businessId", businessId);
            r.addProperty("source", source);
            r.addProperty("type", f.has("type") ? f.get("type").getAsInt() : 1);
            r.addProperty("sortCode", f.has("seqNum") ? f.get("seqNum").getAsInt() : out.size());
            r.addProperty("status", 1);
            r.addProperty("score", "");
            out.add(r);
        }
        return out;
    }

    static long nextResourceId(ServerState s) {
        long max = 0;
        for (List<JsonObject> rows : java.util.Arrays.asList(jobs(s), submissions(s))) {
            for (JsonObject r : rows) for (long i : ids(r, "userResourceList", "id")) max = Math.max(max, i);
        }
        return max + 1;
    }

    // ---- homework (teacher course jobs) ----

    /** A job as the caller sees it: counts of the course's students and whether the caller handed in. */
    static JsonObject jobFor(ServerState s, JsonObject job, long userId) {
        JsonObject out = job.deepCopy();
        long jobId = id(job);
        Set<Long> handedIn = new HashSet<>();
        int count = 0, chosen = 0;
        for (JsonObject sub : submissions(s)) {
            if (num(sub, "teacherCourseJobId") != jobId) continue;
            count++;
            if (num(sub, "chosen") == 1) chosen++;
            handedIn.add(num(sub, "studentId"));
        }
        Set<Long> students = students(s, num(job, "courseId"));
        int notYet = 0;
        for (long st : students) if (!handedIn.contains(st)) notYet++;
        out.addProperty("submitCount", count);
        out.addProperty("submitStudentNumber", handedIn.size());
        out.addProperty("noSubmitCount", notYet);
        out.addProperty("choiceCount", chosen);
        out.addProperty("selfSubmit", handedIn.contains(userId));
        return out;
    }

    static Reply jobList(Call c, JsonObject user, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = jobs(c.state);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (which.test(all.get(i))) rows.add(jobFor(c.state, all.get(i), id(user)));
        }
        return Reply.ok(page(c, "teacherCourseJobList", rows));
    }

    /** 2007 {courseId, pageNo, pageSize}: the course's homework, newest first. */
    static Reply courseJobs(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long courseId = c.num("courseId", -1);
        if (course(c.state, courseId) == null) return Reply.fail(20, "课程不存在");
        return jobList(c, user, j -> num(j, "courseId") == courseId);
    }

    /** 2014 {pageNo, pageSize, type}: the homework of every course the caller studies in. */
    static Reply studentJobs(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        return jobList(c, user, j -> students(c.state, num(j, "courseId")).contains(id(user)));
    }

    /** 2511 {pageNo, pageSize, type}: the homework the caller set or whose course the caller teaches. */
    static Reply teacherJobs(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        return jobList(c, user, j -> num(j, "teacherId") == id(user) || teaches(c.state, id(user), num(j, "courseId")));
    }

    /** 2526 {courseId, content, startDate, endDate, fileUrlList}: a teacher of the course sets homework. */
    static Reply createJob(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long courseId = c.num("courseId", -1);
        JsonObject course = course(c.state, courseId);
        if (course == null) return Reply.fail(20, "课程不存在");
        if (!teaches(c.state, id(user), courseId)) return Reply.fail(21, "只有本课程的老师可以布置作业");
        String content = c.str("content").trim();
        if (content.isEmpty()) return Reply.fail(22, "作业内容不能为空");
        Date start, end;
        try {
            SimpleDateFormat f = new SimpleDateFormat(TIME, Locale.CHINA);
            f.setLenient(false);
            start = f.parse(c.str("startDate"));
            end = f.parse(c.str("endDate"));
        } catch (ParseException e) {
            return Reply.fail(23, "作业时间格式不正确");
        }
        if (end.before(start)) return Reply.fail(24, "截止时间不能早于开始时间");
        List<JsonObject> rows = jobs(c.state);
        long jobId = ServerState.nextId(rows);
        JsonArray files = resources(c.state, c.str("fileUrlList"), jobId, 9);
        if (files == null) return Reply.fail(25, "作业图片格式不正确");
        JsonObject job = new JsonObject();
        job.addProperty("id", jobId);
        job.addProperty("courseId", courseId);
        JsonObject schoolClass = course.has("schoolClass") && course.get("schoolClass").isJsonObject()
                ? course.getAsJsonObject("schoolClass").deepCopy() : new JsonObject();
        job.addProperty("classId", num(schoolClass, "id"));
        job.addProperty("schoolId", num(user, "schoolId"));
        job.addProperty("teacherId", id(user));
        job.add("teacherName", user.get("name"));
        job.add("teacherUrl", user.get("photoUrl"));
        job.addProperty("title", "");
        job.addProperty("content", content);
        job.addProperty("startDate", c.str("startDate"));
        job.addProperty("endDate", c.str("endDate"));
        job.addProperty("createTime", now());
        job.addProperty("status", 1);
        job.addProperty("type", 1);
        job.addProperty("url", files.size() > 0 ? files.get(0).getAsJsonObject().get("photoUrl").getAsString() : "");
        job.add("userResourceList", files);
        JsonObject teacher = userItem(user);
        job.add("teacher", teacher);
        JsonObject co = new JsonObject();
        co.addProperty("id", courseId);
        co.add("name", course.get("name"));
        co.addProperty("classId", num(schoolClass, "id"));
        co.add("schoolClass", schoolClass);
        job.add("course", co);
        job.add("schoolClass", schoolClass);
        rows.add(job);
        return Reply.ok(null);
    }

    // ---- submissions ----

    static JsonObject subFor(JsonObject sub, long userId) {
        JsonObject out = sub.deepCopy();
        Set<Long> liked = ids(sub, "likedBy", null);
        out.remove("likedBy");
        out.addProperty("isLike", liked.contains(userId) ? 1 : 0);
        out.addProperty("likes", liked.size());
        return out;
    }

    static Reply subList(Call c, JsonObject user, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = submissions(c.state);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (which.test(all.get(i))) rows.add(subFor(all.get(i), id(user)));
        }
        return Reply.ok(page(c, "studentCourseJobList", rows));
    }

    static JsonObject jobOf(Call c) {
        return ServerState.find(jobs(c.state), "id", c.num("teacherCourseJobId", -1));
    }

    static boolean inCourse(ServerState s, JsonObject user, long courseId) {
        return teaches(s, id(user), courseId) || students(s, courseId).contains(id(user));
    }

    /** 2012 {teacherCourseJobId, content, fileUrlList}: a student of the course hands in work. */
    static Reply submit(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject job = jobOf(c);
        if (job == null) return Reply.fail(30, "作业不存在");
        long courseId = num(job, "courseId");
        if (!students(c.state, courseId).contains(id(user))) return Reply.fail(31, "你不是本课程的学生");
        try {
            Date end = new SimpleDateFormat(TIME, Locale.CHINA).parse(job.get("endDate").getAsString());
            if (end.before(new Date())) return Reply.fail(32, "作业已截止");
        } catch (ParseException e) {
            return Reply.fail(32, "作业已截止");
        }
        List<JsonObject> rows = submissions(c.state);
        long subId = ServerState.nextId(rows);
        JsonArray files = resources(c.state, c.str("fileUrlList"), subId, 10);
        if (files == null) return Reply.fail(33, "作业图片格式不正确");
        String content = c.str("content").trim();
        if (content.isEmpty() && files.size() == 0) return Reply.fail(34, "作业不能为空");
        JsonObject course = course(c.state, courseId);
        JsonObject sub = new JsonObject();
        sub.addProperty("id", subId);
        sub.addProperty("teacherCourseJobId", id(job));
        sub.addProperty("courseId", courseId);
        sub.add("courseName", course.get("name"));
        sub.addProperty("classId", num(job, "classId"));
        sub.addProperty("schoolId", num(user, "schoolId"));
        sub.addProperty("studentId", id(user));
        sub.add("name", user.get("name"));
        sub.add("photoUrl", user.get("photoUrl"));
        sub.addProperty("teacherId", num(job, "teacherId"));
        sub.add("teacherName", job.get("teacherName"));
        sub.addProperty("content", content);
        sub.addProperty("createTime", now());
        sub.addProperty("updateTime", now());
        sub.addProperty("status", 1);
        sub.addProperty("chosen", 0);
        sub.addProperty("score", "");
        sub.addProperty("judgement", "");
        sub.addProperty("replies", 0);
        sub.addProperty("share", 0);
        sub.add("likedBy", new JsonArray());
        sub.add("userResourceList", files);
        rows.add(sub);
        return Reply.ok(null);
    }

    /** 2008 {teacherCourseJobId, sonId?}: the caller's (or the caller's child's) work on the homework. */
    static Reply mySubmissions(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject job = jobOf(c);
        if (job == null) return Reply.fail(30, "作业不存在");
        long who = id(user);
        long son = c.num("sonId", 0);
        if (son != 0) {
            JsonObject child = c.state.userById(son);
            if (child == null || num(child, "parentId") != id(user)) return Reply.fail(35, "只能查看自己孩子的作业");
            who = son;
        }
        long student = who;
        return subList(c, user, s -> num(s, "teacherCourseJobId") == id(job) && num(s, "studentId") == student);
    }

    /** 2010 {teacherCourseJobId, pageNo, pageSize}: the featured work on the homework. */
    static Reply chosenSubmissions(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject job = jobOf(c);
        if (job == null) return Reply.fail(30, "作业不存在");
        return subList(c, user, s -> num(s, "teacherCourseJobId") == id(job) && num(s, "chosen") == 1);
    }

    /** 2501 {teacherCourseJobId, pageNo, pageSize, studentIdList:"[..]"}: handed-in work, for the course's teachers. */
    static Reply submittedList(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject job = jobOf(c);
        if (job == null) return Reply.fail(30, "作业不存在");
        if (!teaches(c.state, id(user), num(job, "courseId"))) return Reply.fail(36, "只有本课程的老师可以查看");
        Set<Long> only = new HashSet<>();
        String list = c.str("studentIdList").trim();
        if (!list.isEmpty()) {
            try {
                for (JsonElement e : JsonParser.parseString(list).getAsJsonArray()) only.add(e.getAsLong());
            } catch (RuntimeException e) {
                return Reply.fail(37, "学生列表格式不正确");
            }
        }
        return subList(c, user, s -> num(s, "teacherCourseJobId") == id(job)
                && (only.isEmpty() || only.contains(num(s, "studentId"))));
    }

    /** 2527 {courseId}: the course's students. */
    static Reply courseStudents(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        long courseId = c.num("courseId", -1);
        if (course(c.state, courseId) == null) return Reply.fail(20, "课程不存在");
        if (!inCourse(c.state, user, courseId)) return Reply.fail(38, "你不在本课程中");
        JsonArray list = new JsonArray();
        for (long st : students(c.state, courseId)) {
            JsonObject u = c.state.userById(st);
            if (u != null) list.add(userItem(u));
        }
        JsonObject out = new JsonObject();
        out.add("userList", list);
        return Reply.ok(out);
    }

    /** 2528 {teacherCourseJobId, pageNo, pageSize}: the course's students who have not handed in. */
    static Reply notSubmitted(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject job = jobOf(c);
        if (job == null) return Reply.fail(30, "作业不存在");
        if (!teaches(c.state, id(user), num(job, "courseId"))) return Reply.fail(36, "只有本课程的老师可以查看");
        List<JsonObject> rows = new ArrayList<>();
        for (long st : students(c.state, num(job, "courseId"))) {
            JsonObject u = c.state.userById(st);
            if (u != null && !handedIn(c.state, id(job), st)) rows.add(userItem(u));
        }
        JsonObject out = new JsonObject();
        out.add("userList", c.page(rows));
        return Reply.ok(out);
    }

    static boolean handedIn(ServerState s, long jobId, long studentId) {
        for (JsonObject sub : submissions(s)) {
            if (num(sub, "teacherCourseJobId") == jobId && num(sub, "studentId") == studentId) return true;
        }
        return false;
    }

    /** 2529 {teacherCourseJobId, userId}: a teacher reminds a student who has not handed in. */
    static Reply remind(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject job = jobOf(c);
        if (job == null) return Reply.fail(30, "作业不存在");
        if (!teaches(c.state, id(user), num(job, "courseId"))) return Reply.fail(36, "只有本课程的老师可以催交");
        long student = c.num("userId", -1);
        if (!students(c.state, num(job, "courseId")).contains(student)) return Reply.fail(31, "该用户不是本课程的学生");
        if (handedIn(c.state, id(job), student)) return Reply.fail(39, "该学生已交作业");
        List<JsonObject> rows = c.state.rows("homework", "reminders");
        JsonObject r = new JsonObject();
        r.addProperty("id", ServerState.nextId(rows));
        r.addProperty("teacherCourseJobId", id(job));
        r.addProperty("userId", student);
        r.addProperty("fromUserId", id(user));
        r.addProperty("createTime", now());
        rows.add(r);
        return Reply.ok(null);
    }

    /** The submission named by studentCourseJobId, if the caller is in its course. */
    static JsonObject subOf(Call c, JsonObject user) {
        JsonObject sub = ServerState.find(submissions(c.state), "id", c.num("studentCourseJobId", -1));
        return sub != null && inCourse(c.state, user, num(sub, "courseId")) ? sub : null;
    }

    /** 3339 {studentCourseJobId, status}: like (1) or unlike (0) a piece of work. */
    static Reply like(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject sub = subOf(c, user);
        if (sub == null) return Reply.fail(40, "作业不存在");
        long status = c.num("status", -1);
        if (status != 0 && status != 1) return Reply.fail(41, "点赞状态不正确");
        JsonArray liked = new JsonArray();
        for (long i : ids(sub, "likedBy", null)) if (i != id(user)) liked.add(i);
        if (status == 1) liked.add(id(user));
        sub.add("likedBy", liked);
        return Reply.ok(null);
    }

    /** 2513 {studentCourseJobId, chosen}: a teacher of the course features the work (1) or not (0). */
    static Reply setChosen(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject sub = subOf(c, user);
        if (sub == null) return Reply.fail(40, "作业不存在");
        if (!teaches(c.state, id(user), num(sub, "courseId"))) return Reply.fail(36, "只有本课程的老师可以设置精选");
        long chosen = c.num("chosen", -1);
        if (chosen != 0 && chosen != 1) return Reply.fail(42, "精选状态不正确");
        sub.addProperty("chosen", chosen);
        return Reply.ok(null);
    }

    /** 2009 {studentCourseJobId}: the student deletes own work, with its comments. */
    static Reply deleteSubmission(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject sub = subOf(c, user);
        if (sub == null) return Reply.fail(40, "作业不存在");
        if (num(sub, "studentId") != id(user)) return Reply.fail(43, "只能删除自己的作业");
        submissions(c.state).remove(sub);
        comments(c.state).removeIf(m -> num(m, "studentCourseJobId") == id(sub));
        return Reply.ok(null);
    }

    /** 3342 {studentCourseJobId, resourceId, score}: a teacher of the course grades one picture. */
    static Reply score(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject sub = subOf(c, user);
        if (sub == null) return Reply.fail(40, "作业不存在");
        if (!teaches(c.state, id(user), num(sub, "courseId"))) return Reply.fail(36, "只有本课程的老师可以评分");
        String score = c.str("score").trim();
        if (score.isEmpty()) return Reply.fail(44, "请选择评分");
        JsonObject res = ServerState.find(asRows(sub.getAsJsonArray("userResourceList")), "id", c.num("resourceId", -1));
        if (res == null) return Reply.fail(45, "图片不存在");
        res.addProperty("score", score);
        sub.addProperty("score", score);
        return Reply.ok(null);
    }

    static List<JsonObject> asRows(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    // ---- comments ----

    /** 3337 {studentCourseJobId, pageNo, pageSize}: the comments on a piece of work, oldest first. */
    static Reply comments(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject sub = subOf(c, user);
        if (sub == null) return Reply.fail(40, "作业不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : comments(c.state)) if (num(m, "studentCourseJobId") == id(sub)) rows.add(m);
        JsonObject out = new JsonObject();
        out.add("communication", c.page(rows));
        out.addProperty("number", rows.size());
        return Reply.ok(out);
    }

    /** 3340 {studentCourseJobId, content, type 0 text|1 picture|2 video|3 voice}: adds a comment. */
    static Reply addComment(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject sub = subOf(c, user);
        if (sub == null) return Reply.fail(40, "作业不存在");
        long type = c.num("type", -1);
        if (type < 0 || type > 3) return Reply.fail(46, "评论类型不正确");
        String content = c.str("content").trim();
        if (content.isEmpty()) return Reply.fail(47, "评论内容不能为空");
        JsonObject to = c.state.userById(num(sub, id(user) == num(sub, "studentId") ? "teacherId" : "studentId"));
        List<JsonObject> rows = comments(c.state);
        JsonObject m = new JsonObject();
        m.addProperty("id", ServerState.nextId(rows));
        m.addProperty("studentCourseJobId", id(sub));
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("status", 1);
        m.addProperty("detailSize", 0);
        m.addProperty("fromUserId", id(user));
        m.add("fromUserName", user.get("name"));
        m.add("fromUserPhotoUrl", user.get("photoUrl"));
        if (to != null) {
            m.addProperty("toUserId", id(to));
            m.add("toUserName", to.get("name"));
            m.add("toUserPhotoUrl", to.get("photoUrl"));
        }
        m.addProperty("createTime", now());
        rows.add(m);
        sub.addProperty("replies", num(sub, "replies") + 1);
        return Reply.ok(null);
    }
}
