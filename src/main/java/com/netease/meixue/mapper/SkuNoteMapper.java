/*
 * Converts between SKU data and SkuNoteModel. skuNoteToModel and skuDetailToModel build models
 * from two source types, and modelToSkuSummary turns a model back into a SkuSummary. Most fields
 * are copied one to one. The detail's first image becomes the image url, its note id is copied
 * only when non-empty, and a model name overrides the sku property in the summary.
 */
package com.netease.meixue.mapper;

import android.text.TextUtils;

import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.SkuNote;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.model.SkuNoteModel;

import javax.inject.Inject;

public class SkuNoteMapper {

    @Inject
    public SkuNoteMapper() {
    }

    public SkuNoteModel skuNoteToModel(SkuNote skuNote) {
        // A null note is rejected with IllegalArgumentException right here instead of failing
        // later in a getter.
        if (skuNote == null) {
            throw new IllegalArgumentException("Cannot transformNoteList a null value");
        }
        SkuNoteModel model = new SkuNoteModel();
        model.setId(skuNote.getId());
        model.setZhName(skuNote.getZhName());
        model.setEnName(skuNote.getEnName());
        model.setMixName(skuNote.getMixName());
        model.setImageUrl(skuNote.getImageUrl());
        model.setHasReview(skuNote.isHasReview());

        return model;
    }

    /**
     * This method has no null check, so skuDetail must not be null.
     */
    public SkuNoteModel skuDetailToModel(SkuDetail skuDetail) {
        SkuNoteModel model = new SkuNoteModel();
        model.setId(skuDetail.getSkuId());
        model.setNameMap(skuDetail.getNameMap());
        model.setZhName(skuDetail.getZhValue());
        model.setEnName(skuDetail.getEnValue());
        model.setMixName(skuDetail.getMixName());
        // A null or empty note id leaves the model's note id unset.
        if (!TextUtils.isEmpty(skuDetail.getNoteId())) {
            model.setNoteId(skuDetail.getNoteId());
        }

        // Only the first image's url is used; without images the url stays unset.
        if (skuDetail.getImages() != null && skuDetail.getImages().length > 0) {
            model.setImageUrl(skuDetail.getImages()[0].url);
        }

        return model;
    }

    public SkuSummary modelToSkuSummary(SkuNoteModel model) {
        if (model == null) {
            throw new IllegalArgumentException("Cannot transformNoteList a null value");
        }
        SkuSummary skuSummary = new SkuSummary();
        skuSummary.setId(model.getId());
        skuSummary.setZhName(model.getZhName());
        skuSummary.setEnName(model.getEnName());
        skuSummary.setMixName(model.getMixName());
        skuSummary.setImageUrl(model.getImageUrl());

        // The sku property is set first as the fallback and is replaced when a model name exists.
        // Only null is checked, so even an empty model name wins.
        skuSummary.setSkuProperty(model.getSkuProperty());

        // the model name takes precedence over the sku property
        if (model.getModelName() != null) {
            skuSummary.setSkuProperty(model.getModelName());
        }

        return skuSummary;
    }
}
