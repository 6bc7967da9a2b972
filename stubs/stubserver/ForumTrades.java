// Stands in for the app server's forum operations (2304 3201-3216 3218 3220 3221 3223-3230 3232); rows under seed.json's "forum" key.
// Tables: blocks {blockId,blockName,review}, posts (ForumData fields + schoolId, likedBy[]), comments
// (3203 fields + postId), details (3204 fields + commentId), scores {id,pictureId,postId,appUserId,appUserName,score,
// scoreType}, reportTypes (3228), reports (3230), silences (3224), appeals (3226), blacklist {id,userId,blockedUserId},
// notices (2304 messageList + userId). Post status: 0 waiting for review, 1 shown, 2 rejected, 3 deleted.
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
 * Maps forum trade codes to handlers. Each handler reads the caller and the request fields from a
 * Call, reads or changes JSON rows in the shared ServerState's forum tables, and answers with
 * Reply.ok or Reply.fail. Reads go through helpers such as postFor and out, which copy rows, turn
 * millisecond times into TimeBeans and derive likes, isLike and replies; writes change the stored
 * rows in place. An active silence blocks send, comment and reply until its deadTime passes or
 * lift sets its status to 0, and appeal needs that silence to be active. Handling a report,
 * silencing and lifting each add a notice, which notices later lists.
 */
final class ForumTrades {
    private ForumTrades() {
    }

    static final long DAY_MS = 24L * 3600 * 1000;

    static void register(Map<String, Trade> trades) {
        trades.put("3206", ForumTrades::boards);
        trades.put("3201", ForumTrades::posts);
        trades.put("3208", ForumTrades::myPosts);
        trades.put("3202", ForumTrades::post);
        trades.put("3203", ForumTrades::comments);
        trades.put("3204", ForumTrades::details);
        trades.put("3207", ForumTrades::send);
        trades.put("3209", ForumTrades::comment);
        trades.put("3210", ForumTrades::reply);
        trades.put("3212", ForumTrades::deleteReply);
        trades.put("3218", ForumTrades::like);
        trades.put("3205", ForumTrades::scoreList);
        trades.put("3213", ForumTrades::score);
        trades.put("3214", ForumTrades::isScored);
        trades.put("3228", ForumTrades::reportTypes);
        trades.put("3223", ForumTrades::report);
        trades.put("3215", ForumTrades::elite);
        trades.put("3211", ForumTrades::deletePost);
        trades.put("3216", ForumTrades::silence);
        trades.put("3232", ForumTrades::block);
        trades.put("3220", ForumTrades::pending);
        trades.put("3221", ForumTrades::decide);
        trades.put("3230", ForumTrades::reports);
        trades.put("3229", ForumTrades::handleReport);
        trades.put("3224", ForumTrades::silences);
        trades.put("3225", ForumTrades::lift);
        trades.put("3226", ForumTrades::appeals);
        trades.put("3227", ForumTrades::appeal);
        trades.put("2304", ForumTrades::notices);
    }

    // ---- test-only switches ----

    /** Makes the user a forum admin (ifForumAdmin 1 at the next login) or not. */
    public static void setForumAdmin(long userId, boolean admin) {
        ServerState s = TradeServer.state();
        synchronized (s) {
            s.userById(userId).addProperty("ifForumAdmin", admin ? 1 : 0);
        }
    }

    // ---- helpers ----

    static List<JsonObject> rows(Call c, String table) {
        return c.state.rows("forum", table);
    }

    static Reply noUser() {
        return Reply.fail(1001, "请先登录");
    }

    static boolean isAdmin(JsonObject user) {
        return user.has("ifForumAdmin") && user.get("ifForumAdmin").getAsInt() == 1;
    }

