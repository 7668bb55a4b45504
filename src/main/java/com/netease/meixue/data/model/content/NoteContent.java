/*
 * Note card that adds image URLs, a NameMap and a product image URL to ResourceContent.
 */
package com.netease.meixue.data.model.content;

import com.netease.meixue.data.model.NameMap;
import java.util.List;

public class NoteContent extends ResourceContent {

    public List<String> imageArray;

    public NameMap nameMap;

    public String productImageUrl;
}
