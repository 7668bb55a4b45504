/*
 * Summarises a note as a Media item, with its id, text, image strings, a product image URL, a long
 * praise count, an emotion value, the author and a name map.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class NoteMedia extends Media{
    public String id;
    public String text;
    public List<String> imageArray;
    public String productImageUrl;
    public long praiseCount;
    public int emotion;
    public User author;

    public NameMap nameMap;
}
