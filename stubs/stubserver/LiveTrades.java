// Stands in for the app server's live operations (2901 2902 2903 2906 2910 2913 2916 2917 2918); rows under seed.json's "live" key.
package stubserver;

import java.util.Map;

import stubserver.TradeServer.Trade;

final class LiveTrades {
    private LiveTrades() {
    }

    static void register(Map<String, Trade> trades) {
    }
}
