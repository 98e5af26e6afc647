/*
 * Keeps the SDK's small persistent state in one private preferences file, behind a lazily made
 * singleton whose first getInstance call needs the RedPacket context. Every setter uses apply, so
 * a new value can be read from memory at once while the disk write finishes in the background.
 * Server settings enter only through saveSettings, which writes them all in one edit. Until then
 * the getters fall back to built-in defaults, and the JSON-backed getters parse their stored text
 * again on every call.
 */
package com.easemob.redpacketsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The red-packet SDK's own SharedPreferences: the token, the device id, the last pay type and the
 * settings the server sends (greetings, amount limits, owner name, images).
 */
public class RPPreferenceManager {
    /**
     * Changing this name loses every stored value, the device id and token included.
     */
    private static final String PREFERENCE_NAME = "rp_preferences";

    private static final String KEY_RP_TOKEN = "rp_token";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_RECENT_PAY_TYPE = "recent_pay_type";
    /**
     * From here down each key is also the JSON field name saveSettings reads, so renaming one
     * changes both the stored key and the server field it expects.
     */
    private static final String KEY_SHA256 = "sha256";
    private static final String KEY_GREETINGS = "greetings";
    private static final String KEY_RANDOM_GREETING = "randomGreeting";
    private static final String KEY_LIMIT = "limit";
    private static final String KEY_MIN_LIMIT = "minLimit";
    private static final String KEY_MAX_PACKET_COUNT = "maxPacketCount";
    private static final String KEY_MAX_TRANSFER_MONEY = "maxTransferMoney";
    private static final String KEY_MIN_TRANSFER_MONEY = "minTransferMoney";
    private static final String KEY_MAX_WITHDRAW_MONEY = "maxWithdrawMoney";
    private static final String KEY_MIN_WITHDRAW_MONEY = "minWithdrawMoney";
    private static final String KEY_JD_MAX_CHARGE_MONEY = "jdMaxChargeMoney";
    private static final String KEY_OWNER_NAME = "ownerName";
    private static final String KEY_BG_URL = "bgUrl";
    private static final String KEY_OPEN_URL = "openUrl";
    private static final String KEY_INSURANCE_DES = "insuranceDes";

    /**
     * Made on the first getInstance call and kept for the life of the process; the synchronized
     * getter stops two threads from each making one.
     */
    private static RPPreferenceManager instance;

    private final SharedPreferences preferences;

