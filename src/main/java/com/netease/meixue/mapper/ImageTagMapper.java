/*
 * Copies image tags, made of a name plus x and y positions, between ImageTag and ImageTagModel,
 * either singly or as lists. The single-item methods reject null with IllegalArgumentException.
 * The list methods accept null or empty input and return a new empty ArrayList, so they never
 * return null. A null element inside a non-empty list still reaches the single-item method and
 * throws.
 */
package com.netease.meixue.mapper;

import com.google.common.collect.Lists;
import com.netease.meixue.data.model.ImageTag;
import com.netease.meixue.model.ImageTagModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class ImageTagMapper {

    @Inject
    public ImageTagMapper() {
    }

    public ImageTagModel toImageTagModel(ImageTag imageTag) {
        if (imageTag == null) {
            throw new IllegalArgumentException("Cannot transformNoteList a null value");
        }

        ImageTagModel imageTagModel = new ImageTagModel();
        imageTagModel.name = imageTag.name;
        imageTagModel.x = imageTag.x;
        imageTagModel.y = imageTag.y;

        return imageTagModel;
    }

    /**
     * The result keeps the input order, with one model per tag.
     */
    public ArrayList<ImageTagModel> toImageTagModelList(List<ImageTag> imageTagList) {
        ArrayList<ImageTagModel> imageTagModelArrayList;
        // Null and empty input both take this branch, and the result is a fresh mutable list the
        // caller can add to.
        if (imageTagList == null || imageTagList.isEmpty()) {
            imageTagModelArrayList = Lists.newArrayList();
        } else {
            imageTagModelArrayList = new ArrayList<>();
            for (ImageTag imageTag : imageTagList) {
                imageTagModelArrayList.add(toImageTagModel(imageTag));
            }
        }

        return imageTagModelArrayList;
    }

    public ImageTag toImageTag(ImageTagModel imageTagModel) {
        if (imageTagModel == null) {
            throw new IllegalArgumentException("Cannot transformNoteList a null value");
        }

        ImageTag  imageTag = new ImageTag();

        imageTag.name = imageTagModel.name;
        imageTag.x = imageTagModel.x;
        imageTag.y = imageTagModel.y;

        return imageTag;
    }

    /**
     * Accepts any Collection and returns tags in its iteration order.
     */
    public ArrayList<ImageTag> toImageTagList(Collection<ImageTagModel> imageTagModels) {
        ArrayList<ImageTag> imageTags;
        if (imageTagModels == null || imageTagModels.isEmpty()) {
            imageTags = Lists.newArrayList();
        } else {
            imageTags = new ArrayList<>();
            for (ImageTagModel imageTagModel : imageTagModels) {
                imageTags.add(toImageTag(imageTagModel));
            }
        }

        return imageTags;
    }
}
