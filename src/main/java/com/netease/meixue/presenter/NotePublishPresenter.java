/*
 * Runs the note editing and publishing screen. The note being edited lives in noteRepository; it
 * is filled from a product lookup, a draft or an existing note, and each result is pushed to the
 * attached NotePublishView. Choosing a product goes through selectProduct, isProductChanged and
 * fetchNoteByType, and NoteLoadSubscriber then either applies the chosen product to the current
 * note or hands the view an existing note. Tags come from two sources: a product tag list shown as
 * is, and brand/category tag infos filtered by emotion, with the user's picks kept in selectedTags
 * until publish. Publishing checks the emotion, merges the picked tags, lets the parent class
 * upload local images and then creates the note through noteRepository.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Currency;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.NoteCreate;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.UserProduct;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.banner.BannerUseCase;
import com.netease.meixue.data.g.note.CommentFetch;
import com.netease.meixue.data.g.note.KeywordFetch;
import com.netease.meixue.data.g.note.NoteDetailFetch;
import com.netease.meixue.data.g.note.NoteFetch;
import com.netease.meixue.data.request.product.ProductSearchRequest;
import com.netease.meixue.data.request.product.StringPairRequest;
import com.netease.meixue.data.query.SearchRequest;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.mapper.TagMapper;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.model.TagModel;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.view.BaseView;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Upload results from the parent class come back through onUploaded and onUploadError, which
 * decide whether the note create request is sent.
 */
public class NotePublishPresenter extends ImageUploadPresenter2 {

    /**
     * Holds the current Note that most methods reach through getNote() and expect to be non-null.
     * Subscribing it sends the create request, whose result arrives as a NoteCreate.
     */
    @Inject
    NoteFetch noteRepository;
    /**
     * Looks up the user's existing note for a product. The keyword is the user id, the page is 1
     * for a product id or 2 for a sku id, and the filter carries that id. Callers treat a null
     * result as meaning no note exists yet.
     */
    @Inject
    KeywordFetch noteCreateRepository;
    @Inject
    NoteDetailFetch noteDraftRepository;
    @Inject
    CommentFetch uploadRepository;
    @Inject
    SearchRequest tagRepository;
    @Inject
    ProductSearchRequest productSummaryRepository;
    @Inject
    TagMapper tagMapper;
    @Inject
    ProductMapper productMapper;
    @Inject
    SkuNoteMapper skuMapper;
    @Inject
    BannerUseCase currencyRepository;
    @Inject
    AccountManager userManager;
    /**
     * Fetches pages of TagInfo by brand and category for loadTags.
     */
    @Inject
    StringPairRequest tagInfoRepository;

    /**
     * Set by attach. Every subscriber callback and getContext dereference it, so attach must come
     * before any request.
     */
    private NotePublishView view;
    /**
     * Product last built by selectProduct. NoteLoadSubscriber applies it when the lookup finds no
     * existing note, so it must be set before fetchNoteByType answers.
     */
    private Product selectedProduct;

    @Inject
    NotePublishPresenter(ListFetch dataManager) {
        super(dataManager);
    }

    @Override
    public void cancel() {
        // Releases each request object this class subscribes to, after the parent's own cancel.
        // The mappers and the account manager hold no subscription, so they are left alone.
        super.cancel();
        noteRepository.unsubscribe();
        noteCreateRepository.unsubscribe();
        noteDraftRepository.unsubscribe();
        currencyRepository.unsubscribe();
        uploadRepository.unsubscribe();
        productSummaryRepository.unsubscribe();
        tagRepository.unsubscribe();
        tagInfoRepository.unsubscribe();
    }

    public void attach(NotePublishView view) {
        this.view = view;
    }

    @Override
    protected Context getContext() {
        // Throws NullPointerException if called before attach.
        return view.getViewContext();
    }

    public String getProductId() {
        // Returns null when there is no note, or when the note has no catalogue product, for
        // example a note built around a UserProduct.
        Note note = noteRepository.getNote();
        if (note != null && note.getProduct() != null) {
            return note.getProduct().getId();
        }
        return null;
    }

