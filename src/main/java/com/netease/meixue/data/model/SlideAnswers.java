/*
 * Holds a list of answer strings with a total count and a hasNext flag.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class SlideAnswers {
    public int total;
    public List<String> list;
    public boolean hasNext;
}
