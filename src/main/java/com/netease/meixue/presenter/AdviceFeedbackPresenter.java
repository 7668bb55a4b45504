/*
 * Collects a user's advice text, contact and images, uploads any local images first, then sends
 * the feedback and reports the outcome to a MessageView. submitAdvice fills the shared feedback
 * object and stores the image list. submitFeedback then either starts the upload or, when no image
 * is local, submits at once. The upload subscriber swaps each local image for its uploaded copy
 * before submitting. A submit that fails with API code 351 starts an anonymous login keyed by the
 * Android id; that login stores the new session, refreshes the user id and runs submitFeedback
 * again.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.net.Uri;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.entity.NosImgEntity;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Account;
import com.netease.meixue.data.model.FeedBack.AdviceFeedBack;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.model.ResultAnonymousLogin;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.nos.NosUrlHelper;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.AdviceFeedbackRequest;
import com.netease.meixue.data.request.KeywordRequest;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.MessageView;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

public class AdviceFeedbackPresenter {
    @Inject
    AdviceFeedbackRequest feedSource;

    @Inject
    ListFetch imageUploadSource;

    @Inject
    AccountManager session;

    @Inject
    Context appContext;

    @Inject
    KeywordRequest loginSource;

    /**
     * One object is reused across attempts: each submit overwrites contact, description, user id
     * and picture URLs on it, so a retry after login sends the same content.
     */
    private AdviceFeedBack feedback = new AdviceFeedBack();
    MessageView view;
    private Context context;
    /**
     * Holds the list from the last submitAdvice call; the upload subscriber changes its local
     * entries in place and reads its size on failure.
     */
    private List<Image> images;

    @Inject
    public AdviceFeedbackPresenter(Context context) {
        this.context = context;
    }

    public void setView(MessageView view) {
        this.view = view;
    }

    /**
     * Cancels the login, submit and upload requests and drops the view; submitFeedback calls the
     * view first, so setView is needed again before another submit.
     */
    public void detach() {
        loginSource.unsubscribe();
        feedSource.unsubscribe();
        imageUploadSource.unsubscribe();
        view = null;
    }

    private void loginAnonymously() {
        loginSource.setKeyword(DeviceUtils.getAndroidId(appContext));
        loginSource.subscribe(new AnonymousLoginSubscriber());
    }

    private void uploadLocalImages(List<Image> imgList) {

        // Copies only the local images, keeping their order; remote ones already have URLs and
        // stay out of the upload.
        List<Image> fileLists = Lists.newArrayList(Iterables.filter(imgList, new Predicate<Image>() {
            @Override
            public boolean apply(Image img) {
                return img.isLocal();
            }
        }));

        // Lists.transform returns lazy views, so URIs and entities are produced when the upload
        // source reads the list, and each read of imgEntities builds a new NosImgEntity.
        List<String> fileUris = Lists.transform(fileLists, new Function<Image, String>() {
            @Override
            public String apply(Image img) {
                return img.getUri();
            }
        });

        List<NosImgEntity> imgEntities = Lists.transform(fileUris, new Function<String, NosImgEntity>() {
            @Override
            public NosImgEntity apply(String filePath) {
                NosImgEntity nosImgEntity = new NosImgEntity();
                nosImgEntity.setContext(context);
                nosImgEntity.setUri(Uri.parse("file://" + filePath));
                return nosImgEntity;
            }
        });

        imageUploadSource.setItems(imgEntities);
        imageUploadSource.subscribe(new FeedbackUploadSubscriber());
    }

    /**
     * The user id is read from the current session at submit time; after a code 351 rejection it
     * is replaced by the anonymous login's id.
     */
    public void submitAdvice(String content, String contact, List<Image> imgList) {

        feedback.setContact(contact);
        feedback.setDescription(content);
        feedback.setUserId(session.getUserId());
        images = imgList;
        submitFeedback();
    }

    public void submitFeedback() {
        view.getTitleArg();
        try {
            // Throws NoSuchElementException when no image is local
            Iterables.find(images, new Predicate<Image>() {
                @Override
                public boolean apply(Image img) {
                    return img.isLocal();
                }
            });

            // The submit then happens in FeedbackUploadSubscriber.onCompleted, not here.
            uploadLocalImages(images);
        } catch (NoSuchElementException ex) {
            // Also reached when images is empty, which sends an empty URL list; otherwise every
            // image is remote and its URI goes out unchanged.
            List<String> picUrls = Lists.transform(images, new Function<Image, String>() {
                @Override
                public String apply(Image img) {
                    return img.getUri();
                }
            });

            feedback.setPicUrls(picUrls);
            feedSource.setFeedback(feedback);
            feedSource.subscribe(new FeedbackSubmitSubscriber());
        }
    }

    private class FeedbackSubmitSubscriber extends LoggingSubscriber {

        @Override
        public void onNext(Object event) {
            showSuccess((String) event);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Error code 351: log in anonymously, then submit again
            if (e != null && e instanceof ApiException && ((ApiException) e).code == 351) {
                // No message is shown here; the login subscriber either resubmits or shows its own
                // error.
                loginAnonymously();
            } else {
                if (e != null) {
                    view.showMessage(e.getMessage());
                } else {
                    view.showMessage("未知错误");
                }
                view.getMessageArg();
            }
        }

        public void showSuccess(String aId) {
            view.showWarning(aId);
            view.getMessageArg();
        }
    }

    private class FeedbackUploadSubscriber extends LoggingSubscriber {

        /**
         * Upload results in arrival order, each with its URI already rewritten to a URL built from
         * its key.
         */
        List<NosImage> pendingNosImages = Lists.newArrayList();

        @Override
        public void onNext(Object event) {
            collectNosImage((Image) event);
        }

        @Override
        public void onCompleted() {
            // Pairs by position: the n-th local image takes the n-th collected NosImage, so this
            // relies on one result per local image in the same order. E.g. images [remote A, local
            // B, local C] with pending [N1, N2] gives B from N1 and C from N2, while A is
            // untouched.
            for (Image image : images) {
                if (image.isLocal()) {
                    NosImage nosImage = pendingNosImages.get(0);
                    pendingNosImages.remove(0);
                    image.copyFrom(nosImage);
                }
            }

            // Built from images after the copy, so the URLs keep the user's original order.
            List<String> picUrls = Lists.transform(images, new Function<Image, String>() {
                @Override
                public String apply(Image img) {
                    return img.getUri();
                }
            });

            feedback.setPicUrls(picUrls);
            feedSource.setFeedback(feedback);
            feedSource.subscribe(new FeedbackSubmitSubscriber());
        }

        public void collectNosImage(Image item) {
            // Results that are not NosImage are ignored and so never fill a local slot.
            if (item instanceof NosImage) {
                item.setUri(NosUrlHelper.buildUrl(((NosImage) item).getKey()));
                pendingNosImages.add((NosImage) item);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Shows how many images lack an upload, remote ones included: 3 images with 1
            // collected result gives 2.
            view.showCount(images.size() - pendingNosImages.size());
            view.getMessageArg();
        }
    }

    private class AnonymousLoginSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object event) {
            saveAnonymousSession((ResultAnonymousLogin) event);
        }

        /**
         * The login is stored with the flag true, then the feedback is resubmitted. feedback's
         * userId is refreshed from the new session first.
         */
        public void saveAnonymousSession(ResultAnonymousLogin result) {
            User user = new User();
            user.id = result.userId;

            Account account = new Account();
            account.userId = result.userId;
            account.token = result.token;
            account.expireTime = result.expireTime;

            session.login(account, user, true);
            feedback.setUserId(session.getUserId());
            submitFeedback();
        }

        @Override
        public void onError(Throwable e) {
            // A login failure ends the flow; the feedback is not resubmitted.
            view.showMessage(e.getMessage());
            view.getMessageArg();
        }
    }
}