    public void loadProductImageUrl(final String noteId, final String cursor) {
        // noteId and cursor are echoed back in both callbacks so the view can match a reply to its
        // request. A failure is reported as a null url, not as an error.
        uploadRepository.setNoteId(noteId);
        uploadRepository.setCursor(cursor);
        uploadRepository.subscribe(new LoggingSubscriber<String>() {

            @Override
            public void onNext(String url) {
                view.showProductImage(noteId, cursor, url);
            }

            @Override
            public void onError(Throwable e) {
                view.showProductImage(noteId, cursor, null);
            }
        });
    }

    /**
     * Replaces each local image of the current note with its uploaded counterpart, keyed by the
     * local uri. It returns false if any local image has no entry. Example: images [local a,
     * remote b, local c] with uploaded {a}: a is updated, b is skipped, c is left unchanged, and
     * the result is false.
     */
    private boolean updateLocalImages(Map<String, Image> uploaded) {
        boolean ok = true;
        for (Image image: noteRepository.getNote().getImages()) {
            if (!image.isLocal()) {
                continue;
            }
            if (uploaded.containsKey(image.getUri())) {
                image.copyFrom(uploaded.get(image.getUri()));
            } else {
                ok = false;
            }
        }
        return ok;
    }

    @Override
    protected void onUploaded(Map<String, Image> uploaded) {
        // The create request goes out only when every local image has a remote counterpart.
        // Otherwise the view gets an upload_failed error and no create request is sent.
        if (updateLocalImages(uploaded)) {
            noteRepository.subscribe(new NoteCreateSubscriber());
        } else {
            view.getMessageArg();
            view.showError(new ApiException(view.getViewContext().getString(R.string.upload_failed)));
        }
    }

    @Override
    protected void onUploadError(Map<String, Image> uploaded, String missingUri) {
        // Images that did upload still get their remote data copied into the note.
        updateLocalImages(uploaded);
        view.getMessageArg();
        view.showPublishSuccess();
    }

    public Note getNote() {
        return noteRepository.getNote();
    }

    /**
     * Raw tag infos for the current brand and category. They are the input for getTagsForEmotion.
     */
    public List<TagInfo> tagInfos = new ArrayList<>();
    /**
     * Cache of filtered tag lists, keyed by the reversed emotion (1..5) computed in
     * getTagsForEmotion.
     */
    private Map<Integer, List<Tag>> tagsByEmotion = new HashMap<>();
    /**
     * Tags the user picked. publishNote adds them to the note's tags, and a failed create removes
     * them again.
     */
    public List<Tag> selectedTags = new ArrayList<>();
    public void loadTags (String brand, String category) {
        // Both lists are cleared before the request, so getTagsForEmotion cannot serve tags of the
        // previous brand and category while the request runs.
        tagInfos.clear();
        tagsByEmotion.clear();
        tagInfoRepository.setValues(brand, category);
        tagInfoRepository.subscribe(new LoggingSubscriber<Pagination<TagInfo>>() {

            @Override
            public void onNext(Pagination<TagInfo> result) {
                // A null or empty page leaves both lists empty. A page with entries replaces them
                // and, if the note already has an emotion, the matching tags are shown at once.
                if (result != null && result.list != null && !result.list.isEmpty()) {

                    NotePublishPresenter.this.tagInfos.clear();
                    NotePublishPresenter.this.tagsByEmotion.clear();
                    NotePublishPresenter.this.tagInfos.addAll(result.list);
                    // Needs a current note, otherwise getNote() here throws.
                    int emotion = noteRepository.getNote().getEmotion();
                    if (emotion > 0) {
                        view.showSelectedTags(getTagsForEmotion(emotion));
                    }
                }
            }
        });
    }

