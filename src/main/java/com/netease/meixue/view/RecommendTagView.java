/*
 * View contract for showing a recommended tag container and a plain tag list.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.RecommendTagContainer;
import com.netease.meixue.data.model.Tag;

import java.util.List;

public interface RecommendTagView extends BaseView {
    void showRecommendTags(RecommendTagContainer recommendTags);
    void showTags(List<Tag> tags);
}
