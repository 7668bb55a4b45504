/*
 * Sends a product feedback report with images, uploading any local images first. submit fills the
 * shared MissingFeedBack with the brand and description and stores the image list; submitFeedback
 * then uploads the local images through imageRepository or, if none are local, sends the feedback
 * with the image URIs at once. When the upload completes, UploadSubscriber copies the uploaded
 * images, in the order they arrived, into the local images and then sends the feedback the same
 * way. Results and errors go to the MessageView. detach cancels both requests and drops the view.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.net.Uri;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.netease.meixue.data.nos.NosUrlHelper;
import com.netease.meixue.data.entity.NosImgEntity;
import com.netease.meixue.data.model.FeedBack.MissingFeedBack;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.MissingFeedbackRequest;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.MessageView;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

public class ProductFeedbackPresenter  {

    @Inject
    ListFetch imageRepository;

    @Inject
    MissingFeedbackRequest feedbackRepository;

    MessageView view;

    /**
     * One feedback object is reused across submissions, so fields set by an earlier submit stay
     * until they are overwritten.
     */
    private MissingFeedBack feedback = new MissingFeedBack();

    /**
     * Context passed in at construction and given to every NosImgEntity built for upload.
     */
    private Context context;

    private List<Image> images;

    @Inject
    public ProductFeedbackPresenter(Context context) {
        this.context = context;
    }

    public void setView(MessageView view) {
        this.view = view;
    }

    public void detach() {
        feedbackRepository.unsubscribe();
        imageRepository.unsubscribe();

        // Cleared after unsubscribing, so setView has to be called again before the next submit.
        view = null;
    }

    private void uploadLocalImages(List<Image> images) {
        //upload images
        Iterable<Image> localImages = Iterables.filter(images, new Predicate<Image>() {
            @Override
            public boolean apply(Image image) {
                return  image.isLocal();
            }
        });

        List<String> uriString = Lists.transform(Lists.newArrayList(localImages), new Function<Image, String>() {
            @Override
            public String apply(Image image) {
                return image.getUri();
            }
        });

        // Lists.transform is lazy, so each read of an element of nosImgs builds a new entity from
        // the URI string.
        List<NosImgEntity> nosImgs = Lists.transform(uriString, new Function<String, NosImgEntity>() {

            @Override
            public NosImgEntity apply(String s) {
                NosImgEntity nosImgEntity = new NosImgEntity();
                nosImgEntity.setContext(context);

                nosImgEntity.setUri(Uri.parse("file://" + s));

                return nosImgEntity;
            }
        });

        imageRepository.setItems(nosImgs);
        imageRepository.subscribe(new UploadSubscriber());

    }

    public void submit(String brandName, String questionDesc, List<Image> images) {
        feedback.brandName = brandName;
        // The brand name also fills the product name.
        feedback.setProductName(brandName);
        feedback.setDescription(questionDesc);
        this.images = images;
        submitFeedback();
    }

    /**
     * submit has to run first so that images is set; the method can also be called again on its
     * own to resend with the same images.
     */
    public void submitFeedback() {
        view.getTitleArg();

        try {
            // Iterables.find throws NoSuchElementException when no image is local, and that
            // exception is what selects the direct-send branch below.
            Iterables.find(images, new Predicate<Image>() {
                @Override
                public boolean apply(Image input) {
                    return input.isLocal();
                }
            });
            uploadLocalImages(images);
        } catch (NoSuchElementException ignore) {
            List<String> list = Lists.transform(images, new Function<Image, String>() {
                @Override
                public String apply(Image image) {
                    return image.getUri();
                }
            });
            // Every image is already remote here, so their URIs go to the server as they are.
            feedback.setPicUrls(list);
            //upload to server
            feedbackRepository.setFeedback(feedback);
            feedbackRepository.subscribe(new SubmitSubscriber());
        }
    }

    private class SubmitSubscriber extends LoggingSubscriber<String> {

        @Override
        public void onError(Throwable e) {
            // The message is shown before the view's message argument is read, the reverse of the
            // success path.
            view.showMessage(e.getMessage());
            view.getMessageArg();
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(String s) {
            showSuccess(s);
        }

        public void showSuccess(String s) {
            view.showWarning(s);
            view.getMessageArg();
        }
    }

    private class UploadSubscriber extends LoggingSubscriber<Object> {

        /**
         * Uploaded images in arrival order; onCompleted takes them from the front.
         */
        List<NosImage> nosImages = Lists.newArrayList();

        @Override
        public void onError(Throwable e) {
            // Example: 5 images with 2 uploaded before the error show a count of 3; images that
            // were never local are counted too.
            view.showCount(images.size() - nosImages.size());
            view.getMessageArg();
        }

        @Override
        public void onNext(Object images) {
            recordUploaded((Image)images);
        }

        @Override
        public void onCompleted() {
            // Pairs the n-th local image with the n-th uploaded image, so the upload has to emit
            // one NosImage per local image in the same order; fewer would make get(0) throw
            // IndexOutOfBoundsException.
            for (Image image : images) {
                if (image.isLocal()) {
                    Image nosImage = nosImages.get(0);
                    nosImages.remove(0);
                    image.copyFrom(nosImage);
                }
            }

            List<String> list = Lists.transform(images, new Function<Image, String>() {
                @Override
                public String apply(Image image) {
                    return image.getUri();
                }
            });
            feedback.setPicUrls(list);
            //upload to server
            feedbackRepository.setFeedback(feedback);
            feedbackRepository.subscribe(new SubmitSubscriber());
        }

        public void recordUploaded(Image image) {
            // Items that are not NosImage are ignored and do not take part in the pairing.
            if(image instanceof NosImage){
                NosImage nosImage = (NosImage)image;

                // Replaces the image URI with the URL built from its key, so the local image it is
                // copied into carries the remote URL.
                String url = NosUrlHelper.getUrl(nosImage.getKey());
                image.setUri(url);
                nosImages.add((NosImage) image);
            }
        }
    }
}
