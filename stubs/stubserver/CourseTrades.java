// Stands in for the app server's course operations (1605 1801 1803 1804 2011 2702 2703 2708-2710 2727 3301-3305 3308 3319 3401-3406); rows under seed.json's "course" key.
package stubserver;

import java.util.Map;

import stubserver.TradeServer.Trade;

final class CourseTrades {
    private CourseTrades() {
    }

    static void register(Map<String, Trade> trades) {
    }
}
