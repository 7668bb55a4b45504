package com.netease.meixue.data.util;

/**
 * Essence (editor's pick) status of notes and repos: 0 is ordinary, any positive level is essence.
 */
public class EssenceChecker {

    public static boolean isEssence(int essenceStatus) {
        return essenceStatus > 0;
    }
}
