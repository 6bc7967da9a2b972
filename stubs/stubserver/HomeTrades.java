// Stands in for the app server's home operations (1307 1405 1501 1502 2018 2301 2401 2402 2911 3001 3003); rows under seed.json's "home" key.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import stubserver.TradeServer.Call;
import stubserver.TradeServer.Reply;
import stubserver.TradeServer.Trade;

final class HomeTrades {
    private HomeTrades() {
    }

    static void register(Map<String, Trade> trades) {
        trades.put("1307", HomeTrades::role);
    }

    // Minimal 1307 written by the class area (J31 needs it); table home.admins {userId, type}.

    /** 1307 {type}: admin 1 when the caller administers that kind (5 = classes), else 0. */
    static Reply role(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject out = new JsonObject();
        out.addProperty("admin", isAdmin(c.state, user.get("id").getAsLong(), c.num("type", 0)) ? 1 : 0);
        return Reply.ok(out);
    }

    static boolean isAdmin(ServerState s, long userId, long type) {
        for (JsonObject a : s.rows("home", "admins")) {
            if (a.get("userId").getAsLong() == userId && a.get("type").getAsLong() == type) return true;
        }
        return false;
    }

    static synchronized void setAdmin(ServerState s, long userId, long type, boolean admin) {
        List<JsonObject> rows = s.rows("home", "admins");
        rows.removeIf(a -> a.get("userId").getAsLong() == userId && a.get("type").getAsLong() == type);
        if (admin) {
            JsonObject a = new JsonObject();
            a.addProperty("userId", userId);
            a.addProperty("type", type);
            rows.add(a);
        }
    }
}
