// Stand-in for the Hyphenate IM SDK (com.hyphenate.EMConnectionListener): told when the client
// connects (login) and disconnects (logout) from the in-process chat server.
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);
}
