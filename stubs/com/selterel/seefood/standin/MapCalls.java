// Stands in for the app's server: the routes of the fruit map, map play mode, search, QR codes, the store screen and ads (JOBS.md J7-J11, J44), answering from AppServer's in-memory data.
package com.selterel.seefood.standin;

/** Built by AppServer, which seeds and registers it; its public methods are for tests and take the server's lock. */
public final class MapCalls {

    private final AppServer s;

    MapCalls(AppServer server) {
        this.s = server;
        register();
    }

    private void register() {
    }
}