    // Emotion 1..5 is reversed into a cache key; keys up to 3 pick negative tags, higher ones positive,
    // neutral tags are always included.
    public List<Tag> getTagsForEmotion (int emotionValue) {
        // Returns null outside 1..5, which includes 0, the value applyProduct uses for "not
        // rated".
        if (emotionValue < 1 || emotionValue > 5) {
            return null;
        }
        // Example: emotionValue 1 gives key 5, so positive tags are picked; emotionValue 4 gives
        // key 2, so negative tags are picked.
        final int emotion = 5 - emotionValue + 1;
        // Lists are built once per key and reused until loadTags clears the cache. Callers
        // therefore get the same list object on repeat calls.
        if (tagsByEmotion.get(emotion) == null) {
            List<Tag> tags = new ArrayList<>();
            int emotionType = emotion <= 3 ? 1 : 3;
            if (tagInfos ==  null && tagInfos.isEmpty()) {
                return null;
            }
            for (TagInfo tagInfo: tagInfos) {
                // The flags are checked in order negative, neutral, positive, so a tag with
                // several flags takes the first one. A tag with none keeps type 0 and is never
                // included.
                int type = 0;
                if (tagInfo.negative == 1) {
                    type = 1;
                } else if (tagInfo.neutral == 1) {
                    type = 2;
                } else if (tagInfo.positive == 1) {
                    type = 3;
                }
                if (type == emotionType || type == 2) {
                    tags.add(new Tag(tagInfo.id, tagInfo.name, true));
                }
            }
            tagsByEmotion.put(emotion, tags);
        }

        return tagsByEmotion.get(emotion);
    }

    public void setNote(Note note) {
        // Replaces the shared note that all other methods read.
        noteRepository.setNote(note);
    }

    public void loadCurrencies() {
        // Only successful results reach the view; CurrencySubscriber drops errors.
        currencyRepository.subscribe(new CurrencySubscriber());
    }

    public void saveNote() {
        // With a draft id set, the fetched draft replaces the current note before it is shown.
        // Without one, the current note is shown unchanged.
        if (noteDraftRepository.getNoteId() != null) {
            noteDraftRepository.subscribe(new LoggingSubscriber<Note>() {

                @Override
                public void onNext(Note note) {
                    noteRepository.setNote(note);
                    view.showNote(note);
                }
            });
        } else {
            view.showNote(noteRepository.getNote());
        }
    }

