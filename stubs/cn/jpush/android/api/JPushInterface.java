// Stand-in for the JPush client SDK (cn.jpush.android.api.JPushInterface): no push service here; init, debug
// mode and the alias (set and deleted with a sequence number) are kept in memory.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    static boolean debugMode;
    static boolean initialized;
    static String alias;
    static int lastSequence;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        initialized = true;
    }

    /**
     * The alias is only stored; the SDK sends it to its server and reports the outcome later.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        lastSequence = sequence;
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        lastSequence = sequence;
        alias = null;
    }
}
