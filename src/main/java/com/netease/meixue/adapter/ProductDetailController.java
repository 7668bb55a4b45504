/*
 * Drives the product detail page as an Epoxy list with diffing on. buildModels rebuilds every
 * model from a ProductDetailV2 in section order: header and SKUs (0), title (1), evaluation,
 * trial, price and ingredient cards (2), video (3), repo (4) and notes (5). It then adds or drops
 * the paging loading row and notifies Epoxy. updatePendingType records the section a jump should
 * land on, and the next buildModels resolves that to a section with content and returns it once.
 * The find methods give model positions for scrolling.
 */
package com.netease.meixue.adapter;

import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.product.CoverPageIndex;
import com.netease.meixue.data.model.product.ProductDetailV2;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.SpaceModel;
import com.netease.meixue.epoxy.product.DetailsProductDividerModel;
import com.netease.meixue.epoxy.product.DetailsProductEnjoyGentlyModel;
import com.netease.meixue.epoxy.product.DetailsProductEvaluationModel;
import com.netease.meixue.epoxy.product.DetailsProductHeaderModel;
import com.netease.meixue.epoxy.product.DetailsProductIngredientModel;
import com.netease.meixue.epoxy.product.DetailsProductNoteEmptyModel;
import com.netease.meixue.epoxy.product.DetailsProductNoteModel;
import com.netease.meixue.epoxy.product.DetailsProductNoteTagModel;
import com.netease.meixue.epoxy.product.DetailsProductPriceModel;
import com.netease.meixue.epoxy.product.DetailsProductRepoModel;
import com.netease.meixue.epoxy.product.DetailsProductResourceTitleModel2;
import com.netease.meixue.epoxy.product.DetailsProductSectionModel;
import com.netease.meixue.epoxy.product.DetailsProductSkuModel;
import com.netease.meixue.epoxy.product.DetailsProductTitleEpoxyModel;
import com.netease.meixue.epoxy.product.DetailsProductTrialEpoxyModel;
import com.netease.meixue.epoxy.product.DetailsProductVideoEpoxyModel;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;

import java.util.Arrays;
import java.util.List;

public class ProductDetailController extends com.airbnb.epoxy.EpoxyAdapter {

    private RxBus styleHelper;
    private EndlessScrollController pagingHelper;
    private NoteActionListener noteListener;
    private AccountManager clickHandler;

    public ProductDetailController(EndlessScrollController pagingHelper, RxBus styleHelper, NoteActionListener noteListener, AccountManager clickHandler){
        super();
        // With diffing, notifyModelsChanged matches models by id, which is why the one-per-page
        // models carry fixed negative ids.
        enableDiffing();
        this.styleHelper = styleHelper;
        this.pagingHelper = pagingHelper;
        this.noteListener = noteListener;
        this.clickHandler = clickHandler;
    }

    /**
     * Section a jump should land on, or 0 for none; set by updatePendingType and used up by the
     * next buildModels.
     */
    private int pendingScroll  = 0;

    public int buildModels(ProductDetailV2 data, int tag, SkuDetail skuDetail, CoverPageIndex index) {
        // The list is rebuilt from scratch on each call; with null data it becomes empty and 0 is
        // returned.
        models.clear();
        if (data == null) {
            notifyModelsChanged();
            return 0;
        }

        boolean hasVideo = data.videos != null && StringUtils2.isNotEmpty(data.videos.list);
        boolean hasRepo = data.repos != null && StringUtils2.isNotEmpty(data.repos.list);
        // The note section is built even without notes, but hasNote still decides jump targets
        // below.
        boolean hasNote = StringUtils2.isNotEmpty(data.notes);

        addProductModels(data.productV2, skuDetail ,index);

        if (hasVideo) {
            addVideoModels(data);
        }
        if (hasRepo) {
            addRepoModels(data);
        }

        // Runs before the noteHasNext check because with no notes it forces noteHasNext to false,
        // which drops the loading row.
        addNoteModels(data, tag);

        if (data.noteHasNext) {
            // appendLoadingModel and removeLoadingModel work on the models list directly, before
            // the notify below.
            pagingHelper.appendLoadingModel(models);
        } else {
            pagingHelper.removeLoadingModel(models);
        }

        // One notify after all models are in, so Epoxy diffs the whole rebuild at once.
        notifyModelsChanged();

        // Resolve a pending section jump to a section that actually has content
        if (pendingScroll != 0) {
            int type = pendingScroll;
            // With no video, repo or notes at all, a jump to 3, 4 or 5 goes to the title section
            // 1.
            if ((pendingScroll == 3
                    || pendingScroll == 4
                    || pendingScroll == 5)
                    && !(hasVideo || hasRepo || hasNote)) {
                type = 1;
            } else if ((pendingScroll == 3 && !hasVideo)
                    || (pendingScroll == 4 && !hasRepo)
                    || (pendingScroll == 5 && !hasNote)) {
                // Otherwise a target without content falls to the first of video, repo and notes
                // that has some, e.g. pending 4 with no repos but with videos gives 3, and pending
                // 3 with neither videos nor repos gives 5.
                if (hasVideo) {
                    type = 3;
                } else if (hasRepo) {
                    type = 4;
                } else {
                    type = 5;
                }
            }

            // Cleared so the jump applies to this rebuild only.
            pendingScroll = 0;
            return type;
        }

        return 0;
    }

