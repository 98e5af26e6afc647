// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): onEvent(Context, String) records an event;
// a(boolean), under the obfuscated name the code calls, sets the agent's switch. Events are kept in memory, in order.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    static final List<String> events = new ArrayList<String>();
    static boolean flag;

    /**
     * Never sent anywhere, unlike Umeng's agent, which uploads events.
     */
    public static void onEvent(Context context, String eventId) {
        synchronized (events) {
            events.add(eventId);
        }
    }

    public static void a(boolean enable) {
        flag = enable;
    }
}
