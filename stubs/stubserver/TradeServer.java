// Stands in for the app's server on the loopback address (POST <base>/app/trade, dispatched on the
// body's tradeCode) and for its object store (the OSS calls an upload makes, files served with HTTP Range). State lives in
// memory, loaded from /stubserver/seed.json. Start alone: java ... stubserver.TradeServer [port].
// More trade codes: a class like StartTrades with register(Map) adding code -> Trade, called in the
// constructor below. Membership and purchase flags answer unpaid unless a test sets them.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public class TradeServer {
    public static final int DEFAULT_PORT = 18080;

    /** One trade code's work: reads the call, answers with Reply.ok(data) or Reply.fail(...). */
    public interface Trade {
        Reply handle(Call call);
    }

    /** What a trade sees of a request. */
    public static class Call {
        public final JsonObject body;
        public final JsonObject data;
        public final String tradeCode;
        public final ServerState state;

        Call(JsonObject body, ServerState state) {
            this.body = body;
            this.state = state;
            this.tradeCode = str(body, "tradeCode");
            JsonElement d = body.get("data");
            this.data = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
        }

        /** The logged-in user of this device (by token, else by deviceImsi), or null. */
        public JsonObject user() {
            return state.sessionUser(str(body, "token"), str(body, "deviceImsi"));
        }

        public String str(String key) {
            return str(data, key);
        }

        public long num(String key, long otherwise) {
            JsonElement e = data.get(key);
            if (e == null || e.isJsonNull()) return otherwise;
            try {
                return e.getAsLong();
            } catch (RuntimeException ex) {
                return otherwise;
            }
        }

        /** One page of the rows (copies) by the call's pageNo (1-based) and pageSize; all rows without a pageSize. */
        public JsonArray page(java.util.List<JsonObject> rows) {
            long size = num("pageSize", 0), no = Math.max(1, num("pageNo", 1));
            JsonArray out = new JsonArray();
            long from = size > 0 ? (no - 1) * size : 0, to = size > 0 ? from + size : rows.size();
            for (long i = from; i < Math.min(to, rows.size()); i++) out.add(rows.get((int) i).deepCopy());
            return out;
        }

        static String str(JsonObject o, String key) {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    /** The {code, message, data} envelope; data is sent only on success. */
    public static class Reply {
        final int code;
        final String message;
        final JsonElement data;

        Reply(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public static Reply ok(JsonElement data) {
            return new Reply(0, "成功", data == null ? new JsonObject() : data);
        }

        public static Reply fail(int code, String message) {
            return new Reply(code, message, null);
        }
    }

    private static TradeServer running;

    private final Map<String, Trade> trades = new HashMap<>();
    private final ServerState state;
    private final MiniHttp http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private TradeServer(int port) throws IOException {
        state = ServerState.fromSeed();
        StartTrades.register(trades);
        AccountTrades.register(trades);
        HomeTrades.register(trades);
        ResourceTrades.register(trades);
        ClassTrades.register(trades);
        CourseTrades.register(trades);
        HomeworkTrades.register(trades);
        ForumTrades.register(trades);
        LiveTrades.register(trades);
        FamilyTrades.register(trades);
        Map<String, MiniHttp.Handler> routes = new LinkedHashMap<>();
        routes.put("/app/trade", this::onTrade);
        OssHandler oss = new OssHandler(state);
        routes.put("/oss/", oss);
        routes.put("/sts", oss::issue);
        http = new MiniHttp(port, routes);
    }

    /** Starts the server on 127.0.0.1:port with fresh state from the seed (stops a running one). */
    public static synchronized TradeServer start(int port) {
        stop();
        try {
            running = new TradeServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop();
            running = null;
        }
    }

    public static synchronized ServerState state() {
        if (running == null) throw new IllegalStateException("server not started");
        return running.state;
    }

    // ---- test-only switches: without them every user is unpaid ----

    /** Makes the user a card member (1308 card 1) or not. */
    public static void setCardMember(long userId, boolean member) {
        state().setCardMember(userId, member);
    }

    /** Records that the user bought the resource (or takes it back). */
    public static void setPurchased(long userId, long resourceId, boolean bought) {
        state().setPurchased(userId, resourceId, bought);
    }

    /** The SMS code last sent to the mobile by 1102, or null. */
    public static String lastSmsCode(String mobile) {
        return state().lastSmsCode(mobile);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("stubserver listening on port " + port + " of the loopback address; Ctrl-C stops it");
        Thread.currentThread().join();
    }

    private void onTrade(MiniHttp.Exchange ex) {
        if (!"POST".equals(ex.method)) {
            ex.respond(405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Reply reply;
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(ex.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null) {
            reply = Reply.fail(400, "请求格式错误");
        } else {
            Call call = new Call(body, state);
            Trade trade = trades.get(call.tradeCode);
            if (trade == null) {
                reply = Reply.fail(404001, "未知交易码：" + call.tradeCode);
            } else {
                try {
                    synchronized (state) {
                        reply = trade.handle(call);
                        if (reply.code == 0) FamilyTrades.track(call);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = Reply.fail(500, "服务器内部错误：" + e);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", reply.code);
        out.addProperty("message", reply.message);
        if (reply.code == 0 && reply.data != null) out.add("data", withBase(reply.data, baseOf(ex)));
        ex.respond(200, "application/json;charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** http://host:port/ as the client reached this server. */
    static String baseOf(MiniHttp.Exchange ex) {
        String host = ex.header("Host");
        if (host == null || host.isEmpty()) host = ex.localHost;
        if (!host.contains(":")) host = host + ":" + ex.localPort;
        return "http://" + host + "/";
    }

    /** Copies a reply, putting the server's own address where stored strings say {base}. */
    static JsonElement withBase(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return s.contains("{base}") ? new JsonPrimitive(s.replace("{base}", base)) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(withBase(x, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), withBase(x.getValue(), base));
            return o;
        }
        return e;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
