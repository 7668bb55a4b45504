/*
 * Converts image-attribute entities into ImageAttributes models, one at a time or as a whole
 * array, copying width, height, url and noteImg field by field.
 */
package com.netease.meixue.data.entity.mapper;

import com.netease.meixue.data.entity.ImageAttributesEntity;
import com.netease.meixue.data.model.ImageAttributes;

import javax.inject.Inject;

public class ImageAttributesEntityDataMapper {

    @Inject public ImageAttributesEntityDataMapper() {
    }

    /**
     * Never returns null: a null entity yields an ImageAttributes left at its default values, so
     * callers can read it without a null check.
     */
    public ImageAttributes transform(ImageAttributesEntity imageAttributesEntity) {
        ImageAttributes imageAttributes = new ImageAttributes();
        if (imageAttributesEntity != null) {
            imageAttributes.setWidth(imageAttributesEntity.width);
            imageAttributes.setHeight(imageAttributesEntity.height);
            imageAttributes.setUrl(imageAttributesEntity.url);
            imageAttributes.setNoteImg(imageAttributesEntity.noteImg);
        }
        return imageAttributes;
    }

    /**
     * Null input gives null, not an empty array; otherwise element i of the result maps element i
     * of the input, written straight to the model's fields instead of through the setters used by
     * transform.
     */
    public ImageAttributes[] transformArrs(ImageAttributesEntity[] imageAttributesEntities) {
        ImageAttributes[] imageAttributesArray = null;
        if (imageAttributesEntities != null) {
            imageAttributesArray = new ImageAttributes[imageAttributesEntities.length];
            for (int i = 0; i < imageAttributesEntities.length; i++) {
                ImageAttributes temp = new ImageAttributes();
                temp.width = imageAttributesEntities[i].width;
                temp.height = imageAttributesEntities[i].height;
                temp.url = imageAttributesEntities[i].url;
                temp.noteImg = imageAttributesEntities[i].noteImg;
                imageAttributesArray[i] = temp;
            }
        }
        return imageAttributesArray;
    }
}
