/*
 * Translates notes between server entities and app models: full notes both ways, plus note
 * summaries and recommendation pages into models. Nested pieces go to the three injected mappers
 * for products, users and comments, while tags, images, purchase ways and currency are rebuilt
 * inline. The single-item transforms do the work; every list method loops over them and differs
 * only in how it treats null input and null results. Some lists are Guava Lists.transform views,
 * so their elements are converted again each time they are read.
 */
package com.netease.meixue.data.entity.mapper;

import android.text.TextUtils;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.meixue.data.entity.CommentEntity;
import com.netease.meixue.data.entity.ImageEntity;
import com.netease.meixue.data.entity.NoteEntity;
import com.netease.meixue.data.entity.NoteRecommendEntity;
import com.netease.meixue.data.entity.NoteSummaryEntity;
import com.netease.meixue.data.entity.PurchaseWayEntity;
import com.netease.meixue.data.entity.TagEntity;
import com.netease.meixue.data.entity.TransformUtils;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Currency;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.NoteRecommend;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.PurchaseWay;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class NoteEntityDataMapper {

    private ProductEntityDataMapper mProductEntityDataMapper;

    private UserEntityDataMapper mUserEntityDataMapper;

    private CommentListItemEntity2CommentMapper mCommentEntityDataMapper;

    @Inject
    public NoteEntityDataMapper(ProductEntityDataMapper productEntityDataMapper,
                                UserEntityDataMapper userEntityDataMapper,
                                CommentListItemEntity2CommentMapper commentEntityDataMapper) {
        mProductEntityDataMapper = productEntityDataMapper;
        mUserEntityDataMapper = userEntityDataMapper;
        mCommentEntityDataMapper = commentEntityDataMapper;
    }

    /**
     * Returns null for null input; a null entity list leaves the model's list unset rather than
     * empty, and each summary goes through transform(NoteSummaryEntity).
     */
    public NoteRecommend transform(NoteRecommendEntity noteRecommendEntity) {
        NoteRecommend noteRecommend = null;
        if (noteRecommendEntity != null) {
            noteRecommend = new NoteRecommend();
            noteRecommend.total = noteRecommendEntity.total;
            noteRecommend.hasNext = noteRecommendEntity.hasNext;
            if (noteRecommendEntity.list != null) {
                noteRecommend.list = new ArrayList<>();
                for (NoteSummaryEntity noteSummaryEntity : noteRecommendEntity.list) {
                    noteRecommend.list.add(transform(noteSummaryEntity));
                }
            }
        }
        return noteRecommend;
    }

    public Note transform(NoteEntity noteEntity) {
        Note note = null;
        if (noteEntity != null) {
            note = new Note();
            note.setId(noteEntity.id);
            note.setTitle(noteEntity.title);
            note.setText(noteEntity.text);
            note.setEmotion(noteEntity.emotion);
            // The author field wins; the user field is mapped only when author is null.
            if(noteEntity.author != null){
                note.setAuthor(mUserEntityDataMapper.transform(noteEntity.author));
            }else{
                note.setAuthor(mUserEntityDataMapper.transform(noteEntity.user));
            }
            note.crawled = noteEntity.crawled;
            note.setEssenceStatus(noteEntity.essenceStatus);
            note.setSkuValue(noteEntity.skuValue);
            note.setProduct(mProductEntityDataMapper.transform(noteEntity.product));

            // Currency is set on every mapped note, even when both currency fields are null, so
            // getCurrency is never null for a note built here.
            Currency mCurrency = new Currency();
            mCurrency.setName(noteEntity.currencyName);
            mCurrency.setId(noteEntity.currencyCode);
            note.setCurrency(mCurrency);

            note.setPrice(noteEntity.price);
            note.setDisplayPrice(noteEntity.displayPrice);
            note.setOriginalPrice(noteEntity.originalPrice);
            note.setRmbPrice(noteEntity.rmbPrice);
            note.setPraiseCount(noteEntity.praiseCount);
            note.setCommentCount(noteEntity.commentCount);
            note.setShareCount(noteEntity.shareCount);
            // hasPraised is checked against null so that, when present, it takes priority; when
            // absent the praised field decides.
            if (noteEntity.hasPraised != null) {
                note.setPraised(noteEntity.hasPraised);
            } else {
                note.setPraised(noteEntity.praised);
            }
            note.setCollected(noteEntity.collected);
            note.setCollectCount(noteEntity.collectCount);
            note.setModifyTime(noteEntity.leftTimeTip);
            note.setShareInfoMap(TransformUtils.getModel(noteEntity.shareInfoMap));
            // The product is mapped a second time here so the note-level productType can be
            // applied to it; the inner check guards a null result from the delegate.
            if(noteEntity.product != null){
                note.setProduct(mProductEntityDataMapper.transform(noteEntity.product));
                if (note.getProduct() != null) {
                    note.getProduct().setProductType(noteEntity.productType);
                }
            }
            // Tags are copied into a new ArrayList, so each Tag is built once and the list is
            // independent of the entity.
            if (noteEntity.tags != null) {
                List<Tag> tags = new ArrayList<>();
                tags.addAll(Lists.transform(noteEntity.tags, new Function<TagEntity, Tag>() {
                    @Override
                    public Tag apply(TagEntity input) {
                        return new Tag(input.id, input.name);
                    }
                }));
                note.setTags(tags);
            }
            // Lists.transform returns a lazy view backed by the entity list: every read builds new
            // NosImage objects, and changes to the entity list show through.
            if (noteEntity.images != null) {
                note.setImages(Lists.transform(noteEntity.images, new Function<ImageEntity, Image>() {
                    @Override
                    public Image apply(ImageEntity input) {
                        return new NosImage(input.key, input.url);
                    }
                }));
            }
            if (noteEntity.purchaseWay != null) {
                PurchaseWay purchaseWay = new PurchaseWay();
                purchaseWay.id = noteEntity.purchaseWay.id;
                purchaseWay.name = noteEntity.purchaseWay.name;
                note.setPurchaseWay(purchaseWay);
            }
            // When imageArray is present it replaces any images set above, building each NosImage
            // from the string alone.
            if (noteEntity.imageArray != null) {
                note.setImages(Lists.transform(noteEntity.imageArray, new Function<String, Image>() {
                    @Override
                    public Image apply(String input) {
                        return new NosImage(input);
                    }
                }));
            }
            // Comments are also a lazy view, so the comment mapper runs on each element access
            // rather than once here.
            if (noteEntity.comments != null) {
                note.setComments(Lists.transform(noteEntity.comments, new Function<CommentEntity, Comment>() {
                    @Override
                    public Comment apply(CommentEntity input) {
                        return mCommentEntityDataMapper.transform(input);
                    }
                }));
            }

            note.setTrialId(noteEntity.trialId);
        }

        return note;
    }

    /**
     * Null in gives null out; null elements become null entries, since transform returns null for
     * them.
     */
    public List<Note> transformNoteList(List<NoteEntity> noteEntityList) {
        List<Note> noteList = null;
        if (noteEntityList != null) {
            noteList = new ArrayList<>();
            for (NoteEntity noteEntity : noteEntityList) {
                Note note = transform(noteEntity);
                noteList.add(note);
            }
        }
        return noteList;
    }

    /**
     * Same contract as transformNoteList, applied to summaries.
     */
    public List<NoteSummary> transformNoteSummaryList(List<NoteSummaryEntity> noteSummaryEntityList) {
        List<NoteSummary> noteSummaryList = null;
        if (noteSummaryEntityList != null) {
            noteSummaryList = new ArrayList<>();
            for (NoteSummaryEntity noteSummaryEntity : noteSummaryEntityList) {
                NoteSummary noteSummary = transform(noteSummaryEntity);
                noteSummaryList.add(noteSummary);
            }
        }
        return noteSummaryList;
    }

    /**
     * Returns null for null input. Image strings are copied into a new list; author and name map
     * are passed to the delegates even when null, so their null handling decides the result.
     */
    public NoteSummary transform(NoteSummaryEntity noteSummaryEntity) {
        NoteSummary noteSummary = null;
        if (noteSummaryEntity != null) {
            noteSummary = new NoteSummary();
            noteSummary.id = noteSummaryEntity.id;
            noteSummary.text = noteSummaryEntity.text;
            noteSummary.author = mUserEntityDataMapper.transform(noteSummaryEntity.author);
            if (noteSummaryEntity.imageArray != null) {
                noteSummary.imageArray = new ArrayList<>();
                noteSummary.imageArray.addAll(noteSummaryEntity.imageArray);
            }
            noteSummary.nameMap = mProductEntityDataMapper.transform(noteSummaryEntity.nameMap);
            noteSummary.praiseCount = noteSummaryEntity.praiseCount;
            noteSummary.productName = noteSummaryEntity.productName;
            noteSummary.emotion = noteSummaryEntity.emotion;
            noteSummary.recommendReason = noteSummaryEntity.recommendReason;
            noteSummary.abtest = noteSummaryEntity.abtest;
            noteSummary.pvid = noteSummaryEntity.pvid;
            noteSummary.praised = noteSummaryEntity.praised;
            noteSummary.essenceStatus = noteSummaryEntity.essenceStatus;
            noteSummary.crawled = noteSummaryEntity.crawled;
        }
        return noteSummary;
    }

    /**
     * Never returns null: a null note yields an empty NoteEntity. Author, product and sku are sent
     * as ids only, not as nested objects.
     */
    public NoteEntity transform(Note note) {
        NoteEntity entity = new NoteEntity();
        if (note != null) {
            entity.id = note.getId();
            entity.title = note.getTitle();
            entity.text = note.getText();
            entity.emotion = note.getEmotion();
            entity.price = note.getPrice();
            entity.praiseCount = note.getPraiseCount();
            entity.commentCount = note.getCommentCount();
            entity.essenceStatus = note.getEssenceStatus();

            User author = note.getAuthor();
            if (author != null) {
                entity.userId = author.id;
            }

            Product product = note.getProduct();
            if (product != null) {
                entity.productId = product.getId();
                entity.skuId = product.getSku() == null ? null : product.getSku().getId();
                // The type code follows the sku: 0 when the sku or its id is missing or empty, 1
                // otherwise, so a product with sku id "42" gives type 1. Without a product the
                // type keeps the entity's default.
                if (TextUtils.isEmpty(entity.skuId)) {
                    entity.type = 0;
                } else {
                    entity.type = 1;
                }
            }

            if (note.getCurrency() != null) {
                entity.currencyCode = note.getCurrency().getId();
                entity.currencyName = note.getCurrency().getName();
            }

            if (note.getTags() != null) {
                // Tags become a lazy view over the note's tag list, so each TagEntity is built
                // when the list is read.
                entity.tags = Lists.transform(note.getTags(), new Function<Tag, TagEntity>() {
                    @Override
                    public TagEntity apply(Tag input) {
                        return new TagEntity(input.getId(), input.getName());
                    }
                });
            }

            // images is always a list, possibly empty; only images that are not local and are
            // NosImage instances are sent, as key plus uri.
            entity.images = Lists.newArrayList();
            if (note.getImages() != null) {
                for (Image image : note.getImages()) {
                    if (!image.isLocal() && image instanceof NosImage) {
                        entity.images.add(new ImageEntity(((NosImage)image).getKey(), image.getUri()));
                    }
                }
            }

            // A user product overrides the type chosen above with 8, whatever the sku said.
            if (note.getUserProduct() !=null) {
                entity.userProduct = mProductEntityDataMapper.transform(note.getUserProduct());

                entity.type = 8;
            }

            if (note.getPurchaseWay() != null) {
                PurchaseWayEntity purchaseWayEntity = new PurchaseWayEntity();
                purchaseWayEntity.id = note.getPurchaseWay().id;
                purchaseWayEntity.name = note.getPurchaseWay().name;
                entity.purchaseWay = purchaseWayEntity;
            }

            entity.trialId = note.getTrialId();
        }

        return entity;
    }

    /**
     * The collection must not be null; null notes map to null and are left out, so the result may
     * be shorter than the input.
     */
    public List<Note> transform(Collection<NoteEntity> noteEntities) {
        List<Note> notes = new ArrayList<>(20);
        for (NoteEntity noteEntity : noteEntities) {
            Note note = transform(noteEntity);
            if (note != null) {
                notes.add(note);
            }
        }
        return notes;
    }

    /**
     * Null input gives an empty list rather than null, but null elements still become null
     * entries.
     */
    public List<NoteSummary> transformSearchList(Collection<NoteSummaryEntity> entities) {
        List<NoteSummary> notes = new ArrayList<>();
        if (entities != null) {
            for (NoteSummaryEntity noteSummaryEntity : entities) {
                NoteSummary noteSummary = transform(noteSummaryEntity);
                notes.add(noteSummary);
            }
        }
        return notes;
    }

}