    public void prepareProductNote(final Product product, final int emotion, List<TagModel> tagModels, final String trialId) {
        // A null product, or one whose id is null or empty, stops here with an unknown_error
        // message. No request is made.
        String productId = product == null ? null : product.getId();
        if (TextUtils.isEmpty(productId)) {
            view.showError(new ApiException(view.getViewContext().getString(R.string.unknown_error)));
            return;
        }
        // A null tagModels keeps the previous selections; a non-null list replaces them.
        if (tagModels != null) {
            selectedTags.clear();
            selectedTags.addAll(tagMapper.modelsToTags(tagModels));
        }
        final SkuSummary sku = product == null ? null : product.getSku();
        final String skuId = sku == null ? null : sku.getId();
        noteCreateRepository.setKeyword(userManager.getUserId());
        if (TextUtils.isEmpty(skuId)) {
            // A sku whose id is missing marks a product typed by the user. The note is built
            // around a UserProduct and shown without any request, so no emotion or tag list is
            // set.
            if (sku != null) {
                UserProduct userProduct = new UserProduct();
                userProduct.setName(product);
                userProduct.setBrandName(product.getBrand());
                userProduct.setModelName(sku.getSkuProperty());
                userProduct.setModelValue(sku.getZhName());

                Note newNote = new Note();
                newNote.setTags(Lists.<Tag>newArrayList());
                newNote.setUserProduct(userProduct);
                newNote.setTrialId(trialId);
                noteRepository.setNote(newNote);
                view.showNote(newNote);
                return;
            }
            // Page 1 means the lookup is by product id, page 2 by sku id. isProductChanged uses
            // the same pairing through fetchNoteByType.
            noteCreateRepository.setFilter(productId);
            noteCreateRepository.setPage(1);
        } else {
            noteCreateRepository.setFilter(skuId);
            noteCreateRepository.setPage(2);
        }

        final String finalProductId = productId;
        final String finalSkuId = skuId;
        noteCreateRepository.subscribe(new LoggingSubscriber<Note>() {

            @Override
            public void onNext(Note note) {
                // No existing note: the product summary is fetched so that a new note can carry
                // the product's name map and image. After the note is shown, the product tag list
                // is loaded for the product, the sku and the trial id.
                if (note == null) {
                    productSummaryRepository.setName(finalProductId);
                    productSummaryRepository.setType(finalSkuId);
                    productSummaryRepository.subscribe(new LoggingSubscriber<ProductSummary>() {

                        @Override
                        public void onNext(ProductSummary productSummary) {
                            Note newNote = new Note();
                            // Mutates the caller's Product object, which then becomes the note's
                            // product.
                            product.setNameMap(productSummary.getNameMap());
                            product.setImageUrl(productSummary.getImageUrl());
                            newNote.setProduct(product);
                            newNote.setTags(Lists.<Tag>newArrayList());
                            newNote.setEmotion(emotion);
                            newNote.setTrialId(trialId);
                            noteRepository.setNote(newNote);
                            view.showNote(newNote);
                            loadTagList(finalProductId, finalSkuId, trialId);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(e);
                        }
                    });
                } else {
                    // An existing note replaces the current one as is. The emotion and trial id
                    // passed in are not applied to it.
                    noteRepository.setNote(note);
                    view.showNote(note);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    public void fetchNoteByType(int type, String typeId) {
        // The type is the lookup page: 1 with a product id, 2 with a sku id. The result is handled
        // by NoteLoadSubscriber.
        noteCreateRepository.setKeyword(userManager.getUserId());
        noteCreateRepository.setPage(type);
        noteCreateRepository.setFilter(typeId);
        noteCreateRepository.subscribe(new NoteLoadSubscriber());
    }

    /**
     * Moves the given product into the current note. Without an id it becomes a UserProduct, the
     * catalogue product is cleared and the tag list is emptied. With an id it becomes the
     * catalogue product, the user product is cleared and the tags for that product and sku are
     * loaded. A null product changes nothing.
     */
    private void applyProduct(Product product) {
        if (product != null) {
            String productId = product.getId();
            if (TextUtils.isEmpty(productId)) {
                UserProduct userProduct = new UserProduct();
                userProduct.setName(product);
                userProduct.setBrandName(product.getBrand());
                SkuSummary sku = product.getSku();
                if (sku != null) {
                    userProduct.setModelName(sku.getSkuProperty());
                    userProduct.setModelValue(sku.getZhName());
                }
                getNote().setProduct(null);
                getNote().setUserProduct(userProduct);
                view.showTags(Lists.<Tag>newArrayList());
            } else {
                String skuId = product.getSku() == null ? null : product.getSku().getId();
                getNote().setProduct(product);
                getNote().setUserProduct(null);
                loadTagList(productId, skuId, null);
            }
            // The emotion is reset on every product switch, so validateEmotion blocks publishing
            // until the user rates again.
            getNote().setEmotion(0);
        }
    }

    /**
     * Returns true only when it has started a lookup for another existing note; the result then
     * arrives in NoteLoadSubscriber. Example: the note holds product P with sku S1. Choosing P
     * with S2 fetches type 2 for S2. Choosing P with no sku fetches type 1 for P, because the
     * note's sku id is not null.
     */
    private boolean isProductChanged(Product product) {
        String skuId = product.getSku() == null ? null : product.getSku().getId();
        Product notePro = getNote().getProduct();
        String noteSkuId = null;
        if (notePro != null) {
            noteSkuId = notePro.getSku() == null ? null : notePro.getSku().getId();
        }
        if (skuId != null) {
            if (!skuId.equals(noteSkuId)) {
                fetchNoteByType(2, skuId);
                return true;
            }
        } else {
            if (product.getId() != null) {
                String notedProductId = notePro == null ? null : notePro.getId();
                // The same product with no sku on either side counts as unchanged. A product
                // without any id, which is a user product, also ends as unchanged below.
                if (noteSkuId == null && product.getId().equals(notedProductId)) {
                    return false;
                }
                fetchNoteByType(1, product.getId());
                return true;
            }
        }
        return false;
    }

    /**
     * Answers fetchNoteByType. A null note means the user has no note for the chosen product, so
     * selectedProduct is applied to the current note. A found note goes to updateNote instead.
     */
    private class NoteLoadSubscriber extends LoggingSubscriber<Note> {
        @Override
        public void onNext(Note note) {
            if (note == null) {
                applyProduct(selectedProduct);
                view.showNote(getNote());
            } else {
                view.updateNote(note);
            }
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }
    }

    // MD5 over content, emotion, the two ids and all image URIs.
    public String computeNoteHash(String content, String currencyType, String trialId) {
        Note note = getNote();
        StringBuilder sb = new StringBuilder();
        // A null content or id is appended as the text "null" by StringBuilder. A missing note
        // hashes with emotion 0.
        sb.append(content).append("|").append(String.valueOf(note == null ? 0 : note.getEmotion())).append("|")
                .append(currencyType).append("|").append(trialId);
        if (note != null && note.getImages() != null) {
            for (Image image: note.getImages()) {
                sb.append("|");
                sb.append(image.getUri());
            }
        }

        String hash = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("md5");
            final byte[] digest = md5.digest(sb.toString().getBytes(Charset.forName("utf-8")));
            sb = new StringBuilder();
            for (byte value : digest) {
                // Each byte becomes two lowercase hex digits after masking to 0..255. For example,
                // byte -1 gives "ff" and byte 10 gives "0a", so the result has 32 characters.
                sb.append(String.format("%02x", value & 0xff));
            }
            hash = sb.toString();
        } catch (NoSuchAlgorithmException ignored) {

        }
        return hash;
    }

    private boolean validateEmotion(Note note) {
        // An emotion of 0 or less means the note is not rated yet. The view shows
        // no_emotion_warning and publishing stops.
        if (note.getEmotion() <= 0) {
            view.showWarning(R.string.no_emotion_warning);
            return false;
        }
        return true;
    }

    public void publishNote(boolean ignoreImage) {
        Note note = noteRepository.getNote();
        if (validateEmotion(note)) {
            // selectedTags are merged into the note's tags only for this attempt.
            // NoteCreateSubscriber.onError takes them out again so a retry does not add them
            // twice.
            if (selectedTags != null) {
                getTags().addAll(selectedTags);
            }
            note.setAuthorId(userManager.getUserId());
            view.getTitleArg();
            // When upload(...) returns true, no create request is made here. Creation then comes
            // from onUploaded, which subscribes the same NoteCreateSubscriber.
            if (ignoreImage || !upload(note.getImages())) {
                noteRepository.subscribe(new NoteCreateSubscriber());
            }
        }
    }

    public void setTags(List<Tag> tags) {
        Note note = noteRepository.getNote();
        // No effect when there is no current note.
        if (note != null) {
            note.setTags(tags);
        }
    }

    public void addTag(Tag tag) {
        // Changes persist only when the note already has a tag list, since getTags otherwise
        // returns a fresh list. contains relies on Tag equality to skip duplicates.
        if (!getTags().contains(tag)) {
            getTags().add(tag);
        }
    }

    public void removeTag(Tag tag) {
        if (getTags().contains(tag)) {
            getTags().remove(tag);
        }
    }

    public void addSelectedTag(Tag tag) {
        // The contains check keeps selectedTags free of duplicates under Tag equality.
        if (!selectedTags.contains(tag)) {
            selectedTags.add(tag);
        }
    }

    public void removeSelectedTag(Tag tag) {
        if (selectedTags.contains(tag)) {
            selectedTags.remove(tag);
        }
    }

    public void removeImage(Image image) {
        Note note = noteRepository.getNote();
        int index = 0;

        // Images are matched by uri, and only the first match is removed.
        for (Image eachImg : note.getImages()) {
            if (eachImg.getUri().equals(image.getUri())) {
                // The loop must stop right after the removal; continuing to iterate the changed
                // list would throw ConcurrentModificationException.
                note.getImages().remove(index);
                break;
            }
            index++;
        }
    }

    public void setImages(List<Image> imgList) {
        // Needs a current note.
        noteRepository.getNote().setImages(imgList);
    }

    public List<Tag> getTags() {
        Note note = noteRepository.getNote();
        // Falls back to a new empty list, so callers never get null.
        return note != null && note.getTags() != null ? note.getTags() : Lists.<Tag>newArrayList();
    }

    private class NoteCreateSubscriber extends LoggingSubscriber<NoteCreate> {

        @Override
        public void onNext(NoteCreate note) {
            view.getMessageArg();
            // The second argument is true when the current note has no id, meaning it was not an
            // existing note on the server.
            view.showNoteCreated(note, TextUtils.isEmpty(noteRepository.getNote().getId()));
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.getMessageArg();
            if (selectedTags != null) {
                // Removes the tags that publishNote merged in, so the note returns to its tags
                // before the attempt.
                getTags().removeAll(selectedTags);
            }
            // ApiException errors are shown to the user. Any other error goes to
            // showPublishSuccess.
            if (e instanceof ApiException) {
                view.showError(e);
            } else {
                view.showPublishSuccess();
            }
        }
    }


    private class CurrencySubscriber extends LoggingSubscriber<List<Currency>> {

        @Override
        public void onNext(List<Currency> currencies) {
            view.showCurrencies(currencies);
        }

        /**
         * Errors are dropped, so the view simply gets no currency list.
         */
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onCompleted() {

        }
    }

    /**
     * Callers pass a product id, a sku id and a trial id into name, type and floatId. They are
     * used as the query, sort and filter. Errors are only logged by LoggingSubscriber.
     */
    public void loadTagList (String name, String type, String floatId) {
        tagRepository.setQuery(name);
        tagRepository.setSort(type);
        tagRepository.setFilter(floatId);
        tagRepository.subscribe(new LoggingSubscriber<List<Tag>>() {
            @Override
            public void onNext(List<Tag> list) {
                view.showTags(list);
            }
        });
    }

    public void selectProduct(ProductSummaryModel product, SkuNoteModel sku) {
        // Picks from a previous product are dropped on every selection, including a null product.
        selectedTags.clear();
        Note note = getNote();
        String trialId = sku == null ? "" : sku.getId();

        if (product != null) {
            selectedProduct = buildProduct(product, sku);

            // A missing product id, or a sku without id, clears the id so that applyProduct and
            // isProductChanged treat the choice as a user-typed product.
            if (TextUtils.isEmpty(selectedProduct.getId()) ||
                    (selectedProduct.getSku() != null && TextUtils.isEmpty(selectedProduct.getSku().getId()))) {
                selectedProduct.setId(null);
            }
            // When a lookup was started, NoteLoadSubscriber applies the product later. Otherwise
            // it is applied and shown here at once.
            if (!isProductChanged(selectedProduct)) {
                applyProduct(selectedProduct);
                view.showNote(note);
            }
        }
    }


    public Product buildProduct(ProductSummaryModel product, SkuNoteModel sku) {
        // The sku summary is attached only when a sku model is given; otherwise the product keeps
        // whatever sku the mapper set.
        Product selectedProduct = productMapper.toProduct(product);
        if (sku != null) {
            selectedProduct.setSku(skuMapper.modelToSkuSummary(sku));
        }

        return selectedProduct;
    }

    /**
     * Callbacks the presenter drives. All are called from subscriber callbacks or directly from
     * presenter methods once attach has set the view.
     */
    public interface NotePublishView extends BaseView {

        void showTags(List<Tag> tags);

        void showSelectedTags(List<Tag> tags);

        void showProductImage(String noteId, String cursor, String url);

        void showNoteCreated(NoteCreate note, boolean created);

        void showNote(Note note);

        void showPublishSuccess();

        void showWarning(int strId);

        void showCurrencies(List<Currency> currencies);

        void updateNote(Note note);
    }
}
