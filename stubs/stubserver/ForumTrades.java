// Stands in for the app server's forum operations (2304 3201-3216 3218 3220 3221 3223-3230 3232); rows under seed.json's "forum" key.
package stubserver;

import java.util.Map;

import stubserver.TradeServer.Trade;

final class ForumTrades {
    private ForumTrades() {
    }

    static void register(Map<String, Trade> trades) {
    }
}
