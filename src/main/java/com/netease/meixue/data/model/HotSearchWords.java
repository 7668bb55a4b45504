/*
 * Carries a list of hot search words, each with an id, a name and an int tabType.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class HotSearchWords {
    public List<HotSearchWord> list;

    public static class HotSearchWord {
        public String id;
        public String name;
        public int tabType;

    }
}
