/*
 * Stores the SDK's flags, limits, user identity and pending bug-report fields as key/value pairs
 * in one SharedPreferences file. Typed setters and getters wrap the generic writeX/readX helpers
 * at the bottom. Each getter supplies its own default for a missing key, so an unset flag can read
 * as true or false depending on the accessor. User-event batches are stored as a JSON array string
 * through writeRecordList and rebuilt by readRecordList.
 */
package com.netease.bugease.capture;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.bugease.buffer.EventBatch;
import com.netease.bugease.buffer.UserEvent;

import org.json.JSONArray;

public class BugEasePrefs {
    /**
     * Every helper opens this same file in MODE_MULTI_PROCESS, so all keys below share one
     * namespace.
     */
    private static final String FILE_NAME = "BugEase";

    private static final String IS_REGISTED_SUCC = "BE_IS_REG_SUC";

    public static void setRegistered(Context context, boolean registered) {
        writeBoolean(context, IS_REGISTED_SUCC, registered);
    }

    /**
     * Reads false until setRegistered(true) has been stored, because readBoolean defaults to
     * false.
     */
    public static boolean isRegistered(Context context) {
        return readBoolean(context, IS_REGISTED_SUCC);
    }

    private static final String OP_PermissionDialogOpenTime = "BE_PermissionDialogOpenTime";

    public static void setPermissionDialogOpenTime(Context context, int openTime) {
        writeInt(context, OP_PermissionDialogOpenTime, openTime);
    }

    public static int getPermissionDialogOpenTime(Context context) {
        // Falls back to 3 when no value has been stored yet.
        return readIntOr(context, OP_PermissionDialogOpenTime, 3);
    }

    private static final String USER_ACCOUNT = "BE_USER_ACCOUNT";

    public static String getUserAccount(Context context) {
        return readString(context, USER_ACCOUNT);
    }

    private static final String OP_BugEaseSwitch = "BugEaseSwitch";

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException before anything is
     * written.
     */
    public static void setBugEaseSwitch(Context context, Boolean enabled) {
        writeBoolean(context, OP_BugEaseSwitch, enabled.booleanValue());
    }

    public static boolean isBugEaseSwitch(Context context) {
        // Defaults to true, so the switch is on until it is explicitly set to false.
        return readBooleanOr(context, OP_BugEaseSwitch, true);
    }

    private static final String OP_UserStepSwitch = "BE_UserStepSwitch";

    public static void setUserStepSwitch(Context context, Boolean enabled) {
        writeBoolean(context, OP_UserStepSwitch, enabled.booleanValue());
    }

    public static boolean isUserStepSwitch(Context context) {
        // Unlike isBugEaseSwitch, this one defaults to false through readBoolean.
        return readBoolean(context, OP_UserStepSwitch);
    }

    private static final String OP_UserStepMaxSize = "BE_UserStepMaxSize";

    public static void setUserStepMaxSize(Context context, int maxSize) {
        writeInt(context, OP_UserStepMaxSize, maxSize);
    }

    public static int getUserStepMaxSize(Context context) {
        // readInt returns 1 for a missing key, so an unset limit reads as 1, not 0.
        return readInt(context, OP_UserStepMaxSize);
    }

    private static final String OP_LogMaxSize = "BE_LogMaxSize";

    public static void setLogMaxSize(Context context, long maxSize) {
        writeLong(context, OP_LogMaxSize, maxSize);
    }

    public static Long getLogMaxSize(Context context) {
        // readLong defaults to 0 and the value comes back boxed as Long.
        return readLong(context, OP_LogMaxSize);
    }

    private static final String OP_VideoCap = "BE_OP_VideoCap";

    public static void setVideoCap(Context context, Boolean enabled) {
        writeBoolean(context, OP_VideoCap, enabled.booleanValue());
    }

    public static boolean isVideoCap(Context context) {
        return readBooleanOr(context, OP_VideoCap, false);
    }

    private static final String OP_AttachMAxSize = "BE_OP_AttachMAxSize";

    public static void setUserName(Context context, String userName) {
        // The key is a literal rather than a constant, so readers and writers must use the same
        // spelling.
        writeString(context, "BE_USER_NAME", userName);
    }

