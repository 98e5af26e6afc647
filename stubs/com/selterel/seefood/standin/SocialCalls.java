// Stands in for the app's server: the routes of the friend circle, knowledge articles, messages, chat, friends and intimacy (J24-J28, J31-J33, J43), answering from AppServer's in-memory data.
package com.selterel.seefood.standin;

/** Built by AppServer, which seeds and registers it; its public methods are for tests and take the server's lock. */
public final class SocialCalls {

    private final AppServer s;

    SocialCalls(AppServer server) {
        this.s = server;
        register();
    }

    private void register() {
    }
}
