package com.netease.meixue.data.util;

/**
 * Repo types: 0 an ordinary repo, 1 the grass repo and 3 the private default repo (both made by
 * the system, so their title and cover are fixed), 2 a skincare repo.
 */
public class RepoTypeChecker {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_GRASS = 1;
    public static final int TYPE_SKINCARE = 2;
    public static final int TYPE_DEFAULT = 3;

    public static boolean isSupported(int type) {
        return type >= TYPE_NORMAL && type <= TYPE_DEFAULT;
    }

    public static boolean isLockedType(int type) {
        return type == TYPE_GRASS || type == TYPE_DEFAULT;
    }

    public static boolean isSkincareType(int type) {
        return type == TYPE_SKINCARE;
    }

    /** A repo of a type outside the collection types above is a post: it has no follow row or comments. */
    public static boolean isPost(int type) {
        return !isSupported(type);
    }

    public static boolean supportsImageCover(int type) {
        return isSupported(type) && !isLockedType(type);
    }
}
