/*
 * Holds its own copy of a list of hot search words.
 */
package com.netease.meixue.data.model;

import java.util.ArrayList;
import java.util.List;

public class HotSearchData {
    public List<HotSearchWords.HotSearchWord> words;

    /**
     * Leaves words non-null in every case: a null argument gives an empty list, and any other
     * argument is copied shallowly.
     */
    public HotSearchData(List<HotSearchWords.HotSearchWord> wordList) {
        this.words = new ArrayList<>();
        if (wordList != null) {
            this.words.addAll(wordList);
        }

    }
}
