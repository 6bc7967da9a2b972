// Stands in for the app server's home operations (1307 1405 1501 1502 2018 2301 2401 2402 2911 3001 3003); rows under seed.json's "home" key.
package stubserver;

import java.util.Map;

import stubserver.TradeServer.Trade;

final class HomeTrades {
    private HomeTrades() {
    }

    static void register(Map<String, Trade> trades) {
    }
}
