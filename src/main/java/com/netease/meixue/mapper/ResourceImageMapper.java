/*
 * Turns a note, or a note product summary, into one ResourceImageModel per image. Each model gets
 * the author, the text, the praise data and a title, plus its own position and the total image
 * count. Both methods take the title from the product name list; the summary method first prefers
 * a non-empty sku value. Line breaks in the text become spaces. A null or empty image collection
 * yields a new empty list, but the note or summary itself must not be null.
 */
package com.netease.meixue.mapper;

import android.text.TextUtils;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.NoteProductSummary;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.model.ResourceImageModel;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ResourceImageMapper {

    @Inject
    public ResourceImageMapper() {
    }

    public List<ResourceImageModel> noteToImageModels(final Note note) {
        if (note.getImages() == null || note.getImages().size() == 0) {
            return Lists.newArrayList();
        } else {
            final String userId;
            final String userName;
            if (note.getAuthor() == null) {
                userId = null;
                userName = null;
            } else {
                // A missing author leaves both author fields null on every model, not only on the
                // first one.
                userId = note.getAuthor().id;
                userName = note.getAuthor().name;
            }

            // the second entry of the name list is preferred as the title
            final String productName;
            Product product = note.getProduct();
            List<String> nameList;
            if (product == null || product.getNameMap() == null) {
                nameList = null;
            } else {
                nameList = product.getNameMap().productNameList;
            }
            if (nameList == null || nameList.size() == 0) {
                productName = null;
            } else {
                // With names [A, B, C] the title is B, with only [A] it is A, and with no names it
                // is null.
                if (nameList.size() >= 2) {
                    productName = nameList.get(1);
                } else {
                    productName = nameList.get(0);
                }
            }

            final int total = note.getImages().size();

            // Lists.transform returns a lazy view that calls apply on every access, so the index
            // counter is correct only because Lists.newArrayList below copies the view exactly
            // once, in order. Reading the view directly would number the images again on each
            // access.
            List<ResourceImageModel> result = Lists.transform(note.getImages(), new Function<Image, ResourceImageModel>() {
                // running index of the mapped image
                private int index = 0;

                @Override
                public ResourceImageModel apply(Image input) {
                    ResourceImageModel model = new ResourceImageModel();
                    model.setType(ResourceType.NOTE);
                    model.setId(note.getId());

                    model.setAuthorId(userId);
                    model.setAuthorName(userName);
                    String content = note.getText();
                    if (content != null) {
                        // Each line feed and each carriage return becomes one space, so "a\r\nb"
                        // becomes "a  b" with two spaces.
                        content = content.replaceAll("\n", " ").replaceAll("\r", " ");
                    }
                    model.setContent(content);
                    // Note images go through ImageUtils.getQualityUrl, while summary images below
                    // are used exactly as given.
                    model.setUrl(ImageUtils.getQualityUrl(input.getUri()));
                    model.setTitle(productName);
                    model.setPraiseCount(note.getPraiseCount());
                    // With three images the models get the indices 0, 1 and 2, each with total 3.
                    model.setIndex(index);
                    index++;
                    model.setTotal(total);
                    model.setPraised(note.isPraised());
                    return model;
                }
            });
            return Lists.newArrayList(result);
        }
    }

    public List<ResourceImageModel> productSummaryToImageModels(final NoteProductSummary summary) {

        // Unlike noteToImageModels, the summary holds its images as an array of url strings.
        if (summary.getImageArray() == null || summary.getImageArray().length == 0) {
            return Lists.newArrayList();
        } else {
            final String userId;
            final String userName;
            if (summary.getUser() == null) {
                userId = null;
                userName = null;
            } else {
                userId = summary.getUser().getId();
                userName = summary.getUser().getName();
            }

            // the sku value wins; otherwise the second entry of the name list is preferred
            final String productName;
            final int total = summary.getImageArray().length;
            List<String> nameList;
            if (summary.getNameMap() == null) {
                nameList = null;
            } else {
                nameList = summary.getNameMap().productNameList;
            }
            // A non-empty sku value overrides the name list entirely. Only when it is null or
            // empty does the rule of second entry first, then first entry, apply.
            if (!TextUtils.isEmpty(summary.getSkuValue())) {
                productName = summary.getSkuValue();
            } else {
                if (nameList == null || nameList.size() == 0) {
                    productName = null;
                } else {
                    if (nameList.size() >= 2) {
                        productName = nameList.get(1);
                    } else {
                        productName = nameList.get(0);
                    }
                }
            }

            // Arrays.asList wraps the array, so the same transform and single copy as in
            // noteToImageModels apply here.
            List<String> imageList = Arrays.asList(summary.getImageArray());

            List<ResourceImageModel> result = Lists.transform(imageList, new Function<String, ResourceImageModel>() {
                // running index of the mapped image
                private int index = 0;

                @Override
                public ResourceImageModel apply(String input) {
                    ResourceImageModel model = new ResourceImageModel();
                    model.setAuthorId(userId);
                    model.setAuthorName(userName);
                    model.setPraiseCount(summary.getPraiseCount());
                    String content = summary.getText();
                    if (content != null) {
                        content = content.replaceAll("\n", " ").replaceAll("\r", " ");
                    }
                    model.setContent(content);
                    model.setUrl(input);
                    model.setType(ResourceType.NOTE);
                    model.setId(summary.getId());
                    model.setTitle(productName);
                    model.setIndex(index);
                    index++;
                    model.setTotal(total);
                    model.setPraised(summary.isPraised());

                    return model;
                }
            });
            return Lists.newArrayList(result);
        }
    }
}
