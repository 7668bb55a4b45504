/*
 * Converts tags between entity and model form in both directions, and converts tag summary
 * entities into TagSummary models. The list versions loop over the single-item methods.
 */
package com.netease.meixue.data.entity.mapper;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.netease.meixue.data.entity.TagEntity;
import com.netease.meixue.data.entity.TagSummaryEntity;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.TagSummary;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TagEntityDataMapper {

    /**
     * The constructor is package-private, so code outside this package obtains the mapper through
     * injection or TagEntityDataMapper_Factory.
     */
    @Inject
    TagEntityDataMapper() {
    }

    /**
     * Expects a non-null entity. When both icon and imageUrl are non-empty, imageUrl wins because
     * it is set second; for example, icon a.png with imageUrl b.png gives b.png.
     */
    public Tag transform(TagEntity tagEntity) {
        Tag tag = new Tag(tagEntity.id, tagEntity.name);
        if (!TextUtils.isEmpty(tagEntity.icon)) {
            tag.setImageUrl(tagEntity.icon);
        }
        if (!TextUtils.isEmpty(tagEntity.imageUrl)) {
            tag.setImageUrl(tagEntity.imageUrl);
        }
        tag.setAutoRemoveWhenEdit(tagEntity.autoRemoveWhenEdit);
        tag.setBackgroundUrl(tagEntity.backgroundUrl);
        return tag;
    }

    /**
     * The reverse mapping carries only id and name, so the image, background and auto-remove
     * settings are dropped.
     */
    public TagEntity transform(Tag tag) {
        return new TagEntity(tag.getId(), tag.getName());
    }


    /**
     * A null or empty input list gives a new empty list.
     */
    public List<Tag> transform(List<TagEntity> tagEntities) {
        List<Tag> tags = new ArrayList<>();
        if (tagEntities !=null && tagEntities.size() > 0){
            for (TagEntity tagEntity : tagEntities) {
                tags.add(transform(tagEntity));
            }
        }
        return tags;
    }

    public List<TagSummary> transformSummaryList(List<TagSummaryEntity> tagSummaryEntities) {
        List<TagSummary> sumarys = Lists.newArrayList();
        // A null input returns the list from Lists.newArrayList() with nothing added.
        if (tagSummaryEntities != null) {
            for (TagSummaryEntity tagSummaryEntity : tagSummaryEntities) {
                sumarys.add(transform(tagSummaryEntity));
            }
        }
        return sumarys;
    }

    /**
     * Null input yields a TagSummary with no id or name set, rather than null.
     */
    public TagSummary transform(TagSummaryEntity tagSummaryEntity) {
        TagSummary tagSummary = new TagSummary();
        if (tagSummaryEntity != null) {
            tagSummary.setId(tagSummaryEntity.id);
            tagSummary.setName(tagSummaryEntity.name);
        }
        return tagSummary;
    }
}
