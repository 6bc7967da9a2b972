// Stands in for the app server's resource operations (1901 1909 1917 1919 1920 1921 1922 2105 2107 2109 2520 2521); rows under seed.json's "resource" key.
package stubserver;

import java.util.Map;

import stubserver.TradeServer.Trade;

final class ResourceTrades {
    private ResourceTrades() {
    }

    static void register(Map<String, Trade> trades) {
    }
}