    private void addProductModels(ProductV2 data, SkuDetail skuDetail, CoverPageIndex coverPageIndex) {
        if (data != null) {
            // Header images
            List<ImageAttributes> images = null;
            // A SKU with images shows those images, no SKU shows the product images, and a SKU
            // without images leaves the header with null images.
            if (skuDetail != null && skuDetail.getImages() != null && skuDetail.getImages().length > 0) {
                images = Arrays.asList(skuDetail.getImages());
            } else if (skuDetail == null){
                images = data.images;
            }
            models.add(new DetailsProductHeaderModel()
                    .setId(-1)
                    .setSection(0)
                    .setImages(images)
                    .setBrand(data.brand)
                    .setNameMap(data.nameMap)
                    .setCoverPageIndex(coverPageIndex)
                    .setBus(styleHelper)
            );

            // The SKU picker appears only when the product lists SKUs.
            if (StringUtils2.isNotEmpty(data.skus)) {
                DetailsProductSkuModel skus = new DetailsProductSkuModel()
                        .setId(-2)
                        .setSection(0)
                        .setProductImages(data.images)
                        .setSkus(data.skus)
                        .setBus(styleHelper);
                skus.setSelectedSku(skuDetail);
                models.add(skus);
            }

            models.add(new DetailsProductTitleEpoxyModel()
                    .setId(-3)
                    .setSection(1)
                    .setProduct(data)
                    .setSelectedSku(skuDetail)
                    .setBus(styleHelper)
            );
            // Either the enjoy-gently card or, when it has no display name, a divider-coloured
            // spacer 10dp high with a 3.5dp top margin follows the title.
            if (data.enjoyGently != null && StringUtils2.isNotEmpty(data.enjoyGently.displayName)) {
                models.add(new DetailsProductEnjoyGentlyModel()
                        .setId(-15)
                        .setEnjoyGently(data.enjoyGently)
                        .setBus(styleHelper)
                );
            } else {
                models.add(new SpaceModel()
                        .id(-14)
                        .backgroundRes(R.color.product_details_divider)
                        .marginTop(DeviceUtils.dpToPx(AndroidApplication.me, 3.5f))
                        .height(DeviceUtils.dpToPx(AndroidApplication.me, 10.0f))
                );
            }

            // Evaluation ids count up from -10000 by index, e.g. the third card gets -9998, far
            // below the fixed ids -1 to -15.
            if (StringUtils2.isNotEmpty(data.evaluations)) {
                // Evaluation Cards
                for (int i=0; i < data.evaluations.size(); i++)
                    models.add(new DetailsProductEvaluationModel()
                            .setId(i - 10000)
                            .setSection(2)
                            .setEvaluation(data.evaluations.get(i))
                            .setPosition(i)
                            .setBus(styleHelper)
                    );
            }

            if (StringUtils2.isNotEmpty(data.trialUrl)) {
                // Trial Card
                models.add(new DetailsProductTrialEpoxyModel()
                        .setId(-4)
                        .setSection(2)
                        .setTrialUrl(data.trialUrl)
                        .setEndTime(data.endTime)
                        .setBus(styleHelper)
                );
            }

            // Price and Ingredient
            if (StringUtils2.isNotEmpty(data.showChannelPrice)) {
                models.add(new DetailsProductPriceModel()
                        .id(-5)
                        .setSection(2)
                        .setPrice(data.showChannelPrice)
                        .setChannels(data.channelLinks)
                        .setRxBus(styleHelper)
                );
            }

            // The ingredient card is added for every product, whatever its conclusion.
            models.add(new DetailsProductIngredientModel()
                    .setId(-6)
                    .setSection(2)
                    .setIngredient(data.ingredientConclusion)
                    .setBus(styleHelper));
        }
    }

    private void addVideoModels(ProductDetailV2 data) {
        // The title shows the full total, while at most the first video is listed below it.
        models.add(new DetailsProductResourceTitleModel2()
                .setModelId(-7)
                .setSection(3)
                .setResType(ResourceType.VIDEO)
                .setResCount(data.videos.total)
                .setBus(styleHelper)
        );
        for (int i = 0; i<Math.min(data.videos.list.size(), 1); i++) {
            VideoSimple item = data.videos.list.get(i);
            // The model id is taken from the video's own id.
            models.add(new DetailsProductVideoEpoxyModel()
                            .setIdText(item.id)
                            .setSection(3)
                            .setVideo(item)
                            .setBus(styleHelper)
            );
        }

        models.add(new DetailsProductDividerModel()
                .setId(-8)
                .setSection(3)
        );
    }

