/*
 * Submits a product, given its brand, name and images, and first uploads any local images through
 * the inherited upload method. submit stores the brand and name on the ListRequest, keeps the
 * image list and calls upload; when that returns false, the image URIs are saved at once. When
 * results come back through onUploaded or onUploadError, copyLoadedImages copies each uploaded
 * image into its local counterpart. Only if every local image was matched are the URIs saved;
 * otherwise the view gets the count of images that are still local. retryUpload repeats this step
 * with the stored list.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.ListRequest;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.MessageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ImageUploadPresenter extends ImageUploadPresenter2{

    @Inject
    ListRequest productRepository;

    private MessageView view;

    /**
     * Image list from the last submit, shared by the upload callbacks and retryUpload.
     */
    private List<Image> images;

    @Inject
    ImageUploadPresenter(ListFetch imageRepository) {
        super(imageRepository);
    }

    public void setView(MessageView view) {
        this.view = view;
    }

    @Override
    public void cancel() {
        productRepository.unsubscribe();
    }

    public void submit(String brand, String productName, List<Image> images) {
        view.getTitleArg();

        productRepository.setFirst(brand);
        productRepository.setSecond(productName);

        this.images = images;

        if (!upload(images)) {
            uploadImages();
        }
    }

    private void showLocalCount() {
        int count = 0;
        // Counts the images still marked local after copying; a count of zero shows nothing.
        for (Image image : images) {
            if (image.isLocal()) {
                count++;
            }
        }
        if (count > 0) {
            view.showCount(count);
        }
    }
    private void uploadImages() {
        //upload images
        List<String> list = Lists.transform(images, new Function<Image, String>() {
            @Override
            public String apply(Image image) {
                return image.getUri();
            }
        });
        productRepository.setItems(list);
        productRepository.subscribe(new LoggingSubscriber() {
                @Override
                public void onNext(Object o) {
                    // The raw subscriber receives Object; the cast throws ClassCastException if
                    // the request emits anything other than a Boolean.
                    onSaved((Boolean) o);
                }

                public void onSaved(Boolean aBoolean) {
                    view.getMessageArg();
                    view.showWarning(null);
                }

                @Override
                public void onError(Throwable e) {
                    view.getMessageArg();
                    view.showMessage(e.getMessage());
                }
            }
        );
    }

    @Override
    protected Context getContext() {
        return view.getViewContext();
    }

    @Override
    protected void onUploaded(Map<String, Image> uploaded) {
        // The result depends only on whether every local image found a match in the uploaded map.
        if (copyLoadedImages(uploaded)) {
            uploadImages();
        } else {
            view.getMessageArg();
            showLocalCount();
        }
    }

    @Override
    protected void onUploadError(Map<String, Image> uploaded, String e) {
        // The error text e is not shown; a partial map that still covers every local image leads
        // to a save, as on success.
        if (copyLoadedImages(uploaded)) {
            uploadImages();
            return;
        }

        view.getMessageArg();
        showLocalCount();
    }

    /**
     * Returns true only if every local image's URI is a key in uploaded. Matched images are
     * updated in place even when others are missing. Example: local images a and b with only a
     * uploaded copies a and returns false. A null images list has nothing to match, so the result
     * is true.
     */
    private boolean copyLoadedImages(Map<String, Image> uploaded) {
        boolean success = true;
        for (Image image : images != null ? images : new ArrayList<Image>()) {
            if (image.isLocal()) {
                // The lookup uses the image's current URI, so the map keys have to be the local
                // URIs.
                if (uploaded.containsKey(image.getUri())) {
                    image.copyFrom(uploaded.get(image.getUri()));
                } else {
                    success = false;
                }
            }
        }
        return success;
    }

    /**
     * Uses the images from the last submit; the brand and name set by that call stay on the
     * request.
     */
    public void retryUpload() {
        if (!upload(images)) {
            uploadImages();
        }
    }
}
