/*
 * Copies tags between the Tag data type and TagModel in both directions, carrying the id, name,
 * feeling flag and auto-remove-on-edit flag; modelsToTags maps a list in order.
 */
package com.netease.meixue.mapper;

import com.google.common.collect.Lists;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.model.TagModel;

import java.util.List;

import javax.inject.Inject;

public class TagMapper {

    @Inject
    public TagMapper() {
    }

    public Tag modelToTag(TagModel model) {
        Tag tag = new Tag(model.getId(), model.getName(), model.isFeelingTag());
        // The auto-remove flag is not a constructor argument, so it is set separately after
        // construction.
        tag.setAutoRemoveWhenEdit(model.isAutoRemoveWhenEdit());
        return tag;
    }

    public TagModel tagToModel(Tag tag) {
        TagModel model = new TagModel(tag.getId(), tag.getName(), tag.isFeelingTag());
        model.setAutoRemoveWhenEdit(tag.isAutoRemoveWhenEdit());
        return model;
    }

    public List<Tag> modelsToTags(List<TagModel> models) {
        List<Tag> tags = Lists.newArrayList();
        // A null input list gives an empty list, never null.
        if (models != null) {
            for (TagModel model : models) {
                tags.add(modelToTag(model));
            }
        }
        return tags;
    }
}
