// Stands in for the app server's family operations (2108 2201 2801-2805); rows under seed.json's "family" key.
package stubserver;

import java.util.Map;

import stubserver.TradeServer.Trade;

final class FamilyTrades {
    private FamilyTrades() {
    }

    static void register(Map<String, Trade> trades) {
    }
}