    static long id(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static long millis(JsonObject row, String key) {
        JsonElement e = row.get(key);
        if (e == null || e.isJsonNull()) return 0;
        if (e.isJsonObject()) return e.getAsJsonObject().get("time").getAsLong();
        return e.getAsLong();
    }

    /** A copy of the row with its times (stored as millis or TimeBean) as TimeBeans. */
    static JsonObject out(JsonObject row) {
        JsonObject o = row.deepCopy();
        for (String k : new String[]{"createTime", "updateTime", "deadTime"}) {
            if (o.has(k) && o.get(k).isJsonPrimitive()) o.add(k, ServerState.timeBean(o.get(k).getAsLong()));
        }
        o.remove("likedBy");
        return o;
    }

    static JsonObject page(Call c, List<JsonObject> rows, String listKey) {
        JsonArray page = c.page(rows);
        JsonArray list = new JsonArray();
        for (JsonElement e : page) list.add(out(e.getAsJsonObject()));
        JsonObject data = new JsonObject();
        data.add(listKey, list);
        long size = c.num("pageSize", 0);
        data.addProperty("pageNo", c.num("pageNo", 1));
        data.addProperty("pageTotal", size > 0 ? (rows.size() + size - 1) / size : 1);
        data.addProperty("totalCount", rows.size());
        return data;
    }

    /** The active silence of the user, or null. */
    static JsonObject silenceOf(Call c, long userId) {
        for (JsonObject s : rows(c, "silences")) {
            if (id(s, "appUserId") == userId && id(s, "status") == 1 && millis(s, "deadTime") > System.currentTimeMillis()) return s;
        }
        return null;
    }

    static Reply refusedIfSilenced(Call c, JsonObject user) {
        JsonObject s = silenceOf(c, id(user, "id"));
        if (s == null) return null;
        return Reply.fail(3201, "您已被禁言，解除时间：" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(millis(s, "deadTime"))));
    }

    /** The post as the user sees it: isLike and likes from likedBy, replies counted. */
    static JsonObject postFor(Call c, JsonObject post, long userId) {
        JsonObject o = out(post);
        JsonArray liked = post.has("likedBy") ? post.getAsJsonArray("likedBy") : new JsonArray();
        boolean mine = false;
        for (JsonElement e : liked) if (e.getAsLong() == userId) mine = true;
        o.addProperty("isLike", mine ? 1 : 0);
        o.addProperty("likes", liked.size());
        long postId = id(post, "id");
        int replies = 0;
        for (JsonObject cm : rows(c, "comments")) if (id(cm, "postId") == postId) replies++;
        o.addProperty("replies", replies);
        JsonObject content = o.has("content") ? o.getAsJsonObject("content") : null;
        if (content != null && content.has("picture")) {
            for (JsonElement p : content.getAsJsonArray("picture")) {
                JsonObject pic = p.getAsJsonObject();
                if (!pic.has("score") || pic.get("score").isJsonNull()) pic.addProperty("score", "");
            }
        }
        return o;
    }

    static boolean blocked(Call c, long userId, long authorId) {
        for (JsonObject b : rows(c, "blacklist")) if (id(b, "userId") == userId && id(b, "blockedUserId") == authorId) return true;
        return false;
    }

    static JsonObject userOf(Call c, long id) {
        return c.state.userById(id);
    }

    static String nameOf(JsonObject u) {
        return u.has("name") ? u.get("name").getAsString() : "";
    }

    static String coverOf(JsonObject u) {
        return u.has("photoUrl") && !u.get("photoUrl").isJsonNull() ? u.get("photoUrl").getAsString() : "";
    }

    /** A system notice for the user; a silence notice (code "101", source 1, photoUrl the prohibitId) offers an appeal. */
    static void notify(Call c, long userId, String title, String content, String photoUrl) {
        List<JsonObject> notices = rows(c, "notices");
        JsonObject n = new JsonObject();
        n.addProperty("id", ServerState.nextId(notices));
        n.addProperty("userId", userId);
        n.addProperty("appUserId", userId);
        n.addProperty("title", title);
        n.addProperty("content", content);
        boolean silence = !photoUrl.isEmpty();
        n.addProperty("type", 3);
        n.addProperty("code", silence ? "101" : "forum");
        n.addProperty("photoUrl", photoUrl);
        n.addProperty("source", silence ? 1 : 3);
        n.addProperty("createTime", System.currentTimeMillis());
        notices.add(0, n);
    }

    // ---- boards and posts ----

