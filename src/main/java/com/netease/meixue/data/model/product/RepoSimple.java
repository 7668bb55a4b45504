/*
 * Plain record of a repo summary: author, id, cover URL, title, read count and an int cover image
 * source.
 */
package com.netease.meixue.data.model.product;

import com.netease.meixue.data.model.User;

public class RepoSimple {

    public User author;

    public String id;

    public String coverUrl;

    public String title;

    public int readCount;

    public int coverImageSource;
}
