// Stands in for the app's server: the routes of the Me tab: invites, mini-games, the fruit tree, profile, settings, WeChat binding, feedback, contact us (J34-J42), answering from AppServer's in-memory data.
package com.selterel.seefood.standin;

/** Built by AppServer, which seeds and registers it; its public methods are for tests and take the server's lock. */
public final class MeCalls {

    private final AppServer s;

    MeCalls(AppServer server) {
        this.s = server;
        register();
    }

    private void register() {
    }
}