    private void addRepoModels(ProductDetailV2 data) {
        models.add(new DetailsProductResourceTitleModel2()
                .setModelId(-9)
                .setSection(4)
                .setResType(ResourceType.REPO)
                .setResCount(data.repos.total)
                .setBus(styleHelper)
        );
        // As with videos, only the first repo is shown.
        for (int i = 0; i<Math.min(data.repos.list.size(), 1); i++) {
            RepoSimple item = data.repos.list.get(i);
            models.add(new DetailsProductRepoModel()
                            .id(item.id)
                            .setSection(4)
                            .setRepo(item)
                            .setRxBus(styleHelper)
            );
        }

        models.add(new DetailsProductDividerModel()
                .setId(-10)
                .setSection(4)
        );
    }

    private void addNoteModels(ProductDetailV2 data, int tag) {
        // The notes title always shows a count of 0, and a user rating of -1 when the product is
        // missing.
        models.add(new DetailsProductResourceTitleModel2()
                .setModelId(-11)
                .setSection(5)
                .setResType(ResourceType.NOTE)
                .setResCount(0)
                .setUserRating(data.productV2 != null ? data.productV2.userRating : -1.0f)
                .setBus(styleHelper)
        );
        if (StringUtils2.isNotEmpty(data.notes)) {
            // Tags show only alongside notes; the selected tag is the one passed to buildModels.
            if (StringUtils2.isNotEmpty(data.productNoteTags)) models.add(new DetailsProductNoteTagModel()
                    .id(-12)
                    .setSection(5)
                    .setTags(data.productNoteTags)
                    .setSelectedTag(tag)
                    .setRxBus(styleHelper)
            );

            for (Note note : data.notes) {
                // The position comes from indexOf, so a note equal to an earlier one reuses that
                // earlier index.
                int position = data.notes.indexOf(note);
                models.add(new DetailsProductNoteModel()
                        .id(note.getId())
                        .setNote(note)
                        .setSection(5)
                        .setShowComments(true)
                        .setRxBus(styleHelper)
                        .setAccountManager(clickHandler)
                        .setLikeClickListener(noteListener)
                        .setLast(position == data.notes.size() - 1)
                        .setPosition(position)
                );
            }
        } else {
            models.add(new DetailsProductNoteEmptyModel()
                    .id(-13)
                    .setSection(5)
                    .setRxBus(styleHelper)
            );
            data.noteHasNext = false;
        }
    }

    public void updatePendingType(int pendingType) {
        // Any earlier pending jump is discarded; 0 means no jump.
        pendingScroll = 0;
        if (pendingType == 0) return;

        // pendingType is a model index here, not a section, and an index past the end of the list
        // throws.
        EpoxyModel model = models.get(pendingType);
        // A model without a section leaves pendingScroll at 0 before the scan.
        if (model instanceof DetailsProductSectionModel) {
            pendingScroll = ((DetailsProductSectionModel) model).getSection();
        }

        // Scans later models for the first whose section is higher, or is 5, e.g. from a section 2
        // card followed by a video title the target becomes 3; with no such model the starting
        // model's own section stays.
        for (int i = pendingType + 1; i<models.size(); i ++) {
            EpoxyModel m = models.get(i);
            if (m instanceof DetailsProductSectionModel) {
                int type = ((DetailsProductSectionModel) m).getSection();
                if (type > pendingScroll || type == 5) {
                    pendingScroll = type;
                    break;
                }
            }
        }
    }

    /**
     * Returns the first model of that section, or 0 when the section has none, which is also the
     * top row.
     */
    public int findPositionOfType(int type) {
        for (EpoxyModel model : models) {
            if (model instanceof DetailsProductSectionModel
                    && type == ((DetailsProductSectionModel) model).getSection()) {
                return models.indexOf(model);
            }
        }
        return 0;
    }

    /**
     * Position of the notes title, found by its resource type; 0 if it is missing.
     */
    public int findSectionHeaderIndex() {
        for (EpoxyModel model: models) {
            if (model instanceof DetailsProductResourceTitleModel2
                    && ((DetailsProductResourceTitleModel2) model).getResType() == ResourceType.NOTE) {
                return models.indexOf(model);
            }
        }
        return 0;
    }

    /**
     * Position of the product title card; 0 if it is missing.
     */
    public int findProductHeaderIndex() {
        for (EpoxyModel model: models) {
            if (model instanceof DetailsProductTitleEpoxyModel) {
                return models.indexOf(model);
            }
        }
        return 0;
    }

    /**
     * Position of the first note; 0 when there are none, the same as the top row.
     */
    public int findNoteIndex() {
        for (EpoxyModel model: models) {
            if (model instanceof DetailsProductNoteModel) {
                return models.indexOf(model);
            }
        }
        return 0;
    }

}
