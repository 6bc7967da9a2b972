// Stands in for the app server's account operations (1106 1201 2601); rows under seed.json's "account" key.
package stubserver;

import java.util.Map;

import stubserver.TradeServer.Trade;

final class AccountTrades {
    private AccountTrades() {
    }

    static void register(Map<String, Trade> trades) {
    }
}
