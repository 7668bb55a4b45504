/*
 * Plain holder with title, score and checked fields and only the default constructor, so they
 * start as null, 0 and false.
 */
package com.netease.meixue.detail;

public class ScoredItem {
    public String title;
    public int score;
    public boolean checked;
}
