/*
 * Stand-in for the Huawei push agent SDK (not served by any registry): a plain local
 * replacement. The token and tags are kept in SharedPreferences on this device; the token
 * reaches the app's PushEventReceiver by a broadcast, as the push service would send it.
 */
package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.android.pushagent.PushReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PushManager {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("hwpush_standin", Context.MODE_PRIVATE);
    }

    private static SharedPreferences tags(Context context) {
        return context.getSharedPreferences("hwpush_standin_tags", Context.MODE_PRIVATE);
    }

    public static void requestToken(Context context) {
        String token = prefs(context).getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString("token", token).apply();
        }
        Intent intent = new Intent(PushReceiver.ACTION_REGISTRATION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushReceiver.EXTRA_TOKEN, token);
        intent.putExtra("belongId", "0");
        context.sendBroadcast(intent);
    }

    public static void setTags(Context context, Map<String, String> newTags) {
        SharedPreferences.Editor editor = tags(context).edit();
        for (Map.Entry<String, String> entry : newTags.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static Map<String, String> getTags(Context context) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : tags(context).getAll().entrySet()) {
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }

    public static void deleteTags(Context context, List<String> keys) {
        SharedPreferences.Editor editor = tags(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
