// Stands in for the app server's resource operations (1901 1909 1917 1919 1920 1921 1922 2105 2107 2109 2520 2521); rows under seed.json's "resource" key.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import stubserver.TradeServer.Call;
import stubserver.TradeServer.Reply;

import stubserver.TradeServer.Trade;

final class ResourceTrades {
    private ResourceTrades() {
    }

    static void register(Map<String, Trade> trades) {
        trades.put("1922", ResourceTrades::detail);
    }

    // Minimal 1922 written by the home area (J12 needs it); table resource.resources, shelf {userId, resourceId}.

    /** 1922 {id, type}: one resource, with whether it is on the caller's shelf (isCollection). */
    static Reply detail(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.fail(5, "登录已失效，请重新登录");
        JsonObject r = ServerState.find(c.state.rows("resource", "resources"), "id", c.num("id", -1));
        if (r == null) return Reply.fail(1, "资源不存在");
        long userId = user.get("id").getAsLong(), id = r.get("id").getAsLong();
        boolean shelved = false;
        for (JsonObject s : c.state.rows("resource", "shelf")) {
            if (s.get("userId").getAsLong() == userId && s.get("resourceId").getAsLong() == id) shelved = true;
        }
        JsonObject o = r.deepCopy();
        o.remove("platform");
        o.remove("categoryId");
        o.addProperty("isCollection", shelved ? 1 : 0);
        o.addProperty("resourceType", r.has("platform") && r.get("platform").getAsLong() == 1 ? 2 : 1);
        o.addProperty("shopstatus", c.state.hasPurchased(userId, id) ? 1 : 0);
        return Reply.ok(o);
    }
}
