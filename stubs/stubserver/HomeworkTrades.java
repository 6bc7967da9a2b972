// Stands in for the app server's homework operations (2007-2010 2012 2014 2501 2511 2513 2526-2529 3337 3339 3340 3342); rows under seed.json's "homework" key.
package stubserver;

import java.util.Map;

import stubserver.TradeServer.Trade;

final class HomeworkTrades {
    private HomeworkTrades() {
    }

    static void register(Map<String, Trade> trades) {
    }
}
