/*
 * Builds the rows of the video detail page. The content row comes first, then a mention row with
 * one product card per mentioned product once those products are fetched, then a recommendations
 * header followed by rows that hold two videos each. Each call clears and rebuilds the list, and
 * the fixed id bases 10000, 20000, 30000+, 40000 and 50000+ let diffing match rows across
 * rebuilds. mentionProduct and mentionSku decide which card animates.
 */
package com.netease.meixue.epoxy.controllers;

import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.VideoDetail;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.epoxy.MentionProductsModel;
import com.netease.meixue.epoxy.VideoDetailsContentModel;
import com.netease.meixue.epoxy.VideoDetailsRecoHeaderModel;
import com.netease.meixue.epoxy.VideoDetailsRecoModel;
import com.netease.meixue.epoxy.productcard.ProductCardModel;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class VideoDetailController extends EpoxyAdapter {

    private RxBus rxBus;

    private AccountManager accountManager;

    public VideoDetailController(RxBus rxBus, AccountManager accountManager) {
        enableDiffing();
        this.rxBus = rxBus;
        this.accountManager = accountManager;
    }

    public void buildVideoDetail(VideoDetail firstPage, boolean mentionedProductsFetched, String mentionProduct, String mentionSku) {
        models.clear();
        models.add(new VideoDetailsContentModel()
                .setModelId(10000L)
                .setRxBus(rxBus)
                .setCurrentUserAuthor(accountManager != null && firstPage.author != null
                        && !TextUtils.isEmpty(accountManager.getUserId())
                        && accountManager.getUserId().equals(firstPage.author.id))
                .setFollowed(firstPage.author != null && firstPage.author.followed)
                .setVideoDetail(firstPage));

        if (firstPage.medias != null && firstPage.medias.size() != 0) {
            // Keeps only the ProductMedia entries, in their original order. The mention row is
            // added even when no entries remain.
            List<Media> mentionedMedias = com.google.common.collect.Lists.newArrayList(com.google.common.collect.Iterables.filter(firstPage.medias, new com.google.common.base.Predicate<Media>() {
                @Override
                public boolean apply(Media input) {
                    return input instanceof ProductMedia;
                }
            }));

            models.add(new MentionProductsModel()
                    .withId(20000L)
                    .setRxBus(rxBus)
                    .setMedias(mentionedMedias));

            // Product cards are built only after the mentioned products have been fetched; until
            // then the mention row is the only row in this section.
            if (mentionedProductsFetched) {
                for (Media media : mentionedMedias) {
                    int i = mentionedMedias.indexOf(media);
                    Media formerMedia = null;
                    // formerMedia stays null for the first card, so its setFormerProductCard is
                    // false. Any earlier entry is a ProductMedia because the list was filtered.
                    if (i - 1 >= 0) {
                        formerMedia = mentionedMedias.get(i - 1);
                    }

                    Product product = ((ProductMedia) media).product;

                    boolean hasSku = product != null && product.getSku() != null
                            && !TextUtils.isEmpty(product.getSku().getId());

                    boolean sameWithMentionSku;
                    // With no mentionSku, only a product without a sku matches; otherwise the
                    // product's sku id must equal mentionSku. Example: an empty mentionSku and a
                    // product with a sku id give false, so that card does not animate.
                    if (TextUtils.isEmpty(mentionSku)) {
                        sameWithMentionSku = !hasSku;
                    } else {
                        //noinspection ConstantConditions
                        sameWithMentionSku = hasSku && mentionSku.equals(product.getSku().getId());
                    }

                    boolean isGrassed = product != null && product.isGrassed();

                    // A card animates only when its product id equals mentionProduct and the sku
                    // test passed. A null mentionProduct never matches.
                    boolean animating = product != null && product.getId() != null
                            && product.getId().equals(mentionProduct)
                            && sameWithMentionSku;

                    models.add(new ProductCardModel()
                            .setModelId((long) (mentionedMedias.indexOf(media) + 30000))
                            .setContent((ProductMedia) media)
                            .setFormerProductCard(formerMedia instanceof ProductMedia)
                            .setGrassed(isGrassed)
                            .setAccountManager(accountManager)
                            .setAnimating(animating)
                            .setBus(rxBus));
                }
            }
        }

        if (firstPage.recommends != null && firstPage.recommends.size() != 0) {
            models.add(new VideoDetailsRecoHeaderModel()
                    .setModelId(40000L)
                    .setRxBus(rxBus));
            // Steps by two and pairs recommends i and i+1 into one row, so an odd count leaves
            // videoR null in the last row. Example: five videos give rows 50000, 50001 and 50002
            // at positions 0, 1 and 2, and the last row holds only the fifth video.
            for (int i = 0; i < firstPage.recommends.size(); i = i + 2) {
                VideoSimple videoL = null;
                VideoSimple videoR = null;
                if (firstPage.recommends.size() > i) {
                    videoL = firstPage.recommends.get(i);
                }
                if (firstPage.recommends.size() > i + 1) {
                    videoR = firstPage.recommends.get(i + 1);
                }
                models.add(new VideoDetailsRecoModel()
                        .setModelId(50000 + i / 2)
                        .setRxBus(rxBus)
                        .setVideoL(videoL)
                        .setVideoR(videoR)
                        .setPosition(i / 2));
            }
        }
        notifyModelsChanged();
    }
}
