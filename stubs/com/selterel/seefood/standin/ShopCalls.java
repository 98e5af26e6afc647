// Stands in for the app's server: the routes of the cart, checkout, flash sales, paying, coupons and delivery addresses (J12-J14, J23, J38), answering from AppServer's in-memory data.
package com.selterel.seefood.standin;

/** Built by AppServer, which seeds and registers it; its public methods are for tests and take the server's lock. */
public final class ShopCalls {

    private final AppServer s;

    ShopCalls(AppServer server) {
        this.s = server;
        register();
    }

    private void register() {
    }
}