    public static String getUserName(Context context) {
        return readString(context, "BE_USER_NAME");
    }

    public static long getAttachMaxSize(Context context) {
        // Returns 0 when the key is absent, via readLong's default.
        return readLong(context, OP_AttachMAxSize);
    }

    public static boolean shouldOpenJiraHelpDialog(Context context) {
        // Defaults to true, so the help dialog is shown until setOpenJiraHelpDialog(false) is
        // stored.
        return readBooleanOr(context, OP_NeedOpenJIRAHelpDialog, true);
    }

    public static void setOpenJiraHelpDialog(Context context, boolean open) {
        writeBoolean(context, OP_NeedOpenJIRAHelpDialog, open);
    }

    /**
     * Declared after its users; as a compile-time String constant it is inlined, so the order has
     * no effect.
     */
    private static final String OP_NeedOpenJIRAHelpDialog = "BE_OP_NeedOpenJIRAHelpDialog";

    public static boolean isBugCheck(Context context) {
        // The RA_ keys hold one in-progress report; each getter returns an empty string or false
        // when nothing was saved.
        return readBoolean(context, "RA_isBugCheck");
    }

    public static void setBugCheck(Context context, boolean bugCheck) {
        writeBoolean(context, "RA_isBugCheck", bugCheck);
    }

    public static String getDescription(Context context) {
        return readString(context, "RA_Description");
    }

    public static void setDescription(Context context, String description) {
        writeString(context, "RA_Description", description);
    }

    public static String getPics(Context context) {
        return readString(context, "RA_Pics");
    }

    public static void setPics(Context context, String pics) {
        writeString(context, "RA_Pics", pics);
    }

    public static String getReporter(Context context) {
        return readString(context, "RA_Reporter");
    }

    public static void setReporter(Context context, String reporter) {
        writeString(context, "RA_Reporter", reporter);
    }

    private static final String OP_NeedJIRA = "BE_OP_NeedJIRA";

    public static boolean isNeedJira(Context context) {
        // Defaults to false when never set.
        return readBooleanOr(context, OP_NeedJIRA, false);
    }

    public static void setNeedJira(Context context, boolean needJira) {
        writeBoolean(context, OP_NeedJIRA, needJira);
    }

    /**
     * commit writes synchronously and its boolean result is ignored, so a failed write is silent
     * to the caller.
     */
    public static void writeString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void writeInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void writeLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Serializes the whole batch with EventBatch.toJson and stores it as one string, replacing any
     * earlier value under the key.
     */
    public static void writeRecordList(Context context, String key, EventBatch value) {
        JSONArray array = value.toJson();
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(key, array.toString());
        editor.commit();
    }

    /**
     * A missing key yields an empty string, never null.
     */
    public static String readString(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS).getString(key, "");
    }

    /**
     * Default is 1 for a missing key; use readIntOr when a different default is needed.
     */
    public static int readInt(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS)
                .getInt(key, 1);
    }

    public static int readIntOr(Context context, String key, int defaultVal) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS)
                .getInt(key, defaultVal);
    }

    public static Long readLong(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS)
                .getLong(key, 0);
    }

    public static boolean readBoolean(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS).getBoolean(key, false);
    }

    public static boolean readBooleanOr(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS).getBoolean(key, defaultValue);
    }

    /**
     * Rebuilds an EventBatch from the JSON string stored by writeRecordList, one UserEvent per
     * array element.
     */
    public static EventBatch readRecordList(Context context, String key) {
        EventBatch retRecordList = new EventBatch();
        String json = context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS).getString(key, "");
        // A missing key gives an empty string, which JSONArray rejects, so the catch returns an
        // empty batch; if element 3 of 5 fails to parse, the first two events are kept and the
        // rest are dropped.
        try {
            JSONArray arrayList = new JSONArray(json);
            if (arrayList.length() > 0) {
                for (int i = 0; i < arrayList.length(); i++) {
                    retRecordList.add(new UserEvent(arrayList.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
        }
        return retRecordList;
    }
}
