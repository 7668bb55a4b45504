/*
 * Builds a Note from a chosen product and the user's choices, submits it, and separately loads tag
 * suggestions for the view. setProduct creates the note and decides whether it points at a catalog
 * product or at a user-entered one. publish fills in author, emotion and tags and subscribes the
 * note request with NoteCreateCallback. That callback reports to the view and posts a DividerTag
 * on the event bus when the request completes. loadTags runs its own request and passes on only
 * non-null result lists.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.note.NoteFetch;
import com.netease.meixue.data.request.product.StringPairRequest;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.NoteCreate;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.UserProduct;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.tag2.DividerTag;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.BaseView;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for publishing a note. note stays null until setProduct runs, so publish must come
 * after it.
 */
public class NotePublishPresenter2 {
    private Note note;
    @Inject
    AccountManager userSession;
    @Inject
    RxBus eventBus;

    @Inject
    StringPairRequest tagRepo;

    @Inject
    NoteFetch noteRepo;

    private NotePublishView view;

    /**
     * Only the note request is unsubscribed here; the tag request is not touched.
     */
    public void cancelRequests() {
        noteRepo.unsubscribe();
    }

    public Note getNote() {
        return note;
    }

    public void loadTags(String query, String subject) {
        tagRepo.setValues(query, subject);
        tagRepo.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object pagination) {
                onTagsLoaded((Pagination<TagInfo>) pagination);
            }

            public void onTagsLoaded(Pagination<TagInfo> pagination) {
                // A null page or a null list is ignored, so the view gets no call when no tags
                // come back.
                if (pagination != null && pagination.list != null) {
                    view.showTags(pagination.list);
                }
            }
        });
    }

    public void setProduct(Product product) {
        // Each call starts a fresh Note. A null product leaves the note with a null product and no
        // user product.
        note = new Note();
        note.setProduct(product);

        if (product != null) {
            // The product is treated as user-entered when it has no id, or when it has a sku whose
            // id is empty. For example, id "p1" with sku id "" becomes a UserProduct, while "p1"
            // with no sku stays a catalog reference.
            if (TextUtils.isEmpty(product.getId()) ||
                    (product.getSku() != null && TextUtils.isEmpty(product.getSku().getId()))) {
                UserProduct userProduct = new UserProduct();
                userProduct.setName(product);
                userProduct.setBrandName(product.getBrand());

                SkuSummary skuSummary = product.getSku();
                if (skuSummary != null) {
                    userProduct.setModelName(skuSummary.getSkuProperty());
                    userProduct.setModelValue(skuSummary.getZhName());
                }

                // At most one of product and userProduct is set on the note, never both.
                getNote().setProduct(null);
                getNote().setUserProduct(userProduct);
            } else {
                getNote().setProduct(product);
                getNote().setUserProduct(null);
            }
        }
    }

    public void setView(NotePublishView view) {
        this.view = view;
    }

    @Inject
    NotePublishPresenter2() {
    }

    public void publish(int emotion, List<Tag> tags) {
        Note n = getNote();

        // The author id comes from the session at publish time, not at setProduct time.
        n.setAuthorId(userSession.getUserId());
        n.setEmotion(emotion);
        n.setTags(tags);
        n.setAuthorId(userSession.getUserId());

        noteRepo.setNote(n);
        // Each publish call subscribes again with a new callback instance.
        noteRepo.subscribe(new NoteCreateCallback());
    }

    private class NoteCreateCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object noteCreate) {
            onCreated((NoteCreate) noteCreate);
        }

        @Override
        public void onCompleted() {
            // Posted only on normal completion, so a failed request posts nothing to the bus.
            eventBus.post(new DividerTag());
        }

        @Override
        public void onError(Throwable e) {
            view.getMessageArg();
            // An ApiException is handed to the view as is; any other failure gets the no-argument
            // showError.
            if (e instanceof ApiException) {
                view.showError(e);
            } else {
                view.showError();
            }
        }

        public void onCreated(NoteCreate noteCreate) {
            view.getMessageArg();
            // isNewNote is true when the note held by the request still has an empty or null id.
            view.showCreated(noteCreate, TextUtils.isEmpty(noteRepo.getNote().getId()));
        }
    }

    public interface NotePublishView extends BaseView {
        void showError();

        void showTags(List<TagInfo> t);

        void showCreated(NoteCreate noteCreate, boolean isNewNote);
    }
}
