/*
 * Sends an error report about an item, with type, id, description, phone and images, after
 * uploading any local images, and reports the result to a MessageView. submitError fills the
 * shared report and stores the images. submitFeedback then either starts the upload, whose
 * subscriber swaps each local image for its uploaded copy in order and then submits, or submits at
 * once when no image is local. There is no login retry: any submit error is shown as a message.
 * setView must come before submitting.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.net.Uri;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.netease.meixue.data.entity.NosImgEntity;
import com.netease.meixue.data.model.FeedBack.ErrorResFeedBack;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.nos.NosUrlHelper;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.ErrorFeedbackRequest;
import com.netease.meixue.view.MessageView;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

public class ErrorFeedbackPresenter {
    @Inject
    ErrorFeedbackRequest errorSource;

    @Inject
    ListFetch imageUploadSource;

    /**
     * One report object is reused across submits; each call overwrites its fields and picture
     * URLs.
     */
    private ErrorResFeedBack errorResponse = new ErrorResFeedBack();
    MessageView view;
    private Context appContext;
    private List<Image> images;

    @Inject
    public ErrorFeedbackPresenter(Context appContext) {
        this.appContext = appContext;

    }

    public void setView(MessageView view) {
        this.view = view;
    }

    /**
     * Cancels both requests and drops the view; setView is needed again before the next submit
     * because submitFeedback calls the view first.
     */
    public void detach() {
        errorSource.unsubscribe();
        imageUploadSource.unsubscribe();
        view = null;
    }

    private void uploadLocalImages(List<Image> imgList) {

        // Only local images are uploaded, in list order; the copy fixes that order for the pairing
        // in ErrorUploadSubscriber.
        List<Image> fileLists = Lists.newArrayList(Iterables.filter(imgList, new Predicate<Image>() {
            @Override
            public boolean apply(Image img) {
                return img.isLocal();
            }
        }));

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
                nosImgEntity.setContext(appContext);
                nosImgEntity.setUri(Uri.parse("file://" + filePath));
                return nosImgEntity;
            }
        });

        imageUploadSource.setItems(imgEntities);
        imageUploadSource.subscribe(new ErrorUploadSubscriber());
    }

    public void submitError(int type, String id, String description, String mobile, List<Image> imgList) {

        errorResponse.setType(type);
        errorResponse.setId(id);
        errorResponse.setDescription(description);
        errorResponse.setMobile(mobile);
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

            // Submission continues in ErrorUploadSubscriber.onCompleted.
            uploadLocalImages(images);
        } catch (NoSuchElementException ex) {
            // Also reached when images is empty, so the report is sent with no URLs; otherwise
            // every image is remote and its URI goes out unchanged.
            List<String> picUrls = Lists.transform(images, new Function<Image, String>() {
                @Override
                public String apply(Image img) {
                    return img.getUri();
                }
            });

            errorResponse.setPicUrls(picUrls);
            errorSource.setFeedback(errorResponse);
            errorSource.subscribe(new ErrorSubmitSubscriber());
        }
    }

    private class ErrorSubmitSubscriber extends LoggingSubscriber {

        @Override
        public void onNext(Object event) {
            showSuccess((String) event);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Shows the error's message; no retry follows.
            view.showMessage(e.getMessage());
            view.getMessageArg();
        }

        public void showSuccess(String aId) {
            view.showWarning(aId);
            view.getMessageArg();
        }
    }

    private class ErrorUploadSubscriber extends LoggingSubscriber {

        /**
         * Upload results in arrival order, each already given a URL built from its key.
         */
        List<NosImage> pendingNosImages = Lists.newArrayList();

        @Override
        public void onNext(Object event) {
            collectNosImage((Image) event);
        }

        @Override
        public void onCompleted() {
            // The n-th local image takes the n-th collected result: for [local X, remote Y, local
            // Z] with pending [N1, N2], X gets N1, Z gets N2 and Y is untouched. This needs one
            // NosImage per local image, in the same order.
            for (Image image : images) {
                if (image.isLocal()) {
                    NosImage nosImage = pendingNosImages.get(0);
                    pendingNosImages.remove(0);
                    image.copyFrom(nosImage);
                }
            }

            List<String> picUrls = Lists.transform(images, new Function<Image, String>() {
                @Override
                public String apply(Image img) {
                    return img.getUri();
                }
            });

            errorResponse.setPicUrls(picUrls);
            errorSource.setFeedback(errorResponse);
            errorSource.subscribe(new ErrorSubmitSubscriber());
        }

        public void collectNosImage(Image item) {
            // Results that are not NosImage are dropped and count as not uploaded.
            if (item instanceof NosImage) {
                item.setUri(NosUrlHelper.buildUrl(((NosImage) item).getKey()));
                pendingNosImages.add((NosImage) item);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Counts images still lacking an upload, remote ones included: 4 images with 3
            // collected gives 1.
            view.showCount(images.size() - pendingNosImages.size());
            view.getMessageArg();
        }
    }
}
