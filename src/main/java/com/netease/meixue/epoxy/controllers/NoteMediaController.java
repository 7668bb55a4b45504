/*
 * Keeps an editable sequence of note media pieces (text, image and product) and renders one row
 * per piece. Each edit changes mediaList first. assignIds then keeps a stable id for each Media
 * object, and rebuildModels rebuilds every row, marking one index as focused and optionally
 * placing the cursor. Splitting a text piece puts text around each inserted item, and removing a
 * piece merges neighbouring text pieces back together. getMediaList returns the list field itself,
 * so callers see the live list and can change it.
 */
package com.netease.meixue.epoxy.controllers;

import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyAdapter;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.epoxy.ImageMediaModel;
import com.netease.meixue.epoxy.ProductMediaModel;
import com.netease.meixue.epoxy.TextMediaModel;
import com.netease.meixue.utils.RxBus;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NoteMediaController extends EpoxyAdapter {
    private RxBus clickHandler;
    private List<Media> mediaList = Lists.newArrayList();
    /**
     * Ids are keyed by Media object, so a piece keeps its id for as long as it stays in the list.
     * nextId only ever grows, so ids are never handed out twice.
     */
    private Map<Media, Integer> mediaIds = Maps.newHashMap();
    private int nextId = 1;

    @Inject
    public NoteMediaController() {
        enableDiffing();
    }

    public void setClickHandler(RxBus rxBus) {
        clickHandler = rxBus;
    }

    public void addMedia(List<Media> medias) {
        mediaList.addAll(medias);
        assignIds();
        rebuildModels(0, -1);
    }

    public int splitTextMedia(int index, int start, int end, Collection<Media> medias) {
        // The piece at index must be a TextMedia, or the cast throws.
        TextMedia splitable = (TextMedia) mediaList.get(index);
        String text = splitable.content;
        boolean hasExtraText = end < splitable.content.length();

        List<Media> toInsert = Lists.newArrayList();

        // The original piece keeps only the text before start, and the text between start and end
        // is dropped.
        splitable.content = text.substring(0, start);

        // Each inserted item is followed by an empty text piece, so every item has a text piece
        // after it.
        for (Media m : medias) {
            toInsert.add(m);
            toInsert.add(new TextMedia(""));
        }

        // When text remains after end, the last empty piece is swapped for one holding that
        // remainder. For example, splitting "abcdef" with start 2 and end 4 around one image gives
        // "ab", the image, then "ef".
        if (hasExtraText) {
            toInsert.remove(toInsert.size() - 1);
            toInsert.add(new TextMedia(text.substring(end)));
        }

        mediaList.addAll(index + 1, toInsert);

        assignIds();

        // focusIndex lands on the last inserted media item. For example, index 3 with two media
        // puts them at 4 and 6, with text at 5 and 7, so focus goes to 3 + 4 - 1 = 6.
        int focusIndex = index + medias.size() * 2 - 1;

        rebuildModels(focusIndex, -1);

        return focusIndex;
    }

    private void assignIds() {
        List<Media> obsoletes = Lists.newArrayList();

        // Obsolete keys are collected first and removed in a second loop, because removing from a
        // HashMap while iterating its key set would throw. After that, each new piece gets the
        // next id.
        for (Media media : mediaIds.keySet()) {
            if (mediaList.indexOf(media) < 0) {
                obsoletes.add(media);
            }
        }
        for (Media media : obsoletes) {
            mediaIds.remove(media);
        }
        for (Media media : mediaList) {
            if (!mediaIds.containsKey(media)) {
                mediaIds.put(media, nextId);
                nextId++;
            }
        }
    }

    public void rebuildModels(int focusingIndex, int cursorIndex) {
        models.clear();

        int size = mediaList.size();

        for (int i = 0; i < size; i++) {
            Media m = mediaList.get(i);
            // Only the piece at focusingIndex asks for focus, and -1 matches none of them.
            boolean selected = focusingIndex == i;
            if (m instanceof TextMedia) {
                // Only the focused text piece gets the cursor index, and the others get -1.
                // onlyOne is true when this is the only piece in the list.
                models.add(new TextMediaModel()
                        .id(mediaIds.get(m))
                        .position(i)
                        .onlyOne(size == 1)
                        .media((TextMedia) m)
                        .content(((TextMedia) m).content)
                        .requestFocus(selected)
                        .cursorPosition(selected ? cursorIndex : -1)
                        .rxBus(clickHandler)
                );
            } else if (m instanceof ImageMedia) {
                models.add(new ImageMediaModel()
                        .withId(mediaIds.get(m))
                        .setImage((ImageMedia) m)
                        .setRequestFocus(selected)
                        .setRxBus(clickHandler)
                        .setPosition(i)
                );
            } else if (m instanceof ProductMedia) {
                models.add(new ProductMediaModel()
                        .id(mediaIds.get(m))
                        .setProduct(((ProductMedia) m).product)
                        .setRequestFocus(selected)
                        .setBus(clickHandler)
                        .setPosition(i)
                );
            } else {
                // Any other Media subtype stops the rebuild with an exception.
                throw new RuntimeException("Unknown media type.");
            }
        }

        notifyModelsChanged();
    }

    public void removeMedia(int index) {
        mediaList.remove(index);
        mergeTextMedia();
        assignIds();
        rebuildModels(-1, -1);
        notifyModelsChanged();
    }

    // joins adjacent text media into the first one of each run
    private void mergeTextMedia() {
        List<Media> toRemove = Lists.newArrayList();

        int size = mediaList.size();
        for (int i = 0; i < size; i++) {
            TextMedia current = null;

            // The inner loop walks one run of consecutive text pieces and appends each to the
            // first piece of the run, skipping empty ones. For example, "a", "", "b" become
            // "a\nb". Removal waits until after the scan, so the indexes stay valid.
            while (i < size && (mediaList.get(i) instanceof TextMedia)) {
                TextMedia loopMedia = (TextMedia) mediaList.get(i);
                if (current != null) {
                    String mergedContent = TextUtils.isEmpty(loopMedia.content) ? current.content : current.content + "\n" + loopMedia.content;
                    current.content = mergedContent;
                    toRemove.add(loopMedia);
                } else {
                    current = loopMedia;
                }
                i++;
            }
        }

        mediaList.removeAll(toRemove);
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

    public boolean containsProduct(Product addingProduct) {
        String addingId = addingProduct.getId();

        // A product without an id is never counted as already present.
        if (TextUtils.isEmpty(addingId)) {
            return false;
        }

        String addingSkuId = addingProduct.getSku() == null ? null : addingProduct.getSku().getId();

        for (Media media : mediaList) {
            if (media instanceof ProductMedia) {
                Product product = ((ProductMedia) media).product;
                String id = product.getId();
                if (addingId.equals(id)) {
                    String skuId = product.getSku() == null ? null : product.getSku().getId();

                    // A match needs the same product id and the same sku id; two missing skus also
                    // match, but a product with a sku never matches one without.
                    if (addingSkuId == null) {
                        if (skuId == null) return true;
                    } else {
                        if (addingSkuId.equals(skuId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void replaceText(int index, int start, int end, String append) {
        Media seaching = mediaList.get(index);
        if (seaching instanceof TextMedia) {
            String currentString = ((TextMedia) seaching).content;
            // Replaces the text from start to end with append and puts the cursor right after the
            // inserted text. For example, "hello" with start 1, end 3 and "XY" gives "hXYlo" with
            // the cursor at 3. Pieces that are not text are left unchanged.
            String replaced = currentString.substring(0, start) + append + currentString.substring(end);
            ((TextMedia) seaching).content = replaced;
            rebuildModels(index, start + append.length());
        }
    }

    public int countProductMedia() {
        int count = 0;
        for (Media media : mediaList) {
            count = media instanceof ProductMedia ? count + 1 : count;
        }
        return count;
    }
}
