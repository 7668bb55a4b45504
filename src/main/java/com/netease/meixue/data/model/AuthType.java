/*
 * Integer codes for a user's authentication kind, with two checks on them.
 */
package com.netease.meixue.data.model;

public class AuthType {
    public final static int NORMAL = 0;
    public final static int ENTERPRISE = 1;
    public final static int HOT_STAR = 2;
    public final static int STAFF = 3;
    public final static int OFFICIAL = 4;
    public final static int EXPERT = 5;

    public static boolean isVip(int authType) {
        // Anything other than NORMAL or STAFF counts as vip, including codes outside 0 to 5, e.g.
        // 7 returns true.
        return authType != NORMAL && authType != STAFF;
    }

    public static boolean isOfficial(int authType) {
        return authType == OFFICIAL;
    }
}
