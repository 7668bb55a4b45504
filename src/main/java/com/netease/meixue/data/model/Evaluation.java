package com.netease.meixue.data.model;

import java.util.List;

/**
 * The evaluation page header: its name, text, counts and the tabs below it.
 */
public class Evaluation {

    public String name;

    public String text;

    public int volCount;

    public int productCount;

    public List<TabItem> tabList;

    public static class TabItem {

        public String id;

        public String name;
    }
}
