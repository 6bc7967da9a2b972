// Stands in for the app server's class operations (1103 1601 1604 1613 2001-2006 2020 2022 2506 2508 2517 2522 2524 2525 2701 2712 2715 2719-2722 2729 2730); rows under seed.json's "class" key.
package stubserver;

import java.util.Map;

import stubserver.TradeServer.Trade;

final class ClassTrades {
    private ClassTrades() {
    }

    static void register(Map<String, Trade> trades) {
    }
}
