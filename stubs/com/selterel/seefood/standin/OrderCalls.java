// Stands in for the app's server: the routes of my orders, the fruit warehouse, gifts and coins (J16-J22), answering from AppServer's in-memory data.
package com.selterel.seefood.standin;

/** Built by AppServer, which seeds and registers it; its public methods are for tests and take the server's lock. */
public final class OrderCalls {

    private final AppServer s;

    OrderCalls(AppServer server) {
        this.s = server;
        register();
    }

    private void register() {
    }
}
