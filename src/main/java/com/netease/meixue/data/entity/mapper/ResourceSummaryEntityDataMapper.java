/*
 * Copies the type, id, title and image URL of a ResourceSummaryEntity into a new ResourceSummary
 * model, field for field.
 */
package com.netease.meixue.data.entity.mapper;

import com.netease.meixue.data.entity.ResourceSummaryEntity;
import com.netease.meixue.data.model.ResourceSummary;

import javax.inject.Inject;

public class ResourceSummaryEntityDataMapper {

    @Inject
    public ResourceSummaryEntityDataMapper() {
    }

    public ResourceSummary transform(ResourceSummaryEntity resourceSummaryEntity) {
        // The result is created before the null check, so a null entity yields an empty
        // ResourceSummary rather than null.
        ResourceSummary resourceSummary = new ResourceSummary();
        if (resourceSummaryEntity != null) {
            resourceSummary.setType(resourceSummaryEntity.type);
            resourceSummary.setId(resourceSummaryEntity.id);
            resourceSummary.setTitle(resourceSummaryEntity.title);
            resourceSummary.setImageUrl(resourceSummaryEntity.imageUrl);
        }
        return resourceSummary;
    }
}
