/*
 * Contract for a brand tag list screen: render a page of notes or a RepoCollection of posts, or
 * show an empty state.
 */
package com.netease.meixue.brand.view;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.RepoCollection;
import com.netease.meixue.data.model.tag.TagContent;

public interface BrandTagListView {

    void showEmpty();

    void showNotes(Pagination<TagContent.Note> pagination);

    void showCollection(RepoCollection posts);
}
