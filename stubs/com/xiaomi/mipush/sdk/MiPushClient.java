/*
 * Stand-in for the Xiaomi MiPush client SDK (not served by any registry): a plain local
 * replacement. Registration, alias, account and topic state are kept in SharedPreferences on
 * this device, and each command reports its result to the app's PushMessageReceiver by a
 * broadcast, as the push service would. No message arrives from any server.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps push registration, aliases, accounts and topics in a private SharedPreferences file on the
 * device instead of talking to the MiPush service, and answers each register, set, unset,
 * subscribe and unsubscribe call with a local broadcast of type 4 and result code 0 to the app's
 * PushMessageReceiver. Alias, account and topic calls made before registerPush, or with a null
 * value, are dropped without any broadcast.
 */
public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";
    public static final String COMMAND_SET_ACCOUNT = "set-account";
    public static final String COMMAND_UNSET_ACCOUNT = "unset-account";
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";
    public static final String COMMAND_UNSUBSCRIBE_TOPIC = "unsubscibe-topic";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush_standin", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        String regId = getRegId(context);
        if (regId == null) {
            // The registration id is a random UUID made on the device and kept until
            // unregisterPush clears the file, unlike the real SDK, where the push service assigns
            // it.
            regId = UUID.randomUUID().toString();
            prefs(context).edit().putString("reg_id", regId).putString("app_id", appId).apply();
        }
        report(context, COMMAND_REGISTER, regId);
    }

    public static void unregisterPush(Context context) {
        prefs(context).edit().clear().apply();
    }

    public static String getRegId(Context context) {
        return prefs(context).getString("reg_id", null);
    }

    public static void setAlias(Context context, String alias, String category) {
        change(context, "aliases", alias, true, COMMAND_SET_ALIAS);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        change(context, "aliases", alias, false, COMMAND_UNSET_ALIAS);
    }

    public static List<String> getAllAlias(Context context) {
        return all(context, "aliases");
    }

    public static void setUserAccount(Context context, String account, String category) {
        change(context, "accounts", account, true, COMMAND_SET_ACCOUNT);
    }

    public static void unsetUserAccount(Context context, String account, String category) {
        change(context, "accounts", account, false, COMMAND_UNSET_ACCOUNT);
    }

    public static List<String> getAllUserAccount(Context context) {
        return all(context, "accounts");
    }

    public static void subscribe(Context context, String topic, String category) {
        change(context, "topics", topic, true, COMMAND_SUBSCRIBE_TOPIC);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        change(context, "topics", topic, false, COMMAND_UNSUBSCRIBE_TOPIC);
    }

    public static List<String> getAllTopic(Context context) {
        return all(context, "topics");
    }

    private static List<String> all(Context context, String key) {
        return new ArrayList<>(prefs(context).getStringSet(key, new HashSet<String>()));
    }

    private static void change(Context context, String key, String value, boolean add, String command) {
        if (getRegId(context) == null || value == null) {
            return;
        }
        Set<String> values = new HashSet<>(prefs(context).getStringSet(key, new HashSet<String>()));
        if (add) {
            values.add(value);
        } else {
            values.remove(value);
        }
        prefs(context).edit().putStringSet(key, values).apply();
        report(context, command, value);
    }

    private static void report(Context context, String command, String argument) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_TYPE, 4);
        intent.putExtra(PushMessageReceiver.EXTRA_PAYLOAD,
                new MiPushCommandMessage(command, 0L, Arrays.asList(argument)));
        context.sendBroadcast(intent);
    }
}