    /** 3206 {}: the boards. */
    static Reply boards(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject b : rows(c, "blocks")) list.add(b.deepCopy());
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** 3201 {pageNo,pageSize,isScore 2 all|0 newest|1 hottest|3 elite,blockId,searchKey,schoolId}. */
    static Reply posts(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        long me = id(user, "id");
        long school = user.has("schoolId") && !user.get("schoolId").isJsonNull() ? user.get("schoolId").getAsLong() : 0;
        String block = c.str("blockId"), key = c.str("searchKey");
        long sort = c.num("isScore", 2);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : rows(c, "posts")) {
            if (id(p, "status") != 1 || id(p, "schoolId") != school) continue;
            if (!block.isEmpty() && !block.equals(String.valueOf(id(p, "blockId")))) continue;
            String text = p.getAsJsonObject("content").has("text") ? p.getAsJsonObject("content").get("text").getAsString() : "";
            if (!key.isEmpty() && !text.contains(key)) continue;
            if (sort == 3 && id(p, "isElite") != 1) continue;
            if (blocked(c, me, id(p, "appUserId"))) continue;
            list.add(postFor(c, p, me));
        }
        list.sort((a, b) -> {
            if (sort == 1) return Long.compare(id(b, "likes") + id(b, "replies"), id(a, "likes") + id(a, "replies"));
            if (sort == 2 && (id(a, "isElite") == 2) != (id(b, "isElite") == 2)) return id(a, "isElite") == 2 ? -1 : 1;
            return Long.compare(millis(b, "createTime"), millis(a, "createTime"));
        });
        return Reply.ok(page(c, list, "forumPostlist"));
    }

    /** 3208 {pageNo,pageSize,schoolId}: the caller's posts of every status but deleted ones. */
    static Reply myPosts(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        long me = id(user, "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : rows(c, "posts")) if (id(p, "appUserId") == me && id(p, "status") != 3) list.add(postFor(c, p, me));
        list.sort((a, b) -> Long.compare(millis(b, "createTime"), millis(a, "createTime")));
        return Reply.ok(page(c, list, "forumPostlist"));
    }

    /** 3202 {postId,schoolCode}: one post; a deleted or unknown one is refused. */
    static Reply post(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        JsonObject p = ServerState.find(rows(c, "posts"), "id", c.num("postId", -1));
        if (p == null || id(p, "status") == 3) return Reply.fail(3202, "该帖子已被删除");
        if (id(p, "status") != 1 && id(p, "appUserId") != id(user, "id") && !isAdmin(user)) return Reply.fail(3202, "该帖子正在审核中");
        return Reply.ok(postFor(c, p, id(user, "id")));
    }

    /** 3207 {blockId,blockName,isScore,picture:"a,b",video,text}. */
    static Reply send(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        Reply refused = refusedIfSilenced(c, user);
        if (refused != null) return refused;
        JsonObject block = ServerState.find(rows(c, "blocks"), "blockId", c.num("blockId", -1));
        if (block == null) return Reply.fail(3207, "请选择帖子标签");
        String text = c.str("text"), picture = c.str("picture"), video = c.str("video");
        if (text.trim().isEmpty() && picture.isEmpty() && video.isEmpty()) return Reply.fail(3207, "帖子内容不可以为空");
        List<JsonObject> posts = rows(c, "posts");
        long postId = Math.max(ServerState.nextId(posts), 701);
        JsonObject content = new JsonObject();
        content.addProperty("text", text);
        JsonArray pics = new JsonArray();
        int i = 0;
        for (String url : picture.split(",")) {
            if (url.trim().isEmpty()) continue;
            JsonObject pic = new JsonObject();
            pic.addProperty("id", postId * 10 + i++);
            pic.addProperty("photoUrl", url.trim());
            pic.addProperty("score", "");
            pics.add(pic);
            if (i == 9) break;
        }
        content.add("picture", pics);
        if (!video.isEmpty()) {
            JsonObject v = new JsonObject();
            v.addProperty("id", postId * 10 + 9);
            v.addProperty("photoUrl", video);
            v.addProperty("score", "");
            content.add("video", v);
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", postId);
        p.addProperty("appUserId", id(user, "id"));
        p.addProperty("appUserName", nameOf(user));
        p.addProperty("appUserCover", coverOf(user));
        p.addProperty("blockId", id(block, "blockId"));
        p.addProperty("blockName", block.get("blockName").getAsString());
        p.addProperty("createTime", System.currentTimeMillis());
        p.add("content", content);
        p.addProperty("url", "{base}forum/" + postId);
        p.addProperty("status", id(block, "review") == 1 ? 0 : 1);
        p.addProperty("isScore", c.num("isScore", 0) == 1 ? 1 : 0);
        p.addProperty("isElite", 0);
        p.addProperty("schoolId", user.get("schoolId").getAsLong());
        p.add("likedBy", new JsonArray());
        posts.add(p);
        return Reply.ok(null);
    }

    /** 3218 {status 1 like|0 unlike,postId}. */
    static Reply like(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        JsonObject p = ServerState.find(rows(c, "posts"), "id", c.num("postId", -1));
        if (p == null || id(p, "status") == 3) return Reply.fail(3218, "该帖子已被删除");
        if (!p.has("likedBy")) p.add("likedBy", new JsonArray());
        JsonArray liked = p.getAsJsonArray("likedBy");
        long me = id(user, "id");
        JsonArray next = new JsonArray();
        for (JsonElement e : liked) if (e.getAsLong() != me) next.add(e);
        if (c.num("status", 0) == 1) next.add(me);
        p.add("likedBy", next);
        JsonObject data = new JsonObject();
        data.addProperty("likes", next.size());
        return Reply.ok(data);
    }

    // ---- comments and replies ----

    /** 3203 {pageNo,pageSize,postId}: comments, each with its replies. */
    static Reply comments(Call c) {
        long postId = c.num("postId", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cm : rows(c, "comments")) {
            if (id(cm, "postId") != postId) continue;
            JsonObject o = out(cm);
            JsonArray details = new JsonArray();
            for (JsonObject d : rows(c, "details")) if (id(d, "commentId") == id(cm, "id")) details.add(out(d));
            o.add("detailList", details);
            o.addProperty("detailSize", details.size());
            list.add(o);
        }
        return Reply.ok(page(c, list, "forumPostCommentList"));
    }

    /** 3204 {id,pageNo,pageSize}: the replies to one comment. */
    static Reply details(Call c) {
        long commentId = c.num("id", -1);
        if (ServerState.find(rows(c, "comments"), "id", commentId) == null) return Reply.fail(3204, "该评论已被删除");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : rows(c, "details")) if (id(d, "commentId") == commentId) list.add(d);
        return Reply.ok(page(c, list, "commentDetailList"));
    }

    /** 3209 {postId,content,type 0 text|1 image|2 video|3 audio}. */
    static Reply comment(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        Reply refused = refusedIfSilenced(c, user);
        if (refused != null) return refused;
        JsonObject p = ServerState.find(rows(c, "posts"), "id", c.num("postId", -1));
        if (p == null || id(p, "status") == 3) return Reply.fail(3209, "该帖子已被删除");
        String content = c.str("content");
        if (content.trim().isEmpty()) return Reply.fail(3209, "评论内容不可以为空");
        List<JsonObject> comments = rows(c, "comments");
        JsonObject cm = new JsonObject();
        cm.addProperty("id", Math.max(ServerState.nextId(comments), 7101));
        cm.addProperty("postId", id(p, "id"));
        cm.addProperty("appUserId", id(user, "id"));
        cm.addProperty("appUserName", nameOf(user));
        cm.addProperty("appUserCover", coverOf(user));
        cm.addProperty("content", content);
        cm.addProperty("type", c.num("type", 0));
        cm.addProperty("createTime", System.currentTimeMillis());
        comments.add(cm);
        return Reply.ok(null);
    }

    /** 3210 {id (comment),content,replyUserId,replyUserName}. */
    static Reply reply(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        Reply refused = refusedIfSilenced(c, user);
        if (refused != null) return refused;
        JsonObject cm = ServerState.find(rows(c, "comments"), "id", c.num("id", -1));
        if (cm == null) return Reply.fail(3210, "该评论已被删除");
        String content = c.str("content");
        if (content.trim().isEmpty()) return Reply.fail(3210, "回复内容不可以为空");
        List<JsonObject> details = rows(c, "details");
        JsonObject d = new JsonObject();
        d.addProperty("id", Math.max(ServerState.nextId(details), 7201));
        d.addProperty("commentId", id(cm, "id"));
        d.addProperty("appUserId", id(user, "id"));
        d.addProperty("appUserName", nameOf(user));
        d.addProperty("replyUserId", c.num("replyUserId", id(cm, "appUserId")));
        d.addProperty("replyUserName", c.str("replyUserName"));
        d.addProperty("content", content);
        d.addProperty("createTime", System.currentTimeMillis());
        details.add(d);
        return Reply.ok(null);
    }

    /** 3212 {id,type 1 comment|2 reply}: the author or a forum admin deletes it. */
    static Reply deleteReply(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        long type = c.num("type", 1), rid = c.num("id", -1);
        List<JsonObject> table = rows(c, type == 2 ? "details" : "comments");
        JsonObject row = ServerState.find(table, "id", rid);
        if (row == null) return Reply.fail(3212, "该评论已被删除");
        if (id(row, "appUserId") != id(user, "id") && !isAdmin(user)) return Reply.fail(3212, "只能删除自己的评论");
        table.remove(row);
        if (type != 2) rows(c, "details").removeIf(d -> id(d, "commentId") == rid);
        return Reply.ok(null);
    }

    // ---- scores ----

    /** 3205 {postId}: picture id -> [{appUserName,score}]. */
    static Reply scoreList(Call c) {
        JsonObject p = ServerState.find(rows(c, "posts"), "id", c.num("postId", -1));
        if (p == null) return Reply.fail(3205, "该帖子已被删除");
        JsonObject data = new JsonObject();
        JsonObject content = p.getAsJsonObject("content");
        List<Long> ids = new ArrayList<>();
        if (content.has("picture")) for (JsonElement e : content.getAsJsonArray("picture")) ids.add(id(e.getAsJsonObject(), "id"));
        if (content.has("video") && content.get("video").isJsonObject()) ids.add(id(content.getAsJsonObject("video"), "id"));
        for (long pid : ids) {
            JsonArray list = new JsonArray();
            for (JsonObject s : rows(c, "scores")) {
                if (id(s, "pictureId") != pid) continue;
                JsonObject o = out(s);
                list.add(o);
            }
            data.add(String.valueOf(pid), list);
        }
        return Reply.ok(data);
    }

    static JsonObject postOfPicture(Call c, long pictureId) {
        for (JsonObject p : rows(c, "posts")) {
            JsonObject content = p.getAsJsonObject("content");
            if (content.has("picture")) for (JsonElement e : content.getAsJsonArray("picture")) if (id(e.getAsJsonObject(), "id") == pictureId) return p;
            if (content.has("video") && content.get("video").isJsonObject() && id(content.getAsJsonObject("video"), "id") == pictureId) return p;
        }
        return null;
    }

    /** 3213 {id (picture),score,scoreType 1 number|2 letter,type 0 new|1 change}: teachers on exam posts. */
    static Reply score(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        if (user.get("roleType").getAsInt() != 2) return Reply.fail(3213, "只有老师可以评分");
        long pictureId = c.num("id", -1);
        JsonObject p = postOfPicture(c, pictureId);
        if (p == null || id(p, "status") == 3) return Reply.fail(3213, "作品不存在");
        if (id(p, "isScore") != 1) return Reply.fail(3213, "该帖子不需要评分");
        String score = c.str("score");
        long scoreType = c.num("scoreType", 1);
        if (scoreType == 1 ? !score.matches("\\d{1,3}") || Integer.parseInt(score) > 100 : !score.matches("[A-Ea-e]")) {
            return Reply.fail(3213, "评分格式不正确");
        }
        List<JsonObject> scores = rows(c, "scores");
        JsonObject mine = null;
        for (JsonObject s : scores) if (id(s, "pictureId") == pictureId && id(s, "appUserId") == id(user, "id")) mine = s;
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("id", ServerState.nextId(scores));
            mine.addProperty("pictureId", pictureId);
            mine.addProperty("postId", id(p, "id"));
            mine.addProperty("appUserId", id(user, "id"));
            mine.addProperty("appUserName", nameOf(user));
            scores.add(mine);
        }
        mine.addProperty("score", score);
        mine.addProperty("scoreType", scoreType);
        mine.addProperty("createTime", System.currentTimeMillis());
        JsonObject content = p.getAsJsonObject("content");
        if (content.has("picture")) for (JsonElement e : content.getAsJsonArray("picture")) {
            if (id(e.getAsJsonObject(), "id") == pictureId) e.getAsJsonObject().addProperty("score", score);
        }
        if (content.has("video") && content.get("video").isJsonObject() && id(content.getAsJsonObject("video"), "id") == pictureId) {
            content.getAsJsonObject("video").addProperty("score", score);
        }
        return Reply.ok(null);
    }

    /** 3214 {id (picture)}: isScore 1 when the caller already scored it. */
    static Reply isScored(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        long pictureId = c.num("id", -1);
        int scored = 0;
        for (JsonObject s : rows(c, "scores")) if (id(s, "pictureId") == pictureId && id(s, "appUserId") == id(user, "id")) scored = 1;
        JsonObject data = new JsonObject();
        data.addProperty("isScore", scored);
        return Reply.ok(data);
    }

    // ---- reports ----

    /** 3228 {type}: report reasons. */
    static Reply reportTypes(Call c) {
        long type = c.num("type", 1);
        JsonArray list = new JsonArray();
        for (JsonObject t : rows(c, "reportTypes")) if (id(t, "type") == type) list.add(out(t));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** 3223 {text,picture,postId,type,value,violationId}. */
    static Reply report(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        JsonObject p = ServerState.find(rows(c, "posts"), "id", c.num("postId", -1));
        if (p == null || id(p, "status") == 3) return Reply.fail(3223, "该帖子已被删除");
        JsonObject reason = ServerState.find(rows(c, "reportTypes"), "id", c.num("violationId", -1));
        if (reason == null) return Reply.fail(3223, "请选择举报类型");
        List<JsonObject> reports = rows(c, "reports");
        JsonObject r = new JsonObject();
        r.addProperty("id", ServerState.nextId(reports));
        r.addProperty("appUserId", id(user, "id"));
        r.addProperty("appUserName", nameOf(user));
        r.addProperty("resourceId", id(p, "id"));
        JsonObject content = new JsonObject();
        content.addProperty("text", c.str("text"));
        JsonArray pics = new JsonArray();
        for (String url : c.str("picture").split(",")) if (!url.trim().isEmpty()) pics.add(url.trim());
        content.add("picture", pics);
        r.add("content", content);
        long now = System.currentTimeMillis();
        r.addProperty("createTime", now);
        r.addProperty("updateTime", now);
        r.addProperty("status", 0);
        r.addProperty("type", c.num("type", 1));
        r.addProperty("violationId", id(reason, "id"));
        r.addProperty("violationContent", reason.get("showValue").getAsString());
        r.addProperty("sysUserName", "");
        r.addProperty("reply", "");
        r.addProperty("schoolId", user.get("schoolId").getAsLong());
        reports.add(r);
        return Reply.ok(null);
    }

    /** 3230 {pageNo,pageSize,status 0 open|1 handled,type}: forum admin only. */
    static Reply reports(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        if (!isAdmin(user)) return Reply.fail(3230, "没有论坛管理权限");
        long status = c.num("status", 0), type = c.num("type", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows(c, "reports")) {
            if (id(r, "type") != type || (status == 0) != (id(r, "status") == 0)) continue;
            list.add(0, r);
        }
        return Reply.ok(page(c, list, "schoolTipList"));
    }

    /** 3229 {id,reply,status 1 upheld|2 dismissed}. */
    static Reply handleReport(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        if (!isAdmin(user)) return Reply.fail(3229, "没有论坛管理权限");
        JsonObject r = ServerState.find(rows(c, "reports"), "id", c.num("id", -1));
        if (r == null) return Reply.fail(3229, "举报不存在");
        long status = c.num("status", 0);
        if (status != 1 && status != 2) return Reply.fail(3229, "请选择处理类型");
        if (id(r, "status") != 0) return Reply.fail(3229, "该举报已处理");
        r.addProperty("status", status);
        r.addProperty("reply", c.str("reply"));
        r.addProperty("sysUserName", nameOf(user));
        r.addProperty("updateTime", System.currentTimeMillis());
        notify(c, id(r, "appUserId"), "举报处理结果", "您的举报已处理：" + (status == 1 ? "违规" : "不违规") + "。" + c.str("reply"), "");
        return Reply.ok(null);
    }

    // ---- moderation ----

    /** 3215 {id (post),isElite 0|1 elite|2 top}: forum admin only. */
    static Reply elite(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        if (!isAdmin(user)) return Reply.fail(3215, "没有论坛管理权限");
        JsonObject p = ServerState.find(rows(c, "posts"), "id", c.num("id", -1));
        if (p == null || id(p, "status") == 3) return Reply.fail(3215, "该帖子已被删除");
        long elite = c.num("isElite", 0);
        if (elite < 0 || elite > 2) return Reply.fail(3215, "参数错误");
        p.addProperty("isElite", elite);
        return Reply.ok(null);
    }

    /** 3211 {postId}: the author or a forum admin deletes the post. */
    static Reply deletePost(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        JsonObject p = ServerState.find(rows(c, "posts"), "id", c.num("postId", -1));
        if (p == null || id(p, "status") == 3) return Reply.fail(3211, "该帖子已被删除");
        if (id(p, "appUserId") != id(user, "id") && !isAdmin(user)) return Reply.fail(3211, "只能删除自己的帖子");
        p.addProperty("status", 3);
        return Reply.ok(null);
    }

    /** 3216 {appUserId,day (0 permanent)}: forum admin silences a user, who gets a notice. */
    static Reply silence(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        if (!isAdmin(user)) return Reply.fail(3216, "没有论坛管理权限");
        JsonObject target = c.state.userById(c.num("appUserId", -1));
        if (target == null) return Reply.fail(3216, "用户不存在");
        long day = c.num("day", -1);
        if (day < 0) return Reply.fail(3216, "请选择禁言时长");
        long now = System.currentTimeMillis();
        long dead = day == 0 ? now + 100L * 365 * DAY_MS : now + day * DAY_MS;
        JsonObject s = silenceOf(c, id(target, "id"));
        List<JsonObject> silences = rows(c, "silences");
        if (s == null) {
            s = new JsonObject();
            s.addProperty("id", ServerState.nextId(silences));
            s.addProperty("appUserId", id(target, "id"));
            s.addProperty("appUserName", nameOf(target));
            s.addProperty("appUserCover", coverOf(target));
            s.addProperty("schoolId", target.get("schoolId").getAsLong());
            silences.add(s);
        }
        s.addProperty("createTime", now);
        s.addProperty("deadTime", dead);
        s.addProperty("status", 1);
        s.addProperty("sysUserId", id(user, "id"));
        notify(c, id(target, "id"), "禁言通知", "您已被管理员禁言" + (day == 0 ? "（永久）" : day + "天") + "，可点击申诉",
                String.valueOf(id(s, "id")));
        return Reply.ok(null);
    }

    /** 3232 {userId}: the caller no longer sees that user's posts. */
    static Reply block(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        long target = c.num("userId", -1);
        if (c.state.userById(target) == null) return Reply.fail(3232, "用户不存在");
        if (target == id(user, "id")) return Reply.fail(3232, "不能拉黑自己");
        if (!blocked(c, id(user, "id"), target)) {
            List<JsonObject> list = rows(c, "blacklist");
            JsonObject b = new JsonObject();
            b.addProperty("id", ServerState.nextId(list));
            b.addProperty("userId", id(user, "id"));
            b.addProperty("blockedUserId", target);
            list.add(b);
        }
        return Reply.ok(null);
    }

    /** 3220 {pageNo,pageSize}: posts waiting for review (forum admin). */
    static Reply pending(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        if (!isAdmin(user)) return Reply.fail(3220, "没有论坛管理权限");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : rows(c, "posts")) if (id(p, "status") == 0) list.add(postFor(c, p, id(user, "id")));
        return Reply.ok(page(c, list, "forumPostlist"));
    }

    /** 3221 {postId,status 1 approve|2 reject}. */
    static Reply decide(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        if (!isAdmin(user)) return Reply.fail(3221, "没有论坛管理权限");
        JsonObject p = ServerState.find(rows(c, "posts"), "id", c.num("postId", -1));
        if (p == null || id(p, "status") != 0) return Reply.fail(3221, "该帖子不在审核中");
        long status = c.num("status", 0);
        if (status != 1 && status != 2) return Reply.fail(3221, "参数错误");
        p.addProperty("status", status);
        return Reply.ok(null);
    }

    /** 3224 {pageNo,pageSize,searchKey}: users silenced now (forum admin). */
    static Reply silences(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        if (!isAdmin(user)) return Reply.fail(3224, "没有论坛管理权限");
        String key = c.str("searchKey");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : rows(c, "silences")) {
            if (id(s, "status") != 1 || millis(s, "deadTime") <= System.currentTimeMillis()) continue;
            if (!key.isEmpty() && !s.get("appUserName").getAsString().contains(key)) continue;
            list.add(s);
        }
        return Reply.ok(page(c, list, "list"));
    }

    /** 3225 {prohibitId}: lifts a silence. */
    static Reply lift(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        if (!isAdmin(user)) return Reply.fail(3225, "没有论坛管理权限");
        JsonObject s = ServerState.find(rows(c, "silences"), "id", c.num("prohibitId", -1));
        if (s == null || id(s, "status") != 1) return Reply.fail(3225, "该用户未被禁言");
        s.addProperty("status", 0);
        notify(c, id(s, "appUserId"), "解除禁言", "您的禁言已解除", "");
        return Reply.ok(null);
    }

    /** 3226 {prohibitId}: appeals against one silence (forum admin). */
    static Reply appeals(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        if (!isAdmin(user)) return Reply.fail(3226, "没有论坛管理权限");
        long prohibitId = c.num("prohibitId", -1);
        JsonArray list = new JsonArray();
        for (JsonObject a : rows(c, "appeals")) if (id(a, "prohibitId") == prohibitId) list.add(out(a));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** 3227 {text,picture,prohibitId}: the silenced user appeals. */
    static Reply appeal(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        JsonObject s = ServerState.find(rows(c, "silences"), "id", c.num("prohibitId", -1));
        if (s == null || id(s, "appUserId") != id(user, "id")) return Reply.fail(3227, "禁言记录不存在");
        if (id(s, "status") != 1) return Reply.fail(3227, "禁言已解除，无需申诉");
        String text = c.str("text");
        if (text.trim().isEmpty()) return Reply.fail(3227, "申诉内容不可以为空");
        List<JsonObject> appeals = rows(c, "appeals");
        JsonObject a = new JsonObject();
        a.addProperty("id", ServerState.nextId(appeals));
        a.addProperty("prohibitId", id(s, "id"));
        a.addProperty("appUserId", id(user, "id"));
        a.addProperty("appUserName", nameOf(user));
        a.addProperty("appUserCover", coverOf(user));
        a.addProperty("schoolId", user.get("schoolId").getAsLong());
        a.addProperty("status", 0);
        a.addProperty("createTime", System.currentTimeMillis());
        JsonObject content = new JsonObject();
        content.addProperty("text", text);
        JsonArray pics = new JsonArray();
        for (String url : c.str("picture").split(",")) if (!url.trim().isEmpty()) pics.add(url.trim());
        content.add("picture", pics);
        a.add("content", content);
        appeals.add(a);
        return Reply.ok(null);
    }

    /** 2304 {pageNo,pageSize}: the caller's system notices, newest first. */
    static Reply notices(Call c) {
        JsonObject user = c.user();
        if (user == null) return noUser();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : rows(c, "notices")) if (id(n, "userId") == id(user, "id")) list.add(n);
        list.sort((a, b) -> Long.compare(millis(b, "createTime"), millis(a, "createTime")));
        return Reply.ok(page(c, list, "messageList"));
    }
}