    private RPPreferenceManager(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Needs RedPacket.initContext to have run.
     */
    public static synchronized RPPreferenceManager getInstance() {
        if (instance == null) {
            instance = new RPPreferenceManager(RedPacket.getInstance().getContext());
        }
        return instance;
    }

    public String getRPToken() {
        // An empty string means no token has been stored yet.
        return preferences.getString(KEY_RP_TOKEN, "");
    }

    public void setRPToken(String token) {
        preferences.edit().putString(KEY_RP_TOKEN, token).apply();
    }

    /**
     * A random id made on first use and kept, so the server sees the same device every time.
     */
    public String getDeviceId() {
        String deviceId = preferences.getString(KEY_DEVICE_ID, "");
        // An empty stored value counts as missing, so clearing the app's data yields a new id.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * -1 when no pay type was used yet; otherwise 1 (bank card), 3 (Alipay) or 4 (WeChat).
     */
    public int getRecentPayType() {
        return preferences.getInt(KEY_RECENT_PAY_TYPE, -1);
    }

    public void setRecentPayType(int payType) {
        preferences.edit().putInt(KEY_RECENT_PAY_TYPE, payType).apply();
    }

    /**
     * Whether pay passwords are sent as SHA-256 hex instead of as typed.
     */
    public boolean getSHA256() {
        // False until saveSettings stores a value from the server.
        return preferences.getBoolean(KEY_SHA256, false);
    }

    public void setSHA256(boolean sha256) {
        preferences.edit().putBoolean(KEY_SHA256, sha256).apply();
    }

    /**
     * The server's greetings; an empty array when none were received.
     */
    public String[] getGreetings() {
        try {
            // The stored JSON text is parsed anew on each call, so every caller gets its own new
            // array and may change it.
            JSONArray array = new JSONArray(preferences.getString(KEY_GREETINGS, "[]"));
            String[] greetings = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                greetings[i] = array.getString(i);
            }
            return greetings;
        } catch (JSONException e) {
            // Text that does not parse as an array drops every greeting, not only the bad part.
            return new String[0];
        }
    }

    /**
     * Suggested amount and greeting pairs, as redPacketAmount and redPacketGreeting.
     */
    public ArrayList<RedPacketInfo> getRandomGreeting() {
        ArrayList<RedPacketInfo> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString(KEY_RANDOM_GREETING, "[]"));
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws at the first entry that is not an object, which ends the
                // loop but keeps the entries before it: objects at index 0 and 1 and a number at
                // index 2 give a list of two.
                JSONObject item = array.getJSONObject(i);
                RedPacketInfo info = new RedPacketInfo();
                // optString gives an empty string for a missing field, so a pair may have an empty
                // amount or greeting.
                info.redPacketAmount = item.optString("redPacketAmount");
                info.redPacketGreeting = item.optString("redPacketGreeting");
                list.add(info);
            }
        } catch (JSONException e) {
            LogUtil.log("RPPreferenceManager", "bad random greetings: " + e.getMessage());
        }
        return list;
    }

    /**
     * Largest amount of one red packet, in yuan.
     */
    public String getLimit() {
        // Amounts are kept as decimal strings, in the form the server sends them. The second
        // argument of each getter is the value used before any settings have arrived.
        return preferences.getString(KEY_LIMIT, "200");
    }

    public String getMinLimit() {
        return preferences.getString(KEY_MIN_LIMIT, "0.01");
    }

    public int getMaxPacketCount() {
        // The only limit kept as an int rather than as a string.
        return preferences.getInt(KEY_MAX_PACKET_COUNT, 100);
    }

    public String getMaxTransferMoney() {
        return preferences.getString(KEY_MAX_TRANSFER_MONEY, "20000");
    }

    public String getMinTransferMoney() {
        return preferences.getString(KEY_MIN_TRANSFER_MONEY, "0.01");
    }

    public String getMaxWithdrawMoney() {
        return preferences.getString(KEY_MAX_WITHDRAW_MONEY, "20000");
    }

    public String getMinWithdrawMoney() {
        return preferences.getString(KEY_MIN_WITHDRAW_MONEY, "0.01");
    }

    public String getJDMaxChargeMoney() {
        return preferences.getString(KEY_JD_MAX_CHARGE_MONEY, "5000");
    }

    public String getOwnerName() {
        // This getter and the next three return an empty string until the server has sent a value.
        return preferences.getString(KEY_OWNER_NAME, "");
    }

    public String getBgUrl() {
        return preferences.getString(KEY_BG_URL, "");
    }

    public String getOpenUrl() {
        return preferences.getString(KEY_OPEN_URL, "");
    }

    public String getInsuranceDes() {
        return preferences.getString(KEY_INSURANCE_DES, "");
    }

    /**
     * Stores the settings object of the server (keys as the KEY_* names); keys it lacks keep
     * their stored value.
     */
    public void saveSettings(JSONObject settings) {
        // One editor holds every change, so the single apply at the end lands all the settings
        // together.
        SharedPreferences.Editor editor = preferences.edit();
        String[] stringKeys = {KEY_LIMIT, KEY_MIN_LIMIT, KEY_MAX_TRANSFER_MONEY, KEY_MIN_TRANSFER_MONEY,
                KEY_MAX_WITHDRAW_MONEY, KEY_MIN_WITHDRAW_MONEY, KEY_JD_MAX_CHARGE_MONEY, KEY_OWNER_NAME,
                KEY_BG_URL, KEY_OPEN_URL, KEY_INSURANCE_DES};
        for (String key : stringKeys) {
            if (settings.has(key)) {
                // optString turns a non-string value into text, so a server number 500 is stored
                // as "500" and the String getters can still read it.
                editor.putString(key, settings.optString(key));
            }
        }
        if (settings.has(KEY_MAX_PACKET_COUNT)) {
            // optInt also parses a numeric string. A value it cannot read as a number falls back
            // to the current count, which leaves the stored count unchanged.
            editor.putInt(KEY_MAX_PACKET_COUNT, settings.optInt(KEY_MAX_PACKET_COUNT, getMaxPacketCount()));
        }
        if (settings.has(KEY_SHA256)) {
            // optBoolean accepts true or the string "true" in any case; any other value stores
            // false.
            editor.putBoolean(KEY_SHA256, settings.optBoolean(KEY_SHA256));
        }
        // Only a JSON array replaces the stored list, so a missing field or a value of another
        // type keeps the old one. The array is kept as its JSON text, which the getters parse
        // back.
        JSONArray greetings = settings.optJSONArray(KEY_GREETINGS);
        if (greetings != null) {
            editor.putString(KEY_GREETINGS, greetings.toString());
        }
        JSONArray randomGreeting = settings.optJSONArray(KEY_RANDOM_GREETING);
        if (randomGreeting != null) {
            editor.putString(KEY_RANDOM_GREETING, randomGreeting.toString());
        }
        editor.apply();
    }
}
