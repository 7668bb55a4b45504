/*
 * Drives a product detail screen by loading the product through productRepository and its notes
 * through noteListPresenter, and merges both into one shared ProductDetailV2 that the view
 * receives. refresh and loadMore each clear productLoaded, subscribe a DetailSubscriber and start
 * a notes load. The subscriber and onNotesLoaded each check a flag the other sets before calling
 * onDetailReady. registerClickCallback must run before any load, because every path uses view. The
 * presenter also tracks the chosen sku, cover index and notes page, and records the user's own
 * note id and score on a sku or product context.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.SkuNote;
import com.netease.meixue.data.model.SkuNoteSelector;
import com.netease.meixue.data.model.UserResContext;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.product.CoverPageIndex;
import com.netease.meixue.data.model.product.ProductDetailV2;
import com.netease.meixue.data.model.product.ProductNoteTag;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.data.request.product.ItemRequestByName;
import com.netease.meixue.data.request.product.ProductDetailRequest;
import com.netease.meixue.data.request.product.SearchRequest;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.mapper.BrandSummaryMapper;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.BaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProductDetailPresenter extends ProductSharePresenter {

    private final ProductDetailRequest productRepository;

    private ProductDetailView view;

    /**
     * Shared result object: the detail subscriber fills videos and repos, setProduct fills
     * productV2 and onNotesLoaded fills the note fields. The same instance goes to the view and is
     * returned by getProductDetail.
     */
    private ProductDetailV2 detail = new ProductDetailV2();

    @Inject
    ProductNotesPresenter noteListPresenter;
    /**
     * Notes page index: 0 selects the cached notes request in loadNotes, and setSku resets it to
     * 0.
     */
    private int pageIndex = 0;
    private String reviewKey;
    /**
     * Set false when a detail load starts and true when it succeeds or fails, so onNotesLoaded can
     * tell whether the product side has answered.
     */
    private boolean productLoaded;
    /**
     * Cleared by loadNotes and then set from the hasChanged argument of onNotesLoaded; the
     * loadMore path of the detail subscriber only calls onDetailReady while it is true.
     */
    private boolean notesLoading;
    private String reviewValue;
    private CoverPageIndex coverIndex = new CoverPageIndex();
    private SkuNoteModel skuModel;
    /**
     * refresh and loadMore reset this to 1 and each nextNotesPage call adds one; for example, a
     * refresh followed by two next pages gives 3.
     */
    private int loadCount = 0;
    private SkuEntityDataMapper skuMapper;

    @Inject
    public ProductDetailPresenter(ProductDetailRequest detailRepository,
                                  SearchRequest repository, ItemRequestByName brandRepository,
                                  BrandSummaryMapper configContainer, GrowGrassPresenter clickPresenter,
                                  SkuEntityDataMapper skuMapper, MediaQueryRequest dataRepository) {
        super(repository, brandRepository, configContainer, clickPresenter, dataRepository);
        productRepository = detailRepository;
        this.skuMapper = skuMapper;
    }

    public void onNotesLoaded(boolean hasChanged, List<Note> notes, boolean hasNext,
                               int result, List<ProductNoteTag> tags) {
        detail.notes = notes;
        detail.noteHasNext = hasNext;
        detail.noteTotalCount = result;
        detail.productNoteTags = tags;
        notesLoading = hasChanged;
        // Both checks are needed: productV2 comes from setProduct and productLoaded from the
        // detail subscriber. A failed detail load sets productLoaded but leaves productV2 as an
        // earlier load set it, possibly null.
        if (detail.productV2 != null && productLoaded) {
            view.onDetailReady(detail);
        }
    }

    public void refresh() {
        view.getTitleArg();
        loadCount = 1;
        coverIndex.setIndex(0);
        productLoaded = false;

        productRepository.setIds(reviewKey, reviewValue);
        String cacheControl = NetworkUtils.buildCacheControl(false, 120);
        // refresh passes true here and builds a DetailSubscriber with false, the path that
        // replaces the product and resolves the sku again; loadMore uses the opposite pair.
        productRepository.setOptions(getSkuId(), true, cacheControl);
        productRepository.subscribe(new DetailSubscriber(false));

        loadNotes();

    }

    public void loadMore() {
        loadCount = 1;
        productLoaded = false;
        String cacheControl = NetworkUtils.buildCacheControl(false, 120);
        productRepository.setOptions(getSkuId(), false, cacheControl);
        productRepository.subscribe(new DetailSubscriber(true));
        loadNotes();
    }


    public void loadNotes() {
        // Cleared first, so a true left over from an earlier notes result cannot let the detail
        // subscriber report readiness before this load answers.
        notesLoading = false;
        // Example: pageIndex 0 sends the cache-control value built by NetworkUtils, while
        // pageIndex 3 sends "no-cache".
        noteListPresenter.setSort(getSkuId(), pageIndex,
                pageIndex == 0 ? NetworkUtils.buildCacheControl(false, 120) : "no-cache");
        noteListPresenter.loadFirstPage();
    }

    public void nextNotesPage() {
        loadCount++;
        noteListPresenter.reloadNotes();
    }

    public void loadNotesPage(int pageIndex, boolean refresh, String cacheController) {
        noteListPresenter.fetchNotes(pageIndex, refresh, cacheController);
    }

    public void submitReview(String content, String grade, Comment comment, List<Image> images) {
        noteListPresenter.submitComment(content, grade, images, comment);
    }

    public void submitReviewKeys(String reviewKey, String reviewValue) {
        noteListPresenter.deleteComment(reviewKey, reviewValue);
    }

    public CoverPageIndex getCoverIndex() {
        return coverIndex;
    }

    public void setCoverIndex(int index) {
        coverIndex.setIndex(index);
    }

    public ProductDetailV2 getProductDetail() {
        return detail;
    }

    public List<Note> getNotes() {
        return detail == null ? null : detail.notes;
    }

    public void setSkuModel(SkuNoteModel skuModel) {
        this.skuModel = skuModel;
    }


    public void setDataListener(AccountManager listener) {
        noteListPresenter.setUserSession(listener);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getNoteId() {
        // The selected sku's context comes first. The product-level context is used only when no
        // sku is set, and a missing context gives null.
        String noteId;
        if (sku == null) {
            noteId = product != null && product.userResContext != null ? product.userResContext.noteId : null;
        } else {
            noteId = sku.getUserResContext() != null ? sku.getUserResContext().noteId : null;
        }
        return noteId;
    }

    public void registerClickCallback(ProductDetailView clickListener) {
        super.registerClickCallback(clickListener);
        view = clickListener;
        noteListPresenter.setView(view);
    }

    public void setReviewKeys(String reviewKey, String reviewValue) {
        this.reviewKey = reviewKey;
        this.reviewValue = reviewValue;
    }

    public String getReviewValue() {
        return reviewValue;
    }

    public String getReviewKey() {
        return reviewKey;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public String getDisplayName() {
        return product != null ? product.getDisplayName(0) : "";
    }

    public boolean isNotesLoading() {
        return notesLoading;
    }

    @Override
    public void setSku(SkuDetail sku) {
        // Resets the cover to the first image and the notes to page 0 whenever the sku changes,
        // including when it is cleared to null.
        super.setSku(sku);
        coverIndex.setIndex(0);
        pageIndex = 0;
    }

    @Override
    public void setProduct(ProductV2 product) {
        super.setProduct(product);
        // Copies the product into detail, so onNotesLoaded can see that product data exists.
        detail.productV2 = product;
    }

    public SkuDetail findSku(String skuId) {
        // Searches product.skus one by one for an exact id match and stops at the first match if
        // ids repeat; returns null for an empty id or when no sku matches.
        SkuDetail selectedSku = null;
        List<SkuDetail> skus = product == null ? null : product.skus;
        if (!TextUtils.isEmpty(skuId)) {
            for (int i = 0, len = skus.size(); i < len; i++) {
                SkuDetail sku = skus.get(i);
                if (skuId.equals(sku.getSkuId())) {
                    selectedSku = sku;
                    break;
                }
            }
        }
        return selectedSku;
    }


    public void setNoteId(String noteId, int score) {
        UserResContext context = new UserResContext();
        // Target order: the selected sku, else the product when no sku model is set, else the sku
        // found by the model's id. A missing product or an unmatched id returns with nothing
        // changed, and an existing context is updated in place rather than replaced.
        if (sku != null) {
            sku.setSelfWritedNote(true);
            sku.setNoteId(noteId);
            if (sku.getUserResContext() == null) {
                sku.setUserResContext(context);
            } else {
                context = sku.getUserResContext();
            }
        } else if (skuModel == null) {
            if (product == null) {
                return;
            } else {
                if (product.userResContext == null) {
                    product.userResContext = context;
                } else {
                    context = product.userResContext;
                }
            }
        } else if (StringUtils2.isNotEmpty(skuModel.getId())) {
            SkuDetail skuDetail = findSku(skuModel.getId());
            if (skuDetail == null) {
                return;
            }
            skuDetail.setSelfWritedNote(true);
            skuDetail.setNoteId(noteId);
            if (skuDetail.getUserResContext() == null) {
                skuDetail.setUserResContext(context);
            } else {
                context = skuDetail.getUserResContext();
            }
        }
        context.noteId = noteId;
        context.noteScore = score;
    }

    @Override
    public void onResume() {
        super.onResume();
        noteListPresenter.refresh();
    }

    private void resolveSelectedSku() {
        // Matches the stored skuId against the product's sku list. When the id is empty, the
        // product is missing or no sku matches, setSku(null) also clears skuId, so an unknown id
        // is dropped.
        if (StringUtils2.isNotEmpty(getSkuId()) && product != null && StringUtils2.isNotEmpty(product.skus)) {
            for (SkuDetail skuDetail : product.skus) {
                if (skuDetail != null && getSkuId().equals(skuDetail.getSkuId())) {
                    setSku(skuDetail);
                    return;
                }
            }
        }
        setSku(null);
    }

    public SkuNoteSelector buildSkuNoteSelector() {
        if (product != null && StringUtils2.isNotEmpty(product.skus)) {
            List<SkuNote> skuNoteList = skuMapper.transformToSkuNoteList(product.skus);
            SkuNoteSelector skuNoteSelector = new SkuNoteSelector();
            skuNoteSelector.setSkuNoteList(skuNoteList);
            // The type name comes from the first sku with a non-empty input name; if no sku has
            // one, it stays unset.
            for (SkuDetail skuDetail : product.skus) {
                if (skuDetail != null && StringUtils2.isNotEmpty(skuDetail.getInputName())) {
                    skuNoteSelector.setTypeName(skuDetail.getInputName());
                    break;
                }
            }
            // hasReview looks only at the product-level context, not at any sku's own note.
            skuNoteSelector.setHasReview(product.userResContext != null && StringUtils2.isNotEmpty(product.userResContext.noteId));
            return skuNoteSelector;
        }
        return null;
    }

    public SkuNoteModel createSkuNoteModel(String productZhName, String modelName) {
        SkuNoteModel skuNoteModel = new SkuNoteModel();
        skuNoteModel.setModelName(modelName);
        skuNoteModel.setZhName(productZhName);
        // The map has a single key, "productNameList", whose value is a one-element array holding
        // the zh name; for example, zh name X gives productNameList mapped to [X].
        Map<String, String[]> nameMap = new HashMap<>();
        nameMap.put("productNameList", new String[]{skuNoteModel.getZhName()});
        skuNoteModel.setNameMap(nameMap);
        return skuNoteModel;
    }

    /**
     * Handles one detail response. The refreshing flag is fixed for each load and chooses between
     * replacing the product (false, from refresh) and only merging media fields (true, from
     * loadMore).
     */
    private class DetailSubscriber extends LoggingSubscriber {
        private boolean refreshing  = true;

        DetailSubscriber(boolean refreshing) {
            this.refreshing = refreshing;
        }

        @Override
        public void onNext(Object t) {
            onDetailLoaded((ProductDetailV2) t);
        }

        @Override
        public void onError(Throwable e) {
            // Marks the product side as finished even on failure, so a later notes result is not
            // held back by the productLoaded check.
            productLoaded = true;
            view.showError(e);
        }

        public void onDetailLoaded(ProductDetailV2 detail) {
            view.getMessageArg();
            // Only videos and repos are copied into the shared detail; its note fields keep what
            // onNotesLoaded last stored.
            ProductDetailPresenter.this.detail.videos = detail.videos;
            ProductDetailPresenter.this.detail.repos = detail.repos;
            productLoaded = true;
            if (!refreshing) {
                // Order matters: setProduct must run before resolveSelectedSku, which searches the
                // new product's skus, and both must run before the view is told.
                setProduct(detail.productV2);
                resolveSelectedSku();
                view.onDetailLoaded(ProductDetailPresenter.this.detail);
            } else {
                if (notesLoading) {
                    view.onDetailReady(ProductDetailPresenter.this.detail);
                }
            }
            if (productRepository.getErrors() != null) {
                for (Throwable error : productRepository.getErrors()) {
                    view.showError(error);
                }
            }
        }
    }

    /**
     * One object serves as the detail view, the click listener and the notes view, so
     * registerClickCallback can pass it to the base tracker and to the notes presenter.
     */
    public interface ProductDetailView extends BaseClickPresenter.ClickListener<BaseClickSummary>, ProductNotesPresenter.ProductNotesView, BaseView {

        void onDetailLoaded(ProductDetailV2 detail);

        void onDetailReady(ProductDetailV2 detail);
    }

    @Override
    public void onStop() {
        super.onStop();
        noteListPresenter.release();
    }
}
