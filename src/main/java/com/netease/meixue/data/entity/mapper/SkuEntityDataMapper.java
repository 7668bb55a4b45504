/*
 * Converts SKU data between network entities and app models: summary and note entities become
 * SkuNote, detail entities become SkuDetail, and an already mapped SkuDetail can be reduced
 * further to a SkuNote. Image arrays and user context are delegated to the two injected mappers,
 * which only the detail-entity path uses. The list methods loop over the single-item overloads and
 * return an empty list for null input.
 */
package com.netease.meixue.data.entity.mapper;

import com.netease.meixue.data.entity.SkuDetailEntity;
import com.netease.meixue.data.entity.SkuNoteEntity;
import com.netease.meixue.data.entity.SkuSummaryEntity;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.SkuNote;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.data.model.UserResContext;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SkuEntityDataMapper {

    /**
     * Assigned by the constructor, and then assigned again by SkuEntityDataMapper_MembersInjector
     * when the mapper is built through Dagger.
     */
    @Inject
    ImageAttributesEntityDataMapper imageAttributesMapper;
    @Inject
    UserResContextEntityDataMapper userResContextMapper;

    @Inject
    public SkuEntityDataMapper(ImageAttributesEntityDataMapper imageAttributesMapper,
                               UserResContextEntityDataMapper userResContextMapper) {
        this.imageAttributesMapper = imageAttributesMapper;
        this.userResContextMapper = userResContextMapper;
    }

    /**
     * The declared SkuSummary return type is satisfied by a SkuNote. Null input gives null,
     * grassFlag is copied, and hasReview, nameMap and value stay unset.
     */
    public SkuSummary transform(SkuSummaryEntity skuSummaryEntity) {
        SkuNote skuNote = null;
        if (skuSummaryEntity != null) {
            skuNote = new SkuNote();
            skuNote.setId(skuSummaryEntity.getId());
            skuNote.setImageUrl(skuSummaryEntity.getImageUrl());
            skuNote.setEnName(skuSummaryEntity.getEnName());
            skuNote.setZhName(skuSummaryEntity.getZhName());
            skuNote.setMixName(skuSummaryEntity.getMixName());
            skuNote.setSkuProperty(skuSummaryEntity.getSkuProperty());
            skuNote.setGrassFlag(skuSummaryEntity.isGrassFlag());
            skuNote.setColorBlockUrl(skuSummaryEntity.getColorBlockUrl());
        }
        return skuNote;
    }

    /**
     * The id falls back to getSkuId() when getId() is null. Null input gives null, and unlike the
     * summary overload, grassFlag is not copied here.
     */
    public SkuNote transform(SkuNoteEntity skuNoteEntity) {
        SkuNote skuNote = null;
        if (skuNoteEntity != null) {
            skuNote = new SkuNote();
            if (skuNoteEntity.getId() != null) {
                skuNote.setId(skuNoteEntity.getId());
            } else {
                skuNote.setId(skuNoteEntity.getSkuId());
            }
            skuNote.setImageUrl(skuNoteEntity.getImageUrl());
            skuNote.setEnName(skuNoteEntity.getEnName());
            skuNote.setZhName(skuNoteEntity.getZhName());
            skuNote.setMixName(skuNoteEntity.getMixName());
            skuNote.setSkuProperty(skuNoteEntity.getSkuProperty());
            skuNote.setHasReview(skuNoteEntity.isHasReview());

            skuNote.setNameMap(skuNoteEntity.getNameMap());
            skuNote.setValue(skuNoteEntity.getValue());
            skuNote.setColorBlockUrl(skuNoteEntity.getColorBlockUrl());
        }
        return skuNote;
    }

    /**
     * Reduces a mapped SkuDetail to a SkuNote: value fills both mixName and value, and zhValue and
     * enValue become the Chinese and English names.
     */
    public SkuNote transform(SkuDetail skuDetail) {
        SkuNote skuNote = null;
        if (skuDetail != null) {
            skuNote = new SkuNote();
            skuNote.setId(skuDetail.getSkuId());
            skuNote.setMixName(skuDetail.getValue());
            UserResContext userResContext = skuDetail.getUserResContext();
            // True only when a context exists and its noteId is non-null and non-empty, so an
            // empty noteId gives false.
            skuNote.setHasReview(userResContext != null && userResContext.noteId != null && !userResContext.noteId.isEmpty());
            skuNote.setNameMap(skuDetail.getNameMap());
            skuNote.setValue(skuDetail.getValue());
            skuNote.setColorBlockUrl(skuDetail.getColorBlockUrl());
            skuNote.setZhName(skuDetail.getZhValue());
            skuNote.setEnName(skuDetail.getEnValue());
            // The note id is copied only when a user context is present; otherwise it is set to
            // null.
            skuNote.setNoteId(userResContext == null ? null : skuDetail.getNoteId());
            // Only the first image is used; a null or empty array leaves imageUrl unset.
            if (skuDetail.getImages() != null && skuDetail.getImages().length > 0)
                skuNote.setImageUrl(skuDetail.getImages()[0].url);
        }
        return skuNote;
    }

    /**
     * Null entities map to null and are skipped, so the output can be shorter than the input.
     */
    public List<SkuNote> transform(List<SkuNoteEntity> skuNoteEntityList) {
        List<SkuNote> skuNoteList = new ArrayList<>();
        if (skuNoteEntityList != null) {
            for (int i = 0; i < skuNoteEntityList.size(); i++) {
                SkuNote skuNote = transform(skuNoteEntityList.get(i));
                if (skuNote != null) {
                    skuNoteList.add(skuNote);
                }
            }
        }
        return skuNoteList;
    }

    /**
     * Null input yields an empty SkuDetail rather than null; images pass through
     * imageAttributesMapper.transformArrs.
     */
    public SkuDetail transform(SkuDetailEntity skuDetailEntity) {
        SkuDetail skuDetail = new SkuDetail();
        if (skuDetailEntity != null) {
            skuDetail.setValueId(skuDetailEntity.valueId);
            skuDetail.setImages(imageAttributesMapper.transformArrs(skuDetailEntity.images));
            skuDetail.setDisplayPrice(skuDetailEntity.displayPrice);
            skuDetail.setPrice(skuDetailEntity.price);
            skuDetail.setZhValue(skuDetailEntity.zhValue);
            skuDetail.setInputType(skuDetailEntity.inputType);
            skuDetail.setEnValue(skuDetailEntity.enValue);
            skuDetail.setGrassFlag(skuDetailEntity.grassFlag);
            skuDetail.setValue(skuDetailEntity.value);
            skuDetail.setCurrencyCode(skuDetailEntity.currencyCode);
            skuDetail.setSkuId(skuDetailEntity.skuId);
            skuDetail.setHot(skuDetailEntity.hot);
            skuDetail.setColorBlockUrl(skuDetailEntity.colorBlockUrl);
            skuDetail.setInputName(skuDetailEntity.inputName);
            skuDetail.setNameMap(skuDetailEntity.nameMap);

            // The next line dereferences the result, so transformToUserResContext must return a
            // non-null object even when the entity's userResContext is null.
            skuDetail.setUserResContext(userResContextMapper.transformToUserResContext(skuDetailEntity.userResContext));
            skuDetail.setNoteId(skuDetail.getUserResContext().noteId);
            // The note counts as self-written whenever noteId is non-null, even if it is empty.
            skuDetail.setSelfWritedNote(skuDetail.getNoteId() != null);
        }
        return skuDetail;
    }

    /**
     * Nothing is filtered: each entity adds exactly one SkuDetail, and a null entity adds an empty
     * one, so output size equals input size.
     */
    public List<SkuDetail> transformSkuDetailList(List<SkuDetailEntity> skuDetailEntities) {
        List<SkuDetail> skuDetails = new ArrayList<>();
        if (skuDetailEntities != null) {
            for (int i = 0; i < skuDetailEntities.size(); i++) {
                skuDetails.add(transform(skuDetailEntities.get(i)));
            }
        }
        return skuDetails;
    }

    /**
     * Results are added without a null check, so a null SkuDetail in the input becomes a null
     * entry in the output.
     */
    public List<SkuNote> transformToSkuNoteList(List<SkuDetail> skuDetails) {
        List<SkuNote> skuNotes = new ArrayList<>();
        if (skuDetails != null) {
            for (int i = 0; i < skuDetails.size(); i++) {
                skuNotes.add(transform(skuDetails.get(i)));
            }
        }
        return skuNotes;
    }
}
